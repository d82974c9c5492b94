/*
 * Checks the app's entry path. The package's launch intent must name LoginActivity, which stays
 * open and shows its login text while signed out. After signIn, a fresh start of the same intent
 * finishes at once and hands on to MainActivity, whose home content must then appear.
 */
package com.dorrabex.newtrunk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dorrabex.newtrunk.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The start: the launcher is the login screen; with a stored token it hands on to the main tabs. */
public class LaunchTest extends AppTest {

    @Test
    public void launcherShowsLoginThenHandsOnWhenSignedIn() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Resolving through the package manager checks the manifest's launcher entry, not just
        // that LoginActivity can be started directly.
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());

        LoginActivity login = start(LoginActivity.class, launch);
        assertFalse(login.isFinishing());
        assertTrue(login.findViewById(R.id.loginTxt).isShown());

        signIn();
        LoginActivity again = start(LoginActivity.class, launch);
        assertTrue(again.isFinishing());
        Activity main = next();
        assertTrue(main instanceof MainActivity);
        waitFor(() -> texts(main).contains("古交"));
    }
}

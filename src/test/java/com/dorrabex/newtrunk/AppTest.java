/*
 * Base class for the Robolectric screen tests. Each test gets a recording server loaded from
 * stubs/backend/data.json and a cleared tab-fragment cache, and the server is stopped afterwards.
 * Server replies come from other threads, so the helpers advance the paused main looper in small
 * steps with short real sleeps, either until a condition holds (waitFor) or for a fixed span
 * (settle). next(Class) follows the intents the app starts and builds the matching activity,
 * destroying earlier screens that have finished. texts and toast read what the user would see.
 */
package com.dorrabex.newtrunk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;
import cn.finalteam.okhttpfinal.OkHttpFinal;

import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.MyUserInfo;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.fragment.FragmentFactory;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Base of the screen tests: the backend stand-in with the default route table, and small helpers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected BackendServer server;

    @Before
    public void startBackend() {
        server = BackendServer.start("stubs/backend/data.json");
        // a fresh process: no tab fragments cached by an earlier test's MainActivity
        FragmentFactory.setmFragments(new HashMap<>());
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** A signed-in driver, as LoginActivity stores one. */
    protected void signIn() {
        // Seeds the three places a signed-in session lives: LoginManager's user, the access_token
        // preference (commit writes it synchronously) and the HTTP client's common Authorization
        // header.
        MyUserInfo user = new MyUserInfo();
        user.setId("1001");
        user.setUsername("13800138000");
        user.setRealname("张建国");
        user.setRealnameAuth("2");
        user.setAccess_token("token-1");
        user.setRefresh_token("refresh-1");
        LoginManager.saveOrUpdate(user);
        BaseApplication.getInstance().getSp().edit().putString("access_token", "token-1").commit();
        OkHttpFinal.getInstance().updateCommonHeader("Authorization", "Bearer token-1");
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        // Runs up to 200 rounds of 50 ms looper time plus a 25 ms sleep, which is about 10 s of
        // simulated time and 5 s of real waiting before the AssertionError. The condition is
        // checked after each advance, so the looper always runs at least once.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** The device's position, as the platform's LocationManager holds it for the location stand-in. */
    protected static void locate(double latitude, double longitude) {
        // Enables the GPS provider and sets its last known fix; each call replaces the previous
        // fix.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** The latest toast's text (ToastUtil shows it in its own view), or null when none showed. */
    protected static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // Reads R.id.toast_message from a custom toast view first; a toast without that view falls
        // back to the text Robolectric recorded for it.
        View view = toast.getView() == null ? null : toast.getView().findViewById(R.id.toast_message);
        return view != null ? ((TextView) view).getText().toString() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /**
     * setText fires any TextWatcher on the field, so checks made while typing run here.
     */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void settle() {
        // Runs a fixed 20 rounds, giving 1 s of looper time and 0.5 s of real sleep, for waits
        // that have no condition to poll.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible. The controller
        // isn't kept, so next(Class) never destroys it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The next activity the app started, built and shown. */
    protected static Activity next() {
        // Takes whatever intent is queued now, without waiting and without filtering by class.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Controllers built by next(Class), kept so that finished screens can be destroyed on a later
     * call.
     */
    private final List<ActivityController<?>> shown = new ArrayList<>();

    /** The next activity of this type that the app started, built and shown; screens that finished are destroyed. */
    protected <T extends Activity> T next(Class<T> type) {
        // A one-element array, because the lambda can only capture an effectively final holder.
        Intent[] intent = new Intent[1];
        waitFor(() -> {
            // Intents for other classes are consumed and dropped while searching, so they can't be
            // fetched afterwards.
            while ((intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent[0].getComponent() != null && intent[0].getComponent().getClassName().equals(type.getName())) {
                    return true;
                }
            }
            return false;
        });
        // Destroying finished screens first, as the platform does, means their onDestroy runs
        // before the new screen starts.
        for (ActivityController<?> c : shown) {
            if (c.get().isFinishing() && !c.get().isDestroyed()) {
                c.destroy();
            }
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent[0]).setup();
        shown.add(controller);
        return controller.get();
    }

    /** Every visible text on the screen, one line. */
    protected static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // An invisible view hides its whole subtree; GONE and INVISIBLE both count.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Every TextView, including buttons and edit fields, adds its text followed by '|';
            // for example, two labels A and B give "A|B|".
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

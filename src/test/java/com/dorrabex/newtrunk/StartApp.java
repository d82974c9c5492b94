/*
 * Launches the app the way the launcher would and reports the first screen a user lands on. It
 * takes the package's launch intent, builds that activity, and follows one hand-off if the
 * activity finishes after starting another. The main looper then runs for about two seconds, so
 * network answers can arrive. Finally it prints every visible text and draws the window into a
 * PNG, and the server is stopped even when a step throws.
 */
package com.dorrabex.newtrunk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;



import backend.BackendServer;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: runs the app in its host as Android would start it. Starts the backend
 * stand-in with its default route table (or -Dstart.routes=FILE), launches the activity that the
 * launch intent names, follows the screen it hands on to, prints the texts on the screen and saves
 * a picture of it as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(System.getProperty("start.routes", "stubs/backend/data.json"));
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity activity = start(launch);
            // Idling runs the work the launch activity posted, so any screen it hands on to is
            // already in the started-activity queue.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            // Only one hop is followed. If the second screen hands on again, the printout still
            // describes the second screen.
            if (activity.isFinishing() && next != null) {
                activity = start(next);
            }
            // Real sleeps let background threads finish their requests and post the results, and
            // idling after each sleep delivers them. 20 rounds of 100 ms give roughly two seconds.
            for (int i = 0; i < 20; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("Screen: " + activity.getClass().getName());
            printTexts(root);
            // The bitmap takes the decor view's laid-out size. NATIVE graphics mode makes the draw
            // produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                // PNG is lossless, so the quality argument 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } finally {
            server.stop();
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The class is resolved from the intent's component name. asSubclass throws
        // ClassCastException for a non-Activity. setup() drives create, start and resume, so the
        // screen is laid out.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void printTexts(View view) {
        // Returns on GONE as well as INVISIBLE, and never descends into a hidden group, so its
        // children stay unprinted even if they are marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so blank labels add no lines to the printout.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

/*
 * Shared helpers for the Robolectric UI tests of the driver's screens. Before each test the cached
 * main-tab fragments are reset, and after each test the scan system property is cleared. Tests
 * typically call mine() first, then menu() to reach a screen, then click() or find() on that
 * screen. click() ends with settle() so the UI has caught up before the next assertion. json() and
 * gps() cover the request bodies the app sent and the device location.
 */
package com.dorrabex.newtrunk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;

import com.dorrabex.newtrunk.fragment.FragmentFactory;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import backend.Recorded;

/** Helpers shared by the waybill, evaluation and scan tests. */
public abstract class WaybillBase extends AppTest {

    /** The main tabs' fragments are cached until MainActivity is destroyed: each test starts afresh. */
    @Before
    public void freshTabs() {
        FragmentFactory.setmFragments(new HashMap<>());
    }

    /**
     * Removes the scan result property after every test, including failing ones, so a value set by
     * one test cannot leak into the next.
     */
    @After
    public void clearScan() {
        System.clearProperty("czxing.scan.text");
    }

    /** The Mine tab of the signed-in driver. */
    protected MainActivity mine() {
        signIn();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.my_layout).performClick();
        // Waits until the driver endpoint has been requested at least once; settle() then lets its
        // response reach the views before the activity is returned.
        waitFor(() -> server.last("/admin/v1.0/driver/") != null);
        settle();
        return main;
    }

    /** Taps a Mine menu entry and shows the screen it opens. */
    protected static Activity menu(Activity main, int id) {
        main.findViewById(id).performClick();
        return next();
    }

    /** Taps the visible text (or the nearest ancestor that listens for taps). */
    protected static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no visible \"" + text + "\"");
        }
        // Climbs from the matched text view to the first ancestor that has a click listener,
        // because a label often sits inside a clickable row; if none has one, it stops at the root
        // and the tap does nothing.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
    }

    protected static void click(Activity a, String text) {
        click(a.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search that returns the first visible TextView whose trimmed text equals text
     * exactly. A view that is not VISIBLE is skipped together with its whole subtree, so hidden
     * duplicates of a label are never matched.
     */
    protected static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A JSON body as the app sent it. */
    protected static String json(Recorded r) {
        // Assumes the recorded body holds one char per byte: re-encoding as ISO-8859-1 recovers
        // those bytes, which are then decoded as UTF-8 so Chinese text compares correctly.
        return new String(r.body.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    /** The device's GPS fix and switch. */
    protected static void gps(boolean on, double lat, double lng) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        // The switch and the last known fix are set independently, so calling with on=false still
        // leaves a fix at the given coordinates.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }
}

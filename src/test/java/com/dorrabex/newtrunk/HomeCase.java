/*
 * Shared setup for home-tab tests. Before each test it unregisters every EventBus subscriber,
 * drops sticky events and resets the fragment cache; after each test it destroys every activity
 * opened through open, newest first. open records each controller in opened, which lets
 * leaveAndReturn and recreate drive the lifecycle of a screen the test holds. openMain signs in a
 * driver, fixes the device position and moves what the main screen started into launched, so
 * openNext sees only what the test itself triggers. goods builds paged goods answers for the list
 * routes.
 */
package com.dorrabex.newtrunk;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrabex.newtrunk.bean.MyUserInfo;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.fragment.FragmentFactory;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Home-tab tests: a signed-in driver (identity 1) at a known position opens the main screen; the
 * screens a test opens are destroyed after it, so the app's cached fragments start fresh.
 */
abstract class HomeCase extends AppTest {

    /**
     * Every controller built by open, in opening order; closeScreens walks it backwards.
     */
    protected final List<ActivityController<?>> opened = new ArrayList<>();

    /** What the main screen started while it opened (system settings pages). */
    protected final List<Intent> launched = new ArrayList<>();

    /** A fresh program: no subscribers or sticky events of earlier tests' screens, no cached tabs. */
    @Before
    @SuppressWarnings("unchecked")
    public void freshProgram() throws ReflectiveOperationException {
        // The private map from each registered subscriber to its event types is read by reflection
        // to find every subscriber.
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        // The keys are copied first because unregister removes entries from the same map being
        // looped over.
        for (Object old : new ArrayList<>(((Map<Object, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(old);
        }
        EventBus.getDefault().removeAllStickyEvents();
        FragmentFactory.setmFragments(new HashMap<>());
    }

    @After
    public void closeScreens() {
        // Going backwards closes screens opened later before the main screen that started them.
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                // A screen the app already destroyed makes the controller throw here; that screen
                // is passed over.
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the app
            }
        }
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume, so the returned screen is
        // visible and laid out.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    protected <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Pauses and resumes a screen this test opened, as leaving and coming back does. */
    protected void leaveAndReturn(Activity screen) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == screen) {
                // Runs pause and stop, then restart, start and resume on the same instance.
                controller.pause().stop().restart().start().resume();
            }
        }
    }

    /** Rebuilds a screen as Android does after a configuration change, from its saved state. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T recreate(T screen) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == screen) {
                // recreate returns a new instance built from the saved state. Its controller stays
                // in opened, so that new instance is the one destroyed after the test.
                return (T) controller.recreate().get();
            }
        }
        throw new IllegalArgumentException("not opened here");
    }

    /** The activity the app started last, opened. */
    protected Activity openNext() {
        // Takes the oldest queued intent; one must be queued, since a null intent fails at
        // getComponent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            // Loads the class named by the intent and opens it through open, so it is also closed
            // after the test.
            return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Signs in a driver at 古交 (37.9073 N, 112.1756 E) and opens the main screen with its hall. */
    protected MainActivity openMain() {
        signIn();
        MyUserInfo user = LoginManager.getUserInfo();
        // Identity 1 is written back through modifyUserInfo so that code reading the stored user
        // sees it.
        user.setIdentity("1");
        LoginManager.modifyUserInfo(user);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(37.9073);
        here.setLongitude(112.1756);
        // Permission is granted, then 37.9073, 112.1756 becomes the GPS provider's last known
        // position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        MainActivity main = open(MainActivity.class);
        waitFor(() -> texts(main).contains("古交市屯兰煤矿"));
        // Drains the queue into launched, so it is empty when the test's own steps begin.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            launched.add(i);
        }
        return main;
    }

    /** Lets the home tab's drawer slide in or out, frame by frame, and tells whether it is open. */
    protected static boolean drawerOpen(Activity main) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Each round, computeScroll moves the drawer one step and the looper idles 50 ms; 20
        // rounds give the slide one second.
        for (int i = 0; i < 20; i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return drawer.isDrawerOpen(GravityCompat.END);
    }

    /** A page of the home tab's pager: 0 hall, 1 routes, 2 popular goods. */
    protected static Fragment page(MainActivity main, int index) {
        // Looks pages up by tag "f" plus the index, e.g. "f1" for the routes page; returns null if
        // that page was never created.
        return main.getSupportFragmentManager().findFragmentByTag("f" + index);
    }

    protected static RecyclerView list(Fragment page, int id) {
        return page.getView().findViewById(id);
    }

    /** The view of an adapter row, once the list has laid it out. */
    protected static View row(RecyclerView list, int position) {
        // A row exists only after layout, so this waits instead of returning null.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A page of goods as the goods lists answer: records built from start/end remarks. */
    protected static String goods(int pages, String... startEnd) {
        StringBuilder records = new StringBuilder();
        // startEnd holds start and end pairs, so its length must be even. Pair n becomes record n
        // with id 8100n and a goods number ending in n.
        for (int i = 0; i < startEnd.length; i += 2) {
            // Only the first record gets rewardFlag 1; every other record gets 0.
            records.append(records.length() == 0 ? "" : ",").append("{\"id\":\"8100").append(i / 2)
                    .append("\",\"goodsNumber\":\"HY2024031000").append(i / 2).append("\",\"goodsName\":\"动力煤\",")
                    .append("\"supplier\":\"山西晋运物流有限公司\",\"brokerId\":\"2001\",\"brokerImgUrl\":\"\",")
                    .append("\"startPlaceRemark\":\"").append(startEnd[i]).append("\",\"startPlaceName\":\"").append(startEnd[i])
                    .append("\",\"endPlaceRemark\":\"").append(startEnd[i + 1]).append("\",\"endPlaceName\":\"")
                    .append(startEnd[i + 1]).append("\",\"endPlaceAuto\":0,\"unitPrice\":\"92.50\",\"surplusWeight\":\"400\",")
                    .append("\"createTime\":\"2024-03-10 08:00:00\",\"remarks\":\"\",\"noOilSign\":\"0\",\"noInfoFeeSign\":\"0\",")
                    .append("\"priceUpSign\":\"0\",\"turnoverHighSign\":\"0\",\"rewardFlag\":").append(i == 0 ? 1 : 0)
                    .append(",\"exclusive\":0}");
        }
        // For goods(1, "A", "B", "C", "D") this gives pages 1 and total 2, with records 81000 and
        // 81001.
        return "{\"current\":1,\"pages\":" + pages + ",\"size\":10,\"total\":" + startEnd.length / 2
                + ",\"records\":[" + records + "]}";
    }
}

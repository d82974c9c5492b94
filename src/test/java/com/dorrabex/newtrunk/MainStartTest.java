/*
 * Drives MainActivity through openMain and checks what the screen does on its own. It covers the
 * requests sent for the signed-in driver, the prompts stacked up from their replies, tab switches
 * from MsgEvent posts on the default EventBus, and the new-app dialog and page. Routes registered
 * on server before openMain shape the replies the screen reacts to. Three local helpers read the
 * screen: find and dialogShowing locate a showing dialog by its visible text, texts flattens a
 * view tree into shown text, and nextScreen turns the next started intent into a comparable
 * string.
 */
package com.dorrabex.newtrunk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorrabex.newtrunk.activity.NewAppWebViewActivity;
import com.dorrabex.newtrunk.bean.MsgEvent;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.dialog.SyncZYDialog;
import com.dorrabex.newtrunk.fragment.IntegralFragment;
import com.dorrabex.newtrunk.fragment.MineFragment;
import com.dorrabex.newtrunk.fragment.ShoppingMallFragment;
import com.dorrabex.newtrunk.fragment.SourcesHomeFragment;
import com.dorrabex.newtrunk.fragment.TransportFragment;
import com.dorrabex.newtrunk.locationSDK.LocationSDKManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's own start-up work, its dialogs, the EventBus tab switches and the new-app page. */
public class MainStartTest extends HomeCase {

    /**
     * Scans every dialog Robolectric has recorded as shown and returns the first one still showing
     * whose visible text contains the given text. Dismissed dialogs are skipped by the isShowing
     * check, and null means no match, so callers can assert absence.
     */
    private static Dialog find(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text)) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Waits for a matching dialog and then searches again, because the wait's condition cannot
     * hand back the dialog it found.
     */
    private static Dialog dialogShowing(String text) {
        waitFor(() -> find(text) != null);
        return find(text);
    }

    /**
     * Depth-first walk that appends each shown TextView's text followed by '|', so a tree showing
     * "A" then "3" yields "A|3|". Views inside a hidden parent are still visited but fail isShown,
     * so their text is left out.
     */
    private static String texts(View root) {
        StringBuilder out = new StringBuilder();
        if (root instanceof TextView && root.isShown()) {
            out.append(((TextView) root).getText()).append('|');
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                out.append(texts(((android.view.ViewGroup) root).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /**
     * Consumes the next started intent from the application shadow. It renders the intent's short
     * class name plus its extras sorted by key as k=v joined by commas, e.g.
     * ".activity.VehicleDetailActivity vehicleId=5001". With no extras only the name is returned;
     * with no started intent the null intent throws, failing the test.
     */
    private static String nextScreen() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next.getComponent().getShortClassName() + (next.getExtras() == null ? "" : " " + next.getExtras().keySet()
                .stream().sorted().map(k -> k + "=" + next.getExtras().get(k)).reduce((a, b) -> a + "," + b).orElse(""));
    }

    @Test
    public void startUpWorkAndItsDialogs() {
        // Both auth flags are "0", yet the licence prompt must be the one shown first, as the
        // later assertions check.
        server.route("POST", "/admin/v3.3/auth/supplement/warn", 200, "{\"driverLicenseAuth\":\"0\",\"vehicleAuth\":\"0\"}");
        // The data value "5001" becomes the vehicleId extra once the insurance prompt is
        // confirmed.
        server.route("GET", "/admin/v5.4/vehicle/insurance/remind/{userId}", 200, "{\"code\":200,\"msg\":\"成功\",\"data\":\"5001\"}");
        // rewardRank 3 is the number the reward dialog must show, and isRead 2 is forwarded as the
        // isRead extra to RewardListActivity.
        server.route("GET", "/goods/3.0/goods/new/reward/ranking/hint", 200, "{\"isRead\":2,\"rewardRank\":3,\"goodsId\":\"80001\"}");
        server.route("GET", "/goods/3.0/goods/set/reward/ranking/isread", 200, "true");
        // This vehicleNumber is what must end up in LocationSDKManager's bean once the order-info
        // reply is handled.
        server.route("GET", "/order/v1.3/order/info/driver", 200, "{\"workState\":0,\"orderState\":\"\",\"vehicleNumber\":\"晋A77Q09\"}");
        MainActivity main = openMain();
        // Neither the base phone nor the work time is routed here, so this waits for start-up to
        // fill them into LoginManager's user info before the work time is read.
        waitFor(() -> "400-035-1688".equals(LoginManager.getUserInfo().getBasePhone()));
        assertEquals("周一至周日 08:00-20:00", LoginManager.getUserInfo().getWorkTime());
        assertNotNull(server.last("/order/v1.3/order/info/driver"));
        waitFor(() -> LocationSDKManager.getInstance().getBean() != null
                && "晋A77Q09".equals(LocationSDKManager.getInstance().getBean().getVehicleNumber()));
        // Each start-up request must carry the signed-in driver's id 1001, either as a userId or
        // driverId parameter or as the last path segment.
        assertEquals("1001", server.last("/supplement/warn").param("userId"));
        assertTrue(server.last("/insurance/remind/").path.endsWith("/1001"));
        assertEquals("1001", server.last("/reward/ranking/hint").param("driverId"));
        assertTrue(server.last("/admin/v1.0/driver/").path.endsWith("/1001"));
        // A battery-optimisation exemption request aimed at this package must be among the intents
        // captured in launched.
        assertTrue(launched.stream().anyMatch(i -> "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS".equals(i.getAction())
                && "package:com.dorrabex.newtrunk".equals(String.valueOf(i.getData()))));

        // licence first: one prompt for the licence, none for the vehicle
        Dialog licence = dialogShowing("补齐驾驶证信息");
        assertNull(find("补齐车辆信息"));
        // Confirming the licence prompt leads to MyDriverLicenseActivity with no extras; the
        // insurance prompt is looked for only after this.
        licence.findViewById(R.id.no_complete_confirm_txt).performClick();
        assertEquals(".activity.MyDriverLicenseActivity", nextScreen());

        dialogShowing("交强险").findViewById(R.id.no_complete_confirm_txt).performClick();
        assertEquals(".activity.VehicleDetailActivity vehicleId=5001", nextScreen());

        // The reward dialog is found by its button text. The "3|" check needs a shown text ending
        // in the rank 3, which the separator written by texts makes possible.
        Dialog reward = dialogShowing("查看");
        assertTrue(texts(reward.getWindow().getDecorView()).contains("3|"));
        reward.findViewById(R.id.check_txt).performClick();
        assertEquals(".activity.RewardListActivity isRead=2", nextScreen());
        // Marking the hint as read is a separate request that can arrive after the new screen
        // starts, so the test waits for it before reading its driverId.
        waitFor(() -> server.last("/reward/ranking/isread") != null);
        assertEquals("1001", server.last("/reward/ranking/isread").param("driverId"));
    }

    @Test
    public void eventsSwitchTabs() {
        MainActivity main = openMain();
        // Each post is followed by settle because a fragment switch made with a normal commit does
        // not run synchronously. With this driver, PAGE_WALLET brings up ShoppingMallFragment.
        EventBus.getDefault().post(new MsgEvent(MsgEvent.PAGE_MINE));
        settle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName()).isVisible());
        EventBus.getDefault().post(new MsgEvent(MsgEvent.PAGE_TRANSPORT));
        settle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(TransportFragment.class.getName()).isVisible());
        EventBus.getDefault().post(new MsgEvent(MsgEvent.PAGE_WALLET));
        settle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(ShoppingMallFragment.class.getName()).isVisible());
        EventBus.getDefault().post(new MsgEvent(MsgEvent.PAGE_HOME));
        settle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(SourcesHomeFragment.class.getName()).isVisible());
        // Moving to the mine tab first shows that PAGE_EXIT returns to the home tab from elsewhere
        // and reports the logout in a toast.
        main.findViewById(R.id.my_layout).performClick();
        EventBus.getDefault().post(new MsgEvent(MsgEvent.PAGE_EXIT));
        settle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(SourcesHomeFragment.class.getName()).isVisible());
        assertEquals("退出登录成功", toast());
    }

    @Test
    public void tabEventWhileAwaySwitchesOnTheReturn() {
        MainActivity main = openMain();
        ActivityController<?> controller = opened.get(0);
        // Saving instance state after stopping puts the fragment manager where state-changing
        // commits are no longer allowed, which is the case the switch has to wait out.
        controller.pause().stop().saveInstanceState(new Bundle());
        EventBus.getDefault().post(new MsgEvent(MsgEvent.PAGE_MINE));
        settle();
        // the tabs stay stopped while another screen is on top; the switch waits for the return
        assertFalse(main.getSupportFragmentManager().getFragments().stream().anyMatch(Fragment::isResumed));
        // Restarting without recreating keeps the same activity, so the event posted while stopped
        // is the only thing that can bring up the mine tab.
        controller.restart().start().resume();
        settle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName()).isVisible());
    }

    @Test
    public void J40_newAppDialogOncePerLaunchAndItsPage() {
        // recordConverted 1 with syncZy and regZy both 0 is the driver state under which this test
        // expects SyncZYDialog and the imgVew_newapp icon.
        server.route("GET", "/admin/v1.0/driver/{id}", 200, "{\"id\":\"1001\",\"driverId\":\"1001\",\"realname\":\"张建国\","
                + "\"realnameAuth\":\"2\",\"recordConverted\":1,\"syncZy\":0,\"regZy\":0}");
        MainActivity main = openMain();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SyncZYDialog);
        Dialog sync = ShadowDialog.getLatestDialog();
        waitFor(() -> main.findViewById(R.id.imgVew_newapp).isShown());

        // a second resume does not show it again
        leaveAndReturn(main);
        settle();
        // Reference equality proves no new dialog was shown on the second resume, since a fresh
        // SyncZYDialog would become the latest dialog.
        assertTrue(ShadowDialog.getLatestDialog() == sync);

        // The register button must both dismiss the dialog and open the web page whose URL appends
        // the stored token to the newApp route.
        sync.findViewById(R.id.imgVew_reg).performClick();
        assertFalse(sync.isShowing());
        NewAppWebViewActivity page = (NewAppWebViewActivity) openNext();
        assertEquals("https://h5.example/driver-h5/#/newApp?token=token-1",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        // The icon on the main screen passes the same URL as a "url" extra instead. That activity
        // is only started, not opened, so the intent is read from the shadow.
        main.findViewById(R.id.imgVew_newapp).performClick();
        assertEquals("https://h5.example/driver-h5/#/newApp?token=token-1",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void restartAfterThePointsTabKeepsTheChosenTab() {
        server.route("GET", "/admin/v1.0/driver/{id}", 200, "{\"id\":\"1001\",\"driverId\":\"1001\",\"realname\":\"张建国\","
                + "\"realnameAuth\":\"2\",\"recordConverted\":0,\"syncZy\":1,\"regZy\":1}");
        MainActivity main = openMain();
        // With recordConverted 0 the wallet tab holds IntegralFragment rather than the shop.
        main.findViewById(R.id.waller_layout).performClick();
        settle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(IntegralFragment.class.getName()).isVisible());
        main.findViewById(R.id.home_layout).performClick();
        // Choosing home before recreate checks that the restored screen shows the last chosen tab
        // and its list text, not the points tab that was opened first.
        MainActivity again = recreate(main);
        waitFor(() -> texts(again).contains("古交市屯兰煤矿"));
        assertTrue(again.getSupportFragmentManager().findFragmentByTag(SourcesHomeFragment.class.getName()).isVisible());
    }
}

/*
 * Exercises the home tab's route and follow features against canned answers: recommended routes
 * and their goods, followed routes and adding one through the place popup, route reminders,
 * followed brokers and their goods, and the message list. Each test opens the main screen with
 * openMain, then follows the screens the app starts with openNext, checking the parameters sent
 * and the text shown. The driver id 1001 that the requests carry comes from the signed-in user.
 */
package com.dorrabex.newtrunk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Recorded;

import com.dorrabex.newtrunk.activity.AddRoadActivity;
import com.dorrabex.newtrunk.activity.FlowDetailActivity;
import com.dorrabex.newtrunk.activity.FlowPersonDetailActivity;
import com.dorrabex.newtrunk.activity.FollowListActivity;
import com.dorrabex.newtrunk.activity.MessageActivity;
import com.dorrabex.newtrunk.activity.RouteSourceActivity;
import com.dorrabex.newtrunk.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Home tab: recommended routes, followed routes and brokers, messages. */
public class HomeFollowTest extends HomeCase {

    /**
     * One followed route with one goods entry. The detail screen joins start and end with a dash
     * and shows surplusWeight 300 as the remaining amount.
     */
    private static final String ROUTES = "[{\"id\":\"301\",\"startProvince\":\"山西省\",\"startCity\":\"太原市\","
            + "\"startCounty\":\"古交市\",\"endProvince\":\"河北省\",\"endCity\":\"石家庄市\",\"endCounty\":\"井陉县\","
            + "\"startPlace\":\"山西省太原市古交市\",\"endPlace\":\"河北省石家庄市井陉县\",\"goodsNum\":1,\"goodsIdList\":["
            + "{\"brokerId\":\"2001\",\"brokerImgUrl\":\"\",\"endPlaceAuto\":0,\"startPlaceName\":\"古交市马兰煤矿\","
            + "\"endPlaceName\":\"井陉发电厂\",\"loadingEndTime\":\"2024-03-12 18:00\",\"orgName\":\"山西晋运物流有限公司\","
            + "\"surplusWeight\":\"300\",\"unitPrice\":\"110\"}]}]";

    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    private FollowListActivity openFollow(MainActivity main) {
        tap(main, R.id.iv_follow);
        // The cast fails if the follow icon started anything other than FollowListActivity.
        return (FollowListActivity) openNext();
    }

    /** Picks province, city and county rows in the place popup (0 in city/county = the whole area). */
    private static void pickPlace(AddRoadActivity screen, int anchor, int province, int city, int county) {
        tap(screen, anchor);
        // The place popup that the anchor tap opened is read as the latest popup window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The three lists are clicked in order province, city, county, each with the row index as
        // both position and id.
        View content = popup.getContentView();
        ((ListView) content.findViewById(R.id.pro_listview)).performItemClick(null, province, province);
        ((ListView) content.findViewById(R.id.city_listview)).performItemClick(null, city, city);
        ((ListView) content.findViewById(R.id.county_listview)).performItemClick(null, county, county);
        // Picking the county row closes the popup, even when the county is 0.
        assertFalse(popup.isShowing());
    }

    @Test
    public void J30_recommendedRoutesAndTheirGoods() {
        // transCount 3 is shown as the seven-day transport count.
        server.route("GET", "/order/v6.3/supplyHall/recommendedRoute", 200, "{\"code\":0,\"msg\":\"success\",\"data\":["
                + "{\"routeId\":\"R17\",\"startPlaceName\":\"古交\",\"endPlaceName\":\"太原\",\"transCount\":3}]}");
        server.route("GET", "/goods/v6.3/goods/byRoute", 200, goods(1, "古交市屯兰煤矿", "太原第一热电厂"));
        MainActivity main = openMain();
        tap(main, R.id.rl_recommended_route);
        waitFor(() -> texts(main).contains("近七天内已运输3次"));
        // The recommended routes are requested for the signed-in driver.
        assertEquals("1001", server.last("/recommendedRoute").param("driverId"));

        // Recommended routes sit on pager page 1, in its home_list.
        row(list(page(main, 1), R.id.home_list), 0).performClick();
        RouteSourceActivity route = (RouteSourceActivity) openNext();
        waitFor(() -> texts(route).contains("古交市屯兰煤矿"));
        assertTrue(texts(route).contains("线路货源"));
        Recorded sent = server.last("/goods/v6.3/goods/byRoute");
        // The route id from the recommendation goes to the route goods query, together with page 1
        // and limit 10.
        assertEquals("R17", sent.param("routeId"));
        assertEquals("1", sent.param("page"));
        assertEquals("10", sent.param("limit"));
    }

    @Test
    public void J30_noRecommendedRoutes() {
        MainActivity main = openMain();
        tap(main, R.id.rl_recommended_route);
        // An empty recommendation list shows the no-routes text.
        waitFor(() -> texts(main).contains("无推荐线路"));
    }

    @Test
    public void J36_followRoutesSeeTheirGoodsAndAddOne() {
        server.route("GET", "/goods/v1.0/places/getDriverRouteList/{id}", 200, ROUTES);
        server.route("GET", "/goods/v1.0/places/routeRemind/{id}", 200, "{\"id\":\"7\",\"onOff\":\"on\"}");
        server.route("POST", "/goods/v1.0/places/saveDriverRoute", 200, "true");
        MainActivity main = openMain();
        FollowListActivity follow = openFollow(main);
        waitFor(() -> texts(follow).contains("山西省太原市古交市"));
        assertTrue(texts(follow).contains("河北省石家庄市井陉县"));
        // The route list is requested with the driver id as the last path segment.
        assertTrue(server.last("/getDriverRouteList/").path.endsWith("/1001"));

        RecyclerView routes = follow.findViewById(R.id.rv_flow_road_list);
        row(routes, 0).performClick();
        FlowDetailActivity goods = (FlowDetailActivity) openNext();
        assertTrue(texts(goods).contains("山西省太原市古交市—河北省石家庄市井陉县"));
        assertTrue(texts(goods).contains("古交市马兰煤矿"));
        assertTrue(texts(goods).contains("货物余量300吨"));

        tap(follow, R.id.add_layout);
        AddRoadActivity add = (AddRoadActivity) openNext();
        // Confirming before a start place is chosen shows a prompt toast.
        tap(add, R.id.confirm_txt);
        assertEquals("请选择货源地", toast());
        // Province row 3, city row 1 and county row 10 give the start text checked below.
        pickPlace(add, R.id.start_layout, 3, 1, 10);
        assertEquals("山西省太原市古交市", ((TextView) add.findViewById(R.id.start_address_txt)).getText().toString());
        // County 0 means the whole city, so the end text stops at the city and endCounty is sent
        // as an empty string.
        pickPlace(add, R.id.end_layout, 2, 1, 0);
        assertEquals("河北省石家庄市", ((TextView) add.findViewById(R.id.end_address_txt)).getText().toString());
        tap(add, R.id.confirm_txt);
        // Saving finishes the add screen; the success toast is read afterwards.
        waitFor(add::isFinishing);
        assertEquals("添加线路成功", toast());
        Recorded saved = server.last("/saveDriverRoute");
        assertEquals("山西省", saved.param("startProvince"));
        assertEquals("太原市", saved.param("startCity"));
        assertEquals("古交市", saved.param("startCounty"));
        assertEquals("河北省", saved.param("endProvince"));
        assertEquals("石家庄市", saved.param("endCity"));
        assertEquals("", saved.param("endCounty"));
        assertEquals("1001", saved.param("driverId"));
    }

    @Test
    public void J36_anotherProvinceForAnEndDropsItsOldCity() {
        server.route("POST", "/goods/v1.0/places/saveDriverRoute", 200, "true");
        tap(openFollow(openMain()), R.id.add_layout);
        AddRoadActivity add = (AddRoadActivity) openNext();
        pickPlace(add, R.id.start_layout, 3, 1, 10);
        // The end is first set to a city, so that there is an old city to drop.
        pickPlace(add, R.id.end_layout, 2, 1, 0);
        // only the province is changed, then the popup is closed
        tap(add, R.id.end_layout);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView().findViewById(R.id.pro_listview)).performItemClick(null, 3, 3);
        // dismiss closes the popup without any city or county choice.
        popup.dismiss();
        // The new province clears the earlier city, so the end text and the saved fields keep only
        // the province.
        assertEquals("山西省", ((TextView) add.findViewById(R.id.end_address_txt)).getText().toString());
        tap(add, R.id.confirm_txt);
        waitFor(add::isFinishing);
        Recorded saved = server.last("/saveDriverRoute");
        assertEquals("山西省", saved.param("endProvince"));
        assertEquals("", saved.param("endCity"));
        assertEquals("", saved.param("endCounty"));
    }

    @Test
    public void J36_noFollowedRoutes() {
        server.route("GET", "/goods/v1.0/places/getDriverRouteList/{id}", 200, "[]");
        FollowListActivity follow = openFollow(openMain());
        // An empty list shows the none-followed text.
        waitFor(() -> texts(follow).contains("无关注"));
    }

    @Test
    public void J37_routeRemindersOffAndOn() {
        server.route("GET", "/goods/v1.0/places/routeRemind/{id}", 200, "{\"id\":\"7\",\"onOff\":\"on\"}");
        server.route("POST", "/goods/v1.0/places/modifyDriverRouteRemind", 200, "true");
        FollowListActivity follow = openFollow(openMain());
        // The switch appears once the remind record is loaded; open_img marks the on state.
        waitFor(() -> follow.findViewById(R.id.switch_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, follow.findViewById(R.id.open_img).getVisibility());

        tap(follow, R.id.switch_layout);
        // Tapping sends the opposite state, here off, with the record id and the driver id.
        waitFor(() -> "线路提醒已关闭".equals(toast()));
        Recorded off = server.last("/modifyDriverRouteRemind");
        assertEquals("off", off.param("onOff"));
        assertEquals("7", off.param("id"));
        assertEquals("1001", off.param("driverId"));
        // close_img marks the off state after a successful change.
        assertEquals(View.VISIBLE, follow.findViewById(R.id.close_img).getVisibility());

        server.route("POST", "/goods/v1.0/places/modifyDriverRouteRemind", 400, "{\"code\":400,\"message\":\"线路不存在\"}");
        tap(follow, R.id.switch_layout);
        waitFor(() -> "线路不存在".equals(toast()));
        // This request asked to turn reminders on, but after the failure the off state is still
        // shown and the server's message is toasted.
        assertEquals("on", server.last("/modifyDriverRouteRemind").param("onOff"));
        assertEquals(View.VISIBLE, follow.findViewById(R.id.close_img).getVisibility());
    }

    @Test
    public void J38_followedBrokersAndTheirGoods() {
        server.route("POST", "/admin/v1.0/agent/listFocused/{id}", 200, "[{\"id\":\"2001\",\"realname\":\"王志强\","
                + "\"brokerGrade\":\"金牌经纪人\",\"publishedCount\":12,\"underwayPublishCount\":3,\"headImg\":\"\",\"gradeImg\":\"\"}]");
        server.route("GET", "/goods/v1.0/goods/getDriverBroker/{id}/GoodsList", 200, goods(1, "古交市屯兰煤矿", "太原第一热电厂"));
        FollowListActivity follow = openFollow(openMain());
        // right_text switches the follow screen to its brokers list, which hides add_layout.
        tap(follow, R.id.right_text);
        waitFor(() -> texts(follow).contains("王志强"));
        assertTrue(texts(follow).contains("金牌经纪人"));
        assertEquals(View.GONE, follow.findViewById(R.id.add_layout).getVisibility());
        assertTrue(server.last("/agent/listFocused/").path.endsWith("/1001"));

        // The broker list is the second fragment of the follow screen and reuses the routes list's
        // RecyclerView id.
        RecyclerView brokers = (RecyclerView) follow.getSupportFragmentManager().getFragments().get(1)
                .getView().findViewById(R.id.rv_flow_road_list);
        row(brokers, 0).performClick();
        FlowPersonDetailActivity goods = (FlowPersonDetailActivity) openNext();
        waitFor(() -> texts(goods).contains("古交市屯兰煤矿"));
        Recorded sent = server.last("/GoodsList");
        // The broker's goods are requested with broker id 2001 in the path, starting at page 1.
        assertEquals("/goods/v1.0/goods/getDriverBroker/2001/GoodsList", sent.path);
        assertEquals("1", sent.param("page"));
    }

    @Test
    public void J39_readOpenAndClearMessages() {
        // Two messages, sendType 10 first and sendType 40 second.
        server.route("GET", "/message/v1.0/message/list", 200, "{\"pages\":1,\"records\":["
                + "{\"title\":\"积分到账\",\"content\":\"您的运单积分已到账\",\"sendTime\":\"2024-03-10 09:00:00\",\"sendType\":10},"
                + "{\"title\":\"车辆审核通过\",\"content\":\"晋A58K21已通过审核\",\"sendTime\":\"2024-03-09 09:00:00\",\"sendType\":40}]}");
        server.route("DELETE", "/message/v1.0/message/del/user", 200, "true");
        MainActivity main = openMain();
        tap(main, R.id.iv_message);
        MessageActivity messages = (MessageActivity) openNext();
        waitFor(() -> texts(messages).contains("晋A58K21已通过审核"));
        assertEquals("1", server.last("/message/list").param("page"));
        assertEquals("10", server.last("/message/list").param("limit"));

        tap(messages, R.id.title_right_linearlayout);
        // Clearing asks for confirmation in a dialog; its confirm button sends the DELETE.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_text).performClick();
        waitFor(() -> "已清空".equals(toast()));
        assertEquals("DELETE", server.last("/message/del/user").method);
        // After a successful clear the list on screen is empty as well.
        assertFalse(texts(messages).contains("晋A58K21已通过审核"));

        // a message about the account opens the Mine tab
        MessageActivity again = (MessageActivity) open(MessageActivity.class, messages.getIntent());
        // Reopened with the same intent, the screen loads both messages again.
        RecyclerView list = again.findViewById(R.id.rv_message);
        // Row 0 is the sendType 10 message.
        row(list, 0).findViewById(R.id.item_layout).performClick();
        assertTrue(again.isFinishing());
        settle();
        // The Mine tab is found through its class name, used as the fragment tag.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName()).isVisible());
    }
}

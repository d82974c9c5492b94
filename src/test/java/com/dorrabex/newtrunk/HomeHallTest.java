/*
 * Drives the home tab under Robolectric: the goods-source hall's first load, its filter drawer
 * (sort key, sort direction, broker company), paging, empty and error replies, place-name search
 * with its saved history, the popular-goods page, the announcement marquee and a source's
 * ranking-reward page. Each test opens the main screen through the HomeCase helpers, taps views by
 * id, then reads the newest recorded request for the hall or hot-line path and checks its query
 * parameters. A reply is always routed before the tap that triggers the reload, so the app
 * receives that reply. server.clear() is used where only the request sent after a reset should
 * count.
 */
package com.dorrabex.newtrunk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.Recorded;

import com.dorrabex.newtrunk.activity.ShowRewardWebViewActivity;
import com.dorrabex.newtrunk.activity.SourceNameSearchActivity;
import com.dorrabex.newtrunk.activity.WebActivity;
import com.hhl.library.FlowTagLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Home tab, goods-source hall and popular goods, and the rules they rest on. */
public class HomeHallTest extends HomeCase {

    /**
     * Both paths key the fake server's routes and its request log: server.route answers them and
     * server.last reads back the newest matching request.
     */
    private static final String HALL = "/goods/v1.0/goods/homePage/goodsList";
    private static final String HOT = "/goods/v6.3/goods/hotLine";

    /**
     * Drawer controls belong to MainActivity's layout rather than the page fragment, so the tests
     * look them up through the main activity.
     */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    /**
     * Reads the newest popup, which the company field opens. The popup must list exactly three
     * companies and must close once a row is clicked. The position is also passed as the item id.
     * In the tests below, row 1 sends companyBrokerId 2001 and row 2 sends 2002.
     */
    private static void pickCompany(int position) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView companies = popup.getContentView().findViewById(R.id.lv);
        assertEquals(3, companies.getAdapter().getCount());
        companies.performItemClick(null, position, position);
        assertFalse(popup.isShowing());
    }

    /**
     * Row 0 of home_list holds the header controls (filter icon, search bar). The drawer must
     * report open before any of its controls is tapped.
     */
    private static void openFilter(MainActivity main, Fragment page) {
        row(list(page, R.id.home_list), 0).findViewById(R.id.iv_filter).performClick();
        assertTrue(drawerOpen(main));
    }

    @Test
    public void J27_browseSortFilterAndPageTheHall() {
        // The default hall request asks for page 1 with 10 items, newest recharge time first:
        // orderBy rechargeTime with isAsc false.
        MainActivity main = openMain();
        Recorded first = server.last(HALL);
        assertEquals("1", first.param("page"));
        assertEquals("10", first.param("limit"));
        assertEquals("rechargeTime", first.param("orderBy"));
        assertEquals("false", first.param("isAsc"));
        assertTrue(texts(main).contains("柳林县沙曲煤矿"));

        // Page 0 of the main pager is the hall fragment; page 2 is popular goods.
        Fragment hall = page(main, 0);
        openFilter(main, hall);
        tap(main, R.id.tv_distance);
        tap(main, R.id.tv_company);
        pickCompany(1);
        assertEquals("山西晋运物流有限公司", ((TextView) main.findViewById(R.id.tv_company)).getText().toString());
        // The route is replaced before confirm is pressed, so the list can change only through the
        // filtered request that confirm sends.
        server.route("GET", HALL, 200, goods(2, "古交市马兰煤矿", "太原第二热电厂"));
        tap(main, R.id.confirm_text);
        // The wait also requires the old row to be gone, which proves the list was replaced rather
        // than appended to.
        waitFor(() -> texts(main).contains("古交市马兰煤矿") && !texts(main).contains("柳林县沙曲煤矿"));
        Recorded sorted = server.last(HALL);
        assertEquals("distance", sorted.param("orderBy"));
        assertEquals("true", sorted.param("isAsc"));
        assertEquals("2001", sorted.param("companyBrokerId"));
        // A distance sort goes out ascending and carries the device's coordinates along with the
        // chosen broker id.
        assertEquals("37.9073", sorted.param("latitude"));
        assertEquals("112.1756", sorted.param("longitude"));
        // Confirm both reloads the list and closes the drawer.
        assertFalse(drawerOpen(main));

        // the next page is added below the first
        server.route("GET", HALL, 200, goods(2, "娄烦县阳坡煤矿", "清徐焦化厂"));
        ((SmartRefreshLayout) hall.getView().findViewById(R.id.srl_source_hall)).autoLoadMore();
        waitFor(() -> texts(main).contains("娄烦县阳坡煤矿"));
        // Loading more keeps the filters and moves page from 1 to 2. The rows of page 1 stay above
        // the new ones.
        assertEquals("2", server.last(HALL).param("page"));
        assertTrue(texts(main).contains("古交市马兰煤矿"));
    }

    @Test
    public void J27_sortKeysDirectionsAndReset() {
        MainActivity main = openMain();
        openFilter(main, page(main, 0));
        tap(main, R.id.tv_charge_gd);          // direction of a key not chosen: ignored
        tap(main, R.id.tv_charge);             // price, low to high
        tap(main, R.id.tv_release_time_zx);    // time direction while price is chosen: ignored
        tap(main, R.id.tv_charge_gd);          // price, high to low
        tap(main, R.id.confirm_text);
        // The wait is on orderBy alone, because earlier requests already used rechargeTime. isAsc
        // is then read from that same newest request.
        waitFor(() -> "price".equals(server.last(HALL).param("orderBy")));
        assertEquals("false", server.last(HALL).param("isAsc"));

        openFilter(main, page(main, 0));
        // Switching the key to release time and pressing oldest-first gives rechargeTime with
        // isAsc true.
        tap(main, R.id.tv_release_time);
        tap(main, R.id.tv_release_time_zx);    // oldest first
        tap(main, R.id.confirm_text);
        waitFor(() -> "rechargeTime".equals(server.last(HALL).param("orderBy"))
                && "true".equals(server.last(HALL).param("isAsc")));

        openFilter(main, page(main, 0));
        tap(main, R.id.tv_company);
        pickCompany(2);
        // After the log is cleared, the first hall request recorded must be the one sent by reset.
        server.clear();
        // Reset reloads at once, without confirm. It restores the default sort, sends
        // companyBrokerId as an empty string rather than leaving it out, and resets the company
        // label.
        tap(main, R.id.reset_text);
        waitFor(() -> server.last(HALL) != null);
        Recorded reset = server.last(HALL);
        assertEquals("rechargeTime", reset.param("orderBy"));
        assertEquals("false", reset.param("isAsc"));
        assertEquals("", reset.param("companyBrokerId"));
        assertEquals("全部公司", ((TextView) main.findViewById(R.id.tv_company)).getText().toString());
    }

    @Test
    public void J27_emptyHallAndServerMessage() {
        // The empty reply is routed before signing in and opening, so even the first hall load
        // gets zero items and the empty-state text shows.
        server.route("GET", HALL, 200, goods(0));
        signIn();
        MainActivity main = open(MainActivity.class);
        waitFor(() -> texts(main).contains("无货源"));
        assertFalse(texts(main).contains("古交市屯兰煤矿"));

        // For a 400 reply, the body's message field is shown as a toast after a pull-to-refresh.
        server.route("GET", HALL, 400, "{\"code\":400,\"message\":\"定位服务暂不可用\"}");
        ((SmartRefreshLayout) page(main, 0).getView().findViewById(R.id.srl_source_hall)).autoRefresh();
        waitFor(() -> "定位服务暂不可用".equals(toast()));
    }

    @Test
    public void J28_searchByPlaceName() {
        MainActivity main = openMain();
        RecyclerView list = list(page(main, 0), R.id.home_list);
        // The header's search bar starts the search screen for a result. That request intent is
        // then used to build a real SourceNameSearchActivity.
        row(list, 0).findViewById(R.id.searchLayout).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        SourceNameSearchActivity search = open(SourceNameSearchActivity.class, asked.intent);
        EditText edit = search.findViewById(R.id.searchEdit);
        // Text with a character outside Chinese, letters and digits is wiped at once, and a toast
        // explains which characters are allowed.
        edit.setText("太原!");
        assertEquals("", edit.getText().toString());
        assertEquals("只能输入汉字,英文，数字", toast());
        edit.setText("太原");
        // Pressing the search button sets the result and finishes the screen.
        tap(search, R.id.searchTxt);
        assertTrue(search.isFinishing());

        server.route("GET", HALL, 200, goods(1, "太原市晋源区", "太原第一热电厂"));
        // The result is handed back to the main activity by hand. The hall then reloads with
        // placeName set and shows the place in the header.
        shadowOf(main).receiveResult(asked.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        waitFor(() -> texts(main).contains("太原市晋源区"));
        assertEquals("太原", server.last(HALL).param("placeName"));
        assertEquals("太原", ((TextView) row(list, 0).findViewById(R.id.placeTxt)).getText().toString());

        // clearing the place shows every source again
        server.route("GET", HALL, 200, goods(1, "古交市屯兰煤矿", "太原第一热电厂"));
        // The delete button clears the place and reloads with placeName as an empty string.
        row(list, 0).findViewById(R.id.searchDelLayout).performClick();
        waitFor(() -> "".equals(server.last(HALL).param("placeName")));
    }

    /**
     * Each call builds a new instance, so any history it shows must have been saved by earlier
     * instances.
     */
    private SourceNameSearchActivity searchScreen() {
        return open(SourceNameSearchActivity.class);
    }

    /**
     * Each place is searched with the keyboard's search action. The result intent carries the
     * typed text under searchData.
     */
    private void searchFor(String... places) {
        for (String place : places) {
            SourceNameSearchActivity search = searchScreen();
            EditText edit = search.findViewById(R.id.searchEdit);
            edit.setText(place);
            edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertEquals(place, shadowOf(search).getResultIntent().getStringExtra("searchData"));
        }
    }

    /**
     * Joins each tag's placeTxt with a trailing space, so tags A, B, C give "A B C ".
     */
    private static String tags(FlowTagLayout tags) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < tags.getChildCount(); i++) {
            shown.append(((TextView) tags.getChildAt(i).findViewById(R.id.placeTxt)).getText()).append(' ');
        }
        return shown.toString();
    }

    @Test
    public void J28_historyNewestFirstAtMostFiveAndCleared() {
        signIn();
        // Four searches that include one repeat leave three entries. History keeps one entry per
        // place, newest first, so the repeated place appears once, in second position.
        searchFor("柳林", "古交", "古交", "孝义");
        SourceNameSearchActivity search = searchScreen();
        FlowTagLayout history = search.findViewById(R.id.flowTag);
        assertEquals("孝义 古交 柳林 ", tags(history));
        // Tapping a tag returns its place as the result. It also makes that place the newest
        // entry, as the next assertion shows.
        history.getChildAt(2).performClick();
        assertEquals("柳林", shadowOf(search).getResultIntent().getStringExtra("searchData"));

        // Trace of the cap: the tapped place moved to the front, giving three entries. The three
        // new searches raise that to six, so the oldest entry is dropped to keep five.
        searchFor("介休", "太原", "吕梁");
        SourceNameSearchActivity again = searchScreen();
        assertEquals("吕梁 太原 介休 柳林 孝义 ", tags(again.findViewById(R.id.flowTag)));
        // Clearing shows the empty-history text. A fresh screen also hides the tag layout, which
        // shows the clearing was saved.
        tap(again, R.id.deleteLayout);
        assertEquals(View.VISIBLE, again.findViewById(R.id.historyEmptyTxt).getVisibility());
        assertEquals(View.GONE, searchScreen().findViewById(R.id.flowTag).getVisibility());
    }

    @Test
    public void J29_popularGoodsWithToggles() {
        // The hot-line reply is routed before the main screen opens, so the popular page's first
        // load receives it.
        server.route("GET", HOT, 200, goods(1, "柳林县锦源煤矿", "介休义安焦化厂"));
        MainActivity main = openMain();
        tap(main, R.id.rl_popular_area);
        waitFor(() -> texts(main).contains("柳林县锦源煤矿"));
        Recorded first = server.last(HOT);
        // By default all four toggles are sent as true, and no page parameter is sent, so this
        // list is not paged.
        assertEquals("true", first.param("noInfoFee"));
        assertEquals("true", first.param("noOil"));
        assertEquals("true", first.param("priceUp"));
        assertEquals("true", first.param("turnoverHigh"));
        assertNull(first.param("page"));

        Fragment popular = page(main, 2);
        openFilter(main, popular);
        // Opened from the popular page, the drawer shows the hot-source section and hides the hall
        // section.
        assertEquals(View.VISIBLE, main.findViewById(R.id.hot_source_ll).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.source_hall_ll).getVisibility());
        // Each tapped toggle flips its flag to false; toggles left alone stay true.
        tap(main, R.id.tv_no_oil);
        tap(main, R.id.tv_charge_rise);
        tap(main, R.id.tv_company1);
        pickCompany(2);
        assertEquals("太原恒通煤炭运销有限公司", ((TextView) main.findViewById(R.id.tv_company1)).getText().toString());
        server.route("GET", HOT, 200, goods(1, "孝义市金岩煤矿", "介休义安焦化厂"));
        tap(main, R.id.confirm_text);
        waitFor(() -> texts(main).contains("孝义市金岩煤矿"));
        Recorded filtered = server.last(HOT);
        assertEquals("false", filtered.param("noOil"));
        assertEquals("false", filtered.param("priceUp"));
        assertEquals("true", filtered.param("noInfoFee"));
        assertEquals("true", filtered.param("turnoverHigh"));
        assertEquals("2002", filtered.param("companyBrokerId"));

        openFilter(main, popular);
        server.clear();
        // Reset turns the toggles back to true and sends an empty companyBrokerId.
        tap(main, R.id.reset_text);
        waitFor(() -> server.last(HOT) != null);
        assertEquals("true", server.last(HOT).param("noOil"));
        assertEquals("", server.last(HOT).param("companyBrokerId"));
    }

    @Test
    public void J31_announcementOpensItsPage() {
        MainActivity main = openMain();
        // The marquee shows the announcement text from the start-up data.
        assertTrue(texts(main).contains("关于春节期间煤矿发运安排的通知"));
        View notice = main.findViewById(R.id.marqueeView);
        ((android.view.ViewGroup) notice).getChildAt(0).performClick();
        WebActivity web = (WebActivity) openNext();
        assertTrue(texts(web).contains("公告详情"));
        assertEquals("https://h5.example/driver-h5/#/notice?id=31",
                shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());

        // The close icon removes the banner and its text.
        tap(main, R.id.close_iv);
        assertFalse(texts(main).contains("关于春节期间煤矿发运安排的通知"));
    }

    @Test
    public void J33_rankingRewardPageOfASource() {
        // Row 0 is the header, so rows 1 and 2 are the two sources. With this data, only the first
        // source shows the reward icon.
        server.route("GET", HALL, 200, goods(1, "古交市屯兰煤矿", "太原第一热电厂", "柳林县沙曲煤矿", "介休义安焦化厂"));
        MainActivity main = openMain();
        RecyclerView list = list(page(main, 0), R.id.home_list);
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.reward_icon).getVisibility());
        row(list, 1).findViewById(R.id.reward_icon).performClick();
        ShowRewardWebViewActivity reward = (ShowRewardWebViewActivity) openNext();
        // The ranking URL is built from the driver's identity, the user id and the goods id.
        assertEquals("https://web.example/driver-h5/#/rankingList?identity=1&userId=1001&goodsId=81000",
                shadowOf((WebView) reward.findViewById(R.id.x5_view)).getLastLoadedUrl());
        // The back button finishes the reward page.
        tap(reward, R.id.back_layout);
        assertTrue(reward.isFinishing());
    }
}

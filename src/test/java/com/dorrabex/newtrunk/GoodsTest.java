/*
 * Drives the goods flow end to end against canned backend answers: a hall row opens the goods
 * detail, the detail opens the grab page, a vehicle is picked through the card dialog, and the
 * order is saved. Each test registers answers with server.route and then checks two things: what
 * the screens show, and what requests they sent, read back through server.last. Robolectric only
 * queues the activities the app starts, so open takes the wanted intent off that queue and starts
 * it by hand. The hall's MainActivity is kept in main so that it can be destroyed after each test.
 */
package com.dorrabex.newtrunk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Recorded;

import com.dorrabex.newtrunk.activity.AgentDetailActivity;
import com.dorrabex.newtrunk.activity.CardDialogActivity;
import com.dorrabex.newtrunk.activity.CompleteResultActivity;
import com.dorrabex.newtrunk.activity.FaceDetectExpActivity;
import com.dorrabex.newtrunk.activity.LoginActivity;
import com.dorrabex.newtrunk.activity.RobbingActivity;
import com.dorrabex.newtrunk.activity.SignDriverActivity;
import com.dorrabex.newtrunk.activity.SourceDetailActivity;
import com.dorrabex.newtrunk.activity.SuccessResultActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.UploadDataInfo;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.fragment.FragmentFactory;
import com.google.gson.Gson;
import com.iflytek.cloud.SpeechSynthesizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Goods-source detail, broker profile, grabbing an order, and the grab rules. */
public class GoodsTest extends AppTest {

    /**
     * Set only by hall, so it stays null in tests that never open the hall; closeMain checks for
     * that.
     */
    private ActivityController<MainActivity> main;

    /**
     * The detail answer for goods 80001, and the source of the text asserted later: unitPrice
     * 85.00 is shown as ¥85.00, and infoFee 10, oilFeeMoney 200 and surplusWeight 600 appear in
     * their labels. It holds exactly one closing brace, which is what lets the freight-platform
     * test append a field with replace("}", ...).
     */
    private static final String DETAIL = "{\"id\":\"80001\",\"goodsNumber\":\"HY20240301001\",\"goodsName\":\"动力煤\","
            + "\"supplier\":\"山西晋运物流有限公司\",\"startPlaceName\":\"古交\",\"endPlaceName\":\"太原\","
            + "\"startPlaceFullName\":\"山西省古交市屯兰煤矿\",\"endPlaceFullName\":\"山西省太原市第一热电厂\","
            + "\"startPlaceLatitude\":\"37.9100\",\"startPlaceLongitude\":\"112.1700\",\"unitPrice\":\"85.00\","
            + "\"infoFee\":\"10\",\"oilFeeMoney\":\"200\",\"fhdwName\":\"屯兰煤矿\",\"shdwName\":\"第一热电厂\","
            + "\"surplusWeight\":\"600\",\"billAudit\":1,\"remarks\":\"需提前预约进厂\",\"pdyId\":\"3001\","
            + "\"pdyPhone\":\"13903510009\",\"rangeType\":1,\"rewardFlag\":0}";
    /**
     * The driver's two vehicles. The tests expect type 2 to be saved as vehicleType 前四后八 and type
     * 1 as 半挂, and 5001 to be used when no vehicle is picked.
     */
    private static final String CARS = "[{\"id\":\"5001\",\"mainPlate\":\"晋A58K21\",\"type\":1},"
            + "{\"id\":\"5002\",\"mainPlate\":\"晋A77M30\",\"type\":2}]";

    /**
     * Default answers that every test starts with. A test needing another answer routes the same
     * path again, and the tests rely on the later route winning.
     */
    @Before
    public void routes() {
        // Spoken phrases pile up in this static list across tests, so it is emptied first; index
        // checks such as get(0) depend on this.
        SpeechSynthesizer.SPOKEN.clear();
        // The grab page reads the device position to judge the order range, so location permission
        // is granted up front.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        server.route("GET", "/goods/v1.0/goods/{id}/info", 200, DETAIL);
        // Gives every range check a fence radius of 1000.
        server.route("GET", "/goods/v1.0/places/getFenceRange", 200, "{\"rangeSize\":\"1000\"}");
        server.route("GET", "/admin/v1.0/vehicle/available/userId/{id}", 200, CARS);
        // By default the vehicle may take the source and no third-party warning applies, so a grab
        // goes straight to the save call, which answers order id 90001.
        server.route("GET", "/order/v3.0/order/check/vehicle/exclusive", 200, "{\"value\":\"true\"}");
        server.route("GET", "/order/v1.0/order/goods/third/warning", 200, "{\"value\":\"false\"}");
        server.route("POST", "/order/v1.0/order/save/info", 200, "{\"id\":\"90001\"}");
    }

    @Test
    public void hallRowShowsSourceDetailAndDialsDispatcher() {
        // row climbs from the place text to the whole list item, so the click reaches the item's
        // own listener.
        View row = row(hall(), "古交市屯兰煤矿");
        row.performClick();
        SourceDetailActivity detail = open(SourceDetailActivity.class);
        // The detail loads asynchronously, so the test waits for one field of the answer before
        // reading all the text at once.
        waitFor(() -> texts(detail).contains("山西晋运物流有限公司"));
        String shown = texts(detail);
        for (String s : Arrays.asList("货源详情", "古交", "太原", "¥85.00", "信息费10元", "油卡200元", "动力煤",
                "货物余量600吨", "需审核", "屯兰煤矿", "需提前预约进厂", "立即抢单")) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        // The detail request must carry the bearer header that signIn set up.
        assertEquals("Bearer token-1", server.last("/goods/v1.0/goods/80001/info").headers.get("authorization"));

        // The dial intent uses pdyPhone from the detail answer. ACTION_DIAL only opens the dialer.
        detail.findViewById(R.id.telephone_layout).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13903510009", dial.getDataString());
    }

    @Test
    public void hallAvatarShowsBrokerGoodsAndRatings() {
        // Answers the agent's profile, goods and ratings. The goods request checked below carries
        // agent id 2001 in its path, which shows the avatar passes that id on.
        server.route("GET", "/admin/v1.0/agent/{id}", 200, "{\"id\":\"2001\",\"realname\":\"王志强\","
                + "\"brokerGrade\":\"金牌经纪人\",\"orgName\":\"山西晋运物流有限公司\",\"publishedCount\":36,\"focusedCount\":12}");
        server.route("GET", "/goods/v1.0/goods/getDriverBroker/{id}/GoodsList", 200, "{\"pages\":1,\"records\":"
                + "[{\"id\":\"80005\",\"startPlaceName\":\"古交\",\"endPlaceName\":\"清徐\",\"goodsName\":\"洗精煤\",\"unitPrice\":\"66.00\"}]}");
        server.route("GET", "/order/v1.0/order/appraises/list", 200, "{\"pages\":1,\"records\":"
                + "[{\"brokerId\":\"2001\",\"zhdf\":4.5,\"remarks\":\"结算及时\",\"createTime\":\"2024-02-20 10:00:00\"}]}");
        row(hall(), "古交市屯兰煤矿").findViewById(R.id.item_img).performClick();
        AgentDetailActivity agent = open(AgentDetailActivity.class);
        waitFor(() -> texts(agent).contains("王志强") && texts(agent).contains("洗精煤"));
        // publishedCount 36 and focusedCount 12 are joined on one line, with two spaces between
        // the parts.
        assertTrue(texts(agent).contains("已发布36单  关注12人"));
        assertTrue(texts(agent).contains("清徐"));
        assertEquals("1", server.last("/getDriverBroker/2001/GoodsList").param("page"));

        // The appraises request is checked only after this tab click; it sends the agent's id as
        // brokerId and evaluationState 1.
        agent.findViewById(R.id.evaluate_tab_txt).performClick();
        waitFor(() -> texts(agent).contains("结算及时"));
        assertTrue(texts(agent).contains("4.5分"));
        Recorded rated = server.last("/order/v1.0/order/appraises/list");
        assertEquals("2001", rated.param("brokerId"));
        assertEquals("1", rated.param("evaluationState"));
    }

    @Test
    public void orderButtonGrabsWithChosenVehicle() {
        // This point is about 240 m from the loading place 37.9100, 112.1700. The 0.002° of
        // latitude is about 222 m and the 0.001° of longitude about 88 m at this latitude, so the
        // driver is well inside the 1000 m fence.
        locate(37.9120, 112.1710);
        row(hall(), "古交市屯兰煤矿").performClick();
        SourceDetailActivity detail = open(SourceDetailActivity.class);
        waitFor(() -> texts(detail).contains("动力煤"));
        detail.findViewById(R.id.order_txt).performClick();
        RobbingActivity robbing = open(RobbingActivity.class);
        TextView confirm = robbing.findViewById(R.id.confirm_text);
        // Waiting for confirm to become enabled also waits for the range check and the exclusive
        // check to pass.
        waitFor(() -> confirm.isEnabled());
        assertTrue(texts(robbing).contains("您已进入接单范围"));
        assertTrue(SpeechSynthesizer.SPOKEN.contains("您已进入接单范围"));

        robbing.findViewById(R.id.select_layout).performClick();
        CardDialogActivity cards = open(CardDialogActivity.class);
        // Picking a row finishes the dialog with a result intent. Robolectric does not hand that
        // result back on its own, so receiveResult below delivers it to the grab page.
        row(cards, "晋A77M30").performClick();
        assertTrue(cards.isFinishing());
        shadowOf(robbing).receiveResult(new Intent(robbing, CardDialogActivity.class), Activity.RESULT_OK,
                shadowOf(cards).getResultIntent());
        // A new vehicle triggers a new exclusive check with its id. The test waits for that
        // request and for confirm to be enabled again.
        waitFor(() -> "5002".equals(param("/check/vehicle/exclusive", "vehicleId")) && confirm.isEnabled());
        assertTrue(texts(robbing).contains("晋A77M30"));

        // Confirming queries the third-party warning with the chosen plate and then saves the
        // order. The grab page finishing marks the end of both calls.
        confirm.performClick();
        waitFor(() -> robbing.isFinishing());
        Recorded saved = server.last("/order/v1.0/order/save/info");
        assertEquals("80001", saved.param("goodsId"));
        assertEquals("5002", saved.param("vehicleId"));
        assertEquals("晋A77M30", saved.param("vehicleNumber"));
        assertEquals("前四后八", saved.param("vehicleType"));
        assertEquals("晋A77M30", param("/goods/third/warning", "carNum"));
        // After a successful grab, the stored user info records the chosen vehicle as the one used
        // most recently.
        assertEquals("5002", LoginManager.getUserInfo().getNearUsedCarId());
        SuccessResultActivity success = open(SuccessResultActivity.class);
        assertTrue(texts(success).contains("抢单成功"));
        // The order id from the save answer is passed on to the success screen.
        assertEquals("90001", success.getIntent().getStringExtra("orderId"));
    }

    @Test
    public void freightPlatformSourcesAskForFaceCheckOrContractFirst() {
        // detail() starts the detail page directly, so sign-in happens here rather than through
        // hall.
        signIn();
        // Inserting networkFreightType before the only closing brace marks goods 80001 as a source
        // of that freight platform.
        server.route("GET", "/goods/v1.0/goods/{id}/info", 200, DETAIL.replace("}", ",\"networkFreightType\":\"KHY\"}"));
        SourceDetailActivity khy = detail();
        khy.findViewById(R.id.order_txt).performClick();
        Dialog face = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) face.findViewById(R.id.no_complete_content)).getText().toString().contains("人脸识别认证"));
        face.findViewById(R.id.no_complete_confirm_txt).performClick();
        Intent next = shadowOf(khy).getNextStartedActivity();
        // The face check receives the loading-place latitude and rangeType 1 taken from the detail
        // answer.
        assertEquals(FaceDetectExpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("37.9100", next.getStringExtra("latitude"));
        assertEquals(1, next.getIntExtra("rangeType", 0));

        server.route("GET", "/goods/v1.0/goods/{id}/info", 200, DETAIL.replace("}", ",\"networkFreightType\":\"G7\"}"));
        // With this answer, tapping grab opens the signing page carrying contractUrl.
        server.route("GET", "/admin/v1.0/driver/check/contract", 200,
                "{\"flag\":\"true\",\"g7Contract\":\"true\",\"contractUrl\":\"https://h5.example/g7/contract\"}");
        SourceDetailActivity g7 = detail();
        g7.findViewById(R.id.order_txt).performClick();
        // The contract check is a network call, so the test peeks at the queue until the intent
        // appears, without removing it.
        waitFor(() -> shadowOf(g7).peekNextStartedActivity() != null);
        next = shadowOf(g7).getNextStartedActivity();
        assertEquals(SignDriverActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5.example/g7/contract", next.getStringExtra("contractUrl"));
        assertEquals("80001", param("/admin/v1.0/driver/check/contract", "goodsId"));
    }

    @Test
    public void noOrderOutOfRangeOrForExclusiveSource() {
        // fence around the dispatcher's last position; the driver starts 20 km away
        server.route("POST", "/admin/v1.0/user/location", 200,
                "[{\"userId\":\"3001\",\"latitude\":37.8000,\"longitude\":112.0000}]");
        // 37.9800 lies 0.18° of latitude, about 20 km, from the dispatcher at 37.8000, 112.0000,
        // far outside the 1000 m fence.
        locate(37.9800, 112.0000);
        // With rangeType 2 the page posts the userIds extra to the location endpoint and measures
        // the distance against the position that comes back.
        RobbingActivity robbing = robbing(2);
        TextView confirm = robbing.findViewById(R.id.confirm_text);
        waitFor(() -> server.last("/check/vehicle/exclusive") != null && server.last("/admin/v1.0/user/location") != null);
        // The checks below run only after settle, once both answers have been handled.
        settle();
        assertEquals("[\"3001\"]", server.last("/admin/v1.0/user/location").body);
        assertTrue(texts(robbing).contains("您未进入接单范围"));
        assertFalse(confirm.isEnabled());
        // The out-of-range phrase is the first one spoken, which relies on routes having cleared
        // SPOKEN.
        assertEquals("您未在接单范围内", SpeechSynthesizer.SPOKEN.get(0));

        // entering the range allows the order, leaving it again takes that back
        locate(37.8010, 112.0010);
        // This point is 0.001° off in each direction, about 140 m, so the same page enables
        // confirm after the position change without being reopened.
        waitFor(() -> confirm.isEnabled());
        locate(37.9800, 112.0000);
        waitFor(() -> !confirm.isEnabled());
        assertTrue(texts(robbing).contains("您未进入接单范围"));
        // Leaving the range speaks a different phrase than never having entered it, so the last
        // phrase is checked.
        assertEquals("您已离开接单范围", SpeechSynthesizer.SPOKEN.get(SpeechSynthesizer.SPOKEN.size() - 1));

        // in range, but the vehicle may not take this exclusive source; voice switched off
        BaseApplication.getInstance().getSp().edit().putString("isVoice", "0").commit();
        server.route("GET", "/order/v3.0/order/check/vehicle/exclusive", 200, "{\"value\":\"false\"}");
        locate(37.8010, 112.0010);
        // Clearing here, after the in-range move, keeps any phrase that move caused out of the
        // silence check below.
        SpeechSynthesizer.SPOKEN.clear();
        RobbingActivity exclusive = robbing(2);
        // The driver is in range, so only the exclusive answer keeps confirm disabled.
        waitFor(() -> texts(exclusive).contains("此货源为专属货源，该车辆无法抢单"));
        assertFalse(exclusive.findViewById(R.id.confirm_text).isEnabled());
        assertTrue(SpeechSynthesizer.SPOKEN.isEmpty());
        // The save endpoint was never called in this whole test, as the null from server.last
        // shows.
        assertNull(server.last("/order/v1.0/order/save/info"));
    }

    @Test
    public void thirdPartyWarningAsksFirstAndDeviceWarningRefuses() {
        locate(37.9120, 112.1710);
        // A warning that carries a comment is a refusal: the dialog shows the comment, and
        // confirming it saves no order.
        server.route("GET", "/order/v1.0/order/goods/third/warning", 200, "{\"value\":\"true\",\"comment\":\"该货源需安装GPS设备后抢单\"}");
        RobbingActivity refused = robbing(1);
        TextView confirm = refused.findViewById(R.id.confirm_text);
        waitFor(() -> confirm.isEnabled());
        confirm.performClick();
        // The warning query runs after the click, so the test waits for a showing dialog that has
        // the refusal layout.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.no_complete_content) != null);
        Dialog failed = ShadowDialog.getLatestDialog();
        assertEquals("该货源需安装GPS设备后抢单", ((TextView) failed.findViewById(R.id.no_complete_content)).getText().toString());
        failed.findViewById(R.id.no_complete_confirm_txt).performClick();
        settle();
        assertNull(server.last("/order/v1.0/order/save/info"));

        // value true without a comment asks the driver first instead of refusing.
        server.route("GET", "/order/v1.0/order/goods/third/warning", 200, "{\"value\":\"true\"}");
        RobbingActivity asked = robbing(1);
        TextView confirm2 = asked.findViewById(R.id.confirm_text);
        waitFor(() -> confirm2.isEnabled());
        confirm2.performClick();
        // The earlier refusal may still be the latest dialog, so the wait requires a different one
        // that has the warning layout.
        waitFor(() -> ShadowDialog.getLatestDialog() != failed && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.robbing_contact_txt) != null);
        Dialog warning = ShadowDialog.getLatestDialog();
        warning.findViewById(R.id.robbing_contact_txt).performClick();
        // The contact button dials the phone from the pdyPhone extra.
        assertEquals("tel:13903510009", shadowOf(asked).getNextStartedActivity().getDataString());
        warning.findViewById(R.id.robbing_order_confirm_txt).performClick();
        waitFor(() -> asked.isFinishing());
        // No vehicle was picked, so the first one, 5001 of type 1, is saved.
        assertEquals("5001", server.last("/order/v1.0/order/save/info").param("vehicleId"));
        assertEquals("半挂", server.last("/order/v1.0/order/save/info").param("vehicleType"));
    }

    @Test
    public void completedUnloadingGrabsTheSameGoodsAgain() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompleteResultActivity.class);
        intent.putExtra("orderState", 300);
        // dataInfo is parsed into an UploadDataInfo for order 90000 of goods 80001. Its
        // surplusWeight 560 is shown as the remaining amount.
        intent.putExtra("dataInfo", new Gson().fromJson("{\"orderId\":\"90000\",\"goodsId\":\"80001\",\"goodsName\":\"动力煤\","
                + "\"startPlaceName\":\"古交\",\"endPlaceName\":\"太原\",\"surplusWeight\":\"560\",\"unitPrice\":\"85.00\","
                + "\"vehicleId\":\"5002\",\"vehicleNumber\":\"晋A77M30\",\"vehicleType\":\"前四后八\"}", UploadDataInfo.class));
        CompleteResultActivity complete = start(CompleteResultActivity.class, intent);
        assertTrue(texts(complete).contains("剩余560吨"));
        // Confirming saves a new order for the same goods and vehicle straight from this page.
        complete.findViewById(R.id.confirm_txt).performClick();
        waitFor(() -> complete.isFinishing());
        Recorded saved = server.last("/order/v1.0/order/save/info");
        assertEquals("80001", saved.param("goodsId"));
        assertEquals("晋A77M30", saved.param("vehicleNumber"));
        assertEquals("5002", LoginManager.getUserInfo().getNearUsedCarId());
        assertTrue(texts(open(SuccessResultActivity.class)).contains("抢单成功"));

        // A 400 answer with a message shows that message as a toast, and the page is not finished.
        server.route("POST", "/order/v1.0/order/save/info", 400, "{\"code\":400,\"message\":\"该货源已抢完\"}");
        CompleteResultActivity again = start(CompleteResultActivity.class, intent);
        again.findViewById(R.id.confirm_txt).performClick();
        waitFor(() -> "该货源已抢完".equals(toast()));
        assertFalse(again.isFinishing());
    }

    @After
    public void closeMain() {
        // MainActivity keeps its tab fragments in a static cache until it is destroyed
        if (main != null) {
            // The controller needs pause and stop before destroy.
            main.pause().stop().destroy();
        }
    }

    /** The signed-in driver's hall, as the launcher opens it. */
    private MainActivity hall() {
        // a MainActivity that another test left undestroyed still holds the cached tab fragments
        FragmentFactory.setmFragments(new HashMap<>());
        // LoginActivity passes a signed-in user on to MainActivity. That intent is taken off the
        // queue, checked, and used to build the main screen.
        signIn();
        start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Built through its own controller rather than start, so that closeMain can tear it down.
        main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // The hall lists goods asynchronously; the place text shows the first page is bound.
        waitFor(() -> texts(main.get()).contains("古交市屯兰煤矿"));
        return main.get();
    }

    private static SourceDetailActivity detail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SourceDetailActivity.class);
        // Opened directly with goodsId 80001 and from set to home, so no hall is involved.
        SourceDetailActivity detail = start(SourceDetailActivity.class, intent.putExtra("goodsId", "80001").putExtra("from", "home"));
        waitFor(() -> texts(detail).contains("动力煤"));
        return detail;
    }

    /** The grab page as the detail page opens it for goods 80001 (dispatcher 3001). */
    private RobbingActivity robbing(int rangeType) {
        // The page's requests need a signed-in user, so sign-in comes before start.
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RobbingActivity.class);
        intent.putExtra("goodsId", "80001");
        // The same loading place as in DETAIL.
        intent.putExtra("latitude", "37.9100");
        intent.putExtra("longitude", "112.1700");
        intent.putExtra("rangeType", rangeType);
        intent.putExtra("pdyPhone", "13903510009");
        // The dispatcher ids whose position the page asks for under rangeType 2. 3001 is DETAIL's
        // pdyId.
        intent.putExtra("userIds", new ArrayList<>(Arrays.asList("3001")));
        return start(RobbingActivity.class, intent);
    }

    private String param(String path, String name) {
        Recorded r = server.last(path);
        // Returns null when nothing was recorded on that path, so waitFor conditions can call
        // equals before the request has been made.
        return r == null ? null : r.param(name);
    }

    /** The started activity of this type (others the app started meanwhile are passed over), shown. */
    private static <T extends Activity> T open(Class<T> type) {
        Intent intent;
        // Each call removes an intent from the queue, so intents of other types passed over here
        // are gone for later checks.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Intents without a component, such as a dial intent, are skipped.
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return start(type, intent);
            }
        }
        // Reached when the queue runs dry without a match.
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    /** The list row (RecyclerView child) showing this text. */
    private static View row(Activity activity, String text) {
        // find returns the first visible TextView whose whole text equals the search text.
        View view = find(activity.getWindow().getDecorView(), text);
        assertTrue("no row shows " + text, view != null);
        // Climbs until the parent is the list itself, so the text must sit inside a RecyclerView
        // or AdapterView row.
        while (!(view.getParent() instanceof RecyclerView) && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View find(View view, String text) {
        // INVISIBLE and GONE views are skipped along with all their children, so hidden rows never
        // match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the full text, so a longer text that only contains the search
        // text does not match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Searches depth-first in child order, so the first match in layout order wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

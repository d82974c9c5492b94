/*
 * Robolectric tests of the driver's waybill screens, run against a fake server. Each test routes
 * canned JSON responses, signs in, and opens a screen either through the Mine menu or directly
 * with an id extra. It then waits for the UI and checks both the rendered texts and the requests
 * the app recorded. LIST and detail() build the response bodies; detail() takes extra fields so
 * one template covers every order state. Routes must be registered before the screen asks for
 * them, and re-routing a path mid-test changes the next response, which several tests use to walk
 * a paging or polling flow.
 */
package com.dorrabex.newtrunk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dorrabex.newtrunk.activity.DriverShowCodeActivity;
import com.dorrabex.newtrunk.activity.NavigatorActivity;
import com.dorrabex.newtrunk.activity.SourceDetailActivity;
import com.dorrabex.newtrunk.activity.SuccessResultActivity;
import com.dorrabex.newtrunk.activity.TransportOrderDetailActivity;
import com.dorrabex.newtrunk.activity.UploadPoundActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.util.DateHelper;
import com.dorrabex.newtrunk.util.SPHelper;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hdgq.locationlib.LocationOpenApi;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.Recorded;

/** The driver's waybills, from the Mine menu or the waybill list. */
public class WaybillTest extends WaybillBase {

    /**
     * Two list rows: 7001 is completed with cashOutState 200 and no evaluation, and 7002 is in
     * state 100. Among the rows shown on the waybill lists, only a state-100 row offers
     * cancellation in the tests below.
     */
    private static final String LIST = "{\"pages\":1,\"records\":["
            + "{\"id\":\"7001\",\"orderNumber\":\"YD7001\",\"orderState\":500,\"cashOutState\":200,\"evaluationState\":0,"
            + "\"goodsId\":\"80001\",\"goodsName\":\"动力煤\",\"startPlaceRemark\":\"古交市屯兰煤矿\",\"endPlaceRemark\":\"太原第一热电厂\","
            + "\"pdyTime\":\"2024-03-01 10:20:00\"},"
            + "{\"id\":\"7002\",\"orderNumber\":\"YD7002\",\"orderState\":100,\"goodsId\":\"80002\",\"goodsName\":\"焦煤\","
            + "\"startPlaceRemark\":\"柳林县沙曲煤矿\",\"endPlaceRemark\":\"介休义安焦化厂\"}]}";

    /** A waybill's detail in the given state; more holds further fields. */
    static String detail(String id, int state, String more) {
        // The more string is spliced in just before the closing brace, so it must start with a
        // comma; an empty string yields the base detail. For example, more set to the
        // approvalStatus field with value 2 makes the body end with the zhdf field followed by
        // approvalStatus 2.
        return "{\"id\":\"" + id + "\",\"orderNumber\":\"YD" + id + "\",\"orderState\":" + state + ",\"vehicleNumber\":\"晋A58K21\","
                + "\"goodsId\":\"80001\",\"goodsName\":\"动力煤\",\"startPlaceName\":\"古交\",\"startPlaceFullName\":\"山西省太原市古交市\","
                + "\"startPlaceRemark\":\"古交市屯兰煤矿\",\"startPlaceLatitude\":37.9073,\"startPlaceLongitude\":112.1756,"
                + "\"endPlaceName\":\"太原\",\"endPlaceFullName\":\"山西省太原市万柏林区\",\"endPlaceRemark\":\"太原第一热电厂\","
                + "\"endPlaceLatitude\":37.857,\"endPlaceLongitude\":112.522,\"fhdwName\":\"山西晋运物流有限公司\","
                + "\"shdwName\":\"太原第一热电厂\",\"unitPrice\":85.0,\"sendNetWeight\":35.2,\"receiveNetWeight\":35.0,"
                + "\"pdyId\":\"2001\",\"pdyPhone\":\"13903510002\",\"zhdf\":\"4.2\"" + more + "}";
    }

    /** The detail screen as the waybill list opens it. */
    private static Activity openDetail(String id) {
        // Opens the detail screen directly with the id extra, skipping the list, so only the
        // detail route has to be registered.
        return start(TransportOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransportOrderDetailActivity.class).putExtra("id", id));
    }

    @Test
    public void j51_detailsOfAWaybillFromTheList() {
        server.route("GET", "/order/v1.0/order/list", 200, LIST);
        server.route("GET", "/order/v1.0/order/7001/detail", 200, detail("7001", 500, ",\"cashOutState\":200,"
                + "\"tmNumber\":\"TM240301\",\"totalMoney\":\"2975\",\"payMoney\":\"2860.5\",\"infoMoney\":\"50\","
                + "\"serviceMoney\":\"44.5\",\"smallMoney\":\"0.5\",\"loadingBdUrl\":\"pound/7001-1.jpg\",\"reportList\":["
                + "{\"imgUrlOne\":\"https://files.example/report/7001-1.jpg\",\"updateTime\":\"2024-03-01 13:30:00\"}]"));
        Activity list = menu(mine(), R.id.transport_order_complete_layout);
        waitFor(() -> texts(list).contains("运单编号：YD7001"));

        click(list, "运单编号：YD7001");
        Activity detail = next();
        // Waiting for the state text ensures the detail response has been bound before the
        // rendered texts are read.
        waitFor(() -> "已完成-支付成功".equals(text(detail, R.id.state_text)));
        String shown = texts(detail);
        // Checks the amount formatting. totalMoney 2975 is shown as 2975.00, and infoMoney 50 and
        // serviceMoney 44.5 appear negated with two decimals. smallMoney 0.5 is shown as -0.5
        // without padding, and payMoney 2860.5 is shown as 2860.50.
        for (String part : new String[]{"运单编号：YD7001", "古交 | 山西省太原市古交市", "TM240301", "85.0元/吨", "35.2吨",
                "2975.00元", "-50.00元", "-44.50元", "-0.5元", "2860.50元", "去评价", "上报时间：2024-03-01 13:30:00"}) {
            assertTrue(part + " in " + shown, shown.contains(part));
        }
        // A completed waybill hides the navigation entry to the loading point.
        assertFalse(detail.findViewById(R.id.start_enter_layout).isShown());
        assertEquals("GET", server.last("/order/v1.0/order/7001/detail").method);

        // Tapping the loading pound image opens the image preview screen.
        detail.findViewById(R.id.loading_pound_iv).performClick();
        assertEquals(ImagePreviewDelActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void waybillStateTextsAndButtons() {
        signIn();
        // Each row holds the order state, the extra detail fields and the expected state text.
        // cashOutState refines state 500 into processing, failed or unpaid; the unknown value 10
        // yields the same unpaid text that state 400 shows.
        String[][] cases = {{"10", "", "已取消-司机取消"}, {"20", "", "已取消-经纪人取消"}, {"100", "", "运输中-未派单"},
                {"200", "", "运输中-未装车"}, {"300", "", "运输中-未卸车"}, {"400", ",\"evaluationState\":1", "已完成-未收款"},
                {"500", ",\"cashOutState\":100", "已完成-银行处理中"}, {"500", ",\"cashOutState\":300", "已完成-支付失败"},
                {"500", ",\"cashOutState\":10", "已完成-未收款"}};
        for (int i = 0; i < cases.length; i++) {
            // Ids 710 to 718 give each case its own route and activity, so an earlier case's
            // response cannot satisfy a later wait.
            String id = "71" + i;
            server.route("GET", "/order/v1.0/order/" + id + "/detail", 200, detail(id, Integer.parseInt(cases[i][0]), cases[i][1]));
            Activity detail = openDetail(id);
            String want = cases[i][2];
            waitFor(() -> want.equals(text(detail, R.id.state_text)));
            boolean running = want.startsWith("运输中");
            // The navigation entry must be shown exactly for the in-transport states 100, 200 and
            // 300.
            assertEquals(want, running, detail.findViewById(R.id.start_enter_layout).isShown());
            // Case 2 is state 100, where the left button offers cancelling the waybill.
            if (i == 2) {
                assertEquals("取消运单", text(detail, R.id.left_text));
                assertTrue(detail.findViewById(R.id.left_layout).isShown());
            }
            // Case 5 is state 400 with evaluationState 1: the centre button offers viewing the
            // evaluation and the left button is hidden.
            if (i == 5) {
                assertEquals("查看评价", text(detail, R.id.center_text));
                assertFalse(detail.findViewById(R.id.left_layout).isShown());
            }
        }
    }

    @Test
    public void j52_navigateToTheLoadingPointAndToTheLoader() {
        // The device fix is at 37.8706, 112.5489 and the loading point in detail() is at 37.9073,
        // 112.1756. That is about 4 km north and 33 km west, roughly 33 km in a straight line,
        // which the 3x.x km pattern below expects.
        gps(true, 37.8706, 112.5489);
        server.route("GET", "/order/v1.0/order/7002/detail", 200, detail("7002", 200,
                ",\"tmNumber\":\"TM240302\",\"loadingUserType\":2,\"loadingUserId\":\"3001\",\"loadingUserPhone\":\"13903510005\""));
        server.route("GET", "/admin/v1.0/user/3001/location", 200, "{\"userId\":\"3001\",\"latitude\":37.91,\"longitude\":112.17}");
        signIn();
        Activity detail = openDetail("7002");
        // The test waits for the loader's location request before tapping, so the second
        // navigation has the loader's position to target.
        waitFor(() -> server.last("/admin/v1.0/user/3001/location") != null);
        settle();

        detail.findViewById(R.id.start_enter_layout).performClick();
        Activity nav = next();
        assertTrue(nav instanceof NavigatorActivity);
        String shown = texts(nav);
        assertTrue(shown, shown.contains("起点：我的位置（37.8706，112.5489）")
                && shown.contains("终点：山西省太原市古交市古交（37.9073，112.1756）") && shown.matches(".*直线距离3\\d\\.\\dkm.*"));

        // The second navigation targets the loader's fetched position at 37.91, 112.17, not a
        // point of the waybill.
        click(detail, "去找装车员");
        Activity staff = next();
        assertTrue(texts(staff).contains("终点：目的地（37.91，112.17）"));

        // With the GPS provider switched off, tapping the destination entry shows an alert dialog
        // instead of starting navigation.
        gps(false, 37.8706, 112.5489);
        detail.findViewById(R.id.end_enter_layout).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void j53_dialTheUnloaderOfTheWaybill() {
        server.route("GET", "/order/v1.0/order/7003/detail", 200, detail("7003", 300,
                ",\"tmNumber\":\"TM240303\",\"unloadingUserType\":2,\"unloadingUserId\":\"3002\",\"unloadingUserPhone\":\"13903510009\""));
        signIn();
        Activity detail = openDetail("7003");
        // State 300 with an unloader of type 2 relabels the start entry; waiting for that label
        // means the detail has been bound.
        waitFor(() -> "去找卸车员确认".equals(text(detail, R.id.start_location_txt)));
        // ACTION_DIAL only opens the dialer with the number pre-filled, here the
        // unloadingUserPhone from the detail.
        click(detail, "拨打电话");
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13903510009", dial.getDataString());
    }

    @Test
    public void j54_cancelAWaybillWithAReason() {
        server.route("GET", "/order/v1.0/order/list", 200, LIST);
        server.route("POST", "/order/v1.0/order/cancel", 200, "");
        Activity list = menu(mine(), R.id.transport_ordering_layout);
        waitFor(() -> texts(list).contains("运单编号：YD7002"));
        // The in-transport menu entry filters with appQueryState executing rather than with
        // queryState.
        assertEquals("executing", server.last("/order/v1.0/order/list").param("appQueryState"));

        // The cancel action is on the 7002 row (state 100), which the request's orderId below
        // confirms.
        click(list, "取消运单");
        // The reason sheet is a popup window outside the activity's view tree, so it is searched
        // from its own content view.
        android.view.View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(sheet, "工作人员态度恶劣");
        click(sheet, "确定");
        waitFor(() -> "取消运单成功".equals(toast()));
        Recorded sent = server.last("/order/v1.0/order/cancel");
        assertEquals("7002", sent.param("orderId"));
        assertEquals("工作人员态度恶劣", sent.param("reason"));
        settle();
        // After the success toast and settle(), the list shows the driver-cancelled label.
        assertTrue(texts(list).contains("司机取消"));
    }

    @Test
    public void j54_cancelAWaybillLoadedWithTheNextPage() {
        // The first page reports two pages and holds only a state-200 row, which has no cancel
        // action.
        server.route("GET", "/order/v1.0/order/list", 200, "{\"pages\":2,\"records\":[{\"id\":\"7003\",\"orderNumber\":\"YD7003\","
                + "\"orderState\":200,\"tmNumber\":\"TM240303\",\"goodsName\":\"动力煤\"}]}");
        server.route("POST", "/order/v1.0/order/cancel", 200, "");
        Activity list = menu(mine(), R.id.transport_ordering_layout);
        waitFor(() -> texts(list).contains("运单编号：YD7003"));

        // Re-routing before loading more makes the page-2 request return a state-100 row, the one
        // row that can be cancelled.
        server.route("GET", "/order/v1.0/order/list", 200, "{\"pages\":2,\"records\":[{\"id\":\"7999\",\"orderNumber\":\"YD7999\","
                + "\"orderState\":100,\"goodsName\":\"焦煤\"}]}");
        ((SmartRefreshLayout) list.findViewById(R.id.srl_waybill)).autoLoadMore();
        waitFor(() -> texts(list).contains("运单编号：YD7999"));
        assertEquals("2", server.last("/order/v1.0/order/list").param("page"));

        // the only cancellable row came with page 2
        click(list, "取消运单");
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(sheet, "其他");
        click(sheet, "确定");
        waitFor(() -> "取消运单成功".equals(toast()));
        // The cancel must carry the id of the row appended by paging, 7999, not one from page 1.
        assertEquals("7999", server.last("/order/v1.0/order/cancel").param("orderId"));
    }

    @Test
    public void j55_supplementTheLoadingPoundPhoto() throws Exception {
        // State 400 with approvalStatus 2 makes the left button offer re-uploading the pound slip.
        server.route("GET", "/order/v1.0/order/7004/detail", 200, detail("7004", 400, ",\"approvalStatus\":2"));
        server.route("POST", "/order/back/common/upload", 200, "{\"code\":0,\"data\":\"https://img.example/pound/7004-1.jpg\"}");
        server.route("POST", "/order/v6.1/orderPoundInfo/addition", 200, "");
        signIn();
        Activity detail = openDetail("7004");
        waitFor(() -> "磅单补传".equals(text(detail, R.id.left_text)));
        detail.findViewById(R.id.left_layout).performClick();
        Activity upload = next();
        assertTrue(upload instanceof UploadPoundActivity);

        click(upload, "提交");
        // Submitting without any photo is refused with a toast.
        assertEquals("请至少上传一个磅单", toast());

        // Writes a real 40 by 30 JPEG so the upload below sends a non-empty file part.
        File photo = new File(upload.getCacheDir(), "pound.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        upload.findViewById(R.id.loading_pound_img).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(upload).getNextStartedActivityForResult();
        // Returns the written file as the camera result through the intent_path extra, which
        // triggers the upload.
        shadowOf(upload).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("intent_path", photo.getPath()));
        waitFor(() -> server.last("/order/back/common/upload") != null);
        Recorded sent = server.last("/order/back/common/upload");
        assertEquals("YD7004", sent.param("orderNumber"));
        // The upload carries the waybill number built by detail() and type 1 for the loading pound
        // slot that was tapped.
        assertEquals("1", sent.param("type"));
        assertTrue(sent.file("file").size > 0);
        settle();

        click(upload, "提交");
        waitFor(() -> "上传成功".equals(toast()));
        // The addition body carries the URL returned by the upload as sendPoundImgUrl and has no
        // receive field, since only the loading slot was filled.
        String body = json(server.last("/orderPoundInfo/addition"));
        assertTrue(body, body.contains("\"orderId\":\"7004\"") && body.contains("\"sendPoundImgUrl\":\"https://img.example/pound/7004-1.jpg\"")
                && !body.contains("receivePoundImgUrl"));
        assertTrue(upload.isFinishing());
    }

    @Test
    public void j56_waybillListSendsTheFiltersOfEachTab() {
        server.route("GET", "/order/v1.0/order/list", 200, LIST);
        Activity list = menu(mine(), R.id.transport_order_complete_layout);
        waitFor(() -> texts(list).contains("支付成功"));
        Recorded sent = server.last("/order/v1.0/order/list");
        // The completed tab queries by queryState and starts at page 1.
        assertEquals("completed", sent.param("queryState"));
        assertEquals("1001", sent.param("driverId"));
        assertEquals("1", sent.param("page"));

        // Opens the filter panel and sets a shipper name and the paid filter. The server is
        // cleared first so that the awaited request is the filtered one.
        list.findViewById(R.id.title_right_linearlayout).performClick();
        ((EditText) list.findViewById(R.id.unit_start_text)).setText("晋运");
        list.findViewById(R.id.rb_pay_success).performClick();
        server.clear();
        list.findViewById(R.id.confirm_text).performClick();
        waitFor(() -> server.last("/order/v1.0/order/list") != null);
        sent = server.last("/order/v1.0/order/list");
        assertEquals("晋运", sent.param("fhdwName"));
        assertEquals("200", sent.param("cashOutState"));
        // Applying a filter also sends a dispatch time range from the first day of the current
        // month to today.
        assertEquals(DateHelper.getTheFirstDayOfMonth(), sent.param("beginPdyTime"));
        assertEquals(DateHelper.getToday(), sent.param("endPdyTime"));

        server.clear();
        list.findViewById(R.id.reset_text).performClick();
        waitFor(() -> server.last("/order/v1.0/order/list") != null);
        sent = server.last("/order/v1.0/order/list");
        // Reset empties the name and the date range but keeps cashOutState 200 from the radio
        // choice.
        assertEquals("", sent.param("beginPdyTime"));
        assertEquals("", sent.param("fhdwName"));
        assertEquals("200", sent.param("cashOutState"));

        // Each row holds the tab's view id name, the parameter that tab sets and its expected
        // value; the all tab sends an empty queryState.
        String[][] tabs = {{"rl_all", "queryState", ""}, {"rl_transport", "appQueryState", "executing"},
                {"rl_cancel", "queryState", "cancelled"}};
        for (String[] tab : tabs) {
            server.clear();
            // Resolves the view id from its name so the table above can hold ids as strings.
            View tabView = list.findViewById(list.getResources().getIdentifier(tab[0], "id", list.getPackageName()));
            // each tab holds a share of the row, so it can be seen and tapped
            assertTrue(tab[0], tabView.getWidth() > list.getWindow().getDecorView().getWidth() / 5);
            tabView.performClick();
            // The wait checks the parameter value as well as the request, so a request left over
            // from an earlier tab cannot pass it.
            waitFor(() -> server.last("/order/v1.0/order/list") != null && tab[2].equals(server.last("/order/v1.0/order/list").param(tab[1])));
            // Switching tabs drops the cashOutState filter that the completed tab kept through
            // reset.
            assertEquals("", server.last("/order/v1.0/order/list").param("cashOutState"));
        }
    }

    @Test
    public void j57_reorderTheGoodsOfAnOldWaybill() {
        server.route("GET", "/order/v1.0/order/list", 200, LIST);
        // The hold check first answers pause, so reordering is refused with a toast.
        server.route("GET", "/order/v1.0/order/7001/hold", 200, "{\"result\":\"pause\"}");
        Activity list = menu(mine(), R.id.transport_order_complete_layout);
        waitFor(() -> texts(list).contains("再来一单"));

        click(list, "再来一单");
        waitFor(() -> "抱歉,货源任务已暂停".equals(toast()));

        // Re-routing to execute lets the second tap go ahead; the wait counts two hold requests so
        // that the second response is the one acted on.
        server.route("GET", "/order/v1.0/order/7001/hold", 200, "{\"result\":\"execute\"}");
        click(list, "再来一单");
        waitFor(() -> server.requests().stream().filter(r -> r.path.endsWith("/7001/hold")).count() == 2);
        settle();
        // The source detail screen receives the waybill's goodsId from LIST and marks its origin
        // as order.
        Intent source = shadowOf(list).getNextStartedActivity();
        assertEquals(SourceDetailActivity.class.getName(), source.getComponent().getClassName());
        assertEquals("80001", source.getStringExtra("goodsId"));
        assertEquals("order", source.getStringExtra("from"));
    }

    @Test
    public void j60_showTheShiftHandoverCodeUntilTakenOver() throws Exception {
        // The show request returns the handover id CS9, which the screen then polls through the
        // callback route.
        server.route("GET", "/order/v1.0/order/7004/changeShifts/show", 200, "{\"changeShiftState\":100,\"changeShiftsId\":\"CS9\"}");
        server.route("GET", "/order/v1.0/order/7004/changeShifts/CS9/callback", 200, "{\"state\":100}");
        signIn();
        Activity code = start(DriverShowCodeActivity.class, new Intent(RuntimeEnvironment.getApplication(), DriverShowCodeActivity.class)
                .putExtra("orderid", "7004").putExtra("carNumString", "晋A58K21").putExtra("orderState", 300));
        // The passed orderState 300 is shown next to the plate as the in-transport, not-unloaded
        // label.
        assertTrue(texts(code).contains("晋A58K21|运输中-未卸车"));
        // Reads the rendered QR bitmap's pixels and decodes them with ZXing so the payload can be
        // compared exactly.
        Bitmap qr = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.code_img)).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals("7004@500@1002@goodDriver", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText());

        waitFor(() -> server.last("/changeShifts/CS9/callback") != null);
        // While the callback reports state 100, the screen stays open and keeps polling.
        assertFalse(code.isFinishing());
        // Once the callback reports state 200, the screen finishes and opens the success result
        // with type 3.
        server.route("GET", "/order/v1.0/order/7004/changeShifts/CS9/callback", 200, "{\"state\":200}");
        waitFor(code::isFinishing);
        Intent done = shadowOf(code).getNextStartedActivity();
        assertEquals(SuccessResultActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(3, done.getIntExtra("type", 0));
    }

    @Test
    public void j62_positionsGoToTheFreightPlatformAndResultsAreRecorded() {
        // CALLS records each call to the location SDK as a string, so it is cleared for order
        // checks such as the first call being init.
        LocationOpenApi.CALLS.clear();
        String order = "{\"orderId\":\"7003\",\"orderNumber\":\"YD7003\",\"vehicleNumber\":\"晋A58K21\",\"driverName\":\"张建国\","
                + "\"monitorPlatform\":\"SHANXI\",\"startPlaceCode\":\"140181\",\"endPlaceCode\":\"140109\",\"orderState\":";
        // orderState 300 is sent as a string here; with it the app starts sending positions for
        // order YD7003.
        server.route("GET", "/order/v1.3/order/info/driver", 200, order + "\"300\"}");
        signIn();
        start(MainActivity.class);
        waitFor(() -> LocationOpenApi.CALLS.contains("send 晋A58K21 YD7003"));
        // init must be the first SDK call, made before any send.
        assertTrue(LocationOpenApi.CALLS.get(0), LocationOpenApi.CALLS.get(0).startsWith("init "));
        // monitorPlatform SHANXI is stored under sdkInitProvince as sx.
        assertEquals("sx", BaseApplication.getInstance().getSp().getString("sdkInitProvince", ""));
        // Advancing the main looper by five minutes must produce at least one more send, showing
        // that the reports repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        waitFor(() -> LocationOpenApi.CALLS.stream().filter("send 晋A58K21 YD7003"::equals).count() >= 2);

        // With order state 20, the next start of MainActivity stops the reports.
        server.route("GET", "/order/v1.3/order/info/driver", 200, order + "\"20\"}");
        // isStopLocation is reset and the cached tabs are cleared so that a fresh MainActivity
        // runs the order check again.
        SPHelper.save("isStopLocation", false);
        freshTabs();
        start(MainActivity.class);
        waitFor(() -> server.last("/order/driver/location/upload/record") != null);
        assertTrue(LocationOpenApi.CALLS.contains("stop 晋A58K21 YD7003"));
        String record = json(server.last("/order/driver/location/upload/record"));
        // The stop is recorded with type 2, uploadStatus 1, the order id and the end place code
        // 140109.
        assertTrue(record, record.contains("\"type\":2") && record.contains("\"uploadStatus\":1")
                && record.contains("\"orderId\":\"7003\"") && record.contains("\"placeCode\":\"140109\""));
    }
}

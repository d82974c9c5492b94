/*
 * Runs the driver-side QR scanner end to end. Each test routes the backend paths a code leads to,
 * puts the code into the czxing.scan.text system property, opens the scanner and follows the
 * screen it hands on to. The @-separated fields of the scanned code decide which flow follows:
 * shift takeover, dispatch confirm, loader confirm, goods-source handover, waybill detail, or a
 * refusal. Assertions cover what each screen shows and the parameters of the requests the server
 * recorded. Inherited helpers settle and wait for the app's background work before anything is
 * checked.
 */
package com.dorrabex.newtrunk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dorrabex.newtrunk.activity.ChooseCostActivity;
import com.dorrabex.newtrunk.activity.DriverConfirmActivity;
import com.dorrabex.newtrunk.activity.NewScanActivity;
import com.dorrabex.newtrunk.activity.OrderConfirmActivity;
import com.dorrabex.newtrunk.activity.OrderConfirmResultActivity;
import com.dorrabex.newtrunk.activity.SourceChangedActivity;
import com.dorrabex.newtrunk.activity.TransportOrderDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.Recorded;

/** Codes scanned from the Mine menu's scanner, and how the scanner reads them. */
public class ScanTest extends WaybillBase {

    /**
     * Body the backend returns for a scanned waybill. String.format fills orderId, the digits
     * after YD in orderNumber, and scanState. For example, format(SCAN_ORDER, "7005", "7005", 100)
     * gives orderNumber YD7005 with scanState 100. The confirm screens and later requests are
     * checked against goodsId 80001, scanUnitPrice 85.0 and orderUnitPrice 86.0.
     */
    private static final String SCAN_ORDER = "{\"orderId\":\"%s\",\"orderNumber\":\"YD%s\",\"goodsId\":\"80001\",\"scanState\":%d,"
            + "\"oilFee\":2,\"bdUpload\":0,\"scanUnitPrice\":85.0,\"orderUnitPrice\":86.0,\"scanVehicleNumber\":\"晋A58K21\","
            + "\"wpdNum\":\"3\",\"wzcNum\":\"2\",\"wxcNum\":\"1\"}";

    /** The scanner as the Mine menu opens it, with the code in front of the camera. */
    private Activity scan(String code) {
        // The scanner reads its code from this property, so it must be set before the scanner
        // opens. Nothing here clears it; the next scan or rescan overwrites it.
        System.setProperty("czxing.scan.text", code);
        return menu(mine(), R.id.driver_scan_ll);
    }

    /** The scanner opened again (as the result page's "继续派单" does) for another code. */
    private static Activity rescan(String code) {
        System.setProperty("czxing.scan.text", code);
        // Starts NewScanActivity directly with type 0 rather than through the Mine menu, so one
        // test can feed several codes in a row. settle then lets the code be handled before the
        // caller asserts.
        Activity scanner = start(NewScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewScanActivity.class).putExtra("type", 0));
        settle();
        return scanner;
    }

    @Before
    public void camera() {
        // Runs before every test, so the scanner always opens with the camera permission already
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    private static void confirm(Activity confirm) {
        // The tap is followed by settle, so any toast or request it causes is in place before the
        // next assertion.
        confirm.findViewById(R.id.confirm_text).performClick();
        settle();
    }

    @Test
    public void j61_takeOverAWaybillByScanningTheShiftCode() {
        // Shift-takeover lookup for waybill 7004. The code scanned below carries 500 in its second
        // field and leads to this path.
        server.route("GET", "/order/v1.0/order/7004/changeShifts/scan/", 200, "{\"orderId\":\"7004\",\"orderState\":300,"
                + "\"changeShiftState\":100,\"vehicleNumber\":\"晋A58K21\",\"startPlaceName\":\"古交\",\"endPlaceName\":\"太原\","
                + "\"fhdwName\":\"山西晋运物流有限公司\",\"shdwName\":\"太原第一热电厂\",\"goodsName\":\"动力煤\",\"sendNetWeight\":35.2}");
        server.route("POST", "/order/v1.0/order/driver/accept/changeShifts", 200, "");
        scan("7004@500@1002@goodDriver");
        // Waits until the lookup has reached the server. Settling then queues the
        // DriverConfirmActivity that the answer starts, before next() takes it.
        waitFor(() -> server.last("/changeShifts/scan/") != null);
        settle();
        Activity confirm = next();
        assertTrue(confirm instanceof DriverConfirmActivity);
        String shown = texts(confirm);
        assertTrue(shown, shown.contains("晋A58K21|运输中-未卸车") && shown.contains("山西晋运物流有限公司") && shown.contains("35.2吨"));

        click(confirm, "正确");
        // The test waits for the toast before reading the accept request, so the request has been
        // recorded when its orderId is checked.
        waitFor(() -> "已提交".equals(toast()));
        assertEquals("7004", server.last("/driver/accept/changeShifts").param("orderId"));
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void j63_dispatcherConfirmsByScanningTheDriversCode() {
        // Routes the whole dispatch flow: the waybill lookup under /pdy/1001, the first-warning
        // check, the save call, the confirm poll at /7005/scan, and the detail the result page
        // loads.
        server.route("GET", "/order/v1.0/order/7005/pdy/1001", 200, String.format(SCAN_ORDER, "7005", "7005", 100));
        server.route("GET", "/order/v1.0/order/goods/first/warning", 200, "{\"value\":\"3\"}");
        server.route("POST", "/order/v1.0/order/pdy/save/info", 200, "");
        server.route("GET", "/order/v1.0/order/7005/scan", 200, "{\"orderId\":\"7005\",\"scanState\":100}");
        server.route("GET", "/order/v1.0/order/7005/detail", 200, WaybillTest.detail("7005", 200, ""));
        scan("7005@100@1002@goodDriver");
        waitFor(() -> server.last("/7005/pdy/1001") != null);
        settle();
        Activity confirm = next();
        assertTrue(confirm instanceof OrderConfirmActivity);
        String shown = texts(confirm);
        assertTrue(shown, shown.contains("派单确认") && shown.contains("晋A58K21") && shown.contains("运单编号 YD7005")
                && shown.contains("85.0元/吨") && shown.contains("3车"));

        confirm.findViewById(R.id.confirm_text).performClick();
        // The first poll answers scanState 100, so the confirm screen stays open and keeps
        // polling. The poll has started only after the warning check and the save.
        waitFor(() -> server.last("/order/v1.0/order/7005/scan") != null);
        assertEquals("80001", server.last("/goods/first/warning").param("goodsId"));
        Recorded sent = server.last("/pdy/save/info");
        assertEquals("7005", sent.param("orderId"));
        assertEquals("1001", sent.param("pdyId"));

        // Rerouting the poll to scanState 400 ends the wait: the confirm screen finishes and
        // OrderConfirmResultActivity follows it.
        server.route("GET", "/order/v1.0/order/7005/scan", 200, "{\"orderId\":\"7005\",\"orderNumber\":\"YD7005\",\"scanState\":400}");
        waitFor(confirm::isFinishing);
        Activity result = next();
        assertTrue(result instanceof OrderConfirmResultActivity);
        assertTrue(texts(result).contains("司机确认成功!|"));
        waitFor(() -> server.last("/order/v1.0/order/7005/detail") != null);

        click(result, "继续派单");
        // "继续派单" starts NewScanActivity again, which is the path rescan() mimics.
        assertEquals(NewScanActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loaderConfirmChecksTheLoadingData() {
        // The code's second field 200 leads to /loadingUser/1001, where 100 led to /pdy/1001.
        server.route("GET", "/order/v1.0/order/7006/loadingUser/1001", 200, String.format(SCAN_ORDER, "7006", "7006", 100));
        // The reprice list offers two prices. Picking the second, 88.5, must replace the 86.0
        // shown from orderUnitPrice.
        server.route("GET", "/goods/v1.0/goods/getGoodsRepriceList", 200, "[{\"reprice\":86.0,\"executeTime\":\"2024-03-01 08:00:00\"},"
                + "{\"reprice\":88.5,\"executeTime\":\"2024-03-02 08:00:00\"}]");
        server.route("GET", "/order/v1.0/order/second/warning", 200, "{\"value\":\"false\"}");
        server.route("POST", "/order/v1.0/order/loadingUser/save/info", 200, "");
        scan("7006@200@1002@goodDriver");
        waitFor(() -> server.last("/7006/loadingUser/1001") != null);
        settle();
        Activity confirm = next();
        assertTrue(texts(confirm).contains("装车确认") && texts(confirm).contains("86.0元/吨"));

        click(confirm, "选择运价");
        // The price picker is started for a result. The test builds ChooseCostActivity itself from
        // that intent and hands its result back through receiveResult, as the framework would on
        // return.
        ShadowActivity.IntentForResult pick = shadowOf(confirm).getNextStartedActivityForResult();
        Activity cost = start(ChooseCostActivity.class, pick.intent);
        waitFor(() -> server.last("/getGoodsRepriceList") != null);
        assertEquals("80001", server.last("/getGoodsRepriceList").param("goodsId"));
        waitFor(() -> texts(cost).contains("88.5元/吨"));
        // Row 1 of the list is the second price, 88.5. Its button sets the result intent that is
        // passed back below.
        click(((android.widget.ListView) cost.findViewById(R.id.listview)).getChildAt(1), "选择此运价");
        shadowOf(confirm).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(cost).getResultIntent());
        assertTrue(texts(confirm).contains("88.5元/吨"));

        ((EditText) confirm.findViewById(R.id.mei_edit1)).setText("TM12");
        ((EditText) confirm.findViewById(R.id.zc_edit1)).setText("30");
        ((EditText) confirm.findViewById(R.id.zc_edit2)).setText("100");
        // The checks run in a fixed order, and each one stops the save. Bill number TM12 is
        // refused first, even though the weights are also wrong. After TM2024001, net 100 against
        // gross 30 is refused as abnormal. Net 35 against gross 30 passes that check but is
        // refused as above the gross.
        confirm(confirm);
        assertEquals("请输入正确的提煤单号", toast());
        ((EditText) confirm.findViewById(R.id.mei_edit1)).setText("TM2024001");
        confirm(confirm);
        assertEquals("你输入的货物净重数据异常", toast());
        ((EditText) confirm.findViewById(R.id.zc_edit2)).setText("35");
        confirm(confirm);
        waitFor(() -> "货物净重应小于车辆毛重".equals(toast()));
        // None of the three refused attempts has reached /loadingUser/save/info.
        assertNull(server.last("/loadingUser/save/info"));

        ((EditText) confirm.findViewById(R.id.zc_edit1)).setText("49");
        // Gross 49 now exceeds net 35, and choosing 自卸 is what sends xcType zx.
        click(confirm, "自卸");
        confirm(confirm);
        waitFor(() -> "确认成功".equals(toast()));
        Recorded sent = server.last("/loadingUser/save/info");
        // The second warning is queried with the net weight before the save is posted.
        assertEquals("35", server.last("/second/warning").param("sendNetWeight"));
        assertEquals("88.5", sent.param("unitPrice"));
        assertEquals("TM2024001", sent.param("tmNumber"));
        assertEquals("zx", sent.param("xcType"));
        assertEquals("49", sent.param("sendGrossWeight"));
        assertEquals("35", sent.param("sendNetWeight"));
        assertEquals("0", sent.param("oilMoney"));
        // loadingUserId is the same 1001 that appeared in the lookup path.
        assertEquals("1001", sent.param("loadingUserId"));
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void j64_acceptAGoodsSourceHandover() {
        // Handover lookup for goods source 80001. It is reached from a code whose first field is
        // the goods id and whose third field is 1007; its second field holds three values joined
        // by &.
        server.route("GET", "/goods/v1.0/goods/80001/changeShifts/scan", 200, "{\"orgName\":\"山西晋运物流有限公司\","
                + "\"startPlaceName\":\"古交\",\"startPlaceFullName\":\"山西省太原市古交市\",\"endPlaceName\":\"太原\","
                + "\"endPlaceFullName\":\"山西省太原市万柏林区\",\"goodsName\":\"动力煤\",\"fhdwName\":\"屯兰煤矿\","
                + "\"shdwName\":\"太原第一热电厂\",\"surplusWeight\":\"600\",\"totalWeight\":\"1000\",\"noPdNum\":\"4\","
                + "\"noLoadingNum\":\"2\",\"noUnloadingNum\":\"1\"}");
        server.route("GET", "/goods/v1.0/goods/80001/accept/changeShifts", 200, "");
        scan("80001@13900001111&C1234567&李四@1007@goodDriver");
        settle();
        Activity handover = next();
        assertTrue(handover instanceof SourceChangedActivity);
        // The screen fills only after its lookup returns, so the test waits for the surplus/total
        // text "600/1000吨" before reading the rest.
        waitFor(() -> texts(handover).contains("600/1000吨"));
        String shown = texts(handover);
        assertTrue(shown, shown.contains("山西晋运物流有限公司") && shown.contains("4车") && shown.contains("屯兰煤矿"));
        // Once the data has arrived, the detail layout is shown and the empty view is hidden.
        assertTrue(handover.findViewById(R.id.detail_layout).isShown() && !handover.findViewById(R.id.empty_view).isShown());

        click(handover, "接班");
        waitFor(() -> "已提交".equals(toast()));
        assertTrue(handover.isFinishing());
    }

    @Test
    public void scannerReadsOnlyTheAppsCodes() {
        // A code without the app's @-separated form brings up a dialog and starts no flow.
        scan("https://example.com/not-ours");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // the app's marker with too few fields is not one of its codes either
        ShadowDialog.getLatestDialog().dismiss();
        rescan("7001@goodDriver");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog names the failure with the text "未识别出二维码信息".
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "未识别出二维码信息") != null);

        // With four fields but x in the second, the scanner answers with a toast instead of the
        // dialog.
        rescan("7001@x@1003@goodDriver");
        assertEquals("请核对二维码信息", toast());

        // Third field 1006 opens TransportOrderDetailActivity directly, with the first field as id
        // and flag 1, and no backend route is needed for it.
        rescan("7001@7001@1006@goodDriver");
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TransportOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("7001", detail.getStringExtra("id"));
        assertEquals(1, detail.getIntExtra("flag", 0));

        // Earlier starts are cleared, so the null check below sees only what this rescan starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The unloading lookup answers with scanState 200. The scanner then only toasts "司机确认中"
        // and starts no screen.
        server.route("GET", "/order/v1.0/order/7007/unloadingUser/1001", 200, String.format(SCAN_ORDER, "7007", "7007", 200));
        rescan("7007@300@1002@goodDriver");
        waitFor(() -> "司机确认中".equals(toast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        com.dorrabex.newtrunk.bean.MyUserInfo user = com.dorrabex.newtrunk.db.LoginManager.getUserInfo();
        // With realnameAuth set to "1", the handover code is refused with a toast before any
        // handover lookup is requested.
        user.setRealnameAuth("1");
        com.dorrabex.newtrunk.db.LoginManager.saveOrUpdate(user);
        rescan("80001@13900001111&C1234567&李四@1007@goodDriver");
        assertEquals("请先进行实名认证", toast());
        assertNull(server.last("/changeShifts/scan"));
    }
}

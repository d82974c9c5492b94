/*
 * Exercises the mall tab and the points screens under Robolectric against a scripted backend.
 * Canned answers are set with server.route, screens are walked by clicks, and the tests check what
 * is shown and the parameters recorded by server.last. driver rewrites the mall fields of the
 * default driver record, openMall and openShop reach the tab from the launcher, and openProduct
 * carries a product through to its exchange sheet. EXCHANGE takes unitType through String.format,
 * which picks amount entry (1) or unit counting (2) in the sheet.
 */
package com.dorrabex.newtrunk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Recorded;

import com.dorrabex.newtrunk.activity.ConsumeOrderActivity;
import com.dorrabex.newtrunk.activity.ExchangeAuthCodeActivity;
import com.dorrabex.newtrunk.activity.ExchangeDetailActivity;
import com.dorrabex.newtrunk.activity.IntegralChangeSuccessActivity;
import com.dorrabex.newtrunk.activity.LoginActivity;
import com.dorrabex.newtrunk.activity.MyScoreNewActivity;
import com.dorrabex.newtrunk.activity.NavigatorActivity;
import com.dorrabex.newtrunk.activity.ProductDetailActivity;
import com.dorrabex.newtrunk.activity.ScoreDetailActivity;
import com.dorrabex.newtrunk.activity.ScoreExchangeRecordActivity;
import com.dorrabex.newtrunk.activity.SetIntegralPasswordActivity;
import com.dorrabex.newtrunk.activity.SuccessActivity;
import com.dorrabex.newtrunk.db.LoginManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The mall and points screens from the mall tab, and the rules they rest on. */
public class MallTest extends AppTest {

    /**
     * One repair-shop row under product type 2. Its description is empty, to bring out the
     * placeholder text, and its coordinate is longitude first: "112.75,37.69" is shown by the
     * navigator as (37.69，112.75).
     */
    private static final String SHOP_2 = "{\"code\":200,\"pageQuery\":{\"pages\":1,\"records\":[{\"productAmountId\":\"9002\","
            + "\"businessName\":\"晋中汽修厂\",\"typeName\":\"维修保养\",\"typeItemName\":\"换机油\",\"description\":\"\","
            + "\"exchangeAmount\":\"300积分\",\"phone\":\"0354-3216547\",\"coordinate\":\"112.75,37.69\",\"isUsable\":1,\"enabled\":true}]}}";
    /**
     * Product detail priced at 7.5 points per litre. The page joins amount and unit as 7.5积分/升 and
     * lists one issuing enterprise.
     */
    private static final String DETAIL = "{\"code\":200,\"businessName\":\"古交中石化屯兰加油站\",\"typeName\":\"加油\","
            + "\"itemTypename\":\"0号柴油\",\"description\":\"积分抵扣加油款\",\"exchangeAmount\":\"7.5\",\"productUnit\":\"积分/升\","
            + "\"phone\":\"0351-5812345\",\"coordinate\":\"112.1756,37.9073\",\"isUsable\":1,\"productImg\":\"oil_9001.png\","
            + "\"enterpriseList\":[{\"brokerId\":\"2001\",\"orgName\":\"山西晋运物流有限公司\"}]}";
    /**
     * The exchange answer offers two issuing enterprises but only one vehicle, and the single
     * vehicle is sent without being chosen. The %d is filled by openProduct's unitType.
     */
    private static final String EXCHANGE = "{\"code\":200,\"businessId\":\"301\",\"businessName\":\"古交中石化屯兰加油站\","
            + "\"phone\":\"0351-5812345\",\"coordinate\":\"112.1756,37.9073\",\"description\":\"积分抵扣加油款\",\"exchangeTypeId\":\"11\","
            + "\"typeName\":\"加油\",\"exchangeTypeItemId\":\"12\",\"itemTypename\":\"0号柴油\",\"isUsable\":1,\"productImg\":\"oil_9001.png\","
            + "\"exchangeAmount\":\"7.5\",\"productUnit\":\"积分/升\",\"unitType\":%d,"
            + "\"enterpriseList\":[{\"brokerId\":\"2001\",\"orgName\":\"山西晋运物流有限公司\"},{\"brokerId\":\"2002\",\"orgName\":\"太原恒通煤炭运销有限公司\"}],"
            + "\"vehicleList\":[{\"vehicleId\":\"5001\",\"vehicleNumber\":\"晋A58K21\"}]}";

    /**
     * Takes a root View rather than an Activity, so it also works inside popups and dialogs. It
     * sets text directly, without key events.
     */
    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    /**
     * The content of the latest popup window, which is the exchange sheet or the record filter in
     * these tests.
     */
    private static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window.getContentView();
    }

    /** The default driver with its mall state changed. */
    private void driver(int recordConverted, String payPassword) throws Exception {
        // Reads the stubs' route table and finds the default driver route.
        String table = new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")), StandardCharsets.UTF_8);
        for (JsonElement route : JsonParser.parseString(table).getAsJsonArray()) {
            if (route.getAsJsonObject().get("path").getAsString().equals("/admin/v1.0/driver/{id}")) {
                JsonObject body = route.getAsJsonObject().getAsJsonObject("body");
                // Overrides only recordConverted and payPassword in the default driver body. The
                // tests pass 0 to reach the conversion screen (j75) and 1 elsewhere.
                body.addProperty("recordConverted", recordConverted);
                body.addProperty("payPassword", payPassword);
                // Re-routes with the changed body, so later driver fetches return it.
                server.route("GET", "/admin/v1.0/driver/{id}", 200, body.toString());
            }
        }
    }

    /** Signed in, from the launcher to the mall tab once the driver's record has arrived. */
    private MainActivity openMall() {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        // Starts from the launcher intent, as a user would. For a signed-in user the login page
        // moves on to MainActivity.
        start(LoginActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        MainActivity main = next(MainActivity.class);
        // Waits until the driver fetch has been stored, because the mall reads the pay password
        // and conversion state from the stored user. Only null is waited out, so an empty password
        // set by driver(0, "") also passes.
        waitFor(() -> server.last("/admin/v1.0/driver/1001") != null && LoginManager.getUserInfo().getPayPassword() != null);
        settle();
        // waller_layout is the mall tab. settle lets its first requests go out before callers
        // route or wait.
        click(main.getWindow().getDecorView(), R.id.waller_layout);
        settle();
        return main;
    }

    private MainActivity openShop() {
        MainActivity main = openMall();
        // The default shop list's first station showing means the product list is ready.
        waitFor(() -> texts(main).contains("古交中石化屯兰加油站"));
        return main;
    }

    private static View row(ListView list, int position) {
        // getChildAt counts laid-out rows, so this waits until enough rows exist. The index is a
        // visible row, not an adapter position.
        waitFor(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    private static String time(long offsetMillis) {
        // Formats now plus the offset the way the backend sends times. time(3600_000) is one hour
        // ahead, and time(-1000) is one second ago.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis() + offsetMillis));
    }

    @Test
    public void j74BrowseByCategoryDialAndNavigate() throws Exception {
        driver(1, "set");
        // The query template matches only requests with productTypeId=2, so the shop only sees
        // SHOP_2 after the type-2 filter.
        server.route("GET", "/order/v3.7/exchange/integral/shop/list?page={p}&limit={l}&productTypeId=2&driverId={d}", 200, SHOP_2);
        MainActivity main = openShop();
        waitFor(() -> texts(main).contains("维修保养"));
        assertEquals("1001", server.last("/exchange/integral/shop/list").param("driverId"));
        // The first load is unfiltered and sends no productTypeId.
        assertNull(server.last("/exchange/integral/shop/list").param("productTypeId"));

        ViewGroup tags = main.findViewById(R.id.flow_tag);
        assertEquals("全部", ((TextView) tags.getChildAt(0).findViewById(R.id.tag_txt)).getText().toString());
        // The third tag sends productTypeId 2, and its list replaces the stations.
        tags.getChildAt(2).performClick();
        waitFor(() -> texts(main).contains("晋中汽修厂"));
        assertEquals("2", server.last("/exchange/integral/shop/list").param("productTypeId"));
        assertFalse(texts(main).contains("古交中石化屯兰加油站"));

        View row = row(main.findViewById(R.id.listview), 0);
        // The empty description is shown as 暂无商品描述.
        assertTrue(texts(main).contains("暂无商品描述"));
        click(row, R.id.telephone_layout);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in rather than placing a call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0354-3216547", dial.getDataString());
        click(row, R.id.nav_layout);
        NavigatorActivity nav = next(NavigatorActivity.class);
        // The navigator shows latitude first, swapping the longitude,latitude order of the
        // coordinate.
        assertTrue(texts(nav).contains("终点：晋中汽修厂（37.69，112.75）"));
    }

    @Test
    public void j75ConvertPointsToDiesel() throws Exception {
        // recordConverted 0 means points are not yet converted, so the mall shows the conversion
        // screen with the total.
        driver(0, "");
        server.route("GET", "/order/v3.7/exchange/my/integral", 200, "{\"code\":200,\"totalIntegral\":\"1260\"}");
        server.route("POST", "/order/v6.6.4/exchange/my/conversion/", 200, "{\"code\":200,\"data\":true}");
        MainActivity main = openMall();
        waitFor(() -> texts(main).contains("1260"));
        click(main.getWindow().getDecorView(), R.id.ll_primary);
        // Pressing convert with no type chosen is refused.
        assertEquals("请先选择兑换类型", toast());
        // Choosing the diesel card sends type "0" below.
        click(main.getWindow().getDecorView(), R.id.cardVew_caiyou);
        click(main.getWindow().getDecorView(), R.id.ll_primary);
        // The conversion goes ahead only after the confirm dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_text).performClick();
        IntegralChangeSuccessActivity success = next(IntegralChangeSuccessActivity.class);
        assertTrue(texts(success).contains("您的积分已经全部转化为柴油积分"));
        Recorded sent = server.last("/exchange/my/conversion/");
        assertEquals("1001", sent.param("userId"));
        assertEquals("0", sent.param("type"));
    }

    @Test
    public void j76SetPayPasswordFromTheMall() throws Exception {
        server.route("GET", "/admin/v6.6.4/driver/payPass/captcha", 200, "{\"code\":200,\"data\":true}");
        server.route("POST", "/admin/v6.6.4/driver/setPayPassword", 200, "{\"status\":200,\"message\":\"设置成功\",\"data\":true}");
        // No driver() call here, so the default record's pay-password state applies. Opening a
        // product then offers the set-password dialog instead.
        MainActivity main = openShop();
        ListView list = main.findViewById(R.id.listview);
        list.performItemClick(row(list, 0), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_setting_integral).performClick();
        SetIntegralPasswordActivity set = next(SetIntegralPasswordActivity.class);
        // The phone number is taken from the signed-in user.
        assertTrue(texts(set).contains("13800138000"));
        click(set.getWindow().getDecorView(), R.id.cardVew_send_verify_code);
        waitFor(() -> "发送成功".equals(toast()));
        assertEquals("13800138000", server.last("/payPass/captcha").param("mobile"));
        // After sending, the code button shows a countdown until it can be pressed again.
        assertTrue(texts(set).contains("s后可重新获取"));
        View root = set.getWindow().getDecorView();
        type(root, R.id.tv_verify_code, "246810");
        type(root, R.id.et_password, "135792");
        type(root, R.id.et_password_again, "135792");
        click(root, R.id.cardVew_submit_passwd);
        next(SuccessActivity.class);
        // The toast shows the response's message.
        assertEquals("设置成功", toast());
        Recorded sent = server.last("/setPayPassword");
        assertEquals("POST", sent.method);
        assertEquals("135792", sent.param("password"));
        assertEquals("13800138000", sent.param("mobile"));
        assertEquals("246810", sent.param("captcha"));
        assertEquals("1001", sent.param("userId"));
    }

    @Test
    public void payPasswordRefusesShortUnequalRepeatedAndSequentialDigits() {
        server.route("POST", "/admin/v6.6.4/driver/setPayPassword", 400, "{\"code\":400,\"message\":\"验证码错误\"}");
        signIn();
        SetIntegralPasswordActivity set = start(SetIntegralPasswordActivity.class);
        View root = set.getWindow().getDecorView();
        // The verification code is checked before the passwords.
        click(root, R.id.cardVew_submit_passwd);
        assertEquals("请输入验证码", toast());
        type(root, R.id.tv_verify_code, "246810");
        // Each case is password, repeat and expected toast, checked in order: 13579 is five
        // digits; 135792 and 135793 differ; 888888 repeats one digit; 345678 ascends by one;
        // 987654 descends by one.
        String[][] cases = {{"13579", "13579", "请设置6位密码"}, {"135792", "135793", "两次密码不一样"},
                {"888888", "888888", "不能是相同或者连续的数字"}, {"345678", "345678", "不能是相同或者连续的数字"},
                {"987654", "987654", "不能是相同或者连续的数字"}};
        for (String[] c : cases) {
            type(root, R.id.et_password, c[0]);
            type(root, R.id.et_password_again, c[1]);
            click(root, R.id.cardVew_submit_passwd);
            // The password serves as the assertion message, naming the failing case.
            assertEquals(c[0], c[2], toast());
        }
        // settle lets any request that might have gone out arrive before checking that none did.
        settle();
        assertNull(server.last("/setPayPassword"));
        // 123457 breaks the run at its last digit, so it passes the local rules and reaches the
        // server.
        type(root, R.id.et_password, "123457");
        type(root, R.id.et_password_again, "123457");
        click(root, R.id.cardVew_submit_passwd);
        // The server's 400 message is shown, and the page stays open.
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(set.isFinishing());
    }

    private ProductDetailActivity openProduct(int unitType) throws Exception {
        // Marks points as converted and the password as set, so a product click opens the detail
        // instead of the password dialog.
        driver(1, "set");
        server.route("GET", "/order/v4.3/exchange/shop/product/detail", 200, DETAIL);
        server.route("GET", "/order/v4.3/exchange/product/detail/exchange", 200, String.format(EXCHANGE, unitType));
        server.route("POST", "/order/v4.3/mall/order/info/save", 200, "{\"code\":200,\"mallOrderId\":\"7001\"}");
        MainActivity main = openShop();
        ListView list = main.findViewById(R.id.listview);
        // The first row of the default list, whose productAmountId the detail request must carry.
        list.performItemClick(row(list, 0), 0, 0);
        ProductDetailActivity product = next(ProductDetailActivity.class);
        // Both the product description and the exchange answer are needed before the sheet can be
        // filled.
        waitFor(() -> texts(product).contains("积分抵扣加油款") && server.last("/product/detail/exchange") != null);
        settle();
        assertEquals("9001", server.last("/exchange/shop/product/detail").param("productAmountId"));
        // exchange_txt opens the exchange sheet as a popup.
        click(product.getWindow().getDecorView(), R.id.exchange_txt);
        return product;
    }

    @Test
    public void j77ExchangePointsForAnAmountOfDiesel() throws Exception {
        ProductDetailActivity product = openProduct(1);
        assertTrue(texts(product).contains("7.5积分/升"));
        assertTrue(texts(product).contains("山西晋运物流有限公司"));
        View sheet = popup();
        // In amount mode (unitType 1) the counter is hidden and points are typed.
        assertEquals(View.GONE, sheet.findViewById(R.id.amountview).getVisibility());
        type(sheet, R.id.edit_txt, "75");
        // 75 points at 7.5 points per litre gives 75 / 7.5 = 10.00 litres, shown to two decimals.
        assertEquals("共计10.00升", ((TextView) sheet.findViewById(R.id.total_score_txt)).getText().toString());
        click(sheet, R.id.confirm_txt);
        // An issuing enterprise must be chosen before confirming.
        assertEquals("请选择积分发放企业", toast());
        ((ViewGroup) sheet.findViewById(R.id.flow_tag1)).getChildAt(1).performClick();
        click(sheet, R.id.confirm_txt);
        ExchangeDetailActivity detail = next(ExchangeDetailActivity.class);
        // The order id comes from the save answer's mallOrderId.
        assertEquals("7001", detail.getIntent().getStringExtra("mallOrderId"));
        Recorded sent = server.last("/mall/order/info/save");
        assertEquals("75", sent.param("amount"));
        // num is the litres as shown, "10.00", and amount the typed points, "75".
        assertEquals("10.00", sent.param("num"));
        assertEquals("2002", sent.param("brokerId"));
        assertEquals("太原恒通煤炭运销有限公司", sent.param("brokerName"));
        // The only vehicle is sent without being chosen.
        assertEquals("5001", sent.param("vehicleId"));
        assertEquals("晋A58K21", sent.param("vehicleNumber"));
        assertEquals("9001", sent.param("productAmountId"));
        assertEquals("301", sent.param("businessId"));
    }

    @Test
    public void quantityProductsCountUnitsAndSendTheCountAsNum() throws Exception {
        openProduct(2);
        View sheet = popup();
        // In unit mode (unitType 2) the points field is hidden and the counter is used.
        assertEquals(View.GONE, sheet.findViewById(R.id.edit_txt).getVisibility());
        click(sheet, R.id.confirm_txt);
        // A count of zero is refused.
        assertEquals("请选择兑换数量", toast());
        ViewGroup amount = sheet.findViewById(R.id.amountview);
        // Clicking the counter's third child twice raises the count to 2, giving 2 × 7.5 = 15.00
        // points.
        amount.getChildAt(2).performClick();
        amount.getChildAt(2).performClick();
        assertEquals("共计15.00积分", ((TextView) sheet.findViewById(R.id.total_score_txt)).getText().toString());
        ((ViewGroup) sheet.findViewById(R.id.flow_tag1)).getChildAt(0).performClick();
        click(sheet, R.id.confirm_txt);
        next(ExchangeDetailActivity.class);
        Recorded sent = server.last("/mall/order/info/save");
        // In this mode num is the plain count and amount the computed points.
        assertEquals("2", sent.param("num"));
        assertEquals("15.00", sent.param("amount"));
        assertEquals("2001", sent.param("brokerId"));
    }

    private static String order(String id, String invalidTime) {
        // currentTime is now, and invalidTime is given by the test, so the detail's countdown runs
        // over the difference. uniqueMd5 is what the scan polling and the auth code use.
        return "{\"code\":200,\"businessName\":\"古交中石化屯兰加油站\",\"businessUsername\":\"0351-5812345\",\"exchangeTypeName\":\"加油\","
                + "\"num\":\"10\",\"price\":\"7.5\",\"exchangeProductUnit\":\"积分/升\",\"amount\":\"75\",\"orderNumber\":\"DD" + id + "\","
                + "\"vehicleNumber\":\"晋A58K21\",\"brokerName\":\"山西晋运物流有限公司\",\"createTime\":\"2024-03-05 10:00:00\","
                + "\"currentTime\":\"" + time(0) + "\",\"invalidTime\":\"" + invalidTime + "\",\"uniqueMd5\":\"md5-" + id + "\","
                + "\"coordinate\":\"112.1756,37.9073\"}";
    }

    @Test
    public void j78RedeemByQrThenCancelAnother() {
        signIn();
        // Expires in one hour, leaving the order open while the scan is polled.
        server.route("GET", "/order/v4.3/exchange/info", 200, order("7001", time(3600_000)));
        // State "100" keeps the detail page polling.
        server.route("GET", "/order/v4.3/exchange/scan", 200, "{\"code\":200,\"state\":\"100\"}");
        ExchangeDetailActivity detail = start(ExchangeDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExchangeDetailActivity.class).putExtra("mallOrderId", "7001"));
        waitFor(() -> texts(detail).contains("DD7001"));
        // The detail shows num*price with unit, and the total points.
        assertTrue(texts(detail).contains("10*7.5积分/升") && texts(detail).contains("支付75积分"));
        // The QR code is drawn as a bitmap.
        assertTrue(((ImageView) detail.findViewById(R.id.code_img)).getDrawable() instanceof BitmapDrawable);
        assertEquals("7001", server.last("/exchange/info").param("mallOrderId"));
        waitFor(() -> server.last("/exchange/scan") != null);
        assertEquals("md5-7001", server.last("/exchange/scan").param("uniqueMd5"));
        // Switching the answer to state "200" makes the next poll open the auth-code page.
        server.route("GET", "/order/v4.3/exchange/scan", 200, "{\"code\":200,\"state\":\"200\"}");
        ExchangeAuthCodeActivity auth = next(ExchangeAuthCodeActivity.class);
        assertTrue(texts(auth).contains("md5-7001"));

        server.route("GET", "/order/v4.3/mall/order/del", 200, "{\"code\":200,\"msg\":\"取消成功\"}");
        // A query-specific route, so the second order's info request gets its own answer.
        server.route("GET", "/order/v4.3/exchange/info?mallOrderId=7002", 200, order("7002", time(3600_000)));
        ExchangeDetailActivity other = start(ExchangeDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExchangeDetailActivity.class).putExtra("mallOrderId", "7002"));
        waitFor(() -> texts(other).contains("DD7002"));
        // The title's right button offers cancelling, and the tip dialog confirms it.
        click(other.getWindow().getDecorView(), R.id.title_right_text);
        ShadowDialog.getLatestDialog().findViewById(R.id.no_complete_confirm_txt).performClick();
        waitFor(other::isFinishing);
        assertEquals("取消成功", toast());
        assertEquals("7002", server.last("/mall/order/del").param("mallOrderId"));
    }

    private static String consume(String id, String endTime) {
        // endTime null builds an order that ended one second ago with timerClick false. Otherwise
        // timerClick is true and the order ends at endTime.
        return "{\"id\":\"" + id + "\",\"businessName\":\"古交中石化屯兰加油站\",\"exchangeTypeName\":\"加油\",\"num\":\"10\",\"price\":\"7.5\","
                + "\"exchangeProductUnit\":\"积分/升\",\"amount\":\"75\",\"exchangeItemTypeName\":\"0号柴油\",\"timerClick\":" + (endTime != null)
                + ",\"sysTime\":\"" + time(0) + "\",\"exchangeEndTime\":\"" + (endTime == null ? time(-1000) : endTime) + "\"}";
    }

    @Test
    public void j79UnconsumedOrdersOpenTheRunningOne() throws Exception {
        driver(1, "set");
        server.route("GET", "/order/v4.3/mall/order/no/consume/list", 200, "{\"code\":200,\"page\":{\"pages\":1,\"records\":["
                + consume("7001", time(3600_000)) + "," + consume("7000", null) + "]}}");
        MainActivity main = openShop();
        click(main.getWindow().getDecorView(), R.id.order_layout);
        ConsumeOrderActivity orders = next(ConsumeOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.rv_consume_order);
        // The running order ends in one hour, so its countdown starts with 00:59:5x. The wait also
        // covers the rows being laid out.
        waitFor(() -> list.getChildCount() == 2 && texts(orders).contains(" 00:59:5"));
        assertTrue(texts(orders).contains("支付75积分") && texts(orders).contains("0号柴油"));
        assertEquals("1001", server.last("/no/consume/list").param("driverId"));
        list.getChildAt(1).performClick();
        // The ended row is refused with a toast.
        assertEquals("该订单已结束", toast());
        list.getChildAt(0).performClick();
        ExchangeDetailActivity detail = next(ExchangeDetailActivity.class);
        assertEquals("7001", detail.getIntent().getStringExtra("mallOrderId"));
    }

    @Test
    public void countdownExpiryClosesTheOrderAndDropsItsRow() {
        signIn();
        // Expires in two seconds, so the countdown soon reaches zero.
        server.route("GET", "/order/v4.3/exchange/info", 200, order("7001", time(2000)));
        server.route("GET", "/order/v4.3/exchange/scan", 200, "{\"code\":200,\"state\":\"100\"}");
        ExchangeDetailActivity detail = start(ExchangeDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExchangeDetailActivity.class).putExtra("mallOrderId", "7001"));
        // The countdown reaches 00:00:0x, and the page then closes itself.
        waitFor(() -> texts(detail).contains(" 00:00:0"));
        waitFor(detail::isFinishing);

        server.route("GET", "/order/v4.3/mall/order/no/consume/list", 200, "{\"code\":200,\"page\":{\"pages\":1,\"records\":["
                + consume("7001", time(3600_000)) + "," + consume("7002", time(2000)) + "]}}");
        ConsumeOrderActivity orders = start(ConsumeOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.rv_consume_order);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The count first reaches 2, then drops to 1 when 7002's countdown ends and its row is
        // removed.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The remaining row is 7001.
        list.getChildAt(0).performClick();
        assertEquals("7001", next(ExchangeDetailActivity.class).getIntent().getStringExtra("mallOrderId"));
    }

    @Test
    public void j80MyPoints() throws Exception {
        // The v6.6.4 answer wraps the totals in data, with code 0. It holds the total, the two
        // kinds of points and a per-enterprise split.
        server.route("GET", "/order/v6.6.4/exchange/my/integral", 200, "{\"code\":0,\"data\":{\"totalIntegral\":\"1260\","
                + "\"oilIntegral\":\"800\",\"gasIntegral\":\"460\",\"enterpriseList\":[{\"orgName\":\"山西晋运物流有限公司\","
                + "\"oilIntegral\":\"500\",\"gasIntegral\":\"300\"}]}}");
        MainActivity main = openShop();
        click(main.getWindow().getDecorView(), R.id.my_score_layout);
        MyScoreNewActivity score = next(MyScoreNewActivity.class);
        waitFor(() -> texts(score).contains("山西晋运物流有限公司"));
        String shown = texts(score);
        // The shown text is the assertion message, so a failure prints what was on screen.
        assertTrue(shown, shown.contains("1260|") && shown.contains("800|") && shown.contains("460|") && shown.contains("500"));
        assertEquals("1001", server.last("/v6.6.4/exchange/my/integral").param("driverId"));
    }

    /**
     * One month group holding two records: r2 is an exchange (amountType 2) and r1 a points income
     * (amountType 1). The list shows them as three children: the month header and two rows.
     */
    private static final String RECORDS = "{\"code\":200,\"data\":{\"pages\":1,\"records\":[{\"yearMonth\":\"2024年03月\","
            + "\"incomeOilAmount\":\"500\",\"exchangeOilAmount\":\"75\",\"incomeGasAmount\":\"0\",\"exchangeGasAmount\":\"0\","
            + "\"exchangeRecordInfoList\":[{\"id\":\"r2\",\"amountType\":2,\"exchangeTypeName\":\"加油\",\"businessName\":\"古交中石化屯兰加油站\","
            + "\"exchangeAmount\":\"75\",\"createTime\":\"2024-03-06 09:00:00\"},{\"id\":\"r1\",\"amountType\":1,"
            + "\"orgName\":\"山西晋运物流有限公司\",\"orderNumber\":\"YD1001\",\"exchangeAmount\":\"500\",\"createTime\":\"2024-03-05 10:00:00\"}]}]}}";

    @Test
    public void j81PointsRecordsAndARecordsDetail() throws Exception {
        server.route("GET", "/order/v6.6.4/exchange/record/info", 200, RECORDS);
        server.route("GET", "/order/v4.3/exchange/record/detail/new", 200, "{\"code\":200,\"amountType\":2,\"amount\":\"75\","
                + "\"orderNumber\":\"DD7001\",\"businessName\":\"古交中石化屯兰加油站\",\"exchangeTypeName\":\"加油\",\"price\":\"7.5\","
                + "\"exchangeProductUnit\":\"积分/升\",\"num\":\"10\",\"vehicleNumber\":\"晋A58K21\",\"brokerName\":\"山西晋运物流有限公司\"}");
        MainActivity main = openShop();
        click(main.getWindow().getDecorView(), R.id.score_record_layout);
        ScoreExchangeRecordActivity records = next(ScoreExchangeRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_oil_exchange_record);
        // Three children means the month header plus both records are laid out.
        waitFor(() -> list.getChildCount() == 3);
        String shown = texts(records);
        assertTrue(shown, shown.contains("2024年03月") && shown.contains("加油兑换") && shown.contains("积分到账")
                && shown.contains("运单编号：YD1001") && shown.contains("兑换商户：古交中石化屯兰加油站"));
        Recorded sent = server.last("/exchange/record/info");
        assertEquals("1001", sent.param("driverId"));
        // The first load asks for page 1.
        assertEquals("1", sent.param("page"));
        // Row 1 is the exchange record r2, whose detail is fetched by id.
        list.getChildAt(1).findViewById(R.id.details_item_r).performClick();
        ScoreDetailActivity detail = next(ScoreDetailActivity.class);
        waitFor(() -> texts(detail).contains("DD7001"));
        shown = texts(detail);
        // 10升 joins the detail's num with the unit's litre part.
        assertTrue(shown, shown.contains("消费积分(已消费)") && shown.contains("10升") && shown.contains("晋A58K21"));
        assertEquals("r2", server.last("/record/detail/new").param("id"));
    }

    @Test
    public void recordFiltersSendTheirAmountType() {
        signIn();
        server.route("GET", "/order/v6.6.4/exchange/record/info", 200, RECORDS);
        ScoreExchangeRecordActivity records = start(ScoreExchangeRecordActivity.class);
        waitFor(() -> server.last("/exchange/record/info") != null);
        // The first load sends no filter.
        assertNull(server.last("/exchange/record/info").param("amountType"));
        // Filter options and their expected amountType and title, by index: center sends "1"
        // (积分到账), bottom "2" (兑换记录), all nothing (全部).
        int[] options = {R.id.center_txt, R.id.bottom_txt, R.id.all_txt};
        String[] sent = {"1", "2", null};
        String[] title = {"积分到账", "兑换记录", "全部"};
        for (int i = 0; i < options.length; i++) {
            // Clearing the recorded requests makes last() see only the request caused by this
            // filter.
            server.clear();
            click(records.getWindow().getDecorView(), R.id.select_layout);
            click(popup(), options[i]);
            waitFor(() -> server.last("/exchange/record/info") != null);
            assertEquals(sent[i], server.last("/exchange/record/info").param("amountType"));
            // Each filter change restarts at page 1.
            assertEquals("1", server.last("/exchange/record/info").param("page"));
            assertEquals(title[i], ((TextView) records.findViewById(R.id.select_title_txt)).getText().toString());
        }
        // With zero pages and no records, a new records page shows its empty text.
        server.route("GET", "/order/v6.6.4/exchange/record/info", 200, "{\"code\":200,\"data\":{\"pages\":0,\"records\":[]}}");
        ScoreExchangeRecordActivity empty = start(ScoreExchangeRecordActivity.class);
        waitFor(() -> texts(empty).contains("暂无积分记录"));
    }
}

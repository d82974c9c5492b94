/*
 * Drives screens of the app by starting each one directly with the extras it reads, after
 * registering canned server replies with server.route. Each test then clicks and types through the
 * screen and checks two things: the text shown, and the parameters of the recorded requests, read
 * back with server.last. The @Before method signs in before every test, and several checks expect
 * the id 1001 as broker, creator or driver parameter. Dialogs are reached through
 * ShadowDialog.getLatestDialog() and follow-on screens through next(). A result between two
 * screens is handed over by hand with receiveResult, using the child's result code and intent.
 */
package com.dorrabex.newtrunk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.Recorded;

import com.dorrabex.newtrunk.activity.AddTransportLocationActivity;
import com.dorrabex.newtrunk.activity.AgentAuthActivity;
import com.dorrabex.newtrunk.activity.BindCardCodeActivity;
import com.dorrabex.newtrunk.activity.BindCardStepActivity;
import com.dorrabex.newtrunk.activity.ClientManageActivity;
import com.dorrabex.newtrunk.activity.LocationalActivity;
import com.dorrabex.newtrunk.activity.MyScoreActivity;
import com.dorrabex.newtrunk.activity.OperateAuthActivity;
import com.dorrabex.newtrunk.activity.PersonAdjustActivity;
import com.dorrabex.newtrunk.activity.RegisterCarAuthActivity;
import com.dorrabex.newtrunk.activity.RegisterCardAuthActivity;
import com.dorrabex.newtrunk.activity.RegisterSuccessActivity;
import com.dorrabex.newtrunk.activity.RewardSetActivity;
import com.dorrabex.newtrunk.activity.SearchLocationalActivity;
import com.dorrabex.newtrunk.activity.SourcePayCostActivity;
import com.dorrabex.newtrunk.activity.StaffManageActivity;
import com.dorrabex.newtrunk.activity.TransferInActivity;
import com.dorrabex.newtrunk.activity.TransferInResultActivity;
import com.dorrabex.newtrunk.activity.TransferOutActivity;
import com.dorrabex.newtrunk.activity.TransferOutResultActivity;
import com.dorrabex.newtrunk.activity.TransferRecodeActivity;
import com.dorrabex.newtrunk.activity.TransportCostActivity;
import com.dorrabex.newtrunk.activity.TransportCostResultActivity;
import com.dorrabex.newtrunk.activity.TransportLocationActivity;
import com.dorrabex.newtrunk.bean.OperateScanInfo;
import com.dorrabex.newtrunk.bean.RewardBean;
import com.dorrabex.newtrunk.bean.SourceDetailInfo;
import com.dorrabex.newtrunk.scanUtil.CaptureActivity;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;
import com.google.gson.Gson;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The screens no visible code opens, each started with the extras its code reads. */
public class UnreachTest extends AppTest {

    /**
     * Runs before every test, so each screen starts with a signed-in user whose id the request
     * checks expect to be 1001.
     */
    @Before
    public void signedIn() {
        signIn();
    }

    /**
     * Builds an explicit intent against the application context. Callers chain putExtra onto it so
     * the screen finds the same keys its own code reads.
     */
    private static Intent extras(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /**
     * Sets text in an EditText inside a dialog; it throws a ClassCastException if the id names
     * another kind of view, and fails if the dialog lacks the id.
     */
    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /** The broker's customers are listed; a new one is added through the dialog and the list reloads. */
    @Test
    public void u2ClientManage() {
        // Two customers are served, so the list adapter below must count exactly 2 once the first
        // name appears.
        server.route("GET", "/goods/v1.0/places/getCustomerList", 200,
                "[{\"id\":\"61\",\"customerName\":\"太原钢铁集团\"},{\"id\":\"62\",\"customerName\":\"晋能控股\"}]");
        server.route("POST", "/goods/v1.0/places/saveCustomer", 200, "");
        // flag 0 starts the screen in its plain management mode, as opposed to the pick mode
        // checked at the end.
        ClientManageActivity screen = start(ClientManageActivity.class, extras(ClientManageActivity.class).putExtra("flag", 0));
        // The list is filled asynchronously from the canned reply, so the test waits for a name
        // before counting rows.
        waitFor(() -> texts(screen).contains("太原钢铁集团"));
        assertEquals(2, ((ListView) screen.findViewById(R.id.listview)).getAdapter().getCount());
        assertTrue(texts(screen).contains("客户管理"));
        // The customer list is asked for by broker, and the broker is the signed-in user.
        assertEquals("1001", server.last("/goods/v1.0/places/getCustomerList").param("brokerId"));

        // The right-hand title button opens the add-customer dialog, which becomes the latest
        // dialog.
        screen.findViewById(R.id.title_right_linearlayout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.input_edit, "阳泉煤业");
        // The save succeeds on an empty 200 reply, and the success toast is the signal that the
        // request went out.
        dialog.findViewById(R.id.add_text).performClick();
        waitFor(() -> "添加成功".equals(toast()));
        assertEquals("阳泉煤业", server.last("/goods/v1.0/places/saveCustomer").param("customerName"));
        // The new customer's creator is the signed-in user, not a value typed in the dialog.
        assertEquals("1001", server.last("/goods/v1.0/places/saveCustomer").param("createUserId"));

        // in pick mode the start helper asks for the picked customer back
        ClientManageActivity.startAction(screen, 10);
        // startAction with request code 10 must start the screen for a result, so the code is read
        // back from the next started-for-result intent.
        assertEquals(10, shadowOf(screen).getNextStartedActivityForResult().requestCode);
    }

    /** The card and limit come from the server; an amount within it asks for a code and the save opens the result. */
    @Test
    public void u7TransferIn() {
        // The limit field once is 500 and the balance is 320.50, so an amount must stay within
        // both; the card number ends in 6789, which the screen shows as its tail.
        server.route("GET", "/pay/v1.0/pay/amount/in", 200, "{\"amount\":\"320.50\",\"list\":[{\"name\":\"中国银行\","
                + "\"bankNumber\":\"6217000011116789\",\"once\":\"500\",\"bindMobile\":\"13911112222\",\"abbreviation\":\"BOC\"}]}");
        // The SMS code request needs only a 200 reply; the save reply carries the state the result
        // screen turns into its success text.
        server.route("GET", "/pay/v1.0/pay/amount/in/msg", 200, "");
        server.route("POST", "/pay/v1.0/pay/amount/in/save", 200, "{\"state\":\"2\"}");
        TransferInActivity screen = start(TransferInActivity.class);
        // Waiting on the card tail makes sure the account reply has been applied before any amount
        // is typed.
        waitFor(() -> texts(screen).contains("尾号6789"));
        assertTrue(texts(screen).contains("可用余额320.50元"));

        // 600 is above the single limit of 500, so the submit button is expected to stay disabled.
        type(screen, R.id.money_edit, "600");
        assertTrue(!screen.findViewById(R.id.submit_txt).isEnabled());
        // 200 is within both the 500 limit and the 320.50 balance, so submit is allowed.
        type(screen, R.id.money_edit, "200");
        screen.findViewById(R.id.submit_txt).performClick();
        // Submitting first asks for the SMS code, and then shows the code dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonAlertDialog);
        // The code goes to the mobile bound to the card in the account reply, not to a typed
        // number.
        assertEquals("13911112222", server.last("/pay/v1.0/pay/amount/in/msg").param("mobile"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.phonecode_edit, "123456");
        dialog.findViewById(R.id.confirm_transfer_txt).performClick();
        // peekNextStartedActivity leaves the intent in place, so next() below can still take the
        // result screen.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("123456", server.last("/pay/v1.0/pay/amount/in/save").param("msg"));
        // The typed "200" is expected to reach the server as the decimal form 200.0.
        assertEquals("200.0", server.last("/pay/v1.0/pay/amount/in/save").param("money"));
        Activity result = next();
        assertTrue(result instanceof TransferInResultActivity);
        assertTrue(texts(result).contains("转入成功"));
    }

    /** The reserved phone is checked, sent with the card, and the code step binds the card. */
    @Test
    public void u9BindCard() {
        // The second binding step returns the order number that the code step must send back.
        server.route("POST", "/pay/v1.0/pay/userbank/second", 200, "{\"merOrderNo\":\"M2024001\"}");
        server.route("POST", "/pay/v1.0/pay/userbank/third", 200, "");
        // The bank id, name and card number come in as extras, as from the earlier step, and the
        // number is forwarded unchanged.
        BindCardStepActivity step = start(BindCardStepActivity.class, extras(BindCardStepActivity.class)
                .putExtra("id", "7").putExtra("bankName", "中国银行").putExtra("cardNo", "6217000011116789"));
        // Seven digits is too short for a mobile number, so the step must refuse it with a toast
        // and send nothing.
        type(step, R.id.num_edit, "1391111");
        step.findViewById(R.id.next_text).performClick();
        assertEquals("请输入正确的手机号码", toast());
        // An 11-digit number passes the check and triggers the second binding request.
        type(step, R.id.num_edit, "13911112222");
        step.findViewById(R.id.next_text).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("6217000011116789", server.last("/pay/v1.0/pay/userbank/second").param("cardNo"));
        Activity code = next();
        assertTrue(code instanceof BindCardCodeActivity);
        type(code, R.id.code_edit, "654321");
        code.findViewById(R.id.next_text).performClick();
        waitFor(() -> server.last("/pay/v1.0/pay/userbank/third") != null);
        // The order number from the second reply is carried through the code screen into the third
        // request, together with the typed code.
        assertEquals("M2024001", server.last("/pay/v1.0/pay/userbank/third").param("merOrderNo"));
        assertEquals("654321", server.last("/pay/v1.0/pay/userbank/third").param("msg"));
    }

    /**
     * Peeks without removing the started intent, so it can serve as a waitFor condition while
     * next() still receives the activity.
     */
    private static boolean started() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    /** A new price and a future start time are sent; a direct repricing shows the success screen. */
    @Test
    public void u5TransportCost() {
        // bool true marks the repricing as direct, which leads to the success screen rather than
        // asking for more freight.
        server.route("POST", "/goods/v1.0/goods/saveGoodsReprice", 200, "{\"bool\":true,\"goodsId\":\"80001\",\"freight\":0}");
        // Only the id and name of the goods are filled; the id is what the save request must
        // carry.
        SourceDetailInfo goods = new SourceDetailInfo();
        goods.setId("80001");
        goods.setGoodsName("动力煤");
        TransportCostActivity screen = start(TransportCostActivity.class, extras(TransportCostActivity.class).putExtra("data", goods));
        // Clicking the time field opens the date dialog, whose picker is set below.
        screen.findViewById(R.id.time_edit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Two days ahead keeps the start time in the future whatever day the test runs.
        Calendar next = Calendar.getInstance();
        next.add(Calendar.DAY_OF_MONTH, 2);
        ((DatePicker) dialog.findViewById(R.id.datePicker)).updateDate(next.get(Calendar.YEAR), next.get(Calendar.MONTH), next.get(Calendar.DAY_OF_MONTH));
        dialog.findViewById(R.id.confirm).performClick();
        type(screen, R.id.price_edit, "92");
        // The confirm button is expected to enable once both a time and a price are set.
        assertTrue(screen.findViewById(R.id.confirm_text).isEnabled());
        screen.findViewById(R.id.confirm_text).performClick();
        waitFor(UnreachTest::started);
        assertEquals("80001", server.last("/saveGoodsReprice").param("goodsId"));
        assertEquals("92", server.last("/saveGoodsReprice").param("reprice"));
        // The sent start time is read back from the request, so the result check does not depend
        // on how the screen formats dates.
        String time = server.last("/saveGoodsReprice").param("executeTime");
        Activity result = next();
        assertTrue(result instanceof TransportCostResultActivity);
        // A price of 92 typed per ton appears in the result text as 92 元/吨.
        assertTrue(texts(result).contains("运费调整为92元/吨"));
        assertTrue(texts(result).contains("开始执行时间" + time));
    }

    /** The freight still owed and the balance are shown; paying it with an SMS code sends it. */
    @Test
    public void u6SourcePayCost() {
        // 5200 is payable and 5000 already deposited, so 200 is still owed.
        server.route("GET", "/goods/v1.0/goods/{id}/addFreight/info", 200,
                "{\"payableFreight\":\"5200\",\"depositFreight\":\"5000\",\"supplementFreight\":\"200\"}");
        // A balance of 150.0 is less than the 200 owed, so the screen is expected to warn that the
        // balance is not enough.
        server.route("GET", "/pay/v1.0/pay/account/{id}", 200, "{\"availableBalance\":150.0,\"userBankSize\":1}");
        server.route("GET", "/goods/v1.0/goods/freight/{name}/verCode", 200, "");
        server.route("POST", "/goods/v1.0/goods/broker/supplementFreight", 200, "");
        SourcePayCostActivity screen = start(SourcePayCostActivity.class, extras(SourcePayCostActivity.class).putExtra("id", "80001"));
        waitFor(() -> texts(screen).contains("150.0元"));
        assertTrue(texts(screen).contains("200元"));
        assertTrue(texts(screen).contains("账户可用余额不足"));
        // With too little balance, the amount field is expected to be filled with the whole
        // balance of 150.0 rather than the 200 owed.
        assertEquals("150.0", ((EditText) screen.findViewById(R.id.money_edittext)).getText().toString());
        screen.findViewById(R.id.submit_txt).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonAlertDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.phonecode_edit, "112233");
        dialog.findViewById(R.id.confirm_transfer_txt).performClick();
        // The success toast appears only after the supplement request has returned.
        waitFor(() -> "补交成功".equals(toast()));
        // The amount sent is the prefilled 150.0, not the 200 owed.
        assertEquals("150.0", server.last("/broker/supplementFreight").param("supplementFreight"));
        assertEquals("112233", server.last("/broker/supplementFreight").param("verCode"));
        assertEquals("80001", server.last("/broker/supplementFreight").param("goodsId"));
    }

    /** The minimum and balance bound the amount; a code confirms the transfer out. */
    @Test
    public void u8TransferOut() {
        // The minimum of 100 and the balance of 800.00 bound the amount from below and above.
        server.route("GET", "/order/v1.0/cash/minimum", 200, "{\"value\":\"100\"}");
        server.route("GET", "/pay/v1.0/pay/amount/out", 200, "{\"amount\":\"800.00\",\"list\":[{\"name\":\"建设银行\","
                + "\"bankNumber\":\"6227000011114321\",\"bindMobile\":\"13911112222\"}]}");
        server.route("GET", "/pay/v1.0/pay/amount/out/msg", 200, "");
        // This apply endpoint uses a different version path from the other pay calls, so its route
        // must match exactly.
        server.route("POST", "/pay/v5.4.1/pay/amount/out/apply", 200, "{\"state\":\"1\"}");
        TransferOutActivity screen = start(TransferOutActivity.class);
        waitFor(() -> texts(screen).contains("尾号4321"));
        assertTrue(texts(screen).contains("可用余额800.00元"));
        // 50 is below the minimum of 100, so submit stays disabled.
        type(screen, R.id.money_edit, "50");
        assertFalse(screen.findViewById(R.id.submit_txt).isEnabled());
        // 900 exceeds the 800.00 balance, which is expected to show the tips layout.
        type(screen, R.id.money_edit, "900");
        assertTrue(screen.findViewById(R.id.tips_layout).isShown());
        // 300 lies between 100 and 800, so submit goes ahead to the SMS code.
        type(screen, R.id.money_edit, "300");
        screen.findViewById(R.id.submit_txt).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonAlertDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.phonecode_edit, "445566");
        dialog.findViewById(R.id.confirm_transfer_txt).performClick();
        waitFor(UnreachTest::started);
        assertEquals("300.0", server.last("/out/apply").param("money"));
        // The SMS confirmation goes to the card's bound mobile, which the apply request must also
        // carry.
        assertEquals("13911112222", server.last("/out/apply").param("mobile"));
        Activity result = next();
        assertTrue(result instanceof TransferOutResultActivity);
        // The result screen is expected to show the amount that was applied.
        assertTrue(texts(result).contains("300"));
    }

    /** The broker's last rule is loaded; a new row must get its ranks before saving or adding another. */
    @Test
    public void u10RewardSet() {
        // The reply carries only the broker's last rule text; the reward rows come in through the
        // datas extra.
        server.route("GET", "/goods/v3.0/goods/transport/history/reward/get", 200, "{\"rule\":\"按到货顺序排名\"}");
        ArrayList<RewardBean> rows = new ArrayList<>();
        RewardBean first = new RewardBean();
        first.setStartRank("1");
        first.setEndRank("3");
        first.setRewardDetail("油卡500元");
        // A single full row (ranks 1 to 3 with a reward) is the starting point, so an added row is
        // the only incomplete one.
        first.setRewardSortNum(1);
        rows.add(first);
        RewardSetActivity screen = start(RewardSetActivity.class, extras(RewardSetActivity.class).putExtra("datas", rows));
        waitFor(() -> texts(screen).contains("按到货顺序排名"));
        assertEquals("1001", server.last("/reward/get").param("brokerId"));
        // Adding gives an empty row; saving with it must be refused, because its ranks are
        // missing.
        screen.findViewById(R.id.add_layout).performClick();
        screen.findViewById(R.id.save_txt).performClick();
        assertEquals("请输入奖励名次", toast());
        // Adding again while a row still lacks its ranks must also be refused, with a different
        // toast.
        screen.findViewById(R.id.add_layout).performClick();
        assertEquals("请选择奖励名次", toast());

        // with no rows the typed rule alone is saved
        RewardSetActivity ruleOnly = start(RewardSetActivity.class, extras(RewardSetActivity.class).putExtra("datas", new ArrayList<RewardBean>()));
        waitFor(() -> texts(ruleOnly).contains("按到货顺序排名"));
        ruleOnly.findViewById(R.id.save_txt).performClick();
        assertEquals("按到货顺序排名", shadowOf(ruleOnly).getResultIntent().getStringExtra("ruleString"));
    }

    /** A load-more tried offline asks for the same page once the network is back. */
    @Test
    public void transferRecordsOfflineLoadMoreKeepsItsPage() {
        // pages is 3, so a load-more after page 1 still has pages left and must ask for page 2.
        server.route("POST", "/pay/v1.0/pay/voucher/all", 200, "{\"pages\":3,\"records\":[{\"createTime\":\"1709600000000\","
                + "\"amount\":\"100\",\"userBankName\":\"中国银行\",\"userBankNumber\":\"6217000011116789\"}]}");
        TransferRecodeActivity screen = start(TransferRecodeActivity.class, extras(TransferRecodeActivity.class).putExtra("flag", 0));
        // The first page is requested on start; settle lets that reply be applied before paging.
        waitFor(() -> server.last("/voucher/all") != null);
        settle();
        BGARefreshLayout layout = screen.findViewById(R.id.refresh_view);
        ConnectivityManager network = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept so it can be restored after the offline attempt.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        // With no active network this load-more must not reach the server and must not advance the
        // page.
        screen.onBGARefreshLayoutBeginLoadingMore(layout);
        shadowOf(network).setActiveNetworkInfo(online);
        // Clearing the recorded requests makes the next last() return only the retried load-more.
        server.clear();
        screen.onBGARefreshLayoutBeginLoadingMore(layout);
        waitFor(() -> server.last("/voucher/all") != null);
        // A page of 2 shows the offline attempt left the counter at page 1, so no page is skipped.
        assertEquals("2", server.last("/voucher/all").param("page"));
    }

    /** The registration steps lead to the vehicle photos and on to the success screen. */
    @Test
    public void u11RegisterCarAuth() {
        // Neither registration step calls the server, so no routes are registered.
        RegisterCardAuthActivity card = start(RegisterCardAuthActivity.class);
        card.findViewById(R.id.nxt_txt).performClick();
        Activity car = next();
        assertTrue(car instanceof RegisterCarAuthActivity);
        // The register button on the vehicle step leads straight on to the success screen.
        car.findViewById(R.id.register_text).performClick();
        Activity success = next();
        assertTrue(success instanceof RegisterSuccessActivity);
        assertTrue(texts(success).contains("注册成功"));
    }

    /** The old points screen shows the total and the points per enterprise. */
    @Test
    public void u12MyScore() {
        // code 200 is part of this reply, alongside the total and a single enterprise row.
        server.route("GET", "/order/v3.7/exchange/my/integral", 200, "{\"code\":200,\"totalIntegral\":\"1250\","
                + "\"enterpriseList\":[{\"orgName\":\"山西晋运物流有限公司\",\"integral\":\"800\"}]}");
        MyScoreActivity screen = start(MyScoreActivity.class);
        waitFor(() -> texts(screen).contains("山西晋运物流有限公司"));
        assertTrue(texts(screen).contains("我的积分"));
        // The points are fetched for the signed-in user, sent as driverId.
        assertEquals("1001", server.last("/exchange/my/integral").param("driverId"));
    }

    /**
     * Walks the view tree depth-first and clicks the first TextView whose whole text equals the
     * given text. It returns performClick's result, or false if no view matches.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        // Children are searched in order and the search stops at the first successful click, so
        // only one view is ever clicked.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The company name and a storefront photo are required; they go with the located point to the server. */
    @Test
    public void u1AgentAuth() throws IOException {
        server.route("POST", "/admin/v1.0/auth/agent/submit", 200, "{\"id\":\"9\"}");
        // The located point must be set before the screen starts, since its coordinates are sent
        // unchanged as latitude and longitude.
        locate(37.8706, 112.5489);
        // A real 64 by 40 PNG is written to the cache directory so the picked gallery Uri points
        // at a readable image.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "front.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AgentAuthActivity screen = start(AgentAuthActivity.class);
        // settle lets the screen finish its start-up work before any input.
        settle();
        type(screen, R.id.name_edit, "太原顺达物流有限公司");
        screen.findViewById(R.id.submit_txt).performClick();
        // A name alone is not enough; the storefront photo is checked next and the submit is
        // refused.
        assertEquals("请选择公司门头照", toast());
        screen.findViewById(R.id.take_pic_img).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup offers photo sources; choosing the gallery starts an activity for a result.
        assertTrue(clickText(pop.getContentView(), "从手机相册选择"));
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The gallery result is delivered by hand with the file Uri, as if the user had picked
        // that image.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        screen.findViewById(R.id.submit_txt).performClick();
        waitFor(() -> "企业提交认证成功".equals(toast()));
        Recorded sent = server.last("/auth/agent/submit");
        assertEquals("太原顺达物流有限公司", sent.param("realname"));
        assertEquals("37.8706", sent.param("latitude"));
        assertEquals("112.5489", sent.param("longitude"));
        // The photo travels as a multipart part named files, the first one in the request.
        assertEquals("files", sent.files.get(0).name);
        // The screen finishes itself after a successful submit.
        assertTrue(screen.isFinishing());
    }

    /** Agent approval: the operator may approve only within 100 m of the point the agent stored. */
    @Test
    public void u1ApprovalOnlyNearTheStoredPoint() {
        // The stored point is the same one the agent test submitted, and state 1 is part of the
        // stored record.
        OperateScanInfo info = new Gson().fromJson("{\"id\":\"9\",\"img\":\"front.png\",\"latitude\":\"37.8706\","
                + "\"longitude\":\"112.5489\",\"realname\":\"太原顺达物流有限公司\",\"state\":1}", OperateScanInfo.class);
        // 111319.49 metres per degree of latitude gives this factor, so 200 metres north adds
        // about 0.0017966 degrees.
        double metre = 1 / 111319.49;
        // 200 metres north is outside the 100-metre range, so approval must be blocked.
        locate(37.8706 + 200 * metre, 112.5489);
        OperateAuthActivity far = start(OperateAuthActivity.class, extras(OperateAuthActivity.class).putExtra("datas", info));
        settle();
        assertEquals("不在上传范围内", ((TextView) far.findViewById(R.id.magin_txt)).getText().toString());
        assertFalse(far.findViewById(R.id.submit_txt).isEnabled());
        // 50 metres north, about 0.00044916 degrees, falls within 100 metres, so approval is
        // allowed.
        locate(37.8706 + 50 * metre, 112.5489);
        // A new screen is started because the distance is checked against the location present
        // when the screen starts.
        OperateAuthActivity near = start(OperateAuthActivity.class, extras(OperateAuthActivity.class).putExtra("datas", info));
        settle();
        assertEquals("在上传位置100米以内的范围", ((TextView) near.findViewById(R.id.magin_txt)).getText().toString());
        assertTrue(near.findViewById(R.id.submit_txt).isEnabled());
    }

    /** Places are listed by province; a new one is found on the map, searched by name and saved. */
    @Test
    public void u3TransportLocation() {
        // Places come grouped by province, and the broker id 1001 is part of the path.
        server.route("GET", "/goods/v1.0/places/getPlacesListByBrokerId/{id}", 200, "[{\"provinceName\":\"山西省\",\"placesVOList\":"
                + "[{\"id\":\"71\",\"placeName\":\"屯兰煤矿\",\"provinceName\":\"山西省\",\"cityName\":\"太原市\",\"countyName\":\"古交市\"}]}]");
        // The reverse-geocode reply supplies the address text and the area code 140105 that ends
        // up in the saved place.
        server.route("GET", "/v3/geocode/regeo", 200, "{\"status\":\"1\",\"infocode\":\"10000\",\"regeocode\":{\"formatted_address\":"
                + "\"山西省太原市小店区坞城街道太原南站\",\"addressComponent\":{\"province\":\"山西省\",\"city\":\"太原市\","
                + "\"district\":\"小店区\",\"township\":\"坞城街道\",\"adcode\":\"140105\",\"building\":{\"name\":\"太原南站\"}}}}");
        server.route("GET", "/v3/assistant/inputtips", 200, "{\"status\":\"1\",\"infocode\":\"10000\",\"tips\":[{\"id\":\"B0FF1\","
                + "\"name\":\"太原南站\",\"address\":\"小店区\",\"location\":\"112.5840,37.7940\"}]}");
        // exit_location is ordered longitude then latitude, so the picked point's latitude is
        // 37.7950.
        server.route("GET", "/v3/place/detail", 200, "{\"status\":\"1\",\"infocode\":\"10000\",\"pois\":[{\"id\":\"B0FF1\","
                + "\"name\":\"太原南站\",\"exit_location\":\"112.5850,37.7950\"}]}");
        server.route("POST", "/goods/v1.0/places/savePlace", 200, "");
        locate(37.8706, 112.5489);
        // type 1 from the extra is passed to the list request and later to the save.
        TransportLocationActivity list = start(TransportLocationActivity.class, extras(TransportLocationActivity.class).putExtra("type", 1));
        waitFor(() -> texts(list).contains("屯兰煤矿"));
        // The request path names broker 1001, so last() matches on that full path fragment.
        assertEquals("1", server.last("/getPlacesListByBrokerId/1001").param("type"));

        list.findViewById(R.id.add_right_layout).performClick();
        Activity map = next();
        assertTrue(map instanceof LocationalActivity);
        waitFor(() -> texts(map).contains("山西省太原市小店区坞城街道"));
        // The map reverse-geocodes the located point first, sending longitude before latitude.
        assertTrue(server.last("/v3/geocode/regeo").param("location").startsWith("112.5489"));

        map.findViewById(R.id.search_layout).performClick();
        // The search screen is started for a result, so its intent is taken and started by hand.
        Intent ask = shadowOf(map).getNextStartedActivityForResult().intent;
        SearchLocationalActivity search = start(SearchLocationalActivity.class, ask);
        type(search, R.id.edit_txt, "太原南站");
        waitFor(() -> ((ListView) search.findViewById(R.id.result_list)).getCount() > 0);
        ListView tips = search.findViewById(R.id.result_list);
        // Picking the first tip asks for its detail by id, then finishes the search screen with
        // the point.
        tips.performItemClick(tips.getChildAt(0), 0, 0);
        waitFor(search::isFinishing);
        assertEquals("B0FF1", server.last("/v3/place/detail").param("id"));
        // The search result is handed back to the map as the real result flow would.
        shadowOf(map).receiveResult(ask, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // A second reverse-geocode at the picked longitude 112.585 shows the map moved to the
        // chosen point.
        waitFor(() -> server.last("/v3/geocode/regeo").param("location").startsWith("112.585"));

        map.findViewById(R.id.confirm_text).performClick();
        Activity add = next();
        assertTrue(add instanceof AddTransportLocationActivity);
        // The add screen is expected to show the district from the address components.
        assertTrue(texts(add).contains("小店区"));
        add.findViewById(R.id.submit_text).performClick();
        waitFor(() -> "添加成功".equals(toast()));
        Recorded sent = server.last("/places/savePlace");
        assertEquals("太原南站", sent.param("placeName"));
        assertEquals("山西省", sent.param("provinceName"));
        assertEquals("140105", sent.param("areaCode"));
        assertEquals("1", sent.param("type"));
        // The latitude 37.7950 from the detail reply is sent as the double string 37.795.
        assertEquals("37.795", sent.param("latitude"));
    }

    /** The confirmer limits come from the server; a loader is picked in the staff list (after a scan adds one) and saved. */
    @Test
    public void u4PersonAdjust() {
        // shipperMaxNum 2 appears in the label as the limit of two shipping confirmers.
        server.route("GET", "/goods/v1.0/config/goods/employee/list", 200, "{\"shipperMaxNum\":\"2\",\"consigneeMaxNum\":\"3\"}");
        // Two staff records fill the list; after the scan, the first row is the one selected.
        server.route("GET", "/admin/v1.0/agent/child/all", 200, "{\"pages\":1,\"records\":[{\"id\":\"31\",\"realname\":\"王师傅\","
                + "\"username\":\"13912340001\"},{\"id\":\"32\",\"realname\":\"李师傅\",\"username\":\"13912340002\"}]}");
        server.route("POST", "/goods/v1.0/goods/updateGoodsEmp", 200, "");
        SourceDetailInfo goods = new SourceDetailInfo();
        goods.setId("80001");
        PersonAdjustActivity adjust = start(PersonAdjustActivity.class, extras(PersonAdjustActivity.class).putExtra("data", goods));
        waitFor(() -> texts(adjust).contains("发货确认(限2位)"));

        // The second selector opens the staff list for a result, which is started by hand with
        // that intent.
        adjust.findViewById(R.id.select_layout2).performClick();
        Intent pick = shadowOf(adjust).getNextStartedActivityForResult().intent;
        StaffManageActivity staff = start(StaffManageActivity.class, pick);
        waitFor(() -> texts(staff).contains("王师傅"));
        assertEquals(2, ((ListView) staff.findViewById(R.id.listview)).getAdapter().getCount());
        // The staff list is asked for with showPublicZcy set to true when opened from this screen.
        assertEquals("true", server.last("/agent/child/all").param("showPublicZcy"));
        staff.findViewById(R.id.title_right_linearlayout).performClick();
        Intent scan = shadowOf(staff).getNextStartedActivityForResult().intent;
        // The scan text is fed through this system property and must be cleared afterwards so
        // later tests do not see it.
        System.setProperty("czxing.scan.text", "agent:33");
        try {
            CaptureActivity capture = start(CaptureActivity.class, scan);
            waitFor(capture::isFinishing);
            assertEquals("agent:33", shadowOf(capture).getResultIntent().getStringExtra("result"));
            // The request count is taken before the scan result is delivered, so the wait below
            // sees the new request the result triggers.
            int asked = server.requests().size();
            shadowOf(staff).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
            waitFor(() -> server.requests().size() > asked);
        } finally {
            System.clearProperty("czxing.scan.text");
        }
        settle();
        ListView list = staff.findViewById(R.id.listview);
        // Agreeing on the first row selects one person, which the counter shows as 1.
        list.getChildAt(0).findViewById(R.id.agree_layout).performClick();
        assertEquals("1", ((TextView) staff.findViewById(R.id.num_txt)).getText().toString());
        staff.findViewById(R.id.confirm_txt).performClick();
        // The chosen staff go back to the adjust screen by hand before it is confirmed.
        shadowOf(adjust).receiveResult(pick, shadowOf(staff).getResultCode(), shadowOf(staff).getResultIntent());
        adjust.findViewById(R.id.confirm_text).performClick();
        waitFor(() -> "修改成功".equals(toast()));
        Recorded sent = server.last("/updateGoodsEmp");
        assertEquals("80001", sent.param("goodsId"));
        assertTrue(sent.param("goodsUsersList").contains("\"userId\":\"31\""));
        // The person picked through the second selector is expected in the sent list with type 2.
        assertTrue(sent.param("goodsUsersList").contains("\"type\":2"));
    }
}

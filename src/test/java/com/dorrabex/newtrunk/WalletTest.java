/*
 * Drives the driver app's wallet flows end to end under Robolectric against a scripted HTTP
 * server, and checks both what each screen shows and the exact requests it sends. Each test first
 * routes the responses it needs, then reaches the wallet through wallet(), which signs in and
 * walks from the launcher to the Mine tab. Later screens are built one at a time from the intents
 * the app started, through open and nextIntent, and click settles after each tap. A route
 * registered again for a path answers the requests that follow, which is how tests inject failures
 * and change account data mid-test.
 */
package com.dorrabex.newtrunk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorrabex.newtrunk.activity.AccountDetailActivity;
import com.dorrabex.newtrunk.activity.BalanceTransferOutRecordActivity;
import com.dorrabex.newtrunk.activity.BillDetailActivity;
import com.dorrabex.newtrunk.activity.BindBankCardActivity;
import com.dorrabex.newtrunk.activity.CameraActivity;
import com.dorrabex.newtrunk.activity.CardDialogActivity;
import com.dorrabex.newtrunk.activity.LoginActivity;
import com.dorrabex.newtrunk.activity.MineBankCardActivity;
import com.dorrabex.newtrunk.activity.NewTransferOutActivity;
import com.dorrabex.newtrunk.activity.PaymentMoneyActivity;
import com.dorrabex.newtrunk.activity.ReceivedRewardActivity;
import com.dorrabex.newtrunk.activity.RewardListActivity;
import com.dorrabex.newtrunk.activity.TransferOutSuccessActivity;
import com.dorrabex.newtrunk.activity.WaybillWithdrawalActivity;
import com.dorrabex.newtrunk.activity.WebActivity;
import com.dorrabex.newtrunk.activity.WalletActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.MyUserInfo;
import com.dorrabex.newtrunk.db.LoginManager;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The wallet screens, each from Mine's 我的钱包 entry, and the rules they rest on. */
public class WalletTest extends AppTest {

    /**
     * Bound card returned by the account, transfer-out and card-list routes. Its bindMobile is the
     * number the transfer SMS must go to, and the screens show only the last four digits of
     * bankNumber, 0123.
     */
    private static final String CARD = "{\"name\":\"中国工商银行\",\"bankNumber\":\"6222021234567890123\","
            + "\"bindMobile\":\"13803510001\",\"abbreviation\":\"ICBC\"}";

    /**
     * Builds the account response. Numbers are joined using Java's own formatting, so account(800,
     * 800, 1) writes 800.0 for both amounts. cards sets userBankSize, but the list holds CARD once
     * for any positive count and is empty for zero.
     */
    private static String account(double total, double history, int cards) {
        return "{\"totalBalance\":" + total + ",\"historyAmount\":" + history + ",\"reward\":\"true\",\"userBankSize\":"
                + cards + ",\"userBankList\":[" + (cards > 0 ? CARD : "") + "]}";
    }

    /** From the launcher: signed in, Mine tab, 我的钱包. */
    private WalletActivity wallet(String account) {
        // Registered before signIn so the account request the wallet makes when it loads already
        // has its answer.
        server.route("GET", "/pay/v1.0/pay/account/{id}", 200, account);
        signIn();
        MyUserInfo user = LoginManager.getUserInfo();
        // The stored user is changed and saved before any activity starts, so the app reads
        // identity 1 from storage from its first screen on.
        user.setIdentity("1");
        LoginManager.saveOrUpdate(user);
        Application app = RuntimeEnvironment.getApplication();
        // Starts from the package's launcher intent, so the app takes its real path from
        // LoginActivity to MainActivity instead of opening the wallet directly.
        start(LoginActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Activity main = open(MainActivity.class);
        // Tapping the Mine tab and settling puts its layout, including the wallet entry, in place
        // before that entry is clicked.
        main.findViewById(R.id.my_layout).performClick();
        settle();
        main.findViewById(R.id.my_wallet_ll).performClick();
        WalletActivity wallet = open(WalletActivity.class);
        // The wallet sends the ranking hint request when it loads (j65 checks its driverId).
        // Waiting for it and then settling lets the answers be applied before the test reads the
        // screen.
        waitFor(() -> server.last("/reward/ranking/hint") != null);
        settle();
        return wallet;
    }

    /** Builds the next started activity of that class (skipping others the app started before it). */
    private static <T extends Activity> T open(Class<T> type) {
        // Any intent started before the wanted one is consumed by nextIntent and lost, so a test
        // cannot open an earlier screen after a later one.
        Intent intent = nextIntent(type);
        assertNotNull("not started: " + type.getSimpleName(), intent);
        return start(type, intent);
    }

    /**
     * Drains the shadow application's queue of started activities. It returns the first intent
     * whose component class matches and drops those before it. Null means the queue ran out, which
     * tests use to prove a screen was not started, at the cost of emptying the queue.
     */
    private static Intent nextIntent(Class<?> type) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // An intent without a component never matches and is skipped.
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        return null;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // The settle after each click lets posted work and quick UI updates land before the next
        // assertion; network results still need waitFor.
        settle();
    }

    private static Dialog dialog() {
        // Robolectric's latest dialog can be one that was already dismissed, so callers check
        // isShowing where that matters.
        return ShadowDialog.getLatestDialog();
    }

    private static View row(ViewGroup list, int index) {
        // RecyclerView and ListView create no child views until measured and laid out, so the list
        // first gets an exact 1080 by 2000 pixel size. index counts laid-out children, which
        // matches the adapter position only while the list is unscrolled.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list.getChildAt(index);
    }

    /** On the transfer-out screen: 提交 → SMS code → code typed in the dialog → 确认转出. */
    private void confirmTransfer(NewTransferOutActivity out, String code) {
        server.route("GET", "/pay/v1.0/pay/amount/out/msg", 200, "{}");
        // The confirm route answers state 1. transferNeedsTheSmsCode repeats these steps by hand
        // because it needs a confirm route that refuses instead.
        server.route("POST", "/pay/v5.4.2/pay/amount/out/confirm", 200, "{\"state\":1}");
        click(out, R.id.submitTxt);
        waitFor(() -> dialog() != null && dialog().isShowing());
        // The code goes to the card's bindMobile from CARD, not to a number the user typed.
        assertEquals("13803510001", server.last("/amount/out/msg").param("mobile"));
        Dialog sms = dialog();
        ((EditText) sms.findViewById(R.id.phonecode_edit)).setText(code);
        View ok = sms.findViewById(R.id.confirm_transfer_txt);
        // Callers must pass a six-character code; with fewer digits the button stays off and this
        // assertion fails.
        assertTrue("确认转出 is off without a 6-digit code", ok.isEnabled());
        ok.performClick();
        settle();
    }

    @Test
    public void j65_walletShowsBalanceAndMasksIt() {
        // totalBalance 1500.5 is shown with two decimals as 1500.50. The single card ends in 0123,
        // shown after three masked groups.
        WalletActivity wallet = wallet(account(1500.5, 0, 1));
        assertEquals("1001", server.last("/reward/ranking/hint").param("driverId"));
        String shown = texts(wallet);
        assertTrue(shown, shown.contains("1500.50") && shown.contains("**** **** **** 0123"));

        // The eye icon toggles masking. The choice is stored in shared preferences under open, as
        // 0 when masked and 1 when shown, as asserted below.
        click(wallet, R.id.open_img);
        assertEquals("******", ((TextView) wallet.findViewById(R.id.money_txt)).getText().toString());
        // the choice is kept: a new wallet screen stays masked after its load
        WalletActivity again = start(WalletActivity.class);
        // Two account requests mean the second screen has made its own load; the mask must survive
        // that load, not just the first render.
        waitFor(() -> server.requests().stream().filter(r -> r.path.startsWith("/pay/v1.0/pay/account/")).count() >= 2);
        settle();
        assertEquals("******", ((TextView) again.findViewById(R.id.money_txt)).getText().toString());
        assertEquals("0", BaseApplication.getInstance().getSp().getString("open", ""));
        // and one tap on its eye shows the balance again
        click(again, R.id.open_img);
        assertEquals("1500.50", ((TextView) again.findViewById(R.id.money_txt)).getText().toString());
        assertEquals("1", BaseApplication.getInstance().getSp().getString("open", ""));
    }

    @Test
    public void j66_withdrawBalanceToCard() {
        // Here historyAmount equals the balance, and the withdrawal goes straight to the balance
        // transfer-out screen. A smaller historyAmount brings up a choice dialog, as
        // withdrawPathFollowsHistoryAmountAndBalance shows.
        WalletActivity wallet = wallet(account(800, 800, 1));
        // The amount comes back as the string 800 and this screen formats it as 800.0元, while the
        // success screen later shows 800.00元.
        server.route("GET", "/pay/v1.0/pay/amount/out", 200, "{\"amount\":\"800\",\"list\":[" + CARD + "]}");
        click(wallet, R.id.center_layout);
        NewTransferOutActivity out = open(NewTransferOutActivity.class);
        waitFor(() -> texts(out).contains("转出到中国工商银行"));
        assertEquals("1001", server.last("/pay/v1.0/pay/amount/out").param("userId"));
        assertTrue(texts(out).contains("800.0元"));

        confirmTransfer(out, "246810");
        waitFor(() -> out.isFinishing());
        JSONObject sent = JSON.parseObject(server.last("/amount/out/confirm").body);
        assertEquals("246810", sent.getString("captcha"));
        assertEquals("13803510001", sent.getString("mobile"));
        // A plain balance withdrawal sends the amount as money and no orderIds; the waybill path
        // in j67 sends orderIds and orderMoney, with money 0.
        assertEquals(800.0, sent.getDoubleValue("money"), 0.001);
        assertNull(sent.get("orderIds"));
        // the wallet reloads (EventBus 4018) and the success screen shows card and amount
        waitFor(() -> server.requests().stream().filter(r -> r.path.startsWith("/pay/v1.0/pay/account/")).count() >= 2);
        TransferOutSuccessActivity done = open(TransferOutSuccessActivity.class);
        String shown = texts(done);
        assertTrue(shown, shown.contains("中国工商银行 (尾号0123)") && shown.contains("800.00元"));
    }

    @Test
    public void j67_withdrawOneWaybill() {
        // A balance of 300 with historyAmount 0 sends the withdrawal to the waybill picker, not to
        // the transfer-out screen.
        WalletActivity wallet = wallet(account(300, 0, 1));
        server.route("POST", "/order/v5.4.2/order/driver/cashOut/vehicleList", 200,
                "{\"code\":0,\"data\":[{\"mainPlate\":\"晋A58K21\"},{\"mainPlate\":\"晋A77B12\"}]}");
        // pages 2 leaves a second page to load, which the pull-up asks for later.
        server.route("POST", "/order/v5.4/order/driver/cashOut/page", 200, "{\"code\":0,\"data\":{\"pages\":2,\"records\":["
                + "{\"id\":\"7001\",\"orderNumber\":\"YD20240305001\",\"money\":300.0,\"startPlaceFullName\":\"古交市屯兰煤矿\","
                + "\"endPlaceFullName\":\"太原第一热电厂\",\"settleTime\":\"2024-03-05 16:20\",\"cashOutState\":10,\"vehicleNumber\":\"晋A77B12\"}]}}");
        click(wallet, R.id.center_layout);
        WaybillWithdrawalActivity pick = open(WaybillWithdrawalActivity.class);
        waitFor(() -> server.last("/cashOut/page") != null);
        assertEquals("1001", JSON.parseObject(server.last("/cashOut/vehicleList").body).getString("driverId"));

        // choose the second vehicle
        click(pick, R.id.plate_num_tv);
        // The plate tap starts CardDialogActivity; it is built from that same intent so its result
        // can be handed back to pick.
        Intent chooser = nextIntent(CardDialogActivity.class);
        CardDialogActivity cards = start(CardDialogActivity.class, chooser);
        // Row 1 is the second plate from the vehicle list route.
        row((RecyclerView) cards.findViewById(R.id.rv_car_list), 1).performClick();
        // Robolectric does not pass results between activities by itself, so the chooser's result
        // intent is delivered to pick by hand. The page reload that follows carries the chosen
        // plate.
        shadowOf(pick).receiveResult(chooser, Activity.RESULT_OK, shadowOf(cards).getResultIntent());
        waitFor(() -> "晋A77B12".equals(JSON.parseObject(server.last("/cashOut/page").body).getString("vehicleNumber")));
        JSONObject page = JSON.parseObject(server.last("/cashOut/page").body);
        // The reload keeps the picker's cashOutState of 10 and asks for pages of five rows.
        assertEquals(10, page.getIntValue("cashOutState"));
        assertEquals(5, page.getIntValue("size"));
        waitFor(() -> texts(pick).contains("运单编号：YD20240305001"));

        // Tapping the only waybill checks it, and the total shows its money of 300.0 as 300.00.
        row((RecyclerView) pick.findViewById(R.id.recycler_view), 0).performClick();
        settle();
        assertEquals("300.00", ((TextView) pick.findViewById(R.id.total_tv)).getText().toString());
        // pulling up for page 2 fails: the rows and the checked waybill stay
        server.route("POST", "/order/v5.4/order/driver/cashOut/page", 500, "");
        // The swipe moves upward, from y 900 to 300, which the refresh view takes as a pull-up for
        // the next page. The route now failing answers that request with 500.
        View pull = pick.findViewById(R.id.refresh_view);
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 900, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 300, 300, 0));
        // A request with current 2 proves the pull-up asked for the next page; the check after
        // settle shows that the failed page left the first page's row in place.
        waitFor(() -> JSON.parseObject(server.last("/cashOut/page").body).getIntValue("current") == 2);
        settle();
        assertTrue(texts(pick).contains("运单编号：YD20240305001"));
        click(pick, R.id.next_tv);
        // The route is set after the tap but still in time. Robolectric only records the started
        // intent, and the transfer screen sends nothing until open builds it.
        server.route("GET", "/pay/v1.0/pay/amount/out", 200, "{\"amount\":\"300\",\"list\":[" + CARD + "]}");
        NewTransferOutActivity out = open(NewTransferOutActivity.class);
        waitFor(() -> texts(out).contains("300.0元") && texts(out).contains("转出到中国工商银行"));
        confirmTransfer(out, "135790");
        waitFor(() -> out.isFinishing());
        JSONObject sent = JSON.parseObject(server.last("/amount/out/confirm").body);
        // The checked waybill's id goes out in orderIds and its money as orderMoney, while money
        // stays 0.
        assertEquals("7001", sent.getJSONArray("orderIds").getString(0));
        assertEquals(300.0, sent.getDoubleValue("orderMoney"), 0.001);
        assertEquals(0.0, sent.getDoubleValue("money"), 0.001);
    }

    @Test
    public void j68_noCardOffersBindingThenBindsByPhotoAndSms() throws Exception {
        // Zero cards give an empty userBankList, so the wallet shows the unbound label and
        // withdrawal leads to the bind dialog.
        WalletActivity wallet = wallet(account(500, 0, 0));
        assertTrue(texts(wallet).contains("未绑卡"));
        click(wallet, R.id.center_layout);
        // no card: the bind dialog, not a withdrawal screen
        assertNull(nextIntent(WaybillWithdrawalActivity.class));
        dialog().findViewById(R.id.bank_confirm_txt).performClick();
        BindBankCardActivity bind = open(BindBankCardActivity.class);

        // the card number comes from a photo read by the OCR gateway
        server.route("POST", "/rest/160601/ocr/ocr_bank_card.json", 200, "{\"outputs\":[{\"outputValue\":{\"dataValue\":"
                + "\"{\\\"card_num\\\":\\\"6222021234567890123\\\"}\"}}]}");
        // The OCR answer nests the card number as a JSON string inside dataValue. The bank name
        // then comes from a second lookup keyed by that number.
        server.route("GET", "/pay/v1.0/pay/bank/idCard/{no}", 200, "{\"name\":\"中国工商银行\"}");
        // Camera and storage permissions are granted up front, so tapping the photo button leads
        // to the camera intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(bind, R.id.pic_img);
        Intent camera = nextIntent(CameraActivity.class);
        // The camera intent names its output file in EXTRA_OUTPUT. A small 64 by 40 JPEG is
        // written there, so the app has a real image to read when the result arrives.
        File photo = new File(camera.getStringExtra(MediaStore.EXTRA_OUTPUT));
        try (FileOutputStream o = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        // Delivered by hand, as Robolectric does not return activity results by itself.
        shadowOf(bind).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> texts(bind).contains("中国工商银行"));
        assertTrue(server.last("/ocr_bank_card.json").body.contains("\"dataType\":50"));
        assertEquals("/pay/v1.0/pay/bank/idCard/6222021234567890123", server.last("/bank/idCard/").path);
        // The 19-digit number is shown in groups of four (6222 0212 3456 7890), then the last
        // three digits, 123.
        assertEquals("6222 0212 3456 7890 123", ((EditText) bind.findViewById(R.id.num_edit)).getText().toString());

        // Both routes answer code 1001. The bind screen treats that as success here: the SMS
        // request brings the success toast, and the auth request leads to the wallet reload and
        // close below.
        server.route("GET", "/pay/v1.0/pay/bank_card_auth_sms/{phone}", 200, "{\"code\":1001}");
        server.route("POST", "/pay/v1.0/pay/bank_card_auth", 200, "{\"code\":1001}");
        ((EditText) bind.findViewById(R.id.phone_et)).setText("13803510001");
        click(bind, R.id.get_code_tv);
        waitFor(() -> "验证码获取成功".equals(toast()));
        assertEquals("/pay/v1.0/pay/bank_card_auth_sms/13803510001", server.last("/bank_card_auth_sms/").path);
        ((EditText) bind.findViewById(R.id.code_edit)).setText("112233");
        // a number cut short after the lookup is refused, not sent
        EditText number = bind.findViewById(R.id.num_edit);
        // A shortened number is rejected with a toast when next is tapped.
        number.setText("6222 021");
        click(bind, R.id.next_text);
        assertEquals("请输入正确的银行卡号", toast());
        // Counting lookups before retyping lets the wait below confirm that the full number
        // triggered a fresh bank lookup before next is tapped again.
        long lookups = server.requests().stream().filter(r -> r.path.contains("/bank/idCard/")).count();
        number.setText("6222 0212 3456 7890 123");
        waitFor(() -> server.requests().stream().filter(r -> r.path.contains("/bank/idCard/")).count() > lookups);
        settle();
        click(bind, R.id.next_text);
        // The path check is needed because the fragment /bank_card_auth also matches the earlier
        // SMS request's path, so last returns that request until the auth POST arrives.
        waitFor(() -> server.last("/bank_card_auth").path.endsWith("/bank_card_auth"));
        backend.Recorded sent = server.last("/bank_card_auth");
        assertEquals("POST", sent.method);
        // The auth POST carries the card number without spaces, together with the user id, the
        // phone and the typed code.
        assertEquals("1001", sent.param("userId"));
        assertEquals("6222021234567890123", sent.param("cardNo"));
        assertEquals("13803510001", sent.param("mobile"));
        assertEquals("112233", sent.param("smsCode"));
        // success: the wallet reloads and the screen closes after its countdown
        waitFor(() -> server.requests().stream().filter(r -> r.path.startsWith("/pay/v1.0/pay/account/")).count() >= 2);
        waitFor(bind::isFinishing);
    }

    @Test
    public void j69_viewAndUnbindCardAfterConfirmation() {
        WalletActivity wallet = wallet(account(500, 0, 1));
        // The card list route returns the same CARD; the delete route takes the user id in its
        // path, 1001 below.
        server.route("GET", "/pay/v1.0/pay/userbank/account/{id}", 200, "{\"userBankSize\":1,\"list\":[" + CARD + "]}");
        server.route("POST", "/pay/v1.0/pay/userbank/account/del/{id}", 200, "{}");
        click(wallet, R.id.list_layout2);
        MineBankCardActivity card = open(MineBankCardActivity.class);
        waitFor(() -> texts(card).contains("中国工商银行"));
        assertTrue(texts(card).contains("0123"));

        // cancelling the confirmation keeps the card
        click(card, R.id.bunk_txt);
        // One confirmation dialog carries both buttons; cancel must leave the card in place and
        // send no delete.
        assertTrue(((TextView) dialog().findViewById(R.id.content_text)).getText().toString().contains("确认解绑吗"));
        assertTrue(dialog().findViewById(R.id.confirm_text).isShown());
        dialog().findViewById(R.id.cancel_text).performClick();
        settle();
        assertNull(server.last("/userbank/account/del/"));
        assertEquals(View.VISIBLE, card.findViewById(R.id.card_layout).getVisibility());

        click(card, R.id.bunk_txt);
        dialog().findViewById(R.id.confirm_text).performClick();
        waitFor(() -> "解绑成功".equals(toast()));
        assertEquals("POST", server.last("/userbank/account/del/1001").method);
        // Once the delete succeeds, the screen swaps the card layout for the empty layout.
        assertEquals(View.VISIBLE, card.findViewById(R.id.empty_layout).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.card_layout).getVisibility());
    }

    @Test
    public void j70_billsByMonthAndDetail() {
        WalletActivity wallet = wallet(account(500, 0, 1));
        // The record's amount 800 with fundDirection SUB shows as -800.00; the monthly income and
        // expense strings are shown with 元 added.
        server.route("GET", "/pay/v1.0/pay/bill/list", 200, "{\"income\":\"1200.00\",\"expend\":\"800.00\",\"pages\":1,"
                + "\"records\":[{\"amount\":\"800\",\"fundDirection\":\"SUB\",\"type\":2004,\"remark\":\"余额转出\","
                + "\"createTime\":1709625600000,\"editTime\":1709712000000,\"historyNumber\":\"LS20240306001\"}]}");
        click(wallet, R.id.wallet_right_layout);
        BillDetailActivity bills = open(BillDetailActivity.class);
        waitFor(() -> texts(bills).contains("收入1200.00元"));
        String shown = texts(bills);
        assertTrue(shown, shown.contains("支出800.00元") && shown.contains("-800.00") && shown.contains("余额转出"));
        backend.Recorded sent = server.last("/pay/bill/list");
        assertEquals("1001", sent.param("userId"));
        // The first load asks for page 1 for this user.
        assertEquals("1", sent.param("current"));

        // another month from the picker reloads page 1 of that month
        click(bills, R.id.select_img);
        Dialog picker = dialog();
        ((DatePicker) picker.findViewById(R.id.year_datepicker)).updateDate(2024, 2, 15);
        // DatePicker months start at zero, so updateDate with month 2 picks the third month.
        // Confirming reloads with a month value ending in -03, and the header shows 03月.
        picker.findViewById(R.id.mconfirm_txt).performClick();
        waitFor(() -> "2024-03".equals(server.last("/pay/bill/list").param("month")));
        waitFor(() -> texts(bills).contains("2024年03月"));

        // The detail view inside the first bill row opens the detail screen, not the row as a
        // whole.
        row((RecyclerView) bills.findViewById(R.id.rv_bill_list), 0).findViewById(R.id.details_item_r).performClick();
        AccountDetailActivity detail = open(AccountDetailActivity.class);
        shown = texts(detail);
        // The detail screen repeats the signed amount and shows the bill's history number.
        assertTrue(shown, shown.contains("-800.00") && shown.contains("转出") && shown.contains("LS20240306001"));
    }

    @Test
    public void j71_withdrawalRecordsByTab() {
        WalletActivity wallet = wallet(account(500, 0, 1));
        // One record is reused for every row; the test checks only its creation time text and the
        // row counts.
        String row = "{\"id\":\"7002\",\"orderNumber\":\"YD20240301009\",\"money\":420.5,\"cashOutState\":100,"
                + "\"cashOutCreateTime\":\"2024-03-02 09:00\",\"vehicleNumber\":\"晋A58K21\"}";
        // five rows a page, so that the list scrolls
        server.route("POST", "/order/v5.4/order/driver/cashOut/page", 200, "{\"code\":0,\"data\":{\"pages\":2,\"records\":["
                + String.join(",", java.util.Collections.nCopies(5, row)) + "]}}");
        // The same route answers every tab's requests, so the tabs' rows are alike and requests
        // are told apart only by the cashOutState they carry.
        click(wallet, R.id.list_layout5);
        BalanceTransferOutRecordActivity records = open(BalanceTransferOutRecordActivity.class);
        waitFor(() -> texts(records).contains("转出发起时间：2024-03-02 09:00"));
        // the first tab asks for every state (the pager also loads its neighbour, 已转出, whose answer may come first)
        waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/cashOut/page")
                && JSON.parseObject(r.body).getIntValue("cashOutState") == 0));
        // Takes the first request with cashOutState 0, not the last page request, because the two
        // tabs' requests can arrive in either order.
        JSONObject sent = server.requests().stream().filter(r -> r.path.endsWith("/cashOut/page"))
                .map(r -> JSON.parseObject(r.body)).filter(b -> b.getIntValue("cashOutState") == 0).findFirst().get();
        assertEquals(0, sent.getIntValue("cashOutState"));
        // The records list asks for ten rows a page, though the route answers with five.
        assertEquals(10, sent.getIntValue("size"));
        assertEquals("1001", sent.getString("driverId"));
        assertEquals(1, sent.getIntValue("current"));

        // scrolling to the end loads page 2 below page 1, once page 1 is laid out in the first tab
        RecyclerView all = records.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.record_vp + ":0")
                .getView().findViewById(R.id.recycler_view);
        // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>, so
        // position 0 is the first tab. Waiting until the list can scroll down means page 1 is laid
        // out and taller than the list.
        waitFor(() -> all.canScrollVertically(1));
        // as a finger does: away from the top first, then to the end
        all.scrollBy(0, 1);
        // 5000 pixels overshoots the remaining height and reaches the end that triggers loading
        // page 2.
        all.scrollBy(0, 5000);
        waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/cashOut/page")
                && JSON.parseObject(r.body).getIntValue("cashOutState") == 0 && JSON.parseObject(r.body).getIntValue("current") == 2));
        // Ten items are the five rows of page 1 plus five from page 2, added below them rather
        // than replacing them.
        waitFor(() -> all.getAdapter().getItemCount() == 10);

        // The failed tab loads with its own cashOutState, 300.
        click(records, R.id.transfer_out_failed_rl);
        waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/cashOut/page")
                && JSON.parseObject(r.body).getIntValue("cashOutState") == 300));
    }

    @Test
    public void j72_claimRewardAndSeeClaimedOnes() {
        WalletActivity wallet = wallet(account(500, 0, 1));
        // The total 150 from this route is shown as ¥150.00.
        server.route("GET", "/admin/v1.0/reward/{id}/rewardTotalAmount", 200, "{\"totalAmount\":\"150\"}");
        server.route("GET", "/admin/v1.0/reward/unreceivedList", 200, "{\"pages\":1,\"records\":["
                + "{\"id\":\"r31\",\"amount\":\"50\",\"type\":\"1003\",\"invalidTime\":\"2024-12-31 23:59\"}]}");
        // getReward answers with a bare JSON string, which the screen shows as its toast.
        server.route("GET", "/admin/v1.0/reward/{rid}/getReward", 200, "\"领取成功\"");
        // Robolectric's shadow player refuses a data source it has no media info for. The app's
        // raw didi sound is therefore registered with a 300 ms length and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.didi), new ShadowMediaPlayer.MediaInfo(300, 0));
        click(wallet, R.id.list_layout3);
        PaymentMoneyActivity rewards = open(PaymentMoneyActivity.class);
        waitFor(() -> texts(rewards).contains("运输奖励") && texts(rewards).contains("¥150.00"));
        assertEquals("1001", server.last("/reward/unreceivedList").param("userId"));

        // Tapping the first row's option button claims reward r31; on success the row is removed,
        // which leaves the adapter empty.
        row((ListView) rewards.findViewById(R.id.listview), 0).findViewById(R.id.item_option_txt).performClick();
        waitFor(() -> "领取成功".equals(toast()));
        assertNotNull(server.last("/admin/v1.0/reward/r31/getReward"));
        assertEquals(0, ((ListView) rewards.findViewById(R.id.listview)).getAdapter().getCount());

        // monthAmount returns a one-element array, and getRecord returns one claimed reward of 50.
        // It shows as +50 and as the month's 50元 income.
        server.route("GET", "/admin/v1.0/reward/monthAmount", 200, "[{\"getMonth\":\"2024-03\",\"monthAmount\":\"50\"}]");
        server.route("GET", "/admin/v1.0/reward/getRecord", 200, "{\"pages\":1,\"records\":["
                + "{\"amount\":\"50\",\"getTime\":\"2024-03-05 10:00\",\"type\":1003}]}");
        click(rewards, R.id.title_right_linearlayout);
        ReceivedRewardActivity received = open(ReceivedRewardActivity.class);
        waitFor(() -> texts(received).contains("+50"));
        assertTrue(texts(received).contains("收入50元"));
        assertEquals("1", server.last("/reward/getRecord").param("page"));

        click(received, R.id.select_img);
        ((DatePicker) dialog().findViewById(R.id.year_datepicker)).updateDate(2024, 1, 10);
        // Month index 1 is the second month. Both the month total and the record requests then
        // send getTime as the first day of that month, so the picked day 10 is dropped.
        dialog().findViewById(R.id.mconfirm_txt).performClick();
        waitFor(() -> "2024-02-01".equals(server.last("/reward/getRecord").param("getTime")));
        assertEquals("2024-02-01", server.last("/reward/monthAmount").param("getTime"));
    }

    @Test
    public void j73_rankingRewards() {
        // Routed before wallet() because the hint is fetched while the wallet loads; with this
        // answer the wallet shows its reward flag.
        server.route("GET", "/goods/3.0/goods/new/reward/ranking/hint", 200, "{\"isRead\":2,\"rewardRank\":1,\"goodsId\":\"80001\"}");
        WalletActivity wallet = wallet(account(500, 0, 1));
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.wallet_reward_flag_img).getVisibility());
        server.route("GET", "/goods/3.0/goods/reward/ranking/list", 200, "{\"pages\":1,\"records\":[{\"goodsId\":\"80001\","
                + "\"goodsNumber\":\"HY20240301001\",\"rewardDetail\":\"奖励500元\",\"rewardRank\":\"1\",\"rewardTime\":\"2024-03-08\"}]}");
        server.route("GET", "/goods/3.0/goods/set/reward/ranking/isread", 200, "{}");
        click(wallet, R.id.list_layout4);
        RewardListActivity list = open(RewardListActivity.class);
        waitFor(() -> texts(list).contains("货源编号：HY20240301001"));
        assertTrue(texts(list).contains("奖励500元"));
        // Opening the list marks the ranking as read through the isread request for this driver.
        waitFor(() -> server.last("/ranking/isread") != null);
        assertEquals("1001", server.last("/ranking/isread").param("driverId"));
        assertEquals("1", server.last("/ranking/list").param("page"));
        ListView rows = list.findViewById(R.id.listview);
        // performItemClick on the first laid-out row runs the list's item listener, which opens
        // the web screen for that reward.
        rows.performItemClick(row(rows, 0), 0, 0);
        String url = nextIntent(WebActivity.class).getStringExtra("url");
        // The link carries the user id and the row's goodsId as query parameters.
        assertTrue(url, url.startsWith("https://h5.example/driver-h5/#/rankingList?") && url.contains("userId=1001&goodsId=80001"));
    }

    @Test
    public void withdrawPathFollowsHistoryAmountAndBalance() {
        // no money at all: refused
        WalletActivity wallet = wallet(account(0, 0, 1));
        // A zero balance is refused with a toast before any screen starts.
        click(wallet, R.id.center_layout);
        assertEquals("余额为0,暂不能提现", toast());
        // The first assertNull drains the queue, so the second one also confirms that nothing at
        // all was started.
        assertNull(nextIntent(WaybillWithdrawalActivity.class));
        assertNull(nextIntent(NewTransferOutActivity.class));

        // history money below the balance: the user chooses
        server.route("GET", "/pay/v1.0/pay/account/{id}", 200, account(150, 100, 1));
        // The rerouted account, a balance of 150 with 100 of it history money, answers the new
        // wallet's load; the two-request wait confirms it was applied.
        WalletActivity mixed = start(WalletActivity.class);
        waitFor(() -> server.requests().stream().filter(r -> r.path.startsWith("/pay/v1.0/pay/account/")).count() >= 2);
        settle();
        click(mixed, R.id.center_layout);
        Dialog choice = dialog();
        // An option is tapped before the dialog's confirm button. The historical option passes
        // historyAmount 100 to the transfer-out screen.
        choice.findViewById(R.id.historical_balance_layout).performClick();
        choice.findViewById(R.id.confirm_withdrawal_tv).performClick();
        Intent out = nextIntent(NewTransferOutActivity.class);
        assertEquals(100.0, out.getDoubleExtra("historyAmount", 0), 0.001);
        // Each tap opens a fresh dialog, read again through dialog(), so the waybill option is
        // chosen in the new one.
        click(mixed, R.id.center_layout);
        dialog().findViewById(R.id.waybill_layout).performClick();
        dialog().findViewById(R.id.confirm_withdrawal_tv).performClick();
        assertNotNull(nextIntent(WaybillWithdrawalActivity.class));
    }

    @Test
    public void transferNeedsTheSmsCode() {
        WalletActivity wallet = wallet(account(800, 800, 1));
        // Same setup as j66, but without confirmTransfer, since this test needs the confirm route
        // to refuse.
        server.route("GET", "/pay/v1.0/pay/amount/out", 200, "{\"amount\":\"800\",\"list\":[" + CARD + "]}");
        click(wallet, R.id.center_layout);
        NewTransferOutActivity out = open(NewTransferOutActivity.class);
        waitFor(() -> texts(out).contains("转出到中国工商银行"));
        server.route("GET", "/pay/v1.0/pay/amount/out/msg", 200, "{}");
        click(out, R.id.submitTxt);
        waitFor(() -> dialog() != null && dialog().isShowing());
        EditText code = dialog().findViewById(R.id.phonecode_edit);
        View ok = dialog().findViewById(R.id.confirm_transfer_txt);
        assertEquals("确认转出", ((TextView) ok).getText().toString());
        // The button starts disabled, stays disabled at five digits and becomes enabled at six.
        assertFalse(ok.isEnabled());
        code.setText("12345");
        assertFalse(ok.isEnabled());
        code.setText("123456");
        assertTrue(ok.isEnabled());
        // Typing the code alone sends nothing.
        assertNull(server.last("/amount/out/confirm"));
        // a code the server refuses: its message, and the screen stays for another try
        server.route("POST", "/pay/v5.4.2/pay/amount/out/confirm", 400, "{\"code\":400,\"message\":\"验证码错误\"}");
        ok.performClick();
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(out.isFinishing());
        assertNull(nextIntent(TransferOutSuccessActivity.class));
    }
}

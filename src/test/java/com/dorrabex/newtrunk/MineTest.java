/*
 * Robolectric tests for the Mine tab, the Settings screen and the screens reached from them. Most
 * tests route canned JSON on the shared fake `server`, sign in, and walk from the launcher through
 * `openMine` or `openSettings`. They then drive views by id and check toasts, shared preferences,
 * started intents and the requests the app recorded on `server`. `waitFor` and `settle` sit
 * between a tap and its check wherever the result arrives through later queued work. `main` and
 * the stored user are set by `openMine`, and the tests that follow it rely on both.
 */
package com.dorrabex.newtrunk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.dorrabex.newtrunk.activity.LoginActivity;
import com.dorrabex.newtrunk.activity.MineCodeActivity;
import com.dorrabex.newtrunk.activity.SettingActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.jpush.MyReceiver;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Mine tab and Settings, and the rules they rest on. */
public class MineTest extends AppTest {

    /**
     * Set by `openMine`; tests that tap or receive results on the main screen after opening the
     * Mine tab use it.
     */
    private MainActivity main;

    /**
     * Clicks through `performClick`, so the view's click listener runs as it would for a real tap.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Signed in, from the launcher to the Mine tab with the profile loaded. */
    private MainActivity openMine() {
        // Identity "1" is saved back to the stored user, so every test starting here sees the same
        // identity (for example, the QR payload segment 1003 in `j84`).
        signIn();
        LoginManager.getUserInfo().setIdentity("1");
        LoginManager.saveOrUpdate(LoginManager.getUserInfo());
        Application app = RuntimeEnvironment.getApplication();
        // Starts from the package's launcher intent, as a tap on the app icon would, so the login
        // screen's own routing must lead on to MainActivity.
        start(LoginActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        main = next(MainActivity.class);
        click(main, R.id.my_layout);
        // The tab counts as loaded only once the grade-score label is drawn, which needs the
        // profile response; later assertions read the texts that response fills in.
        waitFor(() -> texts(main).contains("等级分"));
        return main;
    }

    /**
     * Builds on `openMine`, so `main` is also set when Settings opens.
     */
    private SettingActivity openSettings() {
        click(openMine(), R.id.mine_setting_layout);
        return next(SettingActivity.class);
    }

    /**
     * Depth-first, pre-order search that checks the root itself first and returns the first match.
     * It returns null when no view in the tree has the type.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Expects a WebView somewhere in the window and reads the URL its shadow last recorded, which
     * is the page the screen asked to load.
     */
    private static String loadedUrl(Activity a) {
        return shadowOf(find(a.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
    }

    @Test
    public void j82ProfileShowsAuthStatesAndGrade() {
        // `{id}` lets the route match any driver id. The request for driver 1001 is checked below
        // to carry the signed-in bearer token.
        server.route("GET", "/admin/v1.0/driver/{id}", 200, "{\"id\":\"1001\",\"username\":\"13803510001\",\"realname\":\"李卫东\","
                + "\"realnameAuth\":\"2\",\"driverLicenseAuth\":\"1\",\"identity\":1,\"vehicleNumber\":\"晋A12345\",\"rank\":2,"
                + "\"rankName\":\"二星车辆\",\"totalScore\":\"72\"}");
        openMine();
        String shown = texts(main);
        // The two auth flags differ ("2" and "1"), so both status labels must appear at once.
        assertTrue(shown, shown.contains("李卫东") && shown.contains("13803510001") && shown.contains("已认证") && shown.contains("待认证"));
        // The score is drawn straight after its label with no separator, so 72 shows as one run of
        // text.
        assertTrue(shown, shown.contains("等级分72"));
        // The response is also written back to the stored user, not only drawn.
        assertEquals("李卫东", LoginManager.getUserInfo().getRealname());
        assertEquals("Bearer token-1", server.last("/admin/v1.0/driver/1001").headers.get("authorization"));
    }

    /**
     * Reads every pixel row by row, using the bitmap width as the stride, and passes them through
     * ZXing's luminance source and hybrid binarizer. `MultiFormatReader` then tries each format;
     * it throws if no code is found, which fails the test.
     */
    private static String decode(ImageView image) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void j84MyQrCodeCarriesTheIdentityCode() throws Exception {
        click(openMine(), R.id.mine_code_img);
        MineCodeActivity code = next(MineCodeActivity.class);
        assertTrue(texts(code).contains("张建国"));
        // The payload is joined with '@': a fixed prefix, the user id, the identity code and a
        // fixed suffix. Identity "1" from `openMine` gives 1003.
        assertEquals("mineCode@1001@1003@goodDriver", decode(find(code.findViewById(R.id.code_img), ImageView.class)));
        // the payload per identity: 2 → 1004, 3 → 1005
        LoginManager.getUserInfo().setIdentity("3");
        // A fresh screen is needed because the code image is drawn from the identity when the
        // screen is created.
        MineCodeActivity other = start(MineCodeActivity.class);
        assertEquals("mineCode@1001@1005@goodDriver", decode(find(other.findViewById(R.id.code_img), ImageView.class)));
    }

    @Test
    public void j89FaqAndAboutOpenTheirPages() {
        click(openMine(), R.id.driver_car_question_layout);
        Activity faq = next(com.dorrabex.newtrunk.activity.WebActivity.class);
        // Pending main-looper work is run before the WebView's last URL is read.
        settle();
        assertTrue(loadedUrl(faq), loadedUrl(faq).contains("commonProblem?type=driver"));
        // The FAQ page stays on top of `main`, yet tapping `main` still starts Settings; `next`
        // picks it up.
        click(main, R.id.mine_setting_layout);
        SettingActivity settings = next(SettingActivity.class);
        click(settings, R.id.about_layout);
        Activity about = next(com.dorrabex.newtrunk.activity.WebActivity.class);
        settle();
        assertEquals("https://web.example/driver-h5/#/aboutUs", loadedUrl(about));
        assertTrue(texts(about).contains("关于我们"));
    }

    @Test
    public void j91j92VoiceAndPushSwitchesFlipTheirFlags() {
        SettingActivity settings = openSettings();
        // Neither flag is stored before this, and the voice switch starts out drawn as on.
        assertTrue(settings.findViewById(R.id.open_img).isShown());
        click(settings, R.id.switch_layout);
        assertEquals("已关闭", toast());
        // Flags are stored as the strings "1" and "0", not as booleans.
        assertEquals("0", BaseApplication.getInstance().getSp().getString("isVoice", ""));
        assertTrue(settings.findViewById(R.id.close_img).isShown());
        click(settings, R.id.switch_layout_push);
        assertEquals("0", BaseApplication.getInstance().getSp().getString("isOpenPush", ""));
        // the app started again stops JPush, and runs it once the switch is on
        BaseApplication.getInstance().onCreate();
        assertTrue(JPushInterface.isPushStopped(settings));
        click(settings, R.id.switch_layout_push);
        assertEquals("已打开", toast());
        assertEquals("1", BaseApplication.getInstance().getSp().getString("isOpenPush", ""));
        BaseApplication.getInstance().onCreate();
        assertFalse(JPushInterface.isPushStopped(settings));
        // a new Settings screen reads the stored flags
        SettingActivity again = start(SettingActivity.class);
        assertTrue(again.findViewById(R.id.close_img).isShown());
        assertTrue(again.findViewById(R.id.open_img_push).isShown());
    }

    @Test
    public void j93ClearCacheEmptiesTheCacheFolder() throws Exception {
        SettingActivity settings = openSettings();
        java.io.File junk = new java.io.File(settings.getCacheDir(), "junk.bin");
        // 4096 zero bytes, so the folder is not empty before clearing.
        java.nio.file.Files.write(junk.toPath(), new byte[4096]);
        click(settings, R.id.cache_layout);
        // Clearing needs the confirm button of the dialog that the cache row opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_text).performClick();
        // Clearing finishes later, so the test waits for the completion toast before checking the
        // file.
        waitFor(() -> "清除完成".equals(toast()));
        assertTrue(!junk.exists());
    }

    @Test
    public void j94ManualUpdateCheckShowsTheNewVersion() throws Exception {
        // A version code of 9999 counts as newer than the installed build, so a manual check
        // offers an update.
        server.route("GET", "/FILE-SERVICE/v1.0/version/getNewVersion", 200, "{\"versionCode\":9999,\"versionName\":\"9.9.9\","
                + "\"forceUpdate\":false,\"updateContent\":\"修复问题\",\"downloadUrl\":\"https://files.example/app/new.apk\"}");
        SettingActivity settings = openSettings();
        // The tabs already called this endpoint on resume, before any tap on the update row.
        assertNotNull("the automatic check on the tabs' resume", server.last("/FILE-SERVICE/v1.0/version/getNewVersion"));
        // Forgets the dialog the automatic check may have shown, so the latest dialog below can
        // only come from the manual tap.
        ShadowDialog.reset();
        click(settings, R.id.update_layout);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("修复问题", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        assertEquals("1", server.last("/FILE-SERVICE/v1.0/version/getNewVersion").param("clientType"));
        // no newer version: the manual check says so
        server.route("GET", "/FILE-SERVICE/v1.0/version/getNewVersion", 200, "{\"versionCode\":1,\"versionName\":\"1.0\"}");
        Thread.sleep(2100); // the row takes a second tap after 2 s (wall clock)
        settle();
        // Settled several times so that work queued by earlier queued work has also run before the
        // second tap.
        settle();
        settle();
        click(settings, R.id.update_layout);
        waitFor(() -> "已是最新版本".equals(toast()));
    }

    private static void push(String action, int msgType) {
        push(action, msgType, "{}");
    }

    private static void push(String action, int msgType, String params) {
        Intent intent = new Intent(action);
        // `params` goes through Gson as a String, so it lands as a JSON string literal with
        // escaped quotes, not as an object; "{}" becomes "\"{}\"". The receiver is called
        // directly, with no broadcast.
        intent.putExtra(JPushInterface.EXTRA_EXTRA, "{\"jpush\":{\"msgType\":" + msgType + ",\"params\":" + new com.google.gson.Gson().toJson(params) + ",\"operationId\":\"77\"}}");
        new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);
    }

    /**
     * Takes the oldest launch from the application's started-activity queue. The short class name
     * may start with '.' relative to the package, so callers match with `endsWith`.
     */
    private static String opened() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getShortClassName();
    }

    @Test
    public void j95PushTapsOpenTheirScreens() {
        openMine();
        // Empties the launch queue left by `openMine`, so each `opened()` below sees only the
        // launch a push caused.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(RuntimeEnvironment.getApplication(), MainActivity.class);
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // The activity manager now reports a task whose base is MainActivity, which is the
        // running-app state the taps below depend on.
        shadowOf(am).setTasks(Collections.singletonList(task));
        // Pairs of push message type and the screen its tap must start, checked one by one in
        // order.
        String[][] targets = {{"90", "RewardListActivity"}, {"30", "PaymentMoneyActivity"}, {"80", "FollowListActivity"},
                {"40", "MyVehicleActivity"}, {"100", "ScoreDetailActivity"}, {"110", "JPushDialogActivity"}, {"120", "EvaluateOrderActivity"}};
        for (String[] target : targets) {
            push(JPushInterface.ACTION_NOTIFICATION_OPENED, Integer.parseInt(target[0]));
            String screen = opened();
            assertTrue(target[0] + " → " + screen, screen != null && screen.endsWith(target[1]));
        }
        // 50 and 10 switch the open main screen to the mall and the mine tab
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, 50);
        settle();
        // No screen is started for 50 or 10; only the visible fragment of the already open main
        // screen changes.
        assertTrue(com.dorrabex.newtrunk.fragment.FragmentFactory.createFragment(3).isVisible());
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, 10);
        settle();
        assertTrue(com.dorrabex.newtrunk.fragment.FragmentFactory.createFragment(4).isVisible());
        assertTrue(!com.dorrabex.newtrunk.fragment.FragmentFactory.createFragment(3).isVisible());
        // on arrival: 80 is spoken, 110 shows the grade dialog with its params
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, 80);
        // Relies on `SPOKEN` holding the text handed to the speech synthesizer.
        assertTrue(com.iflytek.cloud.SpeechSynthesizer.SPOKEN.contains("您关注的线路有新货源发布"));
        // The arrival of 110 opens the grade dialog, and its text is built from the rank and plate
        // in `params`.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, 110, "{\"rank\":2,\"vehicleNumber\":\"晋A58K21\",\"vehicleId\":\"5001\",\"upDown\":\"up\"}");
        Activity dialog = next(com.dorrabex.newtrunk.activity.JPushDialogActivity.class);
        assertTrue(texts(dialog), texts(dialog).contains("恭喜您 晋A58K21 升级为") && texts(dialog).contains("铂金车辆"));
        // 130 starts the app anew and switches the main screen to the transport tab
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, 130);
        // Starts the login screen as the launcher would, and then switches the main screen to
        // fragment 2 once queued work has run.
        assertTrue(opened().endsWith("LoginActivity"));
        settle();
        assertTrue(com.dorrabex.newtrunk.fragment.FragmentFactory.createFragment(2).isVisible());
        // signed out: the launcher opens instead
        BaseApplication.getInstance().getSp().edit().putString("access_token", "").commit();
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, 90);
        assertTrue(opened().endsWith("LoginActivity"));
    }

    @Test
    public void j85InviteCodeCopiesAndListsRecords() throws Exception {
        server.route("POST", "/admin/v1.0/user/listInviteRecord", 200, "{\"pages\":1,\"records\":[{\"friendRealName\":\"王小明\","
                + "\"friendIdentity\":\"2\",\"authRealnameOptTime\":\"2024-05-06 10:00\"}]}");
        click(openMine(), R.id.driver_invate_layout);
        com.dorrabex.newtrunk.activity.InviteFriendActivity invite = next(com.dorrabex.newtrunk.activity.InviteFriendActivity.class);
        // The invite QR encodes a sign-in link that carries the user's phone number as `info`.
        assertEquals("https://portal.example/driver-h5/#/signIn?info=13803510001", decode((ImageView) invite.findViewById(R.id.code_img)));
        click(invite, R.id.copy_txt);
        assertEquals("已成功复制到剪切板", toast());
        android.content.ClipboardManager clip = (android.content.ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the bare phone number on the clipboard, not the link.
        assertEquals("13803510001", clip.getPrimaryClip().getItemAt(0).getText().toString());
        click(invite, R.id.title_right_linearlayout);
        Activity records = next(com.dorrabex.newtrunk.activity.InviteRecodeActivity.class);
        waitFor(() -> texts(records).contains("王小明"));
        // Friend identity "2" is drawn as a role label, joined to the auth time with '|'.
        assertTrue(texts(records), texts(records).contains("经纪人|2024-05-06 10:00"));
        assertEquals("1001", server.last("/admin/v1.0/user/listInviteRecord").param("userId"));
    }

    @Test
    public void j86ContractOpensItsPdf() throws Exception {
        server.route("GET", "/admin/v6.6.3/driver/person/contract/list", 200, "{\"total\":1,\"pages\":1,\"records\":[{\"number\":\"HT-2024-001\","
                + "\"contractStatus\":1,\"contractDate\":\"2024-01-01\",\"endDate\":\"2025-01-01\",\"fileUrl\":\"/contract/HT-2024-001.pdf\"}]}");
        try (java.io.InputStream in = MineTest.class.getResourceAsStream("/contract.pdf")) {
            // ISO-8859-1 maps each byte 0 to 255 to one char and back, so the binary PDF survives
            // being passed as a String body.
            server.route("GET", "/contract/HT-2024-001.pdf", 200, new String(in.readAllBytes(), java.nio.charset.StandardCharsets.ISO_8859_1));
        }
        click(openMine(), R.id.my_contract_ll);
        Activity contracts = next(com.dorrabex.newtrunk.activity.MyContractActivity.class);
        waitFor(() -> texts(contracts).contains("HT-2024-001"));
        // Matched by path suffix, so the version segment of the contract path is left out of the
        // check.
        assertEquals("1001", server.last("/driver/person/contract/list").param("userId"));
        // Granted before the row tap, so opening the PDF goes straight ahead with no permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        androidx.recyclerview.widget.RecyclerView list = contracts.findViewById(R.id.recycle_waybill);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity pdf = next(com.dorrabex.base.activity.PDFActivity.class);
        // The relative `fileUrl` from the list is joined to the file host before it is passed to
        // the viewer.
        assertEquals("https://files.example/contract/HT-2024-001.pdf", pdf.getIntent().getStringExtra("url"));
        ViewGroup pages = pdf.findViewById(R.id.pdf_page_layout);
        // The resource has two pages, and each becomes one child view of the page layout.
        waitFor(() -> pages.getChildCount() == 2);
        assertEquals("files.example", server.last("/contract/HT-2024-001.pdf").host);
        // each page is as wide as the screen, its height after the page's own shape (A4 upright, then across)
        int width = pdf.getResources().getDisplayMetrics().widthPixels;
        // Integer division truncates; with a width of 320, the upright page is 320 * 842 / 595 =
        // 452 and the page turned across is 320 * 595 / 842 = 226.
        assertEquals(width * 842 / 595, ((ImageView) pages.getChildAt(0)).getDrawable().getIntrinsicHeight());
        assertEquals(width * 595 / 842, ((ImageView) pages.getChildAt(1)).getDrawable().getIntrinsicHeight());
        assertTrue(!pdf.findViewById(R.id.pdf_error_txt).isShown());
    }

    @Test
    public void j88QuickHelpSearchOpensTheArticle() {
        server.route("GET", "/message/v5.0/help/tree/list", 200, "[{\"questionName\":\"运单问题\",\"helpTreeSonList\":[{\"id\":31,"
                + "\"articleTitle\":\"如何取消运单\",\"readNumber\":5,\"usefulNum\":2,\"uselessNum\":1}]}]");
        server.route("GET", "/message/v5.0/help/tree/article/31", 200, "{\"id\":31,\"articleTitle\":\"如何取消运单\",\"readNumber\":6,"
                + "\"updateTime\":\"2024-02-02\",\"usefulNum\":2,\"uselessNum\":1}");
        server.route("GET", "/message/v5.0/help/tree/article/click/{id}/{v}", 200, "{\"code\":200}");
        click(openMine(), R.id.quick_help_ll);
        Activity help = next(com.dorrabex.newtrunk.activity.QuickHelpActivity.class);
        ((TextView) help.findViewById(R.id.searchEdit)).setText("取消");
        click(help, R.id.searchTxt);
        waitFor(() -> texts(help).contains("如何取消运单"));
        // The keyword travels as a query parameter of the tree request.
        assertEquals("取消", server.last("/help/tree/list").param("keyword"));
        java.util.ArrayList<View> titles = new java.util.ArrayList<>();
        help.getWindow().getDecorView().findViewsWithText(titles, "如何取消运单", View.FIND_VIEWS_WITH_TEXT);
        View row = titles.get(0);
        // Walks up from the title text to the direct child of the RecyclerView, the item view that
        // holds the row's click listener.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity detail = next(com.dorrabex.newtrunk.activity.HelpDetailActivity.class);
        waitFor(() -> texts(detail).contains("2024-02-02"));
        // The article body is a web page addressed by the article id 31.
        assertEquals("https://h5.example/driver-h5/#/quickHelp?info=31", loadedUrl(detail));
        click(detail, R.id.useful_ll);
        waitFor(() -> "感谢您的反馈!".equals(toast()));
        // The vote path ends in the article id and then 1 for useful.
        assertTrue(server.last("/article/click/").path.endsWith("/31/1"));
        // The useful count goes from 2 to 3 on screen.
        assertTrue(texts(detail).contains("3"));
        click(detail, R.id.useless_rl);
        // A second vote of either kind is refused on the spot with a toast.
        assertEquals("请不要重复提交哦", toast());
    }

    /**
     * Two complaint modules with ids 7 and 8; the tests pick the first by its name.
     */
    private static final String MODULES = "[{\"moduleId\":7,\"moduleName\":\"运单模块\"},{\"moduleId\":8,\"moduleName\":\"钱包模块\"}]";

    /**
     * Matches views whose text contains `text` and clicks the first. It throws if none matches.
     */
    private static void tapText(View root, String text) {
        java.util.ArrayList<View> views = new java.util.ArrayList<>();
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
    }

    /** The complaint form with its module list loaded, a module chosen and title and content typed. */
    private com.dorrabex.newtrunk.activity.ComplaintFeedbackActivity fillComplaint(com.dorrabex.newtrunk.activity.ComplaintFeedbackActivity form) {
        // The module list must be loaded before the module picker opens, or the popup has nothing
        // to offer.
        waitFor(() -> server.last("/complain/config/list") != null);
        settle();
        click(form, R.id.module_tv);
        // The module choices show in the latest popup window, not in a dialog.
        tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "运单模块");
        ((TextView) form.findViewById(R.id.question_name_et)).setText("运费未到账");
        ((TextView) form.findViewById(R.id.content_et)).setText("运单7001的运费三天未到账");
        return form;
    }

    @Test
    public void j87AnonymousComplaintUploadsThreeImagesAtMost() throws Exception {
        server.route("GET", "/message/v5.0/complain/config/list", 200, MODULES);
        server.route("POST", "/message/v5.0/complain/submit", 200, "{\"code\":200,\"message\":\"成功\"}");
        server.route("POST", "/driver/feedback/{name}", 200, "{}");
        server.route("GET", "/message/v5.0/complain/item_list", 200, "{\"total\":0,\"pages\":0,\"records\":[]}");
        click(openMine(), R.id.feedback_ll);
        com.dorrabex.newtrunk.activity.ComplaintFeedbackActivity form = fillComplaint(next(com.dorrabex.newtrunk.activity.ComplaintFeedbackActivity.class));
        // Anonymous mode drops the name and phone from the submitted body, as checked at the end.
        click(form, R.id.anonymous_ll);
        StringBuilder paths = new StringBuilder();
        // Four files of 100, 200, 300 and 400 bytes; the joined path list ends with a trailing
        // comma.
        for (int i = 1; i <= 4; i++) {
            java.io.File image = new java.io.File(form.getCacheDir(), "fb" + i + ".jpg");
            java.nio.file.Files.write(image.toPath(), new byte[100 * i]);
            paths.append(image.getPath()).append(',');
        }
        // The picker screen built below is expected to offer these four files.
        System.setProperty("imagepicker.images", paths.toString());
        android.widget.GridView grid = form.findViewById(R.id.grid_view);
        grid.getChildAt(0).findViewById(R.id.add_pic_iv).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(com.lzy.imagepicker.ui.ImageGridActivity.class, pick.intent).setup().get();
        android.widget.ListView list = find(picker.getWindow().getDecorView(), android.widget.ListView.class);
        for (int i = 0; i < 4; i++) {
            // Four picks against a limit of three, so the last one is refused with a toast.
            list.performItemClick(null, i, i);
        }
        assertEquals("最多选择3张图片", ShadowToast.getTextOfLatestToast());
        tapText(picker.getWindow().getDecorView(), "完成(3/3)");
        // The picker's result code and intent are handed back to the form, as a real return from
        // the picker would deliver them.
        shadowOf(form).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
        // Three picked images leave three grid cells.
        assertEquals(3, grid.getAdapter().getCount());
        click(form, R.id.submit_btn);
        waitFor(() -> "提交成功".equals(toast()));
        // Each image is uploaded on its own before the complaint is sent, so there are three
        // uploads for three images.
        assertEquals(3, server.requests().stream().filter(r -> r.path.startsWith("/driver/feedback/fb")).count());
        String body = server.last("/complain/submit").body;
        assertTrue(body, body.contains("\"complainTitle\":\"运费未到账\"") && body.contains("\"moduleId\":7")
                && body.contains("http://files.example/driver/feedback/fb3.jpg") && !body.contains("mobile") && !body.contains("userName"));
        next(com.dorrabex.newtrunk.activity.FeedbackListActivity.class);
        waitFor(() -> server.last("/complain/item_list") != null);
    }

    @Test
    public void namedComplaintNeedsModuleTitleNameAndSendsThem() {
        server.route("GET", "/message/v5.0/complain/config/list", 200, MODULES);
        // The submit route fails with a message, which lets the test check that the server's
        // message reaches the user.
        server.route("POST", "/message/v5.0/complain/submit", 400, "{\"code\":400,\"message\":\"内容过长\"}");
        signIn();
        com.dorrabex.newtrunk.activity.ComplaintFeedbackActivity form = start(com.dorrabex.newtrunk.activity.ComplaintFeedbackActivity.class);
        // Nothing is filled in yet, so the first check to fail is the module.
        click(form, R.id.submit_btn);
        assertEquals("模块不能为空", toast());
        fillComplaint(form);
        assertEquals("运单模块", ((TextView) form.findViewById(R.id.module_tv)).getText().toString());
        ((TextView) form.findViewById(R.id.name_et)).setText("");
        click(form, R.id.submit_btn);
        assertEquals("姓名不能为空", toast());
        // Failed local checks send nothing to the server.
        assertNull(server.last("/complain/submit"));
        ((TextView) form.findViewById(R.id.name_et)).setText("张建国");
        // Tapped before submitting; the body then carries `complainType` 2.
        click(form, R.id.complaint_fl);
        click(form, R.id.submit_btn);
        waitFor(() -> "内容过长".equals(toast()));
        String body = server.last("/complain/submit").body;
        // A named complaint sends the typed name and the signed-in phone number, and an empty
        // image list when no image was picked.
        assertTrue(body, body.contains("\"userName\":\"张建国\"") && body.contains("\"mobile\":\"13800138000\"")
                && body.contains("\"complainType\":2") && body.contains("\"imageList\":[]"));
        // The form stays open when the server rejects the complaint.
        assertTrue(!form.isFinishing());
    }

    /** All-files access granted (Android 11+), as the system settings screen grants it. */
    private static void allowAllFiles() {
        Application app = RuntimeEnvironment.getApplication();
        int uid = app.getApplicationInfo().uid;
        // The external storage directory is placed under the app's cache folder.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir(new java.io.File(app.getCacheDir(), "sdcard").getPath());
        // Maps the app's uid to its package so app-op lookups by uid and package resolve to this
        // app.
        shadowOf(app.getPackageManager()).setPackagesForUid(uid, app.getPackageName());
        shadowOf((android.app.AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
    }

    /**
     * Writes a 64 by 48 single-colour PNG to `file` and returns the same file, so a call can be
     * used inline as a path.
     */
    private static java.io.File picture(java.io.File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2D80FF);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void j83AvatarFromAlbumIsCroppedAndUploaded() throws Exception {
        server.route("POST", "/admin/v1.0/user/{id}/uploadHeadImg", 200, "{\"code\":200,\"message\":\"成功\"}");
        // Camera permission is granted up front, so the avatar popup can open without asking for
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        allowAllFiles();
        click(openMine(), R.id.head_img);
        tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "从手机相册选择");
        org.robolectric.shadows.ShadowActivity.IntentForResult album = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        java.io.File photo = picture(new java.io.File(main.getCacheDir(), "album.png"));
        // The chosen photo comes back as a file URI, which leads the screen to ask next for a
        // crop.
        shadowOf(main).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        org.robolectric.shadows.ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // `aspectX` of 1 is asserted, as a square avatar crop would request.
        assertEquals(1, crop.intent.getIntExtra("aspectX", 0));
        android.net.Uri out = crop.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // Writes an image to the crop's output URI in place of the cropping app, before its result
        // is delivered.
        picture(new java.io.File(out.getPath()));
        // The crop result carries no data; the screen reads the output file it asked for.
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, null);
        waitFor(() -> "头像上传成功".equals(toast()));
        backend.Recorded sent = server.last("/admin/v1.0/user/1001/uploadHeadImg");
        // The upload is multipart, and its `file` part must not be empty.
        assertTrue(sent.file("file").size > 0);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void j90WatermarkCameraSavesTheTappedPhotoToTheAlbum() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        allowAllFiles();
        // The camera screen is expected to take its captured picture from this file; the property
        // is cleared in `finally` so later tests do not see it.
        System.setProperty("camera.image", picture(java.io.File.createTempFile("camera", ".png")).getPath());
        try {
            click(openMine(), R.id.water_camera_ll);
            com.lanrazo.weixinrecorded.activity.RecordedActivity camera = next(com.lanrazo.weixinrecorded.activity.RecordedActivity.class);
            assertTrue(texts(camera), texts(camera).contains("轻触拍照，长按录像"));
            // The callbacks are copied first and then called by hand, because the fake surface
            // holder never creates a surface by itself and a callback may change the list while it
            // runs.
            for (android.view.SurfaceHolder.Callback callback : new ArrayList<>(shadowOf((android.view.SurfaceView) camera.findViewById(R.id.surfaceView))
                    .getFakeSurfaceHolder().getCallbacks())) {
                callback.surfaceCreated(((android.view.SurfaceView) camera.findViewById(R.id.surfaceView)).getHolder());
            }
            // A tap on the record button takes a photo rather than a video.
            camera.findViewById(R.id.record_iv).performClick();
            org.robolectric.shadows.ShadowActivity.IntentForResult[] edit = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
            // Launches are taken one by one until the picture editor turns up, skipping any other
            // screen the camera starts first.
            waitFor(() -> (edit[0] = shadowOf(camera).getNextStartedActivityForResult()) != null
                    && edit[0].intent.getComponent().getClassName().endsWith("EditPictureActivity"));
            Activity picture = Robolectric.buildActivity(com.lanrazo.weixinrecorded.activity.EditPictureActivity.class, edit[0].intent).setup().get();
            // The take-picture button stays hidden in the editor for a photo that is already
            // taken.
            assertEquals(View.GONE, picture.findViewById(R.id.take_picture_btn).getVisibility());
            picture.findViewById(R.id.save_ll).performClick();
            assertEquals("保存成功", toast());
            assertEquals(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    shadowOf(picture.getContentResolver()).getInsertStatements().get(0).getUri());
            assertTrue(picture.isFinishing());
            // The editor's result code is passed back to the camera screen, and that closes it as
            // well.
            shadowOf(camera).receiveResult(edit[0].intent, shadowOf(picture).getResultCode(), null);
            assertTrue(camera.isFinishing());
        } finally {
            System.clearProperty("camera.image");
        }
    }
}

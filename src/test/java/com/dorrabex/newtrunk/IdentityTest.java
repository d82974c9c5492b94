/*
 * Drives the driver identity screens end to end under Robolectric against a scripted backend. Each
 * test sets canned answers with server.route, walks the screens by clicking views, and then checks
 * what the screens show and what the app sent, as read back through server.last. Setup writes a
 * small PNG and points camera.image at it, and teardown clears that property along with the scan
 * and face properties. Helpers cover the shared paths: mine opens the Mine tab with given
 * verification states, shoot and pick feed the photo through the photo popup, sourceDetail opens a
 * goods detail and presses order, and confirmTip and callJs answer tip dialogs and web-page
 * bridges.
 */
package com.dorrabex.newtrunk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorrabex.newtrunk.activity.CameraActivity;
import com.dorrabex.newtrunk.activity.DriverLicenseAuthActivity;
import com.dorrabex.newtrunk.activity.DriverLicenseUploadActivity;
import com.dorrabex.newtrunk.activity.RealNameAuthActivity;
import com.dorrabex.newtrunk.activity.RobbingActivity;
import com.dorrabex.newtrunk.activity.SignKhyContractActivity;
import com.dorrabex.newtrunk.activity.SourceDetailActivity;
import com.dorrabex.newtrunk.activity.WebLoginActivity;
import com.dorrabex.newtrunk.bean.DriverOcrInfo;
import com.dorrabex.newtrunk.bean.MyUserInfo;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.fragment.FragmentFactory;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Web-console login by scan, real name, driver's licence (from the Mine tab), face check and the KHY / G7
 * contracts (from the goods-source detail's order button), and the rules they rest on. Photos come from the app's
 * camera page (system property camera.image) or a gallery result; the face from the system property face.image.
 */
public class IdentityTest extends AppTest {

    /**
     * The PNG written before each test. It serves as the camera shot, the gallery result and the
     * face image, and image() Base64-encodes it to stand for images that the backend returns.
     */
    private File photo;

    /**
     * Runs before every test, so the photo flows find camera and storage permissions already
     * granted and the camera property already set.
     */
    @Before
    public void device() throws IOException {
        // The tab fragments are cached statically; a new MainActivity needs fresh ones.
        FragmentFactory.setmFragments(new HashMap<>());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // A device with shared storage that the app may manage (Android 11+ all-files access).
        ShadowEnvironment.addExternalDir("sdcard");
        // The file lives in the app's cache directory, so it is rewritten for each test and its
        // path stays valid for Uri.fromFile in pick.
        photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 64×40 ARGB bitmap at PNG quality 100. image() reads these exact bytes back, so a
            // Base64 string compared in a test matches what the app read from this file.
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Per the class comment, the app's camera page takes its picture from this property, so
        // shoot never needs a real camera.
        System.setProperty("camera.image", photo.getPath());
    }

    /**
     * Clears every property a test may set. Without this, a face image or scan text from one test
     * would reach the next; faceTimeoutAndLowScoreShowTipInsteadOfContract needs face.image to be
     * absent to get the timeout.
     */
    @After
    public void clearDevice() {
        System.clearProperty("camera.image");
        System.clearProperty("czxing.scan.text");
        System.clearProperty("face.image");
    }

    /** The Mine tab of a signed-in driver whose states the driver route gives. */
    private MainActivity mine(String realnameAuth, String licenceAuth) {
        // The two states are spliced into the driver record. In the tests, "0" shows 未认证 (j10),
        // "1" shows 待认证 and opens a detail page (j11), and "2" lets the licence and scan paths go
        // ahead.
        server.route("GET", "/admin/v1.0/driver/{id}", 200, "{\"id\":\"1001\",\"username\":\"13800138000\",\"identity\":1,"
                + "\"realname\":\"张建国\",\"idNumber\":\"14010519850312001X\",\"realnameAuth\":\"" + realnameAuth
                + "\",\"driverLicenseAuth\":\"" + licenceAuth + "\"}");
        // signIn comes before start, so MainActivity opens for a signed-in user.
        signIn();
        MainActivity main = start(MainActivity.class);
        // Clicking the Mine tab is what fetches the driver. waitFor blocks until that request has
        // reached the server, and settle runs before returning so the tab shows the fetched
        // states.
        main.findViewById(R.id.my_layout).performClick();
        waitFor(() -> server.last("/admin/v1.0/driver/") != null);
        settle();
        // MainActivity's own start-up requests (battery-optimisation settings) are not this test's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /** Waits until the app starts its next activity (after a network answer), then builds it. */
    private static Activity waitNext() {
        // peek does not consume the started intent, so next() can still take and build it
        // afterwards. A plain next() would fail if the network answer had not yet arrived.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next();
    }

    private String image() {
        // Wrapped as an unchecked exception so image() can be used inline while building route
        // bodies.
        try {
            return Base64.getEncoder().encodeToString(Files.readAllBytes(photo.toPath()));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The cast limits this to TextView ids and their subclasses, such as EditText fields.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Chooses "拍照" in the photo popup and shoots with the app's camera page; the result goes back to the screen. */
    private void shoot(Activity screen, int card) {
        // The card click opens the photo popup. Its 拍照 entry then starts the camera page for a
        // result, and that request intent is taken here.
        screen.findViewById(card).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.photo_text).performClick();
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The camera page is built from the same request intent that the screen sent, so it sees
        // the same extras.
        CameraActivity camera = start(CameraActivity.class, request);
        clickText(camera.getWindow().getDecorView(), "拍照");
        // Hands the camera page's result code and intent back to the screen, the way the system
        // returns a result, so the screen handles the photo as it would after a real shot.
        shadowOf(screen).receiveResult(request, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    /** Chooses "相册" in the photo popup; the gallery answers with the photo. */
    private void pick(Activity screen, int card) {
        screen.findViewById(card).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The 相册 entry starts a gallery pick for a result.
        pop.getContentView().findViewById(R.id.picture_text).performClick();
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The answer is RESULT_OK with the photo file's Uri as data, which is the shape of an
        // image picker's result.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /**
     * Searches depth-first for the first TextView whose text equals the string exactly, and
     * returns performClick's value. A match that has no click listener yields false, so the search
     * goes on with later siblings. A non-matching TextView that is not a ViewGroup also yields
     * false.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void j09ApprovesWebLoginByScan() {
        MainActivity main = mine("2", "2");
        // The scan page reads the scanned text from this property. The final assertion shows that
        // only the second @-separated field reaches the login request:
        // "web@qr-7788@1001@goodDriver" is sent as qrCode=qr-7788.
        System.setProperty("czxing.scan.text", "web@qr-7788@1001@goodDriver");
        main.findViewById(R.id.driver_scan_ll).performClick();
        Activity scan = next();
        settle();
        // The scan page finishes itself once the text is read, and the login confirmation is the
        // next activity.
        assertTrue(scan.isFinishing());
        Activity login = next();
        assertTrue(login instanceof WebLoginActivity);
        // The route is set only now, just before confirm, because the login request is sent only
        // on confirm.
        server.route("POST", "/admin/qrCodeLogin", 200, "{\"code\":200}");
        login.findViewById(R.id.confirm_txt).performClick();
        waitFor(login::isFinishing);
        assertEquals("授权登录成功", toast());
        assertEquals("qrCode=qr-7788", server.last("/admin/qrCodeLogin").query);
    }

    @Test
    public void j10RealNameWithOcrThenSubmit() {
        MainActivity main = mine("0", "0");
        assertTrue(texts(main).contains("未认证"));
        main.findViewById(R.id.realname_layout).performClick();
        Activity realName = next();
        // The first OCR answer carries front-side fields (name, number, address) because the front
        // card is shot first.
        server.route("POST", "/rest/160601/ocr/ocr_idcard.json", 200,
                "{\"name\":\"张建国\",\"num\":\"14010519850312001X\",\"address\":\"山西省太原市迎泽区桥东街12号\",\"success\":true}");
        shoot(realName, R.id.card_layout1);
        waitFor(() -> server.last("ocr_idcard") != null);
        settle();
        // The side is sent as JSON nested inside a string, so the match looks for the escaped
        // quotes around face.
        assertTrue(server.last("ocr_idcard").body.contains("\\\"face\\\""));
        // The route is replaced before the second photo so that the back-side request gets the
        // issuing office and validity dates.
        server.route("POST", "/rest/160601/ocr/ocr_idcard.json", 200,
                "{\"issue\":\"太原市公安局迎泽分局\",\"start_date\":\"20150601\",\"end_date\":\"20350601\",\"success\":true}");
        pick(realName, R.id.card_layout2);
        // The wait keys on "back" in the body, because the first request already satisfies a plain
        // non-null check.
        waitFor(() -> server.last("ocr_idcard").body.contains("\\\"back\\\""));
        settle();
        realName.findViewById(R.id.next_txt).performClick();
        Activity auth = next();
        assertTrue(auth instanceof RealNameAuthActivity);
        assertEquals("张建国", text(auth, R.id.realname_text));
        // OCR dates arrive as yyyyMMdd and are shown with hyphens: 20150601 becomes 2015-06-01.
        assertEquals("2015-06-01", text(auth, R.id.start_txt));
        assertEquals("太原市公安局迎泽分局", text(auth, R.id.issue_et));

        server.route("POST", "/admin/v1.0/auth/realname/submit", 200, "{\"code\":200}");
        auth.findViewById(R.id.submit_text).performClick();
        waitFor(auth::isFinishing);
        assertEquals("实名认证提交成功", toast());
        backend.Recorded sent = server.last("/auth/realname/submit");
        // Type "1" goes with a form left as OCR filled it. realNameSubmitRules shows type "2"
        // after an OCR-read name was changed.
        assertEquals("1", sent.param("type"));
        assertEquals("14010519850312001X", sent.param("idNumber"));
        // The same date is submitted with dots, 20150601 → 2015.06.01, unlike the hyphenated form
        // shown on screen.
        assertEquals("2015.06.01", sent.param("startDate"));
        assertEquals("2035.06.01", sent.param("endDate"));
        assertEquals("山西省太原市迎泽区桥东街12号", sent.param("address"));
        // The two files are the front and back photos taken in this test.
        assertEquals(2, sent.files.size());
        // After a successful submit the app returns to MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j11RealNameDetailsWithImages() {
        MainActivity main = mine("1", "0");
        assertTrue(texts(main).contains("待认证"));
        // State 1 leads to a read-only detail page. The images come back Base64-encoded inside the
        // JSON, here both as the test photo.
        server.route("GET", "/admin/v3.2/auth/realname/userId/{id}", 200, "{\"realname\":\"张建国\",\"idNumber\":\"14010519850312001X\","
                + "\"issueUnit\":\"太原市公安局迎泽分局\",\"startDate\":\"2015.06.01\",\"endDate\":\"2035.06.01\",\"address\":\"\","
                + "\"state\":1,\"idcardImgUpStream\":\"" + image() + "\",\"idcardImgDownStream\":\"" + image() + "\"}");
        main.findViewById(R.id.realname_layout).performClick();
        Activity detail = next();
        // The ID number appearing shows that the detail answer has been applied.
        waitFor(() -> texts(detail).contains("14010519850312001X"));
        assertTrue(texts(detail).contains("太原市公安局迎泽分局|"));
        // As the assertions show, texts separates neighbouring view texts with |. The empty
        // address is shown as 无.
        assertTrue(texts(detail).contains("2015.06.01 - 2035.06.01|住址|无|"));
        // The empty view stays hidden once data is present.
        assertFalse(detail.findViewById(R.id.empty_view).isShown());
        // The user id 1001 from the signed-in driver fills the {id} of the path.
        assertEquals("/admin/v3.2/auth/realname/userId/1001", server.last("/auth/realname/userId").path);
        detail.findViewById(R.id.license_img2).performClick();
        // The second image opens a preview that counts it as 2 of 2 images.
        Activity preview = next();
        assertTrue(texts(preview).contains("2/2"));
    }

    @Test
    public void j12LicenceWithOcrThenSubmit() {
        MainActivity main = mine("2", "0");
        main.findViewById(R.id.drive_auth_layout).performClick();
        Activity upload = next();
        // The back page is picked first, and its answer only carries the file (archive) number.
        server.route("POST", "/rest/160601/ocr/ocr_driver_license.json", 200, "{\"archive_no\":\"140100123456\",\"success\":true}");
        pick(upload, R.id.card_layout2);
        waitFor(() -> server.last("ocr_driver_license") != null);
        settle();
        // The route is switched before the front shot, so the front request gets name, number,
        // class and dates.
        server.route("POST", "/rest/160601/ocr/ocr_driver_license.json", 200, "{\"name\":\"张建国\",\"num\":\"14010519850312001X\","
                + "\"vehicle_type\":\"A2\",\"start_date\":\"20180301\",\"end_date\":\"20280301\",\"success\":true}");
        shoot(upload, R.id.card_layout1);
        upload.findViewById(R.id.next_txt).performClick();
        // The form appears only after an asynchronous step following next, so waitNext polls for
        // it.
        Activity auth = waitNext();
        // The last OCR body carries face, which shows the front request was the one sent after the
        // route change.
        assertTrue(server.last("ocr_driver_license").body.contains("\\\"face\\\""));
        assertEquals("14010519850312001X", text(auth, R.id.card_edit));
        // 20180301 from OCR is shown as 2018-03-01.
        assertEquals("2018-03-01", text(auth, R.id.start_txt));
        assertEquals("140100123456", text(auth, R.id.file_number_et));
        // Certificate number and issuing office are not read by OCR here and must be typed.
        // licenceMustMatchRealNameAndEditedFieldsSendType2 shows that a missing certificate is
        // refused.
        type(auth, R.id.card_num_edit, "1401002018000123");
        type(auth, R.id.driver_edit, "太原市公安局交通警察支队");
        server.route("POST", "/admin/v1.0/auth/driverLicence/submit", 200, "{\"code\":200}");
        auth.findViewById(R.id.submit_text).performClick();
        waitFor(auth::isFinishing);
        assertEquals("驾驶证认证提交成功", toast());
        backend.Recorded sent = server.last("/auth/driverLicence/submit");
        assertEquals("1", sent.param("type"));
        assertEquals("张建国", sent.param("realname"));
        assertEquals("A2", sent.param("drivingModel"));
        // Licence dates are submitted with hyphens, unlike the dotted real-name dates.
        assertEquals("2028-03-01", sent.param("invalidDate"));
        assertEquals("1401002018000123", sent.param("certificate"));
        assertEquals(2, sent.files.size());
    }

    @Test
    public void j13ViewLicenceThenUpdateByOcrOfStoredImage() {
        MainActivity main = mine("2", "2");
        // State 2 with stored images opens the licence view page, which shows the stored fields.
        server.route("GET", "/admin/v3.2/auth/driverLicence/userId/{id}", 200, "{\"realname\":\"张建国\",\"state\":2,"
                + "\"certificate\":\"1401002018000123\",\"drivingModel\":\"A2\",\"startDate\":\"2018-03-01\","
                + "\"invalidDate\":\"2028-03-01\",\"issuingUnit\":\"太原市公安局交通警察支队\",\"fileNumber\":\"140100123456\","
                + "\"licenceImgUpStream\":\"" + image() + "\",\"licenceImgDeputyStream\":\"" + image() + "\"}");
        main.findViewById(R.id.drive_auth_layout).performClick();
        Activity mine = next();
        waitFor(() -> texts(mine).contains("太原市公安局交通警察支队"));
        assertTrue(texts(mine).contains("准驾车型|A2|"));
        server.route("POST", "/rest/160601/ocr/ocr_driver_license.json", 200, "{\"name\":\"张建国\",\"num\":\"14010519850312001X\","
                + "\"vehicle_type\":\"A2\",\"start_date\":\"20240301\",\"end_date\":\"20340301\",\"success\":true}");
        // 修改 sends the stored front image to OCR instead of asking for a new photo.
        mine.findViewById(R.id.modify_txt).performClick();
        Activity auth = waitNext();
        // The OCR body contains the Base64 string exactly as the backend returned it.
        assertTrue(server.last("ocr_driver_license").body.contains(image()));
        // Fields that OCR does not return keep their stored values, while OCR's new end date
        // 20340301 is shown as 2034-03-01.
        assertEquals("1401002018000123", text(auth, R.id.card_num_edit));
        assertEquals("2034-03-01", text(auth, R.id.end_txt));
        server.route("POST", "/admin/v1.0/auth/driverLicence/submit", 200, "{\"code\":200}");
        auth.findViewById(R.id.submit_text).performClick();
        waitFor(auth::isFinishing);
        backend.Recorded sent = server.last("/auth/driverLicence/submit");
        assertEquals("1", sent.param("type"));
        assertEquals("140100123456", sent.param("fileNumber"));
        // No files are sent, because the images came from the server rather than new photos.
        assertEquals(0, sent.files.size());
    }

    /** A signed-in driver whose real name (张建国) and ID number are verified. */
    private MyUserInfo signedInWithIdNumber() {
        signIn();
        MyUserInfo user = LoginManager.getUserInfo();
        // Stores an ID number on the signed-in user. The face check sends it as idcard, and the
        // licence form compares the OCR number against real-name data.
        user.setIdNumber("14010519850312001X");
        LoginManager.modifyUserInfo(user);
        return user;
    }

    /** The goods-source detail of a network-freight goods (type KHY or G7), as the hall opens it. */
    private Activity sourceDetail(String freightType, String khyAuthStatus) {
        // networkFreightType picks the contract path: KHY leads to the face-check and KHY-contract
        // tips, and G7 to the contract check request. The start latitude is later handed to
        // RobbingActivity.
        server.route("GET", "/goods/v1.0/goods/{id}/info", 200, "{\"id\":\"80001\",\"networkFreightType\":\"" + freightType
                + "\",\"startPlaceName\":\"古交\",\"endPlaceName\":\"太原\",\"startPlaceLatitude\":\"37.91\","
                + "\"startPlaceLongitude\":\"112.17\",\"rangeType\":1,\"pdyPhone\":\"13903510002\",\"pdyId\":\"3001\"}");
        MyUserInfo user = signedInWithIdNumber();
        // "" means the face check has not passed. "20" is what a passed check stores (j14), and
        // with it the order leads to the contract tip instead.
        user.setKhyAuthStatus(khyAuthStatus);
        LoginManager.modifyUserInfo(user);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SourceDetailActivity.class)
                .putExtra("goodsId", "80001").putExtra("from", "home");
        Activity detail = start(SourceDetailActivity.class, open);
        // Waiting for the end place to show makes sure the goods detail has loaded before order is
        // pressed.
        waitFor(() -> texts(detail).contains("太原"));
        detail.findViewById(R.id.order_txt).performClick();
        return detail;
    }

    /** Presses the confirm button of the latest "not complete" tip dialog, after checking its text. */
    private static void confirmTip(String content) {
        // The check also requires the tip's content view, because the latest dialog may not yet be
        // the tip when the wait starts.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.no_complete_content) != null);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) tip.findViewById(R.id.no_complete_content)).getText().toString().contains(content));
        tip.findViewById(R.id.no_complete_confirm_txt).performClick();
    }

    /** Calls a method of the page's JavaScript bridge as the H5 page would. */
    private static void callJs(Activity page, String bridge, String method, Object... args) throws Exception {
        // Takes the object registered under the bridge name. setAccessible lets reflection call
        // public methods of a bridge class that is not itself public. Every public method with
        // that name is invoked with args, so the parameters must fit.
        Object js = shadowOf((WebView) page.findViewById(R.id.web_view)).getJavascriptInterface(bridge);
        for (Method m : js.getClass().getMethods()) {
            if (m.getName().equals(method)) {
                m.setAccessible(true);
                m.invoke(js, args);
            }
        }
        // Bridge calls end with the page finishing, so waiting for that makes sure the call's
        // requests have been made.
        waitFor(page::isFinishing);
    }

    @Test
    public void j14FaceCheckBeforeKhyOrder() {
        sourceDetail("KHY", "");
        confirmTip("人脸识别认证");
        // face.image is set only after the tip, since the face page that reads it starts once the
        // tip is confirmed.
        System.setProperty("face.image", photo.getPath());
        server.route("POST", "/getfaceidb", 200, "{\"code\":200,\"msg\":\"成功\",\"data\":{\"score\":\"0.87\",\"msg\":\"系统判断为同一人\"}}");
        server.route("POST", "/admin/v3.9/user/khy/face/auth", 200, "{\"code\":200}");
        // Builds the face page. The signing page follows only after both requests have been
        // answered, hence waitNext.
        next();
        Activity sign = waitNext();
        assertTrue(sign instanceof SignKhyContractActivity);
        assertEquals("80001", sign.getIntent().getStringExtra("goodsId"));
        // A score of 0.87 is accepted, and the stored KHY status becomes "20".
        assertEquals("20", LoginManager.getUserInfo().getKhyAuthStatus());
        backend.Recorded check = server.last("/getfaceidb");
        // The comparison goes to a separate host, so the record is checked by host as well as
        // path.
        assertEquals("faceidcardb.shumaidata.com", check.host);
        assertEquals("14010519850312001X", check.param("idcard"));
        // The image is the face file's Base64, the same as image() gives.
        assertEquals(image(), check.param("image"));
        backend.Recorded auth = server.last("/khy/face/auth");
        // The score and message from the comparison answer are passed on to the backend's
        // face-auth record.
        assertEquals("0.87", auth.param("aliScore"));
        assertTrue(auth.param("aliResult").contains("系统判断为同一人"));
    }

    @Test
    public void j15KhyContractSignedInPageThenOrder() throws Exception {
        sourceDetail("KHY", "20");
        confirmTip("签署运输合同");
        Activity sign = next();
        // The signing page loads the H5 contract with the user id 1001 as info.
        assertEquals("https://h5.example/driver-h5/#/signContract?info=1001",
                shadowOf((WebView) sign.findViewById(R.id.web_view)).getLastLoadedUrl());
        server.route("POST", "/admin/v4.0/khy/driver/confirm/contract", 200, "{\"code\":200}");
        // Simulates the page's signContract call on the "control" bridge.
        callJs(sign, "control", "signContract");
        assertEquals("80001", server.last("/khy/driver/confirm/contract").param("goodsId"));
        // After the confirm request, the stored user is marked as having signed, with "1".
        assertEquals("1", LoginManager.getUserInfo().getKhyContract());
        Intent robbing = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RobbingActivity.class.getName(), robbing.getComponent().getClassName());
        // The latitude comes from the goods detail's startPlaceLatitude.
        assertEquals("37.91", robbing.getStringExtra("latitude"));
    }

    @Test
    public void j16G7ContractWithPhotoThenOrder() throws Exception {
        // This check is answered before the detail opens, because G7 goods query it when order is
        // pressed and go straight to the contract page without a tip.
        server.route("GET", "/admin/v1.0/driver/check/contract", 200,
                "{\"flag\":\"true\",\"g7Contract\":\"true\",\"contractUrl\":\"https://h5.example/g7/contract?driverId=1001\"}");
        sourceDetail("G7", "");
        Activity sign = waitNext();
        WebView web = sign.findViewById(R.id.web_view);
        assertEquals("https://h5.example/g7/contract?driverId=1001", shadowOf(web).getLastLoadedUrl());
        assertEquals("1001", server.last("/driver/check/contract").param("driverId"));
        // A one-element array holder, since the lambda can only capture effectively final
        // variables but must record the chosen Uris.
        Uri[][] chosen = new Uri[1][];
        // The page's file chooser makes the app start an image capture for a result.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, value -> chosen[0] = value, null);
        Intent camera = shadowOf(sign).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A camera returns no data when EXTRA_OUTPUT is given, so the result carries null. The
        // chooser still receives the output Uri that the app supplied.
        shadowOf(sign).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), chosen[0][0]);
        server.route("GET", "/admin/v1.0/driver/update/contract/status", 200, "{\"code\":200}");
        // A success callback on the "G7" bridge updates the contract status for the driver and
        // then opens the order page.
        callJs(sign, "G7", "signCallback", "{\"type\":\"success\"}");
        assertEquals("1001", server.last("/driver/update/contract/status").param("driverId"));
        Intent robbing = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RobbingActivity.class.getName(), robbing.getComponent().getClassName());
    }

    @Test
    public void realNameSubmitRules() {
        signIn();
        // Extras are given as OCR would: the name misread, a lowercase x in the ID number, and
        // yyyyMMdd dates.
        Intent ocr = new Intent(RuntimeEnvironment.getApplication(), RealNameAuthActivity.class)
                .putExtra("realNameString", "张建困").putExtra("realNum", "14010519850312001x").putExtra("address", "太原市迎泽区")
                .putExtra("issue", "太原市公安局").putExtra("startDate", "20150601").putExtra("endDate", "20350601")
                .putExtra("file", photo).putExtra("backFile", photo);
        Activity auth = start(RealNameAuthActivity.class, ocr);
        // An empty issuing office is refused with a toast before any request.
        type(auth, R.id.issue_et, "");
        auth.findViewById(R.id.submit_text).performClick();
        assertEquals("请输入签发机关", toast());
        type(auth, R.id.issue_et, "太原市公安局");
        // Changing the OCR name is what makes this submission type "2".
        type(auth, R.id.realname_text, "张建国");
        // Marks the ID as long-term: the end-date row hides, and endDate is sent as 长期.
        auth.findViewById(R.id.cq_yes_iv).performClick();
        assertEquals(View.GONE, auth.findViewById(R.id.end_layout).getVisibility());
        // The earlier refusal sent nothing.
        assertEquals(null, server.last("/auth/realname/submit"));
        // A 400 answer: its message appears as a toast, the error view is shown, and the page
        // stays open.
        server.route("POST", "/admin/v1.0/auth/realname/submit", 400, "{\"code\":400,\"message\":\"该信息已经被认证\"}");
        auth.findViewById(R.id.submit_text).performClick();
        waitFor(() -> auth.findViewById(R.id.error_txt).isShown());
        assertEquals("该信息已经被认证", toast());
        backend.Recorded sent = server.last("/auth/realname/submit");
        assertEquals("2", sent.param("type"));
        assertEquals("张建国", sent.param("realname"));
        assertEquals("长期", sent.param("endDate"));
        // The lowercase x from OCR is sent uppercased.
        assertEquals("14010519850312001X", sent.param("idNumber"));
        assertEquals("2015.06.01", sent.param("startDate"));
    }

    @Test
    public void licenceMustMatchRealNameAndEditedFieldsSendType2() {
        signedInWithIdNumber();
        // The OCR name differs from the verified one, while the number matches the ID stored by
        // signedInWithIdNumber.
        DriverOcrInfo read = new Gson().fromJson("{\"name\":\"张建困\",\"num\":\"14010519850312001X\",\"vehicle_type\":\"A2\","
                + "\"start_date\":\"20180301\",\"end_date\":\"20280301\"}", DriverOcrInfo.class);
        Activity auth = start(DriverLicenseAuthActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DriverLicenseAuthActivity.class).putExtra("data", read).putExtra("flag", 0).putExtra("file", photo).putExtra("backFile", photo));
        // Each row is name, number and expected toast; the first failing rule wins. A wrong name
        // gives a mismatch. A 16-character number fails on length before any match. An
        // 18-character number that differs gives a mismatch. The correct pair passes through to
        // the missing certificate.
        String[][] steps = {{"张建困", "14010519850312001X", "驾驶证信息与实名认证信息不符"},
                {"张建国", "1401051985031200", "证件号码长度必须是18位"},
                {"张建国", "140105198503120025", "驾驶证信息与实名认证信息不符"},
                {"张建国", "14010519850312001X", "请录入从业资格证号"}};
        for (String[] step : steps) {
            type(auth, R.id.name_edit, step[0]);
            type(auth, R.id.card_edit, step[1]);
            auth.findViewById(R.id.submit_text).performClick();
            assertEquals(step[2], toast());
        }
        // None of the refused presses reached the server.
        assertEquals(null, server.last("/auth/driverLicence/submit"));
        type(auth, R.id.card_num_edit, "1401002018000123");
        type(auth, R.id.driver_edit, "太原市公安局交通警察支队");
        type(auth, R.id.file_number_et, "140100123456");
        server.route("POST", "/admin/v1.0/auth/driverLicence/submit", 200, "{\"code\":200}");
        auth.findViewById(R.id.submit_text).performClick();
        waitFor(auth::isFinishing);
        backend.Recorded sent = server.last("/auth/driverLicence/submit");
        // Type "2" because the OCR name was edited.
        assertEquals("2", sent.param("type"));
        assertEquals("张建国", sent.param("realname"));
        // Both files come from the file and backFile extras.
        assertEquals(2, sent.files.size());
    }

    @Test
    public void photosRequired() {
        MainActivity main = mine("0", "0");
        main.findViewById(R.id.realname_layout).performClick();
        Activity realName = next();
        // Next with no photo is refused at the front card.
        realName.findViewById(R.id.next_txt).performClick();
        assertEquals("请上传身份证正面照", toast());

        Activity upload = start(DriverLicenseUploadActivity.class);
        upload.findViewById(R.id.next_txt).performClick();
        assertEquals("请上传驾驶证正页照片", toast());
        // The licence page checks the front page first. After only the front shot, it asks for the
        // back page.
        shoot(upload, R.id.card_layout1);
        upload.findViewById(R.id.next_txt).performClick();
        assertEquals("请上传驾驶证副页照片", toast());
    }

    @Test
    public void faceTimeoutAndLowScoreShowTipInsteadOfContract() {
        // The first round runs with no face.image set.
        Activity detail = sourceDetail("KHY", "");
        confirmTip("人脸识别认证");
        Activity face = next();
        settle();
        // Without a face image the face page times out, shows 检测超时, and finishes.
        confirmTip("检测超时");
        assertTrue(face.isFinishing());

        System.setProperty("face.image", photo.getPath());
        // The second round answers the comparison with score 0.31 and a different-person message.
        server.route("POST", "/getfaceidb", 200, "{\"code\":200,\"data\":{\"score\":\"0.31\",\"msg\":\"系统判断为不同人\"}}");
        server.route("POST", "/admin/v3.9/user/khy/face/auth", 200, "{\"code\":200}");
        detail.findViewById(R.id.order_txt).performClick();
        confirmTip("人脸识别认证");
        Activity again = next();
        // The face-auth record is still posted on a low score, so the wait is for that request.
        waitFor(() -> server.last("/khy/face/auth") != null);
        settle();
        // The tip repeats the comparison's msg, and the face page closes.
        confirmTip("系统判断为不同人");
        assertTrue(again.isFinishing());
        // The KHY status does not become "20", and no contract page was started.
        assertTrue(!"20".equals(LoginManager.getUserInfo().getKhyAuthStatus()));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}

/*
 * Robolectric tests for the transport tab and the screens it opens, run against a scripted server
 * whose answers each test sets by route. Setup grants permissions and all-files access, fixes the
 * GPS position, writes a noisy camera picture and signs in. Most tests then open MainActivity on
 * the transport tab, drive the screens by clicks, and check the recorded requests and the text,
 * toasts and QR codes shown. A screen started for a result is run by hand: forResult finds its
 * intent, result builds it, lets the test act, waits for it to finish and passes its result back
 * to the caller. opened and forResult consume Robolectric's queues of started intents, so each
 * start can be matched only once.
 */
package com.dorrabex.newtrunk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import backend.Recorded;

import com.alibaba.fastjson.JSONObject;
import com.dorrabex.newtrunk.activity.BandInfoListActivity;
import com.dorrabex.newtrunk.activity.CameraActivity;
import com.dorrabex.newtrunk.activity.CardDialogActivity;
import com.dorrabex.newtrunk.activity.CodeResultActivity;
import com.dorrabex.newtrunk.activity.CompleteResultActivity;
import com.dorrabex.newtrunk.activity.DriverLoadingActivity;
import com.dorrabex.newtrunk.activity.EnterPriseRecordListActivity;
import com.dorrabex.newtrunk.activity.EnterPriseTypeChooseActivity;
import com.dorrabex.newtrunk.activity.EnterResultInfoActivity;
import com.dorrabex.newtrunk.activity.LoadingDataActivity;
import com.dorrabex.newtrunk.activity.TransportOrderDetailCodeActivity;
import com.dorrabex.newtrunk.activity.TransportReportActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hdgq.locationlib.LocationOpenApi;
import com.lanrazo.weixinrecorded.activity.EditPictureActivity;
import com.lanrazo.weixinrecorded.activity.RecordedActivity;
import com.lanrazo.weixinrecorded.activity.TakePictureActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;

/** The transport tab: the current waybill, loading and unloading, pound tickets, reports, station entry. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TransportTest extends AppTest {

    /**
     * JSON members with no braces, so a test wraps them in braces and adds the state fields it
     * needs. workState 1 and expireSeconds 0 are the defaults.
     */
    private static final String ORDER = "\"workState\":1,\"orderId\":\"70001\",\"orderNumber\":\"YD20240301001\","
            + "\"vehicleNumber\":\"晋A58K21\",\"startPlaceName\":\"古交\",\"endPlaceName\":\"太原\","
            + "\"supplier\":\"山西晋运物流有限公司\",\"remarks\":\"需提前预约进厂\",\"expireSeconds\":0";
    /**
     * Scan answer members, also without braces. scanUpdateUserId 3001 is the value j42 expects
     * back as loadingUserId, and orderNumber is the one the pound uploads must carry.
     */
    private static final String SCAN = "\"orderId\":\"70001\",\"orderNumber\":\"YD20240301001\",\"scanVehicleNumber\":\"晋A58K21\","
            + "\"scanUnitPrice\":\"85.00\",\"scanOilMoney\":\"200\",\"scanUpdateUserId\":\"3001\",\"bdUpload\":1,\"xcType\":\"zx\"";
    /**
     * Opens its brace but does not close it, so each use appends its own extra members and then
     * "}". The id 9101 and state 100 reappear as the first two fields of the station QR payload in
     * j48.
     */
    private static final String RECORD = "{\"id\":\"9101\",\"state\":100,\"ordernumber\":\"SZ20240301001\",\"platenumber\":\"晋A58K21\","
            + "\"fhdw\":\"古交屯兰煤业\",\"coaltype\":\"主焦煤\",\"mine\":\"屯兰矿\",\"sendnetweight\":\"30.5\",\"sendgrossweight\":\"46\","
            + "\"sendbdnumber\":\"BD7788\",\"loadingtime\":\"2024-03-01 08:00\"";

    /**
     * Taken fresh in each setup and used for shadow lookups, for the queue of started activities,
     * and as the context of hand-built intents.
     */
    private Application app;

    /**
     * Runs before every test, and the order matters: permissions, storage access, location and the
     * camera image must all be in place before signIn() starts any screen.
     */
    @Before
    public void setUpDevice() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // all-files access, which the watermark camera asks for
        ShadowEnvironment.addExternalDir("emulated");
        // The package manager has to map this uid to the package before the mode set below can
        // apply to the app's own uid and package pair.
        int uid = app.getApplicationInfo().uid;
        shadowOf(app.getPackageManager()).setPackagesForUid(uid, app.getPackageName());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // The last known GPS fix that location code reads. j47 expects the latitude to arrive
        // unchanged as "37.9073" in the entry request.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(37.9073);
        here.setLongitude(112.1756);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // the camera sees a noisy picture (large enough that the compressor works on it)
        File image = File.createTempFile("camera", ".jpg");
        image.deleteOnExit();
        // 360 × 480 random opaque pixels from a fixed seed, so every run writes the same picture.
        // Noise barely compresses, which keeps the file large.
        Bitmap picture = Bitmap.createBitmap(360, 480, Bitmap.Config.ARGB_8888);
        int[] pixels = new int[360 * 480];
        Random random = new Random(7);
        for (int i = 0; i < pixels.length; i++) {
            // OR-ing in 0xff000000 makes each pixel fully opaque. nextInt(0xffffff) supplies the
            // colour bits.
            pixels[i] = 0xff000000 | random.nextInt(0xffffff);
        }
        picture.setPixels(pixels, 0, 360, 0, 0, 360, 480);
        try (FileOutputStream out = new FileOutputStream(image)) {
            // Quality 100 keeps the JPEG near its largest size for this noise.
            picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // The watermark camera screens take their picture from this property, as the takePhoto
        // comment describes.
        System.setProperty("camera.image", image.getPath());
        // Accepts every two-segment upload under /driver/. The photo and report tests later find
        // their uploaded URLs' paths recorded by this route.
        server.route("POST", "/driver/{folder}/{file}", 200, "{}");
        signIn();
    }

    /**
     * Clears both camera properties so a path set by one test, such as j46's video, does not carry
     * into the next test.
     */
    @After
    public void clearDevice() {
        System.clearProperty("camera.image");
        System.clearProperty("camera.video");
    }

    /** MainActivity with the transport tab shown, the waybill answers given. */
    private MainActivity openTab(String order, String scan) {
        // The driverCodeInfo answer here is scanState 100. j42 instead routes scanState 200 and
        // starts MainActivity itself, which is what opens the loading confirmation.
        server.route("GET", "/order/v1.3/order/info/driver", 200, order);
        server.route("GET", "/order/v1.0/order/{id}/driverCodeInfo", 200, "{\"scanState\":100}");
        server.route("GET", "/order/v1.0/order/{id}/scan", 200, scan);
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.enterprise_layout).performClick();
        settle();
        return main;
    }

    /** Shows the tab again after another tab, as a user switching back does. */
    private static void reshow(MainActivity main) {
        // Leaving for the home tab and returning makes the tab load again, so answers routed since
        // the last load are fetched. Simply re-reading the views would show stale data.
        main.findViewById(R.id.home_layout).performClick();
        main.findViewById(R.id.enterprise_layout).performClick();
        settle();
    }

    /**
     * Reads the bitmap shown in code_img and decodes it with ZXing. The pixels pass through
     * RGBLuminanceSource and HybridBinarizer into QRCodeReader. If no code can be read, the decode
     * throws and the test fails.
     */
    private static String qr(Activity activity) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.code_img)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /** The activity of that class the app started last (earlier unrelated starts are passed over). */
    private <T extends Activity> T opened(Class<T> type) {
        Intent intent;
        // Each call to getNextStartedActivity removes that intent from the queue, so starts of
        // other classes passed over here are lost for later calls.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (type.getName().equals(intent.getComponent().getClassName())) {
                // Builds the activity of the matched class from the very intent the app sent, so
                // its extras reach the screen unchanged.
                return start(type, intent);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not started");
    }

    /**
     * Polls until the caller has started the given class for a result. Entries without a
     * component, and entries of other classes, are consumed and skipped along the way.
     */
    private static ShadowActivity.IntentForResult forResult(Activity caller, Class<?> type) {
        // A one-element array serves as a writable holder, since the lambda can only capture
        // effectively final locals.
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        waitFor(() -> {
            ShadowActivity.IntentForResult started;
            while ((started = shadowOf(caller).getNextStartedActivityForResult()) != null) {
                if (started.intent.getComponent() != null && type.getName().equals(started.intent.getComponent().getClassName())) {
                    found[0] = started;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Runs the screen the caller opened for a result, lets the user act on it, and hands its result back. */
    private static <T extends Activity> void result(Activity caller, Class<T> type, Consumer<T> use) {
        ShadowActivity.IntentForResult started = forResult(caller, type);
        // The screen is built from the original request intent, so it sees the extras the caller
        // put in.
        T screen = Robolectric.buildActivity(type, started.intent).setup().get();
        use.accept(screen);
        // The result code and intent are only final once the screen finishes, so the handback
        // waits for isFinishing.
        waitFor(screen::isFinishing);
        // Hands the screen's result to the caller's onActivityResult, matched by the request
        // intent. Robolectric would not connect the two activities on its own.
        shadowOf(caller).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle();
    }

    /** The watermark camera takes the camera.image picture, the edit screen watermarks it. */
    private static void takePhoto(Activity caller) {
        // The edit screen is itself started for a result from the camera screen. It runs inside
        // the camera's lambda, so the watermarked picture returns to the camera screen first and
        // only then to the caller.
        result(caller, TakePictureActivity.class, take -> {
            surfaceCreated(take);
            take.findViewById(R.id.take_picture_iv).performClick();
            result(take, EditPictureActivity.class, edit -> edit.findViewById(R.id.take_picture_btn).performClick());
        });
    }

    /**
     * Robolectric's fake surface never fires its own callbacks. Calling surfaceCreated by hand
     * lets camera code that waits for the surface go on.
     */
    private static void surfaceCreated(Activity camera) {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) camera.findViewById(R.id.surfaceView)).getFakeSurfaceHolder();
        // Iterates over a copy so that a callback which adds or removes holder callbacks cannot
        // cause a ConcurrentModificationException.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
    }

    /** Picks a date and time in the latest date dialog and confirms it. */
    private static void pickTime(Calendar at) {
        // Works on the latest dialog only, so a picker the app left open after a refused time is
        // reused. loadingWeightsAndDispatchTimeAreChecked relies on this when it calls pickTime
        // twice.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.datePicker)).updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
        ((TimePicker) dialog.findViewById(R.id.timePicker)).setHour(at.get(Calendar.HOUR_OF_DAY));
        ((TimePicker) dialog.findViewById(R.id.timePicker)).setMinute(at.get(Calendar.MINUTE));
        // Confirm applies whatever the pickers now hold. Calendar.MONTH and DatePicker.updateDate
        // are both zero-based, so the month needs no shift.
        dialog.findViewById(R.id.confirm).performClick();
        settle();
    }

    /**
     * A negative count gives a future time, for example hoursAgo(-3) is three hours from now. The
     * tests use this to pick times past the allowed limits.
     */
    private static Calendar hoursAgo(int hours) {
        Calendar at = Calendar.getInstance();
        at.add(Calendar.HOUR_OF_DAY, -hours);
        return at;
    }

    /**
     * Parses the recorded request body as a fastjson object for the tests whose saves send JSON
     * rather than form parameters.
     */
    private static JSONObject json(Recorded request) {
        return JSONObject.parseObject(request.body);
    }

    @Test
    public void j41WaybillCardAndQr() throws Exception {
        // A state-200 waybill that already has its coal bill (tmState 1) and loadingUserType 2.
        // The extra expireSeconds is appended after the one inside ORDER.
        MainActivity main = openTab("{" + ORDER + ",\"orderState\":\"200\",\"tmState\":1,\"tmNumber\":\"TM88001\",\"loadingUserType\":2,\"expireSeconds\":600}",
                "{" + SCAN + ",\"orderState\":200,\"scanState\":100,\"tmState\":1,\"tmNumber\":\"TM88001\",\"loadingUserType\":2}");
        waitFor(() -> texts(main).contains("等待装车"));
        String shown = texts(main);
        assertTrue(shown, shown.contains("晋A58K21") && shown.contains("古交") && shown.contains("太原")
                && shown.contains("提煤单号 TM88001") && shown.contains("扫描二维码装车") && shown.contains("需提前预约进厂"));
        // The second field of the payload follows orderState, here 200. The test that follows
        // varies this field.
        assertEquals("70001@200@1002@goodDriver", qr(main));
        assertNotNull(server.last("/order/v1.0/order/70001/driverCodeInfo"));
        // The scan route is polled after the card shows, so this waits for it instead of asserting
        // at once.
        waitFor(() -> server.last("/order/v1.0/order/70001/scan") != null);
    }

    @Test
    public void qrPayloadFollowsTheWaybillState() throws Exception {
        // First case: a state-100 waybill, so the payload carries 100.
        MainActivity main = openTab("{" + ORDER + ",\"orderState\":\"100\"}", "{" + SCAN + ",\"orderState\":100,\"scanState\":100}");
        waitFor(() -> texts(main).contains("等待派单"));
        assertEquals("70001@100@1002@goodDriver", qr(main));
        // no coal bill yet: the bill QR carries 600 (tmSend 20) or 700 (tmSend 10)
        for (String[] bill : new String[][]{{"20", "600"}, {"10", "700"}}) {
            String scan = "{" + SCAN + ",\"orderState\":200,\"scanState\":100,\"tmState\":0,\"tmSend\":" + bill[0] + "}";
            server.route("GET", "/order/v1.3/order/info/driver", 200, "{" + ORDER + ",\"orderState\":\"200\",\"tmState\":0,\"tmSend\":" + bill[0] + "}");
            server.route("GET", "/order/v1.0/order/{id}/scan", 200, scan);
            reshow(main);
            waitFor(() -> texts(main).contains("扫描二维码获取提煤单"));
            assertEquals("70001@" + bill[1] + "@1002@goodDriver", qr(main));
        }
        server.route("GET", "/order/v1.3/order/info/driver", 200, "{" + ORDER + ",\"orderState\":\"300\"}");
        server.route("GET", "/order/v1.0/order/{id}/scan", 200, "{" + SCAN + ",\"orderState\":300,\"scanState\":100}");
        reshow(main);
        waitFor(() -> texts(main).contains("扫描二维码卸车"));
        assertEquals("70001@300@1002@goodDriver", qr(main));
        // staff cancelled the waybill: the poll empties the card
        server.route("GET", "/order/v1.0/order/{id}/scan", 200, "{" + SCAN + ",\"orderState\":10,\"scanState\":100}");
        waitFor(() -> "运单已取消".equals(toast()));
        assertTrue(main.findViewById(R.id.transport_banner_img).isShown());
        // the waybill detail's QR screen follows the same rule
        server.route("GET", "/order/v1.0/order/{id}/scan", 200, "{" + SCAN + ",\"orderState\":200,\"scanState\":100}");
        // Clears the recorded requests so that the later waits only see requests made by the QR
        // screen.
        server.clear();
        // The detail QR screen takes the same state fields as extras. orderState 200, tmSend 20
        // and tmState 0 should yield 600, like the tab.
        ActivityController<TransportOrderDetailCodeActivity> codePage = Robolectric.buildActivity(
                TransportOrderDetailCodeActivity.class, new Intent(app, TransportOrderDetailCodeActivity.class)
                .putExtra("orderid", "70001").putExtra("orderState", 200).putExtra("tmSend", 20).putExtra("tmState", 0)).setup();
        TransportOrderDetailCodeActivity code = codePage.get();
        assertEquals("70001@600@1002@goodDriver", qr(code));
        // hidden while it polls and shown again, the QR screen stays and asks for its code anew
        waitFor(() -> server.last("/70001/driverCodeInfo") != null);
        settle();
        // Pausing and stopping must not finish the screen, and after clearing, the restart has to
        // request driverCodeInfo again for the last wait to pass.
        codePage.pause().stop();
        assertTrue(!code.isFinishing());
        server.clear();
        codePage.restart().resume();
        waitFor(() -> server.last("/70001/driverCodeInfo") != null);
    }

    @Test
    public void j42ConfirmLoadingEnteredByLoader() {
        // LocationOpenApi.CALLS records the location calls made. It is cleared here so the final
        // check only sees calls from this test.
        LocationOpenApi.CALLS.clear();
        server.route("POST", "/order/v1.0/order/driver/accept/loadingUser", 200, "{\"khyNumber\":\"KHY2024001\"}");
        // scanState 200 along with the weights is what makes the tab open CodeResultActivity on
        // its own, without any click on the card.
        server.route("GET", "/order/v1.0/order/{id}/driverCodeInfo", 200, "{" + SCAN + ",\"scanState\":200,\"orderState\":200,"
                + "\"scanSendGrossWeight\":46.5,\"scanSendNetWeight\":30.2}");
        server.route("GET", "/order/v1.3/order/info/driver", 200, "{" + ORDER + ",\"orderState\":\"200\",\"tmState\":1,\"tmNumber\":\"TM88001\",\"loadingUserType\":2}");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.enterprise_layout).performClick();
        waitFor(() -> server.last("/driverCodeInfo") != null);
        settle();
        CodeResultActivity confirm = opened(CodeResultActivity.class);
        String shown = texts(confirm);
        // The third weight is gross minus net: 46.5 − 30.2 = 16.30 tons, shown with two decimals.
        assertTrue(shown, shown.contains("装车确认") && shown.contains("30.2吨") && shown.contains("46.5吨") && shown.contains("16.30吨"));
        confirm.findViewById(R.id.correct_text).performClick();
        waitFor(() -> server.last("/accept/loadingUser") != null);
        settle();
        Recorded sent = server.last("/accept/loadingUser");
        assertEquals("70001", sent.param("orderId"));
        // loadingUserId comes from scanUpdateUserId 3001 in the code answer, not from the
        // signed-in user.
        assertEquals("3001", sent.param("loadingUserId"));
        CompleteResultActivity done = opened(CompleteResultActivity.class);
        assertTrue(texts(done).contains("装车完成！"));
        // The khyNumber returned by the accept call must reach a location start call, which is
        // logged asynchronously, hence the wait.
        waitFor(() -> LocationOpenApi.CALLS.stream().anyMatch(c -> c.startsWith("start") && c.contains("KHY2024001")));
    }

    @Test
    public void j43SelfLoadingWithPoundPhotos() {
        LocationOpenApi.CALLS.clear();
        // The common upload answers with the pound image path, and the consign save must send that
        // path back as sendPoundImgUrl.
        server.route("POST", "/order/back/common/upload", 200, "{\"code\":0,\"data\":\"pound/2024/YD20240301001_loading.jpg\"}");
        server.route("GET", "/order/v1.0/order/second/warning", 200, "{\"value\":\"false\"}");
        server.route("POST", "/order/v6.1/orderPoundInfo/consign/save", 200, "{\"code\":0,\"data\":{" + SCAN
                + ",\"khyNumber\":\"KHY2024002\",\"scanSendGrossWeight\":45,\"scanSendNetWeight\":28}}");
        String scan = "{" + SCAN + ",\"orderState\":200,\"scanState\":100,\"tmState\":1,\"tmNumber\":\"TM88001\",\"loadingUserType\":1}";
        // loadingUserType 1 marks self loading, where the driver enters the weights.
        MainActivity main = openTab("{" + ORDER + ",\"orderState\":\"200\",\"tmState\":1,\"tmNumber\":\"TM88001\",\"loadingUserType\":1}", scan);
        waitFor(() -> server.last("/order/70001/scan") != null);
        settle();
        main.findViewById(R.id.loading_tv).performClick();
        DriverLoadingActivity loading = opened(DriverLoadingActivity.class);
        assertTrue(texts(loading).contains("运输订单 YD20240301001"));
        loading.findViewById(R.id.look_detail_rl).performClick();
        ArrayList<View> orderRow = new ArrayList<>();
        // The look_detail_rl popup has to list the waybill number before the form is filled.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewsWithText(orderRow, "YD20240301001", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing() && !orderRow.isEmpty());
        // Gross 45 and net 28 leave a tare of 17, inside the range that
        // loadingWeightsAndDispatchTimeAreChecked accepts.
        type(loading, R.id.mz_et, "45");
        type(loading, R.id.jz_et, "28");
        loading.findViewById(R.id.kf_time_tv).performClick();
        pickTime(hoursAgo(2));
        // Three photos are taken. Only the pound photo goes to the common upload, which is checked
        // below. The goods photo arrives under /driver/send/ through the route set in setup.
        loading.findViewById(R.id.goods_img_iv).performClick();
        takePhoto(loading);
        loading.findViewById(R.id.vehicle_img_iv).performClick();
        takePhoto(loading);
        loading.findViewById(R.id.loading_pound_img).performClick();
        takePhoto(loading);
        waitFor(() -> server.last("/order/back/common/upload") != null);
        Recorded pound = server.last("/order/back/common/upload");
        // type "1" marks a loading pound ticket. j44 expects "2" for unloading.
        assertEquals("1", pound.param("type"));
        assertEquals("YD20240301001", pound.param("orderNumber"));
        assertTrue(pound.file("file").size > 0);
        settle();
        loading.findViewById(R.id.confirm_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_text).performClick();
        waitFor(() -> server.last("/consign/save") != null);
        // The second-warning check receives the net weight before the save is sent, and the save's
        // fields are checked next.
        assertEquals("28", server.last("/second/warning").param("sendNetWeight"));
        JSONObject sent = json(server.last("/consign/save"));
        assertEquals("45", sent.getString("sendGrossWeight"));
        assertEquals("28", sent.getString("sendNetWeight"));
        assertEquals("TM88001", sent.getString("tmNumber"));
        assertEquals("pound/2024/YD20240301001_loading.jpg", sent.getString("sendPoundImgUrl"));
        String goods = sent.getString("sendGoodsImgUrl");
        // The goods URL is an OSS address. Stripping the host gives the path the setup upload
        // route recorded, which proves the file was really sent.
        assertTrue(goods, goods.startsWith("http://oss.example/driver/send/"));
        assertNotNull(server.last(goods.substring("http://oss.example".length())));
        settle();
        assertEquals("装车成功", toast());
        assertTrue(texts(opened(CompleteResultActivity.class)).contains("装车完成！"));
        // A successful self-loading starts location reporting with the khyNumber from the save
        // answer.
        waitFor(() -> LocationOpenApi.CALLS.stream().anyMatch(c -> c.startsWith("start") && c.contains("KHY2024002")));
    }

    @Test
    public void j44SelfUnloadingWithPoundPhoto() {
        LocationOpenApi.CALLS.clear();
        server.route("POST", "/order/back/common/upload", 200, "{\"code\":0,\"data\":\"pound/2024/YD20240301001_unloading.jpg\"}");
        server.route("POST", "/order/v6.1/orderPoundInfo/receive/save", 200, "{\"code\":0,\"data\":{\"orderId\":\"70001\","
                + "\"khyNumber\":\"KHY2024002\",\"startPlaceName\":\"古交\",\"endPlaceName\":\"太原\",\"goodsName\":\"动力煤\"}}");
        String scan = "{" + SCAN + ",\"orderState\":300,\"scanState\":100,\"unloadingUserType\":1}";
        // orderState 300 with unloadingUserType 1 is self unloading. endPlaceAuto is 0.
        MainActivity main = openTab("{" + ORDER + ",\"orderState\":\"300\",\"unloadingUserType\":1,\"endPlaceAuto\":0}", scan);
        waitFor(() -> main.findViewById(R.id.loading_tv).isShown());
        waitFor(() -> server.last("/order/70001/scan") != null);
        settle();
        assertTrue(texts(main).contains("运单编号：YD20240301001"));
        main.findViewById(R.id.loading_tv).performClick();
        DriverLoadingActivity unloading = opened(DriverLoadingActivity.class);
        assertTrue(texts(unloading).contains("卸车确认"));
        type(unloading, R.id.mz_et, "44");
        type(unloading, R.id.jz_et, "29.5");
        unloading.findViewById(R.id.kf_time_tv).performClick();
        // One hour in the future. Unlike the loading dispatch time, this entry time is accepted,
        // and the label it produces is compared later.
        pickTime(hoursAgo(-1));
        // The label text is captured so the test can check it is sent unchanged as entryTime.
        String entry = ((TextView) unloading.findViewById(R.id.kf_time_tv)).getText().toString();
        unloading.findViewById(R.id.loading_pound_img).performClick();
        takePhoto(unloading);
        waitFor(() -> server.last("/order/back/common/upload") != null);
        assertEquals("2", server.last("/order/back/common/upload").param("type"));
        settle();
        unloading.findViewById(R.id.confirm_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_text).performClick();
        waitFor(() -> server.last("/receive/save") != null);
        JSONObject sent = json(server.last("/receive/save"));
        assertEquals("44", sent.getString("receiveGrossWeight"));
        assertEquals("29.5", sent.getString("receiveNetWeight"));
        assertEquals(entry, sent.getString("entryTime"));
        // mqFlag must be true in the unloading save.
        assertEquals(true, sent.getBoolean("mqFlag"));
        assertEquals("pound/2024/YD20240301001_unloading.jpg", sent.getString("receivePoundImgUrl"));
        settle();
        assertEquals("卸车成功", toast());
        assertTrue(texts(opened(CompleteResultActivity.class)).contains("卸车完成！"));
        // Unloading ends location reporting, so a stop call with the same khyNumber is expected.
        waitFor(() -> LocationOpenApi.CALLS.stream().anyMatch(c -> c.startsWith("stop") && c.contains("KHY2024002")));
    }

    @Test
    public void loadingWeightsAndDispatchTimeAreChecked() {
        // Starts the loading screen directly, with a Gson-built scan info object and bdUpload 0,
        // so no waybill tab is involved.
        Intent intent = new Intent(app, DriverLoadingActivity.class);
        intent.putExtra("orderInfo", new com.google.gson.Gson().fromJson("{" + SCAN + ",\"orderState\":200,\"bdUpload\":0}",
                com.dorrabex.newtrunk.bean.DriverCodeScanInfo.class));
        DriverLoadingActivity loading = start(DriverLoadingActivity.class, intent);
        // a dispatch time in the future is refused and the picker stays open
        loading.findViewById(R.id.kf_time_tv).performClick();
        // Three hours ahead is refused, and the picker stays open, so the next pickTime works on
        // the same dialog.
        pickTime(hoursAgo(-3));
        assertEquals("矿发时间不能晚于当前时间", toast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        pickTime(hoursAgo(1));
        // Gross/net pairs leave tares of 10 and 20.5, which are refused as bad data. Net equal to
        // or above gross gets its own message. The accepted pairs below leave tares of 12 and 20,
        // so both ends of that range pass.
        String[][] refused = {{"45", "35", "数据校验未通过，请检查毛重净重是否录入准确"}, {"48.5", "28", "数据校验未通过，请检查毛重净重是否录入准确"},
                {"28", "45", "货物净重应小于车辆毛重"}, {"30", "30", "货物净重应小于车辆毛重"}};
        for (String[] weights : refused) {
            type(loading, R.id.mz_et, weights[0]);
            type(loading, R.id.jz_et, weights[1]);
            loading.findViewById(R.id.confirm_tv).performClick();
            assertEquals(weights[0] + "/" + weights[1], weights[2], toast());
        }
        for (String[] weights : new String[][]{{"40", "28"}, {"48", "28"}}) {
            type(loading, R.id.mz_et, weights[0]);
            type(loading, R.id.jz_et, weights[1]);
            loading.findViewById(R.id.confirm_tv).performClick();
            // Each accepted pair opens the confirm dialog. It is dismissed so the next pair's
            // dialog is the latest one.
            Dialog confirm = ShadowDialog.getLatestDialog();
            assertTrue(weights[0] + "/" + weights[1], confirm.isShowing() && confirm.findViewById(R.id.confirm_text).isShown());
            confirm.dismiss();
        }
    }

    @Test
    public void j45ReceivingPoundTicketUpload() {
        server.route("POST", "/order/v2.2/order/endPlace/uploadBd", 200, "{}");
        // endPlaceUploadBd 1 with state 0 means the receiving pound ticket is still required, so
        // the tab asks for it.
        MainActivity main = openTab("{" + ORDER + ",\"orderState\":\"300\",\"endPlaceUploadBd\":1,\"endPlaceUploadBdState\":0}",
                "{" + SCAN + ",\"orderState\":300,\"scanState\":100,\"endPlaceUploadBd\":1,\"endPlaceUploadBdState\":0}");
        waitFor(() -> texts(main).contains("上传收货磅单"));
        assertTrue(texts(main).contains("请卸车后上传收货磅单"));
        // Re-routed before the upload, so the refresh that follows it already sees state 1 and
        // shows the under-review text.
        server.route("GET", "/order/v1.3/order/info/driver", 200, "{" + ORDER + ",\"orderState\":\"300\",\"endPlaceUploadBd\":1,"
                + "\"endPlaceUploadBdState\":1,\"endPlaceUploadBdUrl\":\"bd/70001.jpg\"}");
        main.findViewById(R.id.submit_txt).performClick();
        result(main, CameraActivity.class, camera -> {
            // The camera screen's shutter is found by its label among the touchable views and
            // clicked.
            for (View button : camera.getWindow().getDecorView().getTouchables()) {
                if (button instanceof TextView && "拍照".contentEquals(((TextView) button).getText())) {
                    button.performClick();
                }
            }
        });
        waitFor(() -> server.last("/endPlace/uploadBd") != null);
        Recorded sent = server.last("/endPlace/uploadBd");
        assertEquals("70001", sent.param("orderId"));
        assertTrue(sent.file("file").size > 0);
        waitFor(() -> texts(main).contains("磅单审核中…"));
    }

    @Test
    public void j46TransportReportWithPhotosAndVideo() throws Exception {
        // A 4096-byte file of zeros serves as the recorded clip, passed to the recorder through
        // the camera.video property.
        File clip = File.createTempFile("clip", ".mp4");
        clip.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[4096]);
        }
        System.setProperty("camera.video", clip.getPath());
        server.route("POST", "/order/v6.1/orderReport/add", 200, "{}");
        MainActivity main = openTab("{" + ORDER + ",\"orderState\":\"300\"}", "{" + SCAN + ",\"orderState\":300,\"scanState\":100}");
        waitFor(() -> texts(main).contains("等待卸车"));
        main.findViewById(R.id.transportation_report_txt).performClick();
        TransportReportActivity report = opened(TransportReportActivity.class);
        RecyclerView pictures = report.findViewById(R.id.pic_rv);
        for (int i = 0; i < 2; i++) {
            settle();
            // settle lets the list lay out again after each photo, and the add button is taken
            // from its last child.
            pictures.getChildAt(pictures.getChildCount() - 1).findViewById(R.id.add_iv).performClick();
            takePhoto(report);
        }
        ViewGroup screen = (ViewGroup) pictures.getParent();
        // The video slot is the view right after the photo list in the same parent.
        screen.getChildAt(screen.indexOfChild(pictures) + 1).performClick(); // the video slot below the photos
        result(report, RecordedActivity.class, recorder -> {
            surfaceCreated(recorder);
            View shutter = recorder.findViewById(R.id.record_iv);
            // A long click starts recording. Idling the main looper for three seconds lets it run,
            // and ACTION_UP on the shutter stops it.
            shutter.performLongClick();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
            shutter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        });
        report.findViewById(R.id.submit_tv).performClick();
        waitFor(() -> server.last("/orderReport/add") != null);
        JSONObject sent = json(server.last("/orderReport/add"));
        assertEquals("70001", sent.getString("orderId"));
        assertEquals("YD20240301001", sent.getString("orderNumber"));
        // All four URLs must point under /driver/report/ on the files host, and each path must
        // have been uploaded through the setup route.
        for (String key : new String[]{"imgUrlOne", "imgUrlTwo", "videoUrl", "videoSnapshotUrl"}) {
            String url = sent.getString(key);
            assertTrue(key + " " + url, url.startsWith("http://files.example/driver/report/"));
            assertNotNull(url, server.last(url.substring("http://files.example".length())));
        }
        settle();
        assertEquals("上传成功", toast());
        assertTrue(report.isFinishing());
    }

    @Test
    public void j47StationEntry() {
        // An empty answer means no unfinished entry, so clicking the banner opens a blank entry
        // form.
        server.route("GET", "/order/v1.0/fjc/get/not/complete/record", 200, "");
        server.route("GET", "/admin/v1.0/vehicle/available/userId/{id}", 200, "[{\"id\":\"5001\",\"mainPlate\":\"晋A58K21\"},{\"id\":\"5002\",\"mainPlate\":\"晋A66M02\"}]");
        server.route("GET", "/order/v3.9/fjc/supplier/list", 200, "{\"pages\":1,\"records\":[{\"name\":\"古交屯兰煤业\"},{\"name\":\"西山煤电\"}]}");
        server.route("GET", "/order/v3.9/fjc/coal/list", 200, "{\"pages\":1,\"records\":[{\"name\":\"主焦煤\"}]}");
        server.route("GET", "/order/v3.9/fjc/mine/list", 200, "{\"pages\":1,\"records\":[{\"name\":\"屯兰矿\"}]}");
        server.route("POST", "/order/v1.0/fjc/driver/send/info/save", 200, RECORD + "}");
        MainActivity main = openTab("{\"workState\":0,\"orderState\":\"\",\"expireSeconds\":0}", "{}");
        main.findViewById(R.id.transport_banner_img).performClick();
        waitFor(() -> server.last("/fjc/get/not/complete/record") != null);
        settle();
        LoadingDataActivity entry = opened(LoadingDataActivity.class);
        waitFor(() -> texts(entry).contains("晋A58K21"));
        entry.findViewById(R.id.select_car_layout).performClick();
        result(entry, CardDialogActivity.class, cards -> {
            RecyclerView list = cards.findViewById(R.id.rv_car_list);
            settle();
            // Index 1 in the vehicle list is picked, and the assert below shows it is the second
            // vehicle.
            list.getChildAt(1).performClick();
        });
        assertTrue(texts(entry).contains("晋A66M02"));
        // The three choice screens are chained: the coal list is requested with the chosen
        // supplier, and the mine list with the chosen coal. Clicking index 1 in each gives the
        // first record of each list, as the asserts show.
        int[] layouts = {R.id.select_goods_layout, R.id.select_name_layout, R.id.select_coal_layout};
        for (int layout : layouts) {
            entry.findViewById(layout).performClick();
            result(entry, EnterPriseTypeChooseActivity.class, choose -> {
                settle();
                RecyclerView list = choose.findViewById(R.id.rv_goods_list);
                list.getChildAt(1).findViewById(R.id.choose_layout).performClick();
            });
        }
        assertEquals("古交屯兰煤业", server.last("/fjc/coal/list").param("supplierName"));
        assertEquals("主焦煤", server.last("/fjc/mine/list").param("coalName"));
        entry.findViewById(R.id.select_send_time_layout).performClick();
        // Five hours ago lies within the three-day window that stationEntryBounds tests.
        pickTime(hoursAgo(5));
        type(entry, R.id.bank_num_text1, "BD7788");
        // num_text1 holds the net weight and num_text2 the gross: 46 − 30.5 leaves a tare of 15.5,
        // within the bounds tested.
        type(entry, R.id.num_text1, "30.5");
        type(entry, R.id.num_text2, "46");
        entry.findViewById(R.id.flag_unload_layout).performClick();
        result(entry, CameraActivity.class, camera -> {
            for (View button : camera.getWindow().getDecorView().getTouchables()) {
                if (button instanceof TextView && "拍照".contentEquals(((TextView) button).getText())) {
                    button.performClick();
                }
            }
        });
        entry.findViewById(R.id.confirm_text).performClick();
        waitFor(() -> server.last("/fjc/driver/send/info/save") != null);
        Recorded sent = server.last("/fjc/driver/send/info/save");
        assertEquals("晋A66M02", sent.param("platenumber"));
        assertEquals("古交屯兰煤业", sent.param("fhdw"));
        assertEquals("主焦煤", sent.param("coaltype"));
        assertEquals("屯兰矿", sent.param("mine"));
        assertEquals("46", sent.param("sendgrossweight"));
        assertEquals("30.5", sent.param("sendnetweight"));
        assertEquals("BD7788", sent.param("sendbdnumber"));
        // The latitude is the GPS fix set in setup, so the form read the last known location.
        assertEquals("37.9073", sent.param("latitude"));
        assertTrue(sent.file("file").size > 0);
        settle();
        EnterResultInfoActivity result = opened(EnterResultInfoActivity.class);
        assertTrue(texts(result).contains("请前往冯家川站"));
    }

    @Test
    public void stationEntryBounds() {
        server.route("GET", "/admin/v1.0/vehicle/available/userId/{id}", 200, "[{\"id\":\"5001\",\"mainPlate\":\"晋A58K21\"}]");
        // Opens the entry form prefilled from extras. The mine label is then set directly, so only
        // the time and weight checks are left to fail.
        LoadingDataActivity entry = start(LoadingDataActivity.class, new Intent(app, LoadingDataActivity.class)
                .putExtra("flag", 1).putExtra("source", 0).putExtra("platenumber", "晋A58K21").putExtra("balanceId", "9101")
                .putExtra("fhdw", "古交屯兰煤业").putExtra("coaltype", "主焦煤").putExtra("sendbdnumber", "BD7788"));
        ((TextView) entry.findViewById(R.id.coal_text)).setText("屯兰矿");
        entry.findViewById(R.id.select_send_time_layout).performClick();
        // A time two hours ahead is refused first. Then 74 hours ago fails the three-day limit,
        // and 70 hours ago is accepted and closes the picker.
        pickTime(hoursAgo(-2));
        assertEquals("矿发时间只能选择历史时间", toast());
        pickTime(hoursAgo(24 * 3 + 2));
        assertEquals("矿发时间不能早于前3天。", toast());
        pickTime(hoursAgo(24 * 3 - 2));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        // Pairs are net/gross. 0/0 breaks the gross range. 35/46 and 20/41 leave tares of 11 and
        // 21, which are refused. 30/46 and 27/39 leave 16 and 12, which pass the weight checks and
        // stop at the missing pound ticket photo.
        String[][] refused = {{"0", "0", "毛重不能低于0吨且不能高于49吨"}, {"35", "46", "皮重不能低于12吨且不能高于20吨"},
                {"20", "41", "皮重不能低于12吨且不能高于20吨"}, {"30", "46", "请上传装车磅单"}, {"27", "39", "请上传装车磅单"}};
        for (String[] weights : refused) {
            type(entry, R.id.num_text1, weights[0]);
            type(entry, R.id.num_text2, weights[1]);
            entry.findViewById(R.id.confirm_text).performClick();
            assertEquals(weights[0] + "/" + weights[1], weights[2], toast());
        }
    }

    @Test
    public void j48StationEntryQrPollingCorrectAndCancel() throws Exception {
        // A pending record makes the banner open the result screen instead of the form.
        server.route("GET", "/order/v1.0/fjc/get/not/complete/record", 200, RECORD + "}");
        server.route("GET", "/order/v1.0/fjc/driver/send/info/scan", 200, RECORD + ",\"fjcSamplingArea\":\"A区,B区\",\"fjcUnloadingWarehouse\":\"3号仓\",\"unloadField\":\"2\"}");
        server.route("GET", "/order/v1.0/fjc/cancel/upper/station", 200, "{}");
        MainActivity main = openTab("{\"workState\":0,\"orderState\":\"\",\"expireSeconds\":0}", "{}");
        main.findViewById(R.id.transport_banner_img).performClick();
        waitFor(() -> server.last("/fjc/get/not/complete/record") != null);
        settle();
        EnterResultInfoActivity result = opened(EnterResultInfoActivity.class);
        assertEquals("9101@100@1002@goodDriver", qr(result));
        waitFor(() -> texts(result).contains("B区"));
        String shown = texts(result);
        // unloadField "2" shows with a line break before the character after it, which is why the
        // text checked contains a newline.
        assertTrue(shown, shown.contains("A区") && shown.contains("3号仓") && shown.contains("2\n期") && shown.contains("古交屯兰煤业"));
        assertEquals("SZ20240301001", server.last("/fjc/driver/send/info/scan").param("orderNumber"));
        // the pound photo was refused: enter again
        server.route("GET", "/order/v1.0/fjc/driver/send/info/scan", 200, RECORD + ",\"examineStatus\":\"2\",\"fileUrl\":\"https://static.example/images/bd9101.jpg\"}");
        waitFor(() -> texts(result).contains("磅单照片不清晰，请重新录入"));
        result.findViewById(R.id.reset_txt).performClick();
        LoadingDataActivity again = opened(LoadingDataActivity.class);
        String form = texts(again);
        assertTrue(form, form.contains("重新录入") && form.contains("古交屯兰煤业") && form.contains("主焦煤"));
        // The net weight field is prefilled with the record's sendnetweight value, 30.5.
        assertEquals("30.5", ((TextView) again.findViewById(R.id.num_text1)).getText().toString());
        // or cancel the entry
        result.findViewById(R.id.title_right_linearlayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_text).performClick();
        waitFor(() -> server.last("/fjc/cancel/upper/station") != null);
        assertEquals("SZ20240301001", server.last("/fjc/cancel/upper/station").param("orderNumber"));
        settle();
        assertEquals("您已成功取消上站", toast());
        assertTrue(result.isFinishing());
    }

    @Test
    public void j49StationEntryHistory() {
        // The second banner uses the yt routes, and its empty unfinished-record answer again leads
        // to a blank form.
        server.route("GET", "/order/v5.1/yt/get/not/complete/record", 200, "");
        server.route("GET", "/admin/v1.0/vehicle/available/userId/{id}", 200, "[{\"id\":\"5001\",\"mainPlate\":\"晋A58K21\"}]");
        server.route("POST", "/order/v5.1/yt/driver/platform/balance/list", 200, "{\"current\":1,\"pages\":1,\"total\":1,\"records\":["
                + "{\"id\":\"9090\",\"platenumber\":\"晋A58K21\",\"fhdw\":\"西山煤电\",\"coaltype\":\"贫瘦煤\",\"sendnetweight\":\"31\","
                + "\"sendgrossweight\":\"47\",\"ordernumber\":\"SZ20240228007\",\"operatetime\":\"2024-02-28 16:20:00\",\"state\":300,\"fjcSamplingArea\":\"3\"}]}");
        MainActivity main = openTab("{\"workState\":0,\"orderState\":\"\",\"expireSeconds\":0}", "{}");
        main.findViewById(R.id.transport_banner_img1).performClick();
        waitFor(() -> server.last("/yt/get/not/complete/record") != null);
        settle();
        LoadingDataActivity entry = opened(LoadingDataActivity.class);
        entry.findViewById(R.id.add_right_layout).performClick();
        EnterPriseRecordListActivity history = opened(EnterPriseRecordListActivity.class);
        waitFor(() -> texts(history).contains("SZ20240228007"));
        assertTrue(texts(history).contains("西山煤电"));
        // The sampling area "3" is shown as an assigned sampler with that number.
        assertTrue(texts(history), texts(history).contains("晋A58K21|") && texts(history).contains("已分配采样机|3号采样机|"));
        Recorded sent = server.last("/yt/driver/platform/balance/list");
        // The history request carries the signed-in driver's phone, ordering by operatetime and
        // the szjl flag.
        assertEquals("13800138000", sent.param("driverphone"));
        assertEquals("operatetime", sent.param("orderByField"));
        assertEquals("true", sent.param("szjl"));
    }

    @Test
    public void j50UnloadingAllocationTable() {
        server.route("GET", "/order/v3.9/coal/plan/details/list", 200, "{\"updateDate\":\"2024-03-01 07:30\",\"coalPlanList\":["
                + "{\"coalType\":\"主焦煤\",\"supplier\":\"古交屯兰煤业\",\"fjcSamplingArea\":\"A区\",\"fjcUnloadingWarehouse\":\"3号仓\",\"unloadField\":\"2\"},"
                + "{\"coalType\":\"贫瘦煤\",\"supplier\":\"西山煤电\",\"fjcSamplingArea\":\"C区\",\"fjcUnloadingWarehouse\":\"5号仓\",\"unloadField\":\"1\"}]}");
        // orderState 300, entry 1 and a station end place together should show list_txt, and the
        // test waits for that.
        MainActivity main = openTab("{" + ORDER + ",\"orderState\":\"300\",\"entry\":1,\"endPlaceName\":\"冯家川站\"}",
                "{" + SCAN + ",\"orderState\":300,\"scanState\":100,\"scanEndPlaceName\":\"冯家川站\",\"fjcSamplingArea\":\"A区\"}");
        waitFor(() -> main.findViewById(R.id.list_txt).isShown());
        main.findViewById(R.id.list_txt).performClick();
        BandInfoListActivity table = opened(BandInfoListActivity.class);
        waitFor(() -> texts(table).contains("西山煤电"));
        String shown = texts(table);
        // The table shows the update time and rows from the plan answer, with both rows' fields
        // present.
        assertTrue(shown, shown.contains("2024-03-01 07:30") && shown.contains("主焦煤") && shown.contains("5号仓"));
        assertNotNull(server.last("/order/v3.9/coal/plan/details/list"));
    }
}

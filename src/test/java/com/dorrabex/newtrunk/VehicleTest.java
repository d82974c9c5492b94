/*
 * Robolectric tests of the vehicle screens, reached from the launcher, through the Mine tab, to
 * 我的车辆, plus the grade-change push. Helpers open that path (openMine, openMyVehicles, openDetail)
 * and route the fake server before each step. Further helpers drive the camera-and-OCR photo flow,
 * the picker and date dialogs, and the vehicle form. Screen text is read as the pipe-joined texts
 * of visible views in tree order, so many assertions compare whole runs of labels and values. The
 * static tab-fragment table is reset before and after each test, so no test reuses another's
 * fragments.
 */
package com.dorrabex.newtrunk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerImpl;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import backend.Recorded;

import cn.jpush.android.api.JPushInterface;

import com.dorrabex.newtrunk.activity.AddVehicleActivity;
import com.dorrabex.newtrunk.activity.CarStatisticsActivity;
import com.dorrabex.newtrunk.activity.GradeRecordActivity;
import com.dorrabex.newtrunk.activity.InsuranceListActivity;
import com.dorrabex.newtrunk.activity.JPushDialogActivity;
import com.dorrabex.newtrunk.activity.LoginActivity;
import com.dorrabex.newtrunk.activity.MyVehicleActivity;
import com.dorrabex.newtrunk.activity.VehicleAuthActivity;
import com.dorrabex.newtrunk.activity.VehicleDetailActivity;
import com.dorrabex.newtrunk.fragment.FragmentFactory;
import com.dorrabex.newtrunk.util.CommonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Vehicles: from Mine → 我的车辆, the vehicle screens and the grade push. */
public class VehicleTest extends AppTest {

    /**
     * Two vehicles: 5001, a semi-trailer with a grade, and 5002, a type-2 truck whose auditState 3
     * the list shows as rejected. totalLoad is shown in tonnes with two decimals, so 49500 becomes
     * 49.50吨 and 18000 becomes 18.00吨.
     */
    static final String LIST = "[{\"id\":\"5001\",\"mainPlate\":\"晋A58K21\",\"trailerPlate\":\"晋A3K29挂\",\"type\":1,"
            + "\"auditState\":2,\"rank\":3,\"name\":\"黄金车辆\",\"totalScore\":\"86\",\"totalLoad\":49500,"
            + "\"teamName\":\"古交车队\",\"xcType\":\"pb\",\"createTime\":\"2024-03-01 09:00:00\"},"
            + "{\"id\":\"5002\",\"mainPlate\":\"晋A77D05\",\"type\":2,\"auditState\":3,\"totalLoad\":18000,"
            + "\"createTime\":\"2024-03-02 10:00:00\"}]";
    /**
     * The licence OCR endpoint; every licence page posts here, so tests count requests to this
     * path rather than take the last one.
     */
    static final String OCR = "/rest/160601/ocr/ocr_vehicle.json";
    /**
     * The permit OCR endpoint; its answer yields the road transport number.
     */
    static final String PERMIT = "/api/predict/ocr_sdt";
    /**
     * The form's submit endpoint, for both new vehicles and changes.
     */
    static final String SUBMIT = "/admin/v1.0/auth/vehicle/submit";

    /** The tab fragments are cached in a static table that MainActivity empties in onDestroy. */
    @Before
    @After
    public void freshTabs() {
        // Runs before and after each test, so the fragments cached by one test's MainActivity are
        // never reused by the next.
        FragmentFactory.setmFragments(new HashMap<>());
    }

    /** Signed in, from the launcher through the Mine tab: the tab's screen (MainActivity). */
    Activity openMine() {
        // Signing in first makes the launcher path lead past the login screen.
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent from the package manager starts LoginActivity as the launcher would;
        // next() then returns the main screen it opens.
        start(LoginActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Activity main = next();
        main.findViewById(R.id.my_layout).performClick();
        // The Mine tab loads the driver record; the wait and the settle make the tab's views final
        // before callers tap them.
        waitFor(() -> server.last("/admin/v1.0/driver/") != null);
        settle();
        return main;
    }

    /** Mine → 我的车辆, with the two vehicles of LIST. */
    MyVehicleActivity openMyVehicles() {
        // Routed before Mine is opened, so the list's first request finds it.
        server.route("GET", "/admin/v1.0/vehicle/all/userId/{id}", 200, LIST);
        openMine().findViewById(R.id.my_vehicle_ll).performClick();
        MyVehicleActivity list = (MyVehicleActivity) next();
        // The second plate is waited for because it is the last row drawn.
        waitFor(() -> texts(list).contains("晋A77D05"));
        return list;
    }

    /**
     * Returns the row view at that position among the recycler's current children, so it counts
     * only rows that are laid out.
     */
    static View row(Activity list, int position) {
        return ((ViewGroup) list.findViewById(R.id.rv_my_vehicle)).getChildAt(position);
    }

    @Test
    public void listsMyVehicles() {
        MyVehicleActivity list = openMyVehicles();
        String shown = texts(list);
        // The whole run proves field order and formatting: xcType pb is shown as 半挂-平板, and 49500
        // as 49.50吨.
        assertTrue(shown, shown.contains("黄金车辆|86|晋A58K21|晋A3K29挂|半挂-平板|49.50吨|2024-03-01 09:00:00|车队|古交车队|运输统计|卸车类型|删除"));
        // the rejected one: no grade, resubmit and delete only
        assertTrue(shown, shown.contains("未知等级|晋A77D05|前四后八|18.00吨|2024-03-02 10:00:00|重新提交|删除|"));
        // The user id is part of the path, not a parameter.
        assertEquals("/admin/v1.0/vehicle/all/userId/1001", server.last("/vehicle/all/").path);
    }

    @Test
    public void deletesVehicleFromListAndDetail() {
        // The removal path carries both the vehicle id and the user id.
        server.route("GET", "/admin/v1.0/vehicle/{id}/remove/userId/{userId}", 200, "{}");
        MyVehicleActivity list = openMyVehicles();
        // Row 1 is 5002, the second entry of LIST.
        row(list, 1).findViewById(R.id.delete_txt).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm).contains("确定要删除该车辆吗?"));
        confirm.findViewById(R.id.confirm_text).performClick();
        waitFor(() -> "车辆移除成功".equals(toast()));
        assertEquals("/admin/v1.0/vehicle/5002/remove/userId/1001", server.last("/remove/").path);
        settle();
        // After the removal the list no longer shows the plate.
        assertFalse(texts(list).contains("晋A77D05"));

        // the same from the vehicle's details
        server.route("GET", "/admin/v3.2/vehicle/app/{id}", 200, "{\"mainPlate\":\"晋A58K21\",\"type\":1,\"auditState\":3}");
        row(list, 0).performClick();
        VehicleDetailActivity detail = (VehicleDetailActivity) next();
        waitFor(() -> texts(detail).contains("晋A58K21"));
        // The toast from the list deletion is still the latest one; resetting it makes the wait
        // below see only the detail screen's toast.
        ShadowToast.reset();
        detail.findViewById(R.id.delete_txt).performClick();
        waitFor(() -> "车辆移除成功".equals(toast()));
        // The detail screen's removal goes to the same host, and to the path with id 5001.
        assertEquals("api-gate.example", server.last("/remove/").host);
        assertEquals("/admin/v1.0/vehicle/5001/remove/userId/1001", server.last("/remove/").path);
        assertTrue(detail.isFinishing());
        // The detail screen finishes with RESULT_OK after the removal, so the screen that opened
        // it learns of the change.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void changesUnloadingType() {
        // The change answer carries the message that becomes the toast.
        server.route("GET", "/admin/v4.0/update/vehicle/xc/type", 200, "{\"code\":200,\"msg\":\"修改成功\"}");
        MyVehicleActivity list = openMyVehicles();
        row(list, 0).findViewById(R.id.modify_txt).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog).contains("请选择 晋A58K21 的卸车类型"));
        // The zx option is sent as xcType zx, and the row then shows 半挂-自卸.
        dialog.findViewById(R.id.modify_type_zx_layout).performClick();
        dialog.findViewById(R.id.modify_confirm_txt).performClick();
        waitFor(() -> "修改成功".equals(toast()));
        Recorded sent = server.last("/xc/type");
        assertEquals("5001", sent.param("vehicleId"));
        assertEquals("zx", sent.param("xcType"));
        settle();
        assertTrue(texts(list).contains("半挂-自卸"));
    }

    /** Takes the document's photo with the camera screen and lets the OCR answer with ocrAnswer. */
    void photo(AddVehicleActivity add, int slot, String ocrPath, String ocrAnswer) throws Exception {
        server.route("POST", ocrPath, 200, ocrAnswer);
        // The count before the photo lets the wait detect this page's OCR request, even though
        // earlier pages posted to the same path.
        long before = count(ocrPath);
        add.findViewById(slot).performClick();
        // The chooser is a window added to the window manager rather than a dialog, so the newest
        // root view, the last in the list, is taken.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract((WindowManagerImpl) add.getWindowManager())).getViews();
        windows.get(windows.size() - 1).findViewById(R.id.photo_text).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(add).getNextStartedActivityForResult();
        Bitmap bitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        // The bitmap is filled with one opaque colour before it is compressed.
        bitmap.eraseColor(0xFF3366CC);
        // The screen puts the output file's path into EXTRA_OUTPUT as a string, and the file
        // written there is what the screen then reads and uploads.
        try (FileOutputStream out = new FileOutputStream(camera.intent.getStringExtra(MediaStore.EXTRA_OUTPUT))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(add).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        waitFor(() -> count(ocrPath) > before);
        settle();
    }

    /**
     * Counts the recorded requests whose path equals path exactly, not by prefix.
     */
    long count(String path) {
        return server.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    /**
     * Returns the first TextView, depth-first, whose text equals text, or null when none does.
     */
    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Chooses the index'th option of the picker dialog that is showing. */
    static void pick(int index) {
        // The picker must be the latest dialog; a missing NumberPicker or 确定 button makes this
        // throw a NullPointerException.
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        // setValue picks by index, so index 0 is the first option the dialog lists.
        findPicker(root).setValue(index);
        find(root, "确定").performClick();
    }

    /**
     * Returns the first NumberPicker found depth-first, or null; the loop condition yields null
     * for leaf views.
     */
    static NumberPicker findPicker(View root) {
        if (root instanceof NumberPicker) {
            return (NumberPicker) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            NumberPicker found = findPicker(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Picks the date in the date dialog that is showing and confirms it. */
    static void pickDate(LocalDate date) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.datePicker)).updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.findViewById(R.id.confirm).performClick();
    }

    /**
     * The dialog counterpart of the activity texts helper; it reads from the window's decor view.
     */
    static String texts(Dialog dialog) {
        StringBuilder out = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), out);
        return out.toString();
    }

    /**
     * Appends each visible TextView's text and a '|' in tree order, and skips whole subtrees that
     * are GONE or INVISIBLE; this is why hidden fields never show in the joined strings.
     */
    static void collect(View view, StringBuilder out) {
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                out.append(((TextView) view).getText()).append('|');
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static void grantCameraAndStorage() {
        // The camera flow needs external storage and these permissions before the photo slots are
        // tapped.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void addsSemiTrailerWithLicenceOcr() throws Exception {
        grantCameraAndStorage();
        MyVehicleActivity list = openMyVehicles();
        list.findViewById(R.id.add_right_layout).performClick();
        // In the type dialog the second option is the semi-trailer, which the add screen's title
        // confirms.
        Dialog type = ShadowDialog.getLatestDialog();
        type.findViewById(R.id.select_layout2).performClick();
        type.findViewById(R.id.carconfirm_text).performClick();
        AddVehicleActivity add = (AddVehicleActivity) next();
        assertTrue(texts(add).contains("添加车辆(半挂)"));
        add.findViewById(R.id.add_car_type_layout).performClick();
        settle();
        // The yes button of the dialog the car-type tap opened sets the type text to 半挂车.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals("半挂车", text(add, R.id.type_text));

        // the licences' pages, each read by the OCR as it is taken
        photo(add, R.id.m_layout1_xingshi, OCR, "{\"plate_num\":\"晋A58K21\",\"vehicle_type\":\"重型半挂牵引车\","
                + "\"owner\":\"山西晋运*物流有限公司\",\"use_character\":\"货运\",\"model\":\"解放牌CA4250\",\"vin\":\"LFWSRXSJ5K1E12345\","
                + "\"register_date\":\"20190315\",\"issue_date\":\"20190318\"}");
        // The first page posts with face in its body, and the second with back, so the OCR is told
        // which side of the licence it reads.
        assertTrue(server.last(OCR).body.contains("face"));
        add.findViewById(R.id.next_text).performClick();
        // Next with only the first page taken is refused until the second page is there.
        assertEquals("请选择行驶证副页", toast());
        photo(add, R.id.m_layout_fushi, OCR, "{\"unladen_mass\":\"8800kg\",\"traction_mass\":\"40000kg\","
                + "\"overall_dimension\":\"6850x2496x3450mm\"}");
        assertTrue(server.last(OCR).body.contains("back"));
        photo(add, R.id.m_layout_fuzheng, OCR, "{\"plate_num\":\"晋A3K29挂\",\"vehicle_type\":\"重型平板半挂车\","
                + "\"owner\":\"山西晋运物流有限公司\",\"use_character\":\"货运\",\"vin\":\"LA9BB3B45KBJ67890\","
                + "\"register_date\":\"20190316\",\"issue_date\":\"20190316\"}");
        photo(add, R.id.m_layout_fufu, OCR, "{\"approved_load\":\"32000kg\",\"gross_mass\":\"40000kg\","
                + "\"unladen_mass\":\"7600kg\",\"overall_dimension\":\"13000x2550x1600mm\"}");
        // The permit goes to its own endpoint, whose body carries template_list.
        photo(add, R.id.xuke, PERMIT, "{\"items\":{\"transportNo\":\"晋交运管许可太字140100123456号\"}}");
        assertTrue(server.last(PERMIT).body.contains("template_list"));
        add.findViewById(R.id.next_text).performClick();

        // the form, pre-filled from the OCR
        VehicleAuthActivity form = (VehicleAuthActivity) next();
        // VehicleAuthActivity is started by the add screen with the OCR values as extras.
        String shown = texts(form);
        assertTrue(shown, shown.contains("半挂|"));
        // Plates are split: 晋A58K21 fills the main field as 58K21, and 晋A3K29挂 fills the trailer
        // field as 3K29.
        assertEquals("58K21", text(form, R.id.zhu_edit));
        assertEquals("3K29", text(form, R.id.fu_edit));
        assertEquals("LFWSRXSJ5K1E12345", text(form, R.id.frame_num_edit));
        // Masses lose their unit: 8800kg becomes 8800.
        assertEquals("8800", text(form, R.id.feight_all_num_edit));
        assertEquals("40000", text(form, R.id.feight_num_edit));
        // The OCR's yyyyMMdd issue date is shown as yyyy-MM-dd.
        assertEquals("2019-03-18", text(form, R.id.start_time_txt));
        assertEquals("山西晋运物流有限公司", text(form, R.id.vehicle_owner_edit));
        // Only the digits of the permit's transportNo are kept: the twelve digits 140100123456.
        assertEquals("140100123456", text(form, R.id.transport_no_edit));

        form.findViewById(R.id.unload_type_layout).performClick();
        // The second unloading option is sent as xcType zx, and the first energy option as 柴油.
        pick(1);
        form.findViewById(R.id.energy_type_layout).performClick();
        pick(0);
        type(form, R.id.office_edit, "太原市公安局交通警察支队");
        type(form, R.id.transport_license_no_edit, "140100654321");
        server.route("POST", SUBMIT, 200, "{}");
        form.findViewById(R.id.submit_text).performClick();
        waitFor(() -> "提交成功".equals(toast()));

        Recorded sent = server.last(SUBMIT);
        assertEquals("1001", sent.param("userId"));
        assertEquals("晋A58K21", sent.param("mainPlate"));
        // The trailer plate is rebuilt in full from the prefix and the 3K29 typed in the field.
        assertEquals("晋A3K29挂", sent.param("trailerPlate"));
        assertEquals("1", sent.param("vehicleType"));
        assertEquals("zx", sent.param("xcType"));
        assertEquals("柴油", sent.param("energyType"));
        assertEquals("LFWSRXSJ5K1E12345", sent.param("vin"));
        assertEquals("LA9BB3B45KBJ67890", sent.param("trailerVin"));
        // The trailer's load and curb weight come from the fourth page's approved_load and
        // unladen_mass.
        assertEquals("32000", sent.param("trailerLdTn"));
        assertEquals("7600", sent.param("trailerCurbWeight"));
        // Dates are sent with 00:00:00 appended.
        assertEquals("2019-03-18 00:00:00", sent.param("issueDate"));
        assertEquals("2019-03-16 00:00:00", sent.param("trailerRegisterDate"));
        assertEquals("140100123456", sent.param("roadPermitLicence"));
        // One file is sent for each of the five photos.
        assertEquals(5, sent.files.size());
        // A successful submit closes both the form and the add screen.
        assertTrue(form.isFinishing() && add.isFinishing());
        // the list reloads (event 4011)
        waitFor(() -> count("/admin/v1.0/vehicle/all/userId/1001") == 2);
    }

    /**
     * An approved semi-trailer with a grade and an insurance policy. Its image fields hold short
     * encoded strings, which the detail screen sends on to both OCR endpoints.
     */
    static final String DETAIL = "{\"mainPlate\":\"晋A58K21\",\"trailerPlate\":\"晋A3K29挂\",\"cmpNm\":\"山西晋运物流有限公司\","
            + "\"vclTpNm\":\"重型半挂牵引车\",\"vin\":\"LFWSRXSJ5K1E12345\",\"useCharacter\":\"货运\",\"energyType\":\"柴油\","
            + "\"vclDrwTn\":\"40000\",\"issueUnit\":\"太原市公安局交通警察支队\",\"issueDate\":\"2019-03-18 00:00:00\","
            + "\"registerDate\":\"2019-03-15 00:00:00\",\"roadPermitLicence\":\"140100123456\",\"roadOperatingPermit\":\"140100654321\","
            + "\"auditState\":2,\"type\":1,\"xcType\":\"pb\",\"rank\":3,\"totalScore\":\"86\",\"name\":\"黄金车辆\","
            + "\"insuranceShortName\":\"平安\",\"vehicleInsuranceDate\":\"2030-06-30\",\"vehicleInsuranceId\":7,"
            + "\"mainImg\":\"bWFpbg==\",\"mainViceImg\":\"dmljZQ==\",\"trailerImg\":\"dHJhaWxlcg==\",\"trailerViceImg\":\"dHZpY2U=\",\"roadPermitImg\":\"cGVybWl0\"}";

    /**
     * Opens row 0, vehicle 5001, and waits for its VIN, which shows only once the detail has
     * loaded.
     */
    VehicleDetailActivity openDetail(MyVehicleActivity list) {
        server.route("GET", "/admin/v3.2/vehicle/app/{id}", 200, DETAIL);
        row(list, 0).performClick();
        VehicleDetailActivity detail = (VehicleDetailActivity) next();
        // Waiting on the VIN, not the plate, ensures the detail answer has been applied and not
        // merely the screen's start-up text.
        waitFor(() -> texts(detail).contains("LFWSRXSJ5K1E12345"));
        return detail;
    }

    @Test
    public void showsVehicleDetails() {
        VehicleDetailActivity detail = openDetail(openMyVehicles());
        String shown = texts(detail);
        // The run checks labels against values: 40000 traction is shown as 40000kg, the date parts
        // of the timestamps are shown, and xcType pb is shown as 平板车辆.
        assertTrue(shown, shown.contains("|黄金车辆|等级分 86|等级规则|晋A58K21|晋A3K29挂|车辆型号|重型半挂牵引车|"
                + "车辆所属人|山西晋运物流有限公司|车架号|LFWSRXSJ5K1E12345|使用性质|货运|能源类型|柴油|准牵引总质量|40000kg|"
                + "发证日期|2019-03-18|注册日期|2019-03-15|发证机关|太原市公安局交通警察支队|道路运输证号|140100123456|"
                + "经营许可证号|140100654321|卸车类型|平板车辆|保险公司|平安|交强险到期|2030-06-30|"));
        // The detail request goes to the expected host, with the vehicle id in the path.
        assertEquals("api-gate.example", server.last("/vehicle/app/").host);
        assertEquals("/admin/v3.2/vehicle/app/5001", server.last("/vehicle/app/").path);
        // an approved vehicle's stored pages are read again for a later change: 4 licence pages and the permit
        assertEquals(4, count(OCR));
        assertEquals(1, count(PERMIT));

        // the grade score leads to its records
        detail.findViewById(R.id.gradeScoreTxt).performClick();
        Intent records = shadowOf(detail).getNextStartedActivity();
        assertEquals(GradeRecordActivity.class.getName(), records.getComponent().getClassName());
        assertEquals("5001", records.getStringExtra("vehicleId"));
    }

    @Test
    public void modifiesApprovedVehicleAndResubmitsRejectedOne() {
        // The same route answers every page, so one answer carries the fields of all four licence
        // pages.
        server.route("POST", OCR, 200, "{\"plate_num\":\"晋A58K21\",\"vehicle_type\":\"重型半挂牵引车\",\"owner\":\"山西晋运物流有限公司\","
                + "\"use_character\":\"货运\",\"vin\":\"LFWSRXSJ5K1E12345\",\"issue_date\":\"20190318\",\"register_date\":\"20190315\","
                + "\"unladen_mass\":\"8800kg\",\"traction_mass\":\"40000kg\",\"approved_load\":\"32000kg\"}");
        server.route("POST", PERMIT, 200, "{\"items\":{\"transportNo\":\"晋交运管许可太字140100123456号\"}}");
        MyVehicleActivity list = openMyVehicles();
        // the rejected vehicle is entered again from the start
        row(list, 1).findViewById(R.id.rest_txt).performClick();
        AddVehicleActivity again = (AddVehicleActivity) next();
        assertTrue(texts(again).contains("添加车辆(前四后八)"));

        VehicleDetailActivity detail = openDetail(list);
        detail.findViewById(R.id.modify_txt).performClick();
        // Advances the main looper by five seconds so that the delayed work posted by the modify
        // tap runs before the form is expected.
        shadowOf(detail.getMainLooper()).idleFor(Duration.ofSeconds(5));
        VehicleAuthActivity form = (VehicleAuthActivity) next();
        String shown = texts(form);
        // The form opens filled from the detail, including the unloading type and the insurance.
        assertTrue(shown, shown.contains("晋A58K21|") && shown.contains("晋A3K29挂|") && shown.contains("平板车辆|")
                && shown.contains("平安|") && shown.contains("2030-06-30|"));
        assertEquals("LFWSRXSJ5K1E12345", text(form, R.id.frame_num_edit));
        assertEquals("140100123456", text(form, R.id.transport_no_edit));
        form.findViewById(R.id.energy_type_layout).performClick();
        pick(0);
        type(form, R.id.office_edit, "太原市公安局交通警察支队");
        type(form, R.id.transport_license_no_edit, "140100654321");
        server.route("POST", SUBMIT, 200, "{}");
        form.findViewById(R.id.submit_text).performClick();
        waitFor(() -> "提交成功".equals(toast()));
        Recorded sent = server.last(SUBMIT);
        // A change sends the vehicle id, keeps the stored xcType and insurance, and sends no
        // files, because no new photos were taken.
        assertEquals("5001", sent.param("vehicleId"));
        assertEquals("晋A58K21", sent.param("mainPlate"));
        assertEquals("晋A3K29挂", sent.param("trailerPlate"));
        assertEquals("pb", sent.param("xcType"));
        assertEquals("7", sent.param("vehicleInsuranceId"));
        assertEquals("2030-06-30", sent.param("vehicleInsuranceDate"));
        assertTrue(sent.files.isEmpty());
    }

    @Test
    public void showsGradeScoreRecords() {
        // Three kinds of record: one with an order number, one of type work and one of type other.
        server.route("GET", "/admin/v4.6/transport/rank/score/record/list", 200, "{\"pages\":1,\"records\":["
                + "{\"name\":\"运输加分\",\"numConcat\":\"35.2吨\",\"orderNumber\":\"YD20240304001\",\"score\":\"5\",\"createTime\":\"2024-03-04 18:00:00\"},"
                + "{\"name\":\"出勤加分\",\"type\":\"work\",\"score\":\"1\",\"createTime\":\"2024-03-05 08:00:00\"},"
                + "{\"name\":\"违规扣分\",\"type\":\"other\",\"score\":\"-3\",\"createTime\":\"2024-03-06 09:00:00\"}]}");
        Activity main = openMine();
        // the Mine tab's vehicle tag, for a graded vehicle, opens its grade-score records
        main.findViewById(R.id.mineVehicleTagTxt).performClick();
        GradeRecordActivity records = (GradeRecordActivity) next();
        waitFor(() -> texts(records).contains("违规扣分"));
        String shown = texts(records);
        assertTrue(shown, shown.contains("等级分记录|等级分规则|"));
        // Positive scores gain a plus sign and negative ones stay as they are. Type work reads
        // 当日出勤, type other reads 未知, and a record with an order number shows it after 运单编号.
        assertTrue(shown, shown.contains("运输加分|35.2吨|+5|运单编号YD20240304001|2024-03-04 18:00:00|"
                + "出勤加分|+1|当日出勤|2024-03-05 08:00:00|违规扣分|-3|未知|2024-03-06 09:00:00|"));
        Recorded sent = server.last("/rank/score/record/list");
        // The records request goes to a different host than the vehicle endpoints; it asks for the
        // first page of ten.
        assertEquals("gate.trucking.example", sent.host);
        assertEquals("5001", sent.param("vehicleId"));
        assertEquals("1", sent.param("page"));
        assertEquals("10", sent.param("limit"));
    }

    @Test
    public void vehicleTagBeforeTheDriverRecordDoesNothing() {
        // The driver request fails with 500, so the tag keeps its default text and has no vehicle
        // to open.
        server.route("GET", "/admin/v1.0/driver/{id}", 500, "{}");
        Activity main = openMine();
        // Drops the starts queued while opening Mine, so the null below reflects only the tag tap.
        shadowOf(main).clearNextStartedActivities();
        // no driver record yet: the tag (still 我的车辆) opens nothing
        main.findViewById(R.id.mineVehicleTagTxt).performClick();
        settle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void showsVehicleStatisticsForDateRange() {
        // Totals, plus one record with a pay of 1300 and oil of 100.
        server.route("GET", "/order/v1.0/order/vehicle/stat", 200, "{\"nums\":\"12\",\"oilMoney\":\"300\",\"payMoney\":\"15600.5\","
                + "\"total\":1,\"pages\":1,\"records\":[{\"unloadingTime\":\"2024-03-05 14:20:00\",\"payMoney\":\"1300\",\"oilMoney\":\"100\"}]}");
        MyVehicleActivity list = openMyVehicles();
        row(list, 0).findViewById(R.id.option_txt).performClick();
        CarStatisticsActivity stats = (CarStatisticsActivity) next();
        waitFor(() -> texts(stats).contains("2024-03-05 14:20"));
        // The default range runs from seven days back to today; the expected start is computed
        // with the app's own helper, so the check holds whatever that helper returns.
        String from = CommonUtil.getPastDate(7);
        String today = LocalDate.now().toString();
        String shown = texts(stats);
        // Pay amounts get two decimals (15600.5 becomes 15600.50元), oil amounts stay whole, and
        // the unloading time loses its seconds.
        assertTrue(shown, shown.contains(from + "至" + today + "|运输单数|12|运费|15600.50元|油票300元|2024-03-05 14:20|1300.00元|100元|"));
        Recorded sent = server.last("/order/vehicle/stat");
        assertEquals("5001", sent.param("vehicleId"));
        assertEquals(from, sent.param("beginUnloadingTime"));
        assertEquals(today, sent.param("endUnloadingTime"));

        // the filter drawer: another start date, confirmed
        stats.findViewById(R.id.title_right_linearlayout).performClick();
        stats.findViewById(R.id.time_start_text).performClick();
        pickDate(LocalDate.of(2024, 3, 1));
        stats.findViewById(R.id.confirm_text).performClick();
        waitFor(() -> "2024-03-01".equals(server.last("/order/vehicle/stat").param("beginUnloadingTime")));
        // A new range reloads from page 1.
        assertEquals("1", server.last("/order/vehicle/stat").param("page"));
        settle();
        assertTrue(texts(stats).contains("2024-03-01至" + today));
    }

    /** The form as the add screen opens it for a vehicle of that flag, with its OCR fields. */
    static VehicleAuthActivity form(int flag) {
        // approvedLoad 18000kg is sent as ldTn 18000 for a flag-0 truck; traction_mass 40000kg is
        // sent as vclDrwTn 40000 for a flag-1 semi-trailer.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleAuthActivity.class)
                .putExtra("flag", flag).putExtra("zhuCarNum", "晋A58K21").putExtra("fuCarNum", "晋A3K29挂")
                .putExtra("files", new ArrayList<File>()).putExtra("vehicle_type", "重型半挂牵引车")
                .putExtra("vin", "LFWSRXSJ5K1E12345").putExtra("unladen_mass", "8800kg").putExtra("traction_mass", "40000kg")
                .putExtra("approvedLoad", "18000kg").putExtra("use_character", "货运").putExtra("issue_date", "20190318")
                .putExtra("register_date", "20190315").putExtra("owner", "山西晋运物流有限公司").putExtra("transportNo", "140100123456");
        VehicleAuthActivity form = start(VehicleAuthActivity.class, intent);
        type(form, R.id.office_edit, "太原市公安局交通警察支队");
        type(form, R.id.transport_license_no_edit, "140100654321");
        form.findViewById(R.id.energy_type_layout).performClick();
        pick(0);
        return form;
    }

    @Test
    public void choosesInsuranceCompanyInPinyinOrder() {
        signIn();
        // The insurers arrive unsorted and are listed by the pinyin initial of each name, under
        // letter headers.
        server.route("GET", "/admin/v5.4/vehicle/allInsuranceInfo", 200, "{\"code\":200,\"data\":["
                + "{\"id\":3,\"insuranceShortName\":\"中国人保\"},{\"id\":7,\"insuranceShortName\":\"平安\"},"
                + "{\"id\":5,\"insuranceShortName\":\"太平洋\"},{\"id\":9,\"insuranceShortName\":\"长安\"},"
                + "{\"id\":4,\"insuranceShortName\":\"阳光\"},{\"id\":2,\"insuranceShortName\":\"大地\"},{\"id\":8,\"insuranceShortName\":\"华安\"}]}");
        VehicleAuthActivity form = form(0);
        form.findViewById(R.id.insurance_name_tv).performClick();
        InsuranceListActivity insurers = (InsuranceListActivity) next();
        waitFor(() -> texts(insurers).contains("阳光"));
        // Each letter header sits inside its row, not in a row of its own.
        assertTrue(texts(insurers), texts(insurers).contains("|C|长安|D|大地|H|华安|P|平安|T|太平洋|Y|阳光|Z|中国人保|"));
        ((ViewGroup) insurers.findViewById(R.id.recycler_view)).getChildAt(3).performClick();
        assertTrue(insurers.isFinishing());
        // The list was opened for a result, and its result is handed back through that same
        // intent.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent,
                shadowOf(insurers).getResultCode(), shadowOf(insurers).getResultIntent());
        assertEquals("平安", text(form, R.id.insurance_name_tv));

        form.findViewById(R.id.jqx_date_layout).performClick();
        // A date six months ahead passes the rule that the expiry may not lie before today.
        pickDate(LocalDate.now().plusMonths(6));
        server.route("POST", SUBMIT, 200, "{}");
        form.findViewById(R.id.submit_text).performClick();
        waitFor(() -> server.last(SUBMIT) != null);
        assertEquals("7", server.last(SUBMIT).param("vehicleInsuranceId"));
        // The insurance date is sent as yyyy-MM-dd, the same form as LocalDate.toString.
        assertEquals(LocalDate.now().plusMonths(6).toString(), server.last(SUBMIT).param("vehicleInsuranceDate"));
    }

    @Test
    public void gradeChangePushOpensDialogThenVehicle() throws Exception {
        Activity main = openMine();
        // The running-task list is set so that MainActivity is the base activity of the app's task
        // when the push arrives.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(main, MainActivity.class);
        shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        // The JPush extra holds a jpush object whose params field is itself a JSON string. msgType
        // 110 is a grade change: rank 2 going up is shown as 铂金车辆.
        String extra = "{\"jpush\":{\"msgType\":110,\"params\":\"{\\\"rank\\\":2,\\\"vehicleNumber\\\":\\\"晋A58K21\\\","
                + "\\\"vehicleId\\\":\\\"5001\\\",\\\"upDown\\\":\\\"up\\\"}\"}}";
        // Clears the queued starts so that next() returns the dialog the push opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The push is delivered to the manifest receivers for the notification-received action.
        push(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).putExtra(JPushInterface.EXTRA_EXTRA, extra));
        settle();
        JPushDialogActivity dialog = (JPushDialogActivity) next();
        assertTrue(texts(dialog), texts(dialog).contains("恭喜您 晋A58K21 升级为|铂金车辆|"));

        server.route("GET", "/admin/v3.2/vehicle/app/{id}", 200, DETAIL);
        // The detail tap closes the dialog and opens the vehicle's detail screen.
        dialog.findViewById(R.id.detail_txt).performClick();
        assertTrue(dialog.isFinishing());
        VehicleDetailActivity detail = (VehicleDetailActivity) next();
        waitFor(() -> texts(detail).contains("LFWSRXSJ5K1E12345"));
        assertEquals("/admin/v3.2/vehicle/app/5001", server.last("/vehicle/app/").path);

        // a tapped notification leads the same way
        push(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, extra.replace("\\\"up\\\"", "\\\"down\\\"").replace(":2,", ":4,")));
        settle();
        JPushDialogActivity opened = (JPushDialogActivity) next();
        assertTrue(texts(opened), texts(opened).contains("很遗憾 晋A58K21 降级为|白银车辆|"));
    }

    /** Taps submit and returns the toast it gave. */
    static String submit(Activity form) {
        // Resetting first ensures the returned toast comes from this tap and not from an earlier
        // one.
        ShadowToast.reset();
        form.findViewById(R.id.submit_text).performClick();
        return toast();
    }

    @Test
    public void formRulesRequiredFieldsVinOwnerAndInsuranceExpiry() {
        signIn();
        VehicleAuthActivity form = form(0);
        // An empty main plate is refused first; then the checks run in field order, each corrected
        // before the next.
        type(form, R.id.zhu_edit, "");
        assertEquals("请录入主车牌号", submit(form));
        // Four characters fail the plate check; the five of 58K21 pass.
        type(form, R.id.zhu_edit, "58K2");
        assertEquals("请录入正确的主车牌号", submit(form));
        type(form, R.id.zhu_edit, "58K21");
        type(form, R.id.frame_num_edit, "");
        assertEquals("请录入车架号", submit(form));
        // Sixteen characters fail the VIN check, which wants seventeen.
        type(form, R.id.frame_num_edit, "LFWSRXSJ5K1E1234");
        assertEquals("请录入17位正确的车架号", submit(form));
        type(form, R.id.frame_num_edit, "LFWSRXSJ5K1E12345");
        // The load must be digits only, so 18吨 is refused.
        type(form, R.id.authorized_load_edit, "18吨");
        assertEquals("请录入正确的核定载重量", submit(form));
        type(form, R.id.authorized_load_edit, "18000");
        // A digit in the owner name is refused.
        type(form, R.id.vehicle_owner_edit, "山西晋运2号");
        assertEquals("请输入正确的车辆所属人", submit(form));
        type(form, R.id.vehicle_owner_edit, "山西晋运物流有限公司");
        // Ten digits fail the licence check; the twelve of 140100654321 pass.
        type(form, R.id.transport_license_no_edit, "1401006543");
        assertEquals("请录入正确的道路经营许可证号", submit(form));
        type(form, R.id.transport_license_no_edit, "140100654321");

        // the insurance expiry may not lie before today; today itself is accepted
        form.findViewById(R.id.jqx_date_layout).performClick();
        Dialog dates = ShadowDialog.getLatestDialog();
        // Yesterday is refused with a toast, the dialog stays open and the field stays empty;
        // today is accepted and closes it.
        pickDate(LocalDate.now().minusDays(1));
        assertEquals("选择的时间不能小于当前时间", toast());
        assertTrue(dates.isShowing());
        assertEquals("", text(form, R.id.jqx_date_tv));
        pickDate(LocalDate.now());
        assertFalse(dates.isShowing());
        assertEquals(LocalDate.now().toString(), text(form, R.id.jqx_date_tv));
        // with an expiry the insurer is needed too
        assertEquals("请选择保险公司", submit(form));
        // None of the refusals reached the server.
        assertNull(server.last(SUBMIT));
    }

    @Test
    public void trailerFieldsOnlyForSemiTrailer() {
        signIn();
        // The server refuses with 400, and its message becomes the toast; the form stays open so
        // the user can change it.
        server.route("POST", SUBMIT, 400, "{\"code\":400,\"message\":\"该车牌已被认证\"}");
        // 前四后八 (flag 0): the rated load, no trailer plate or unloading type
        VehicleAuthActivity truck = form(0);
        // For flag 0 the trailer plate and unloading type are hidden, and collect skips them.
        assertEquals(View.GONE, truck.findViewById(R.id.fu_layout).getVisibility());
        assertEquals(View.GONE, truck.findViewById(R.id.unload_type_layout).getVisibility());
        truck.findViewById(R.id.submit_text).performClick();
        waitFor(() -> "该车牌已被认证".equals(toast()));
        assertFalse(truck.isFinishing());
        Recorded sent = server.last(SUBMIT);
        assertEquals("2", sent.param("vehicleType"));
        // The rated load 18000, from the 18000kg extra, is sent as ldTn; both vehicleType and type
        // are 2.
        assertEquals("18000", sent.param("ldTn"));
        assertEquals("2", sent.param("type"));
        assertNull(sent.param("trailerPlate"));
        assertNull(sent.param("xcType"));
        assertNull(sent.param("trailerVin"));

        // 半挂 (flag 1): the trailer plate and the unloading type are required and sent
        server.clear();
        VehicleAuthActivity semi = form(1);
        // For flag 1 the rated-load field is hidden; the traction mass is sent instead.
        assertEquals(View.GONE, semi.findViewById(R.id.authorized_load_layout).getVisibility());
        // Three characters fail the trailer-plate check; the four of 3K29 pass.
        type(semi, R.id.fu_edit, "3K2");
        assertEquals("请录入正确的副车牌号", submit(semi));
        type(semi, R.id.fu_edit, "3K29");
        assertEquals("请选择卸车类型", submit(semi));
        semi.findViewById(R.id.unload_type_layout).performClick();
        pick(0);
        // The first unloading option reads 平板车辆 and is sent as pb.
        assertEquals("平板车辆", text(semi, R.id.unload_type_txt));
        semi.findViewById(R.id.submit_text).performClick();
        waitFor(() -> server.last(SUBMIT) != null);
        sent = server.last(SUBMIT);
        assertEquals("1", sent.param("vehicleType"));
        assertEquals("晋A3K29挂", sent.param("trailerPlate"));
        assertEquals("pb", sent.param("xcType"));
        assertEquals("40000", sent.param("vclDrwTn"));
        // ldTn is absent for a semi-trailer, and vclDrwTn carries the 40000 from traction_mass.
        assertNull(sent.param("ldTn"));
    }

    /**
     * Delivers a push broadcast as the system does, to the receivers the manifest declares for it
     * (Robolectric's sendBroadcast reaches only receivers registered at run time).
     */
    static void push(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Setting the package limits the query to this app's own receivers.
        intent.setPackage(app.getPackageName());
        // Each receiver class is created through its no-argument constructor and its onReceive is
        // called directly on the test thread, so its effects are queued before this method
        // returns.
        for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).getDeclaredConstructor().newInstance()).onReceive(app, intent);
        }
    }

    /**
     * The view under id must be a TextView; an EditText qualifies, and the helper returns the text
     * as a plain String.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

/*
 * Shows a form for certifying a vehicle, either a single-body truck (flag 0) or a tractor with
 * trailer (any other flag), prefills it from intent extras, checks it and posts it as multipart
 * form data. initView reads the extras into fields and views. onClick routes every registered view
 * to a picker, date dialog, tip popup or submit. Submit runs checkData, which copies the view
 * texts back into the same fields and validates them, then doSubmitData builds the request from
 * those fields, so the two must run in that order. The insurance choice comes back through
 * onActivityResult.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.bigkoo.pickerviews.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.MsgEvent;
import com.dorrabex.newtrunk.databinding.ActivityVehicleAuthLayoutBinding;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.AllCapTransformationMethod;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.StringUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;
import com.dorrabex.newtrunk.widget.EditChangedListener;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself as the click listener of each view it wires up, so a new clickable view also
 * needs a case in onClick keyed by its id.
 */
public class VehicleAuthActivity extends BaseActivity {

    /**
     * View references are found in initView; the three popup-related ones (confirmTxt and, below,
     * tipsImg) are reassigned each time showPopWindow inflates a new layout.
     */
    private TextView typeEditText, zhuText, zhuTxt, fuText, fuTxt, unloadTypeTxt,
            guaTxt, energyTypeTxt, officeTxt, registerTimeTxt,
            startTimeTxt, transportNoTxt, transportLicenseNoTxt, confirmTxt;
    private EditText zhuEdit, fuEdit, authorizedLoadEdit, feightAllNumEdit, feightNumEdit,
            usedTxt, officeEdit, vehicleOwnerEdit, transportNoEdit, transportLicenseNoEdit,
            vehicleNumEdit, frameNumEdit;
    private ImageView tipsImg, unloadTypeLine;
    private LinearLayout fuLayout, feightNumLayout, zhuLayout, authorizedLoadLayout;
    private RelativeLayout energyTypeLayout, unloadTypeLayout, usedLayout, startTimeLayout,
            registerTimeLayout;
    /**
     * Form mode taken from the "flag" extra: 0 selects the single-body layout with an approved
     * load field, any other value selects the tractor-and-trailer layout with towing mass, unload
     * type and a trailer plate.
     */
    private int flag = 0;
    private TextView submitTxt;
    /**
     * Plates as received in the intent; doSubmitData compares the user's composed plate against
     * these and, when a vehicleId exists, sends these instead of the edited text.
     */
    private String zhuCarNum = "", fuCarNum = "";
    /**
     * Files from the "files" extra; they are only sent when there is no vehicleId.
     */
    private ArrayList<File> fileList = new ArrayList<>();
    /**
     * Shared between initView (prefill from extras), checkData (overwritten with trimmed view
     * text) and doSubmitData (sent as form fields).
     */
    private String zhuEditString = "", fuEditString = "", typeString = "", zhuString = "", fuString = "",
            curbWeight = "", energyType = "",
            issueUnit = "", issueDate = "", registerDate = "", vehicle_type = "",
            roadOperatingPermit = "", roadPermitLicence = "", owner = "", useCharacter = "",
            model = "", vclDrwTn = "", vehicleId = "", vin = "", prdCdNm = "", trailerType = "";
    private CommonAlertDialog mAlertDialog;
    /**
     * Unload type code: "pb" for the first picker option and "zx" for the second; empty means not
     * chosen, which checkData rejects in trailer mode.
     */
    private String xcType = "";
    /**
     * Trailer values are only read from extras and never edited on screen; doSubmitData sends them
     * only in trailer mode.
     */
    private String mainSize = "", trailerCmpNm = "", trailerCurbWeight = "", trailerIssueDate = "",
            trailerLdTn = "", trailerRegisterDate = "", trailerSize = "", trailerUseCharacter = "",
            trailerVin = "", ldTn = "";
    /**
     * Left null until initView reads it; in trailer mode a "kg" suffix is stripped there before it
     * is sent.
     */
    private String trailerGross;
    /**
     * Holds the most recently shown tip popup so the confirm button case in onClick can dismiss
     * it.
     */
    private PopupWindow popupWindow;
    private ActivityVehicleAuthLayoutBinding mDataBinding;
    private String insuranceName;
    /**
     * Defaults to 0 when neither the intent nor an insurance result supplies an id, and is sent as
     * is.
     */
    private int insuranceId;
    /**
     * Compulsory insurance expiry text; checkData refreshes it from the view, and it is optional
     * only together with the insurance name.
     */
    private String jqxDate;

    /**
     * Only "flag" is put into the intent here, so when started this way every other extra read in
     * initView is absent and the form starts empty apart from the type label.
     */
    public static void startAction(Activity context, int flag) {
        Intent intent = new Intent(context, VehicleAuthActivity.class);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must exist before initView, which writes the insurance views through it.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_vehicle_auth_layout);
        AppManager.getAppManager().addActivity(this);
        AppManager.getAppManager().addTokenActivity(this);
        // Title views are set up first because initView writes the title text.
        initTitleViews();
        initView();
    }

    /**
     * Finds and wires the views, copies intent extras into the fields, picks the visible layout
     * from flag and vehicleId, and fills views from any non-empty extra.
     */
    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("车辆信息认证");
        // flag must be read before the layout branch below; the field is later also used by
        // checkData and doSubmitData.
        flag = getIntent().getIntExtra("flag", 0);
        typeEditText = findViewById(R.id.type_edit);
        zhuText = findViewById(R.id.zhu_text);
        zhuText.setOnClickListener(this);
        fuText = findViewById(R.id.fu_text);
        fuText.setOnClickListener(this);
        zhuEdit = findViewById(R.id.zhu_edit);
        fuEdit = findViewById(R.id.fu_edit);
        zhuEdit.addTextChangedListener(new EditChangedListener(zhuEdit));
        fuEdit.addTextChangedListener(new EditChangedListener(fuEdit));
        zhuTxt = findViewById(R.id.zhu_txt);
        fuTxt = findViewById(R.id.fu_txt);

        guaTxt = findViewById(R.id.gua_txt);
        submitTxt = findViewById(R.id.submit_text);
        submitTxt.setOnClickListener(this);
        fuLayout = findViewById(R.id.fu_layout);
        // A missing "files" extra leaves fileList null rather than the empty list it started with.
        fileList = (ArrayList<File>) getIntent().getSerializableExtra("files");
        zhuCarNum = getIntent().getStringExtra("zhuCarNum");
        owner = getIntent().getStringExtra("owner");
        vehicle_type = getIntent().getStringExtra("vehicle_type");
        trailerType = getIntent().getStringExtra("trailerType");
        prdCdNm = getIntent().getStringExtra("model");
        vin = getIntent().getStringExtra("vin");
        curbWeight = getIntent().getStringExtra("unladen_mass");
        vclDrwTn = getIntent().getStringExtra("traction_mass");
        useCharacter = getIntent().getStringExtra("use_character");
        issueDate = getIntent().getStringExtra("issue_date");
        registerDate = getIntent().getStringExtra("register_date");
        vehicleId = getIntent().getStringExtra("vehicleId");
        insuranceName = getIntent().getStringExtra("insuranceShortName");
        insuranceId = getIntent().getIntExtra("insuranceId",0);
        jqxDate = getIntent().getStringExtra("vehicleInsuranceDate");

        if(!TextUtils.isEmpty(insuranceName)){
            mDataBinding.insuranceNameTv.setText(insuranceName);
        }
        if(!TextUtils.isEmpty(jqxDate)){
            mDataBinding.jqxDateTv.setText(jqxDate);
        }

        // With a vehicleId the plates are shown as fixed text and the province picker, plate edits
        // and trailer suffix are hidden; without one the editable controls are shown instead.
        if (!TextUtils.isEmpty(vehicleId)) {
            zhuTxt.setVisibility(View.VISIBLE);
            fuTxt.setVisibility(View.VISIBLE);
            zhuText.setVisibility(View.GONE);
            fuText.setVisibility(View.GONE);
            zhuEdit.setVisibility(View.GONE);
            fuEdit.setVisibility(View.GONE);
            guaTxt.setVisibility(View.GONE);
        } else {
            zhuTxt.setVisibility(View.GONE);
            fuTxt.setVisibility(View.GONE);
            zhuText.setVisibility(View.VISIBLE);
            fuText.setVisibility(View.VISIBLE);
            zhuEdit.setVisibility(View.VISIBLE);
            fuEdit.setVisibility(View.VISIBLE);
            guaTxt.setVisibility(View.VISIBLE);
        }

        unloadTypeLayout = findViewById(R.id.unload_type_layout);
        unloadTypeLayout.setOnClickListener(this);
        unloadTypeLine = findViewById(R.id.unload_type_line);
        unloadTypeTxt = findViewById(R.id.unload_type_txt);


        // The "transportNo" extra fills roadPermitLicence, which prefills the transport number
        // edit.
        roadPermitLicence = getIntent().getStringExtra("transportNo");

        mainSize = getIntent().getStringExtra("mainSize");
        trailerCmpNm = getIntent().getStringExtra("trailerCmpNm");
        trailerCurbWeight = getIntent().getStringExtra("trailerCurbWeight");
        trailerIssueDate = getIntent().getStringExtra("trailerIssueDate");
        trailerLdTn = getIntent().getStringExtra("trailerLdTn");
        trailerRegisterDate = getIntent().getStringExtra("trailerRegisterDate");
        trailerSize = getIntent().getStringExtra("trailerSize");
        trailerUseCharacter = getIntent().getStringExtra("trailerUseCharacter");
        trailerVin = getIntent().getStringExtra("trailerVin");
        trailerGross = getIntent().getStringExtra("trailerGross");

        ldTn = getIntent().getStringExtra("approvedLoad");
        xcType = getIntent().getStringExtra("xcType");
        vehicleNumEdit = findViewById(R.id.vehicle_num_edit);
        frameNumEdit = findViewById(R.id.frame_num_edit);
        // Limits the frame number to ASCII letters and digits; returning TYPE_CLASS_TEXT keeps a
        // letter keyboard, which a plain DigitsKeyListener would not offer.
        frameNumEdit.setKeyListener(new DigitsKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_TEXT;
            }
        });
        // Shows typed letters in capitals; the stored text keeps the case that was typed.
        frameNumEdit.setTransformationMethod(new AllCapTransformationMethod());
        feightAllNumEdit = findViewById(R.id.feight_all_num_edit);

        authorizedLoadLayout = findViewById(R.id.authorized_load_layout);
        authorizedLoadEdit = findViewById(R.id.authorized_load_edit);
        feightNumLayout = findViewById(R.id.feight_num_layout);
        feightNumEdit = findViewById(R.id.feight_num_edit);


        usedLayout = findViewById(R.id.used_layout);
        usedLayout.setOnClickListener(this);
        usedTxt = findViewById(R.id.used_txt);
        startTimeLayout = findViewById(R.id.start_time_layout);
        startTimeTxt = findViewById(R.id.start_time_txt);
        startTimeLayout.setOnClickListener(this);
        registerTimeLayout = findViewById(R.id.register_time_layout);
        registerTimeTxt = findViewById(R.id.register_time_txt);
        registerTimeLayout.setOnClickListener(this);
        officeEdit = findViewById(R.id.office_edit);
        officeTxt = findViewById(R.id.office_txt);
        officeTxt.setOnClickListener(this);
        vehicleOwnerEdit = findViewById(R.id.vehicle_owner_edit);
        energyTypeLayout = findViewById(R.id.energy_type_layout);
        energyTypeLayout.setOnClickListener(this);
        energyTypeTxt = findViewById(R.id.energy_type_txt);
        transportNoEdit = findViewById(R.id.transport_no_edit);
        transportNoTxt = findViewById(R.id.transport_no_txt);
        transportNoTxt.setOnClickListener(this);
        transportLicenseNoEdit = findViewById(R.id.transport_license_no_edit);
        transportLicenseNoTxt = findViewById(R.id.transport_license_no_txt);
        transportLicenseNoTxt.setOnClickListener(this);

        // Single-body mode: trailer plate row, towing mass and unload type are hidden and the
        // approved load row is shown.
        if (flag == 0) {
            typeEditText.setText("前四后八");
            typeString = "前四后八";
            fuLayout.setVisibility(View.GONE);
            // A 7-character plate splits into a 2-character prefix for the picker text and 5
            // characters for the edit, e.g. "晋A12345" gives "晋A" and "12345"; other lengths leave
            // the plate views untouched.
            if (!TextUtils.isEmpty(zhuCarNum) && zhuCarNum.length() == 7) {
                zhuTxt.setText(zhuCarNum);
                zhuText.setText(zhuCarNum.substring(0, 2));
                zhuEdit.setText(zhuCarNum.substring(2, zhuCarNum.length()));
                zhuEdit.setSelection(zhuEdit.getText().toString().length());
            }

            authorizedLoadLayout.setVisibility(View.VISIBLE);
            feightNumLayout.setVisibility(View.GONE);
            // A "kg" suffix is removed so only the number is edited, e.g. "30000kg" becomes
            // "30000".
            if (!TextUtils.isEmpty(ldTn)) {
                if (ldTn.contains("kg")) {
                    authorizedLoadEdit.setText(ldTn.replace("kg", ""));
                } else {
                    authorizedLoadEdit.setText(ldTn);
                }
            }
            unloadTypeLayout.setVisibility(View.GONE);
            unloadTypeLine.setVisibility(View.GONE);

        } else {
            typeEditText.setText("半挂");
            typeString = "半挂";
            fuLayout.setVisibility(View.VISIBLE);
            // Trailer plate is only read in trailer mode, so fuCarNum stays empty in single-body
            // mode.
            fuCarNum = getIntent().getStringExtra("fuCarNum");

            if (!TextUtils.isEmpty(zhuCarNum) && zhuCarNum.length() == 7) {
                zhuText.setText(zhuCarNum.substring(0, 2));
                zhuEdit.setText(zhuCarNum.substring(2, zhuCarNum.length()));
                zhuEdit.setSelection(zhuEdit.getText().toString().length());
                zhuTxt.setText(zhuCarNum);
            }
            // Plates over 2 characters set the prefix; over 5 characters the edit gets everything
            // between index 2 and the last character, e.g. a 7-character plate puts characters 3
            // to 6 into the edit and drops the final one.
            if (!TextUtils.isEmpty(fuCarNum) && fuCarNum.length() > 2) {
                fuText.setText(fuCarNum.substring(0, 2));
                if (fuCarNum.length() > 5) {
                    fuEdit.setText(fuCarNum.substring(2, fuCarNum.length() - 1));
                    fuEdit.setSelection(fuEdit.getText().toString().length());
                }
                fuTxt.setText(fuCarNum);
            }

            authorizedLoadLayout.setVisibility(View.GONE);
            feightNumLayout.setVisibility(View.VISIBLE);

            unloadTypeLayout.setVisibility(View.VISIBLE);
            unloadTypeLine.setVisibility(View.VISIBLE);
            // Only the codes "pb" and "zx" map to a label; any other non-empty value keeps the
            // default text but still counts as chosen in checkData.
            if (!TextUtils.isEmpty(xcType)) {
                if ("pb".equals(xcType)) {
                    unloadTypeTxt.setText("平板车辆");
                } else if ("zx".equals(xcType)) {
                    unloadTypeTxt.setText("自卸车辆");
                }
            }
            if (!TextUtils.isEmpty(trailerGross) && trailerGross.contains("kg")) {
                trailerGross = trailerGross.replace("kg", "");
            }
        }
        // The remaining prefills apply to both modes and skip empty extras so layout hints stay
        // visible.
        if (!TextUtils.isEmpty(vehicle_type)) {
            vehicleNumEdit.setText(vehicle_type);
        }
        if (!TextUtils.isEmpty(vin)) {
            frameNumEdit.setText(vin);
        }
        if (!TextUtils.isEmpty(curbWeight)) {
            if (curbWeight.contains("kg")) {
                feightAllNumEdit.setText(curbWeight.replace("kg", ""));
            } else {
                feightAllNumEdit.setText(curbWeight);
            }
        }
        if (!TextUtils.isEmpty(vclDrwTn)) {
            if (vclDrwTn.contains("kg")) {
                feightNumEdit.setText(vclDrwTn.replace("kg", ""));
            } else {
                feightNumEdit.setText(vclDrwTn);
            }
        }
        if (!TextUtils.isEmpty(useCharacter)) {
            usedTxt.setText(useCharacter);
        }
        // Dates from extras are only shown when exactly 8 characters, parsed with pattern yyyyMMdd
        // and reformatted for display; other lengths leave the field blank.
        if (!TextUtils.isEmpty(issueDate) && issueDate.length() == 8) {
            startTimeTxt.setText(CommonUtil.transformToData((CommonUtil.getStringToDate(issueDate, "yyyyMMdd"))));
        }
        if (!TextUtils.isEmpty(registerDate) && registerDate.length() == 8) {
            registerTimeTxt.setText(CommonUtil.transformToData((CommonUtil.getStringToDate(registerDate, "yyyyMMdd"))));
        }
        if (!TextUtils.isEmpty(issueUnit)) {
            officeEdit.setText(issueUnit);
        }
        if (!TextUtils.isEmpty(owner)) {
            vehicleOwnerEdit.setText(owner);
        }
        if (!TextUtils.isEmpty(roadPermitLicence)) {
            transportNoEdit.setText(roadPermitLicence);
        }

        // These two are wired through the binding rather than findViewById; both land in onClick
        // by id.
        mDataBinding.insuranceNameTv.setOnClickListener(this);
        mDataBinding.jqxDateLayout.setOnClickListener(this);
    }


    /**
     * Click handler for the title's back action; it just closes this screen.
     */
    @Override
    public void finish(View v) {
        this.finish();
    }

    @Override
    protected int getStatusBarColor() {
        // Picks between two status bar color resources, using the first on Android 6.0 (API 23)
        // and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        }
        return getResources().getColor(R.color.common_374755);
    }

    @Override
    public void onClick(View view) {
        // Each case matches an id registered in initView or showPopWindow; unhandled ids fall to
        // default and do nothing.
        switch (view.getId()) {
            case R.id.energy_type_layout://选择能源类型
                CommonUtil.hideSoftKeyboard(this);
                ArrayList<String> energyTypeList = new ArrayList<>();
                OptionsPickerView energyTypePickerView = new OptionsPickerView(this);
                energyTypeList.add("柴油");
                energyTypeList.add("天然气");
                energyTypePickerView.setPicker(energyTypeList);
                energyTypePickerView.setCyclic(false);
                // The picker reports the selected index; that index is looked up in the local list
                // and its text shown.
                energyTypePickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    public void onOptionsSelect(int options1, int option2, int option3) {
                        if (!TextUtils.isEmpty(energyTypeList.get(options1).toString())) {
                            energyTypeTxt.setText(energyTypeList.get(options1).toString());
                        }
                    }
                });

                energyTypePickerView.show();
                break;
            case R.id.fu_text:
                List<View> viewList = new ArrayList<>();
                viewList.add(zhuEdit);
                viewList.add(fuEdit);
                CommonUtil.hideSoftKeyboard(this, viewList);
                // Builds a province and city picker for the trailer plate prefix with fixed
                // initial selections; the soft keyboard of both plate edits is hidden first so it
                // does not cover the picker.
                CityPicker cityPicker1 = new CityPicker.Builder(this)
                        .textSize(14)
                        .titleTextColor("#333333")
                        .province("晋").city("A").district("其他")
                        .provinceCyclic(false).cityCyclic(false).districtCyclic(false)
                        .visibleItemsCount(7).onlyShowProvinceAndCity(true).itemPadding(10).build();

                cityPicker1.show();
                cityPicker1.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
                    @Override
                    public void onSelected(String... citySelected) {
                        // If the first two selections are equal only the first and third are
                        // joined, otherwise all three are joined; if either of the first two is
                        // null the prefix is not changed.
                        if (citySelected[0] != null && citySelected[1] != null && citySelected[0].equals(citySelected[1])) {
                            fuText.setText(citySelected[0] + citySelected[2]);
                        } else if (citySelected[0] != null && citySelected[1] != null && !citySelected[0].equals(citySelected[1])) {
                            fuText.setText(citySelected[0] + citySelected[1] + citySelected[2]);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.jqx_date_layout://交强险到期时间
                CommonUtil.hideSoftKeyboard(this);
                mAlertDialog = new CommonAlertDialog(this, CommonAlertDialog.DATE_PICKER_TYPE);
                mAlertDialog.setTitleText("请选择交强险到期日期");
                mAlertDialog.setOnConfirmClickListener(new CommonAlertDialog.OnConfirmClickListener() {

                    @Override
                    public void onConfirmClick(CommonAlertDialog dialog) {
                        try {
                            // The chosen date text is converted to milliseconds; a ParseException
                            // leaves the dialog open and the field unchanged.
                            Date date = new Date(CommonUtil.transferStringDateToLong(dialog.getDate()));
                            // Accepts a date after now or on today's calendar day, so picking
                            // today passes even though its time is likely earlier than now; any
                            // earlier day shows a toast and keeps the dialog open.
                            if (date.after(new Date()) || (date.getYear() == new Date().getYear()
                                    && date.getMonth() == new Date().getMonth()
                                    && date.getDate() == new Date().getDate())) {
                                mDataBinding.jqxDateTv.setText(dialog.getDate());
                                dialog.dismiss();
                            } else {
                                ToastUtil.showShort("选择的时间不能小于当前时间");
                            }

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                });

                mAlertDialog.setOnCancelClickListener(new CommonAlertDialog.OnCancelClickListener() {

                    @Override
                    public void onCancelClick(CommonAlertDialog dialog) {
                        dialog.dismiss();
                    }
                });
                mAlertDialog.show();
                break;
            case R.id.office_txt://发证机关
                // Tip popups use index 0 for the issuing office, 1 for the transport number and 2
                // for the operating permit; the window behind is dimmed to half alpha and restored
                // on dismiss.
                showPopWindow(view, 0);
                backgroundAlpha(0.5f);
                break;
            case R.id.register_time_layout://注册日期
                CommonUtil.hideSoftKeyboard(this);
                mAlertDialog = new CommonAlertDialog(this, CommonAlertDialog.DATE_PICKER_TYPE);
                mAlertDialog.setTitleText("请选择注册日期");
                mAlertDialog.setOnConfirmClickListener(new CommonAlertDialog.OnConfirmClickListener() {

                    @Override
                    public void onConfirmClick(CommonAlertDialog dialog) {
                        // Stored as the dialog's date text; doSubmitData later parses it with
                        // yyyy-MM-dd.
                        registerTimeTxt.setText(dialog.getDate());
                        dialog.dismiss();
                    }
                });

                mAlertDialog.setOnCancelClickListener(new CommonAlertDialog.OnCancelClickListener() {

                    @Override
                    public void onCancelClick(CommonAlertDialog dialog) {
                        dialog.dismiss();
                    }
                });
                mAlertDialog.show();
                break;
            case R.id.start_time_layout://发证日期
                CommonUtil.hideSoftKeyboard(this);
                mAlertDialog = new CommonAlertDialog(this, CommonAlertDialog.DATE_PICKER_TYPE);
                mAlertDialog.setTitleText("请选择开始日期");
                mAlertDialog.setOnConfirmClickListener(new CommonAlertDialog.OnConfirmClickListener() {

                    @Override
                    public void onConfirmClick(CommonAlertDialog dialog) {
                        startTimeTxt.setText(dialog.getDate());
                        dialog.dismiss();
                    }
                });

                mAlertDialog.setOnCancelClickListener(new CommonAlertDialog.OnCancelClickListener() {

                    @Override
                    public void onCancelClick(CommonAlertDialog dialog) {
                        mAlertDialog.dismiss();
                    }
                });
                mAlertDialog.show();
                break;
            case R.id.submit_text://提交信息
                // Only valid input reaches submission, and checkData has already refreshed the
                // fields doSubmitData reads.
                if (checkData()) {
                    doSubmitData();
                }
                break;
            case R.id.transport_license_no_txt://道路经营许可证
                showPopWindow(view, 2);
                backgroundAlpha(0.5f);
                break;
            case R.id.transport_no_txt://道路运输
                showPopWindow(view, 1);
                backgroundAlpha(0.5f);
                break;
            case R.id.unload_type_layout://卸车类型
                ArrayList<String> uinitTypeList = new ArrayList<>();
                OptionsPickerView unitPickerView = new OptionsPickerView(this);
                uinitTypeList.add("平板车辆");
                uinitTypeList.add("自卸车辆");
                unitPickerView.setPicker(uinitTypeList);
                unitPickerView.setCyclic(false);
                unitPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    public void onOptionsSelect(int options1, int option2, int option3) {
                        if (!TextUtils.isEmpty(uinitTypeList.get(options1).toString())) {
                            // Index 0 maps to "pb" and index 1 to "zx", matching the two labels
                            // added above and the codes read back in initView.
                            if (options1 == 0) {
                                xcType = "pb";
                            } else if (options1 == 1) {
                                xcType = "zx";
                            }
                            unloadTypeTxt.setText(uinitTypeList.get(options1).toString());
                        }
                    }
                });
                unitPickerView.show();
                break;

            case R.id.confirm_txt:
                // Confirm button inside the tip popup; alpha is reset here as well as in the
                // popup's dismiss listener.
                popupWindow.dismiss();
                backgroundAlpha(1f);
                break;
            case R.id.zhu_text:
                showZhuView();
                break;
            case R.id.insurance_name_tv://选择保险
                // Opens the insurance list; its selection comes back through onActivityResult.
                InsuranceListActivity.startAction(this, insuranceName);
                break;
            default:
                break;
        }
    }

    /**
     * Copies all view text into the fields, then checks them in a fixed order and stops at the
     * first failure with a toast; the field copies happen even when validation fails.
     */
    private boolean checkData() {
        zhuEditString = zhuEdit.getText().toString().trim();
        // The trailer suffix text is appended to the edit text, so the 5-character rule below
        // applies to the combined string.
        fuEditString = fuEdit.getText().toString().trim() + guaTxt.getText().toString().trim();
        typeString = typeEditText.getText().toString().trim();
        zhuString = zhuText.getText().toString().trim();
        fuString = fuText.getText().toString().trim();
        curbWeight = feightAllNumEdit.getText().toString().trim();
        energyType = energyTypeTxt.getText().toString().trim();
        issueDate = startTimeTxt.getText().toString().trim();
        issueUnit = officeEdit.getText().toString().trim();
        registerDate = registerTimeTxt.getText().toString().trim();
        vehicle_type = vehicleNumEdit.getText().toString().trim();
        roadOperatingPermit = transportLicenseNoEdit.getText().toString().trim();
        roadPermitLicence = transportNoEdit.getText().toString().trim();
        owner = vehicleOwnerEdit.getText().toString().trim();
        useCharacter = usedTxt.getText().toString().trim();
        vin = frameNumEdit.getText().toString().trim();
        jqxDate = mDataBinding.jqxDateTv.getText().toString().trim();
        if (TextUtils.isEmpty(zhuEditString)) {
            ToastUtil.showShort("请录入主车牌号");
            return false;
        }
        // Plate body must be exactly 5 characters, matching the split used when prefilling a
        // 7-character plate.
        if (zhuEditString.length() != 5) {
            ToastUtil.showShort("请录入正确的主车牌号");
            return false;
        }
        // Trailer plate checks apply only when flag is 1, not to other non-zero flags that still
        // show the trailer layout.
        if (flag == 1) {
            if (TextUtils.isEmpty(fuEditString)) {
                ToastUtil.showShort("请录入副车牌号");
                return false;
            }
            if (fuEditString.length() != 5) {
                ToastUtil.showShort("请录入正确的副车牌号");
                return false;
            }
        }
        if (TextUtils.isEmpty(vehicle_type)) {
            ToastUtil.showShort("请录入车辆型号");
            return false;
        }
        if (TextUtils.isEmpty(vin)) {
            ToastUtil.showShort("请录入车架号");
            return false;
        }
        // Frame number must be exactly 17 characters; the key listener already limits it to
        // letters and digits.
        if (vin.length() != 17) {
            ToastUtil.showShort("请录入17位正确的车架号");
            return false;
        }
        if (TextUtils.isEmpty(curbWeight)) {
            ToastUtil.showShort("请录入整备质量");
            return false;
        }
        if (!CommonUtil.isNumeric(curbWeight)) {
            ToastUtil.showShort("请录入正确的整备质量");
            return false;
        }
        if (flag == 0) {
            // Single-body mode validates the approved load; "kg" is removed first so "30000kg"
            // passes as numeric.
            ldTn = authorizedLoadEdit.getText().toString().trim().replace("kg", "");
            if (TextUtils.isEmpty(ldTn)) {
                ToastUtil.showShort("请录入核定载重量");
                return false;
            }
            if (!CommonUtil.isNumeric(ldTn)) {
                ToastUtil.showShort("请录入正确的核定载重量");
                return false;
            }
        } else {
            // Trailer mode validates towing mass and requires an unload type instead.
            vclDrwTn = feightNumEdit.getText().toString().trim().replace("kg", "");
            if (TextUtils.isEmpty(vclDrwTn)) {
                ToastUtil.showShort("请录入准牵引总质量");
                return false;
            }
            if (!CommonUtil.isNumeric(vclDrwTn)) {
                ToastUtil.showShort("请录入正确的准牵引总质量");
                return false;
            }
            if (TextUtils.isEmpty(xcType)) {
                ToastUtil.showShort("请选择卸车类型");
                return false;
            }
        }
        if (TextUtils.isEmpty(useCharacter)) {
            ToastUtil.showShort("请录入使用性质");
            return false;
        }
        if (TextUtils.isEmpty(issueDate)) {
            ToastUtil.showShort("请录入发证日期");
            return false;
        }
        if (TextUtils.isEmpty(registerDate)) {
            ToastUtil.showShort("请选择注册日期");
            return false;
        }
        if (TextUtils.isEmpty(issueUnit)) {
            ToastUtil.showShort("请录入发证机关");
            return false;
        }
        if (TextUtils.isEmpty(owner)) {
            ToastUtil.showShort("请录入车辆所属人");
            return false;
        }
        // inputOwner returning true marks the owner text as rejected.
        if(StringUtil.inputOwner(owner)){
            ToastUtil.showShort("请输入正确的车辆所属人");
            return false;
        }
        if (TextUtils.isEmpty(energyType)) {
            ToastUtil.showShort("请选择能源类型");
            return false;
        }
        if (TextUtils.isEmpty(roadPermitLicence)) {
            ToastUtil.showShort("请录入道路运输证号");
            return false;
        }

        // Operating permit must be exactly 12 characters.
        if (TextUtils.isEmpty(roadOperatingPermit)) {
            ToastUtil.showShort("请录入道路经营许可证");
            return false;
        }
        if (roadOperatingPermit.length() != 12) {
            ToastUtil.showShort("请录入正确的道路经营许可证号");
            return false;
        }
        // Insurance is optional as a pair: both empty passes, both filled passes, and exactly one
        // filled fails with a toast naming the missing one.
        if (TextUtils.isEmpty(mDataBinding.insuranceNameTv.getText().toString().trim()) && TextUtils.isEmpty(jqxDate)) {
            return true;
        } else {
            if (TextUtils.isEmpty(mDataBinding.insuranceNameTv.getText().toString().trim())) {
                ToastUtil.showShort("请选择保险公司");
                return false;
            } else if (TextUtils.isEmpty(jqxDate)) {
                ToastUtil.showShort("请选择交强险到期日期");
                return false;
            }
        }


        return true;
    }

    /**
     * The parameter named flag only picks the tip image and hides the form-mode field inside this
     * method.
     */
    private void showPopWindow(View v, int flag) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.show_tips_layout, null, false);
        // Focusable popup at full width, anchored to the bottom of the window of the clicked view.
        popupWindow = new PopupWindow(contentView,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        confirmTxt = contentView.findViewById(R.id.confirm_txt);
        tipsImg = contentView.findViewById(R.id.tips_img);
        switch (flag) {
            case 0:
                tipsImg.setImageResource(R.mipmap.office_icon);
                break;
            case 1:
                tipsImg.setImageResource(R.mipmap.transport_no);
                break;
            case 2:
                tipsImg.setImageResource(R.mipmap.xuke_tips_icon);
                break;
            default:
                break;
        }
        confirmTxt.setOnClickListener(this);
        // A transparent background drawable together with outside touchable lets a tap outside
        // close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        // Restores full window alpha however the popup is closed, whether by the confirm button,
        // an outside tap or back.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Same picker as the trailer case in onClick, but writes the main plate prefix.
     */
    private void showZhuView() {

        List<View> viewList = new ArrayList<>();
        viewList.add(zhuEdit);
        viewList.add(fuEdit);
        CommonUtil.hideSoftKeyboard(this, viewList);
        CityPicker cityPicker = new CityPicker.Builder(this)
                .textSize(14)
                .titleTextColor("#333333")
                .province("晋").city("A").district("其他")
                .provinceCyclic(false).cityCyclic(false).districtCyclic(false)
                .visibleItemsCount(7).onlyShowProvinceAndCity(true).itemPadding(10).build();

        cityPicker.show();
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                // Joins the first and third selections when the first two are equal, otherwise all
                // three; a null in either of the first two leaves the prefix unchanged.
                if (citySelected[0] != null && citySelected[1] != null && citySelected[0].equals(citySelected[1])) {
                    zhuText.setText(citySelected[0] + citySelected[2]);
                } else if (citySelected[0] != null && citySelected[1] != null && !citySelected[0].equals(citySelected[1])) {
                    zhuText.setText(citySelected[0] + citySelected[1] + citySelected[2]);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Sends the checked form; relies on checkData having just refreshed the fields it reads.
     */
    private void doSubmitData() {
        // Loading dialog is shown before the network check, so the early return must cancel it.
        LoadingDialog.showDialogForLoading(this, "", true);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams();
        // Fields common to both modes come first; prdCdNm comes only from the "model" extra and is
        // not editable.
        params.addFormDataPart("userId", LoginManager.getUserInfo().getId());
        params.addFormDataPart("cmpNm", owner);
        params.addFormDataPart("vclTpNm", vehicle_type);
        params.addFormDataPart("prdCdNm", prdCdNm);
        // Sends curb weight without a "kg" suffix, e.g. "12000kg" is sent as "12000".
        if(!TextUtils.isEmpty(curbWeight) && curbWeight.contains("kg")){
            params.addFormDataPart("curbWeight", curbWeight.replace("kg",""));
        }else{
            params.addFormDataPart("curbWeight", curbWeight);
        }
        params.addFormDataPart("energyType", energyType);
        // Both dates are read as yyyy-MM-dd from the date views before conversion, so the views
        // must hold that format.
        params.addFormDataPart("issueDate", CommonUtil.transformToDate(CommonUtil.getStringToDate(issueDate, "yyyy-MM-dd")));
        params.addFormDataPart("issueUnit", issueUnit);
        params.addFormDataPart("registerDate", CommonUtil.transformToDate(CommonUtil.getStringToDate(registerDate, "yyyy-MM-dd")));
        params.addFormDataPart("roadOperatingPermit", roadOperatingPermit);
        params.addFormDataPart("roadPermitLicence", roadPermitLicence);
        params.addFormDataPart("useCharacter", useCharacter);//使用性质
        params.addFormDataPart("vclDrwTn", vclDrwTn); // 准牵引车总质量
        params.addFormDataPart("vin", vin);
        // An existing vehicle is identified by its id and sends no files; a new one uploads
        // fileList.
        if (!TextUtils.isEmpty(vehicleId)) {
            params.addFormDataPart("vehicleId", vehicleId);
        } else {
            params.addFormDataPartFiles("files", fileList);
        }

        if (flag == 0) {
            if (TextUtils.isEmpty(vehicleId)) {
                // New single-body vehicle: the composed prefix plus edit is sent; when it equals
                // the intent plate the intent value is sent, which is the same string.
                if ((zhuString + zhuEditString).equals(zhuCarNum)) {
                    params.addFormDataPart("mainPlate", zhuCarNum);
                } else {
                    params.addFormDataPart("mainPlate", zhuString + zhuEditString);
                }
            } else {
                params.addFormDataPart("mainPlate", zhuCarNum); //主车牌
            }
            // Single-body submissions always use vehicleType 2.
            params.addFormDataPart("vehicleType", 2);
            if(!TextUtils.isEmpty(ldTn) && ldTn.contains("kg")){
                params.addFormDataPart("ldTn", ldTn.replace("kg",""));
            }else{
                params.addFormDataPart("ldTn", ldTn);
            }

        } else {
            // Trailer mode sends the unload type plus main and trailer plates; vehicleType is 1
            // with a trailer plate when the type label is the semi-trailer text set in initView,
            // otherwise 2 with no trailer plate.
            params.addFormDataPart("xcType", xcType);
            if (TextUtils.isEmpty(vehicleId)) {
                // Plates typed by the user are used unless both composed plates equal the intent
                // plates or a vehicleId exists, in which case the intent plates are sent.
                if ((zhuString + zhuEditString).equals(zhuCarNum) && (fuString + fuEditString).equals(fuCarNum)) {
                    params.addFormDataPart("mainPlate", zhuCarNum);
                    params.addFormDataPart("trailerType", trailerType);
                    if ("半挂".equals(typeString)) {
                        params.addFormDataPart("vehicleType", 1);
                        params.addFormDataPart("trailerPlate", fuCarNum);
                    } else {
                        params.addFormDataPart("vehicleType", 2);
                    }

                } else {
                    params.addFormDataPart("trailerType", trailerType);
                    params.addFormDataPart("mainPlate", zhuString + zhuEditString);
                    if ("半挂".equals(typeString)) {
                        params.addFormDataPart("vehicleType", 1);
                        params.addFormDataPart("trailerPlate", fuString + fuEditString);
                    } else {
                        params.addFormDataPart("vehicleType", 2);
                    }
                }

            } else {

                params.addFormDataPart("mainPlate", zhuCarNum);
                params.addFormDataPart("trailerType", trailerType);
                if ("半挂".equals(typeString)) {
                    params.addFormDataPart("vehicleType", 1);
                    params.addFormDataPart("trailerPlate", fuCarNum);
                } else {
                    params.addFormDataPart("vehicleType", 2);
                }
            }
            // Trailer values come straight from extras; weights lose a "kg" suffix and dates are
            // only sent when 8 characters long and parsed as yyyyMMdd.
            if(!TextUtils.isEmpty(trailerCurbWeight) && trailerCurbWeight.contains("kg") ){
                params.addFormDataPart("trailerCurbWeight", trailerCurbWeight.replace("kg",""));
            }else{
                params.addFormDataPart("trailerCurbWeight", trailerCurbWeight);
            }

            if (!TextUtils.isEmpty(trailerIssueDate) && trailerIssueDate.length() == 8) {
                params.addFormDataPart("trailerIssueDate", CommonUtil.transformToDate((CommonUtil.getStringToDate(trailerIssueDate, "yyyyMMdd"))));
            }
            if(!TextUtils.isEmpty(trailerLdTn) && trailerLdTn.contains("kg")){
                params.addFormDataPart("trailerLdTn", trailerLdTn.replace("kg",""));
            }else{
                params.addFormDataPart("trailerLdTn", trailerLdTn);
            }
            params.addFormDataPart("mainSize", mainSize);
            params.addFormDataPart("trailerCmpNm", trailerCmpNm);
            if (!TextUtils.isEmpty(trailerRegisterDate) && trailerRegisterDate.length() == 8) {
                params.addFormDataPart("trailerRegisterDate", CommonUtil.transformToDate((CommonUtil.getStringToDate(trailerRegisterDate, "yyyyMMdd"))));
            }
            params.addFormDataPart("trailerSize", trailerSize);
            params.addFormDataPart("trailerUseCharacter", trailerUseCharacter);
            params.addFormDataPart("trailerVin", trailerVin);
            params.addFormDataPart("trailerGross", trailerGross);

        }
        // These three fields are added for every submission; insuranceId is 0 when none was
        // chosen.
        params.addFormDataPart("type", 2);
        params.addFormDataPart("vehicleInsuranceId", insuranceId);
        params.addFormDataPart("vehicleInsuranceDate", jqxDate);
        String urls = "https://gate.example/admin/v1.0/auth/vehicle/submit";
        // The callback runs on return; every path through it cancels the loading dialog.
        HttpRequest.post(urls, params, new MyBaseHttpRequestCallback(this) {
            @Override
            public void onLogicSuccess(int httpCode, String t) {
                super.onLogicSuccess(httpCode, t);
                LoadingDialog.cancelDialogForLoading();
                // Only HTTP 200 counts as success: it notifies the vehicle list page, sets
                // RESULT_OK, clears a directory and closes every tracked activity before this one.
                if (httpCode == 200) {
                    ToastUtil.showShort("提交成功");
                    EventBus.getDefault().post(new MsgEvent("车辆列表", MsgEvent.PAGE_VEHICLE));
                    setResult(RESULT_OK);
                    CommonUtil.deleteDirectory("");
                    AppManager.getAppManager().finishAllActivity();
                    finish();
                }
            }

            @Override
            public void onLogicFailure(int httpCode, String t) {
                super.onLogicFailure(httpCode, t);
                LoadingDialog.cancelDialogForLoading();
                if (!TextUtils.isEmpty(t)) {
                    // For 400 and 500 responses the body is parsed as a BaseResult and its message
                    // shown; other codes or an empty body show nothing.
                    if (httpCode == 400 || httpCode == 500) {
                        Gson gson = new Gson();
                        // A body that is not valid JSON, or an empty JSON document, shows no
                        // toast.
                        BaseResult baseResult = null;
                        try {
                            baseResult = gson.fromJson(t, BaseResult.class);
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        }
                        if (baseResult != null) {
                            ToastUtil.showShort(baseResult.getMessage());
                        }
                    }
                }
            }

            @Override
            protected void onNetworkError() {
                super.onNetworkError();
                ToastUtil.showShort(getResources().getString(R.string.net_notify));
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 100 and data is applied.
        if (resultCode == RESULT_OK && requestCode == 100 && data != null) {
            // An empty or missing name leaves the earlier insurance choice and id unchanged.
            if(!TextUtils.isEmpty(data.getStringExtra("name"))){
                insuranceName = data.getStringExtra("name");
                insuranceId = data.getIntExtra("id",0);
                mDataBinding.insuranceNameTv.setText(insuranceName);
            }

        }

    }


}

/*
 * Shows one vehicle's registration details, fetched by id. The user can preview its licence
 * images, open the grade record or the grading-rule page, remove the vehicle, or go on to edit it.
 * getDetailData requests the record and passes the parsed bean to setDetailData. That method fills
 * the views, collects each present base64 image into imageItems for the previewer, and picks the
 * audit and grade visuals. When the audit state is 2, it also sends the licence images to cloud
 * OCR through uploadOcrData and waits on a CountDownLatch until every OCR callback has counted
 * down. Those callbacks fill shared string fields, which the modify click later packs into the
 * intent for VehicleAuthActivity.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.cloudapi.sdk.model.ApiCallback;
import com.alibaba.cloudapi.sdk.model.ApiRequest;
import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.imagepicker.DataHolder;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.dorrabex.base.autoservice.AppServiceLoader;
import com.dorrabex.common.autoservice.IWebViewService;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.CustomTemplateBean;
import com.dorrabex.newtrunk.bean.LicenseFuInfo;
import com.dorrabex.newtrunk.bean.LicenseZhuInfo;
import com.dorrabex.newtrunk.bean.VehicleDetailBean;
import com.dorrabex.newtrunk.databinding.ActivityVehicleDetailLayoutBinding;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.GlideHelper;
import com.dorrabex.newtrunk.util.GlideImageLoader;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.util.ocr.client.HttpsApiCustomClient;
import com.dorrabex.newtrunk.util.ocr.client.HttpsApiDriverClient;
import com.dorrabex.newtrunk.util.ocr.constant.SdkConstant;
import com.dorrabex.newtrunk.widget.EmptyLayout;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * Views and OCR results are held as fields because the network callbacks and the delayed modify
 * runnable read them long after the method that set them has returned.
 */
public class VehicleDetailActivity extends BaseActivity {

    private TextView modelTxt;
    private TextView trailerNumTxt;
    private LinearLayout trailerLayout;
    private TextView ownerTxt;
    private TextView chejiaTxt;
    private TextView usecharacterTxt;
    private TextView energytypeTxt;
    private TextView vcldrwtnText;
    private TextView vcldrwtnTxt;
    private TextView issuedateTxt;
    private TextView carNumTxt;
    private ImageView vehicleImageBg;
    private ImageView vehicleGradeImg;
    private TextView vehicleGradeTxt;
    private TextView gradeScoreTxt;
    private TextView registerdateTxt;
    private TextView issueunitTxt;
    private TextView roadpermitlicenceTxt;
    private TextView roadoperatingpermitTxt;
    private LinearLayout guacheLayout;
    private TextView modifyTxt;
    private TextView deleteTxt;
    private ImageView passTypeImg;
    private TextView gradeRuleTxt;
    private TextView uploadTypeTxt;
    /**
     * Bound layout; its bean is set only after setDetailData has finished filling the views by
     * hand.
     */
    private ActivityVehicleDetailLayoutBinding mDataBinding;
    /**
     * Parsed detail record, set only by a successful detail request. The modify, image5 and image6
     * click handlers read it, so they rely on the detail having loaded first.
     */
    private VehicleDetailBean mDetailBean;
    private EmptyLayout mErrorLayout;
    private CustomTemplateBean mTemplateBean;
    private IWebViewService mWebViewService;
    private ImageView licenceImg1;
    private ImageView licenceImg2;
    private ImageView licenceImg3;
    private ImageView licenceImg4;
    private ImageView licenceImg5;
    private ImageView licenceImg6;
    /**
     * Id received from the launching intent; it forms the path of both the detail request and the
     * remove request.
     */
    private String vehicleId = "";
    /**
     * Scratch holder for the image that uploadOcrData is sending. It is overwritten on every call,
     * but each call builds its request body from it before returning, so each body carries its own
     * image.
     */
    private String imgBase64 = "";
    /**
     * Tractor and trailer plate numbers copied from the detail record; the modify click forwards
     * them as zhuCarNum and fuCarNum.
     */
    private String zhuCarNum = "";
    private String fuCarNum = "";
    /**
     * These OCR-derived values start as empty strings and are overwritten by the OCR callbacks.
     * Any that OCR did not fill reach the edit screen as empty strings.
     */
    private String owner = "";
    private String model = "";
    private String vehicle_type = "";
    private String trailerType = "";
    private String mainSize = "";
    private String trailerCmpNm = "";
    private String trailerCurbWeight = "";
    private String trailerIssueDate = "";
    private String trailerLdTn = "";
    private String trailerRegisterDate = "";
    private String trailerSize = "";
    private String trailerUseCharacter = "";
    private String trailerVin = "";
    private String transportNo = "";
    private String approvedLoad = "";
    /**
     * Raw OCR results: the main and vice pages of the tractor licence (1) and of the trailer
     * licence (2). The modify click reads vin, dates, masses and use character directly from the
     * tractor pair.
     */
    private LicenseZhuInfo mLicenseInfo1;
    private LicenseZhuInfo mLicenseZhuInfo2;
    private LicenseFuInfo mLicenseFuInfo1;
    private LicenseFuInfo mLicenseFuInfo2;
    /**
     * Created afresh for each OCR round, with a count equal to the number of uploadOcrData calls
     * in that round.
     */
    private CountDownLatch latch;
    /**
     * Preview list in the order the images were added. skipPreview positions are indexes into this
     * list, so the order of the adds in setDetailData decides which picture each thumbnail opens.
     */
    private ArrayList<ImageItem> imageItems = new ArrayList<>();

    /**
     * Launcher for callers. It passes the vehicle id as an extra and applies the fade transition.
     */
    public static void startAction(Activity activity, String vehicleId) {
        Intent intent = new Intent(activity, VehicleDetailActivity.class);
        intent.putExtra("vehicleId", vehicleId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set through DataBindingUtil before any findViewById call in initView,
        // or those lookups would find nothing.
        super.onCreate(savedInstanceState);
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_vehicle_detail_layout);
        // Registers this screen with AppManager, both in its general activity list and in its
        // token activity list.
        AppManager.getAppManager().addActivity(this);
        AppManager.getAppManager().addTokenActivity(this);
        // Sets the image loader that ImagePicker's preview screen uses to display items.
        ImagePicker.getInstance().setImageLoader(new GlideImageLoader());
        initTitleViews();
        initView();
    }

    private void initView() {
        // Runs once per creation. It looks up every view, wires click listeners to this activity's
        // onClick, and then starts the first detail request.
        StatusBarUtil.setStatusBarTextColor(this);
        // The web-view service is loaded here and may be null; the grade-rule click checks it
        // before use.
        mWebViewService = AppServiceLoader.load(IWebViewService.class);
        // May be null if the launcher did not pass the extra. startAction always does.
        vehicleId = getIntent().getStringExtra("vehicleId");
        modelTxt = findViewById(R.id.model_txt);
        trailerNumTxt = findViewById(R.id.trailerNumTxt);
        trailerLayout = findViewById(R.id.trailerLayout);
        ownerTxt = findViewById(R.id.owner_txt);
        chejiaTxt = findViewById(R.id.chejia_txt);
        usecharacterTxt = findViewById(R.id.usecharacter_txt);
        energytypeTxt = findViewById(R.id.energytype_txt);
        vcldrwtnText = findViewById(R.id.vcldrwtn_text);
        vcldrwtnTxt = findViewById(R.id.vcldrwtn_txt);
        issuedateTxt = findViewById(R.id.issuedate_txt);
        carNumTxt = findViewById(R.id.carNumTxt);
        vehicleImageBg = findViewById(R.id.vehicleImageBg);
        vehicleGradeImg = findViewById(R.id.vehicleGradeImg);
        vehicleGradeTxt = findViewById(R.id.vehicleGradeTxt);
        gradeScoreTxt = findViewById(R.id.gradeScoreTxt);
        // The score text is clickable; onClick routes it to the grade record screen for this
        // vehicle id.
        gradeScoreTxt.setOnClickListener(this);
        registerdateTxt = findViewById(R.id.registerdate_txt);
        issueunitTxt = findViewById(R.id.issueunit_txt);
        roadpermitlicenceTxt = findViewById(R.id.roadpermitlicence_txt);
        roadoperatingpermitTxt = findViewById(R.id.roadoperatingpermit_txt);
        guacheLayout = findViewById(R.id.guache_layout);
        licenceImg1 = findViewById(R.id.xingshi_img1);
        licenceImg2 = findViewById(R.id.xingshi_img2);
        licenceImg3 = findViewById(R.id.fuxingshi_img1);
        licenceImg4 = findViewById(R.id.fuxingshi_img2);
        licenceImg5 = findViewById(R.id.image5);
        licenceImg6 = findViewById(R.id.image6);
        // All six thumbnails share onClick, which maps each one to an index in imageItems.
        licenceImg1.setOnClickListener(this);
        licenceImg2.setOnClickListener(this);
        licenceImg3.setOnClickListener(this);
        licenceImg4.setOnClickListener(this);
        licenceImg5.setOnClickListener(this);
        licenceImg6.setOnClickListener(this);
        deleteTxt = findViewById(R.id.delete_txt);
        modifyTxt = findViewById(R.id.modify_txt);
        deleteTxt.setOnClickListener(this);
        modifyTxt.setOnClickListener(this);
        passTypeImg = findViewById(R.id.passTypeImg);
        gradeRuleTxt = findViewById(R.id.gradeRuleTxt);
        gradeRuleTxt.setOnClickListener(this);
        mErrorLayout = findViewById(R.id.empty_view);
        uploadTypeTxt = findViewById(R.id.unload_type_txt);
        // Tapping the empty or error layout retries the whole detail request.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDetailData();
            }
        });
        // Requests the detail as soon as the views are wired, so the error layout shows its
        // loading state at once.
        getDetailData();
    }

    private void getDetailData() {
        // Loading state is shown before the network check, so an offline device moves straight
        // from loading to network error.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // With no network, the request is never sent and the error layout stays clickable for a
        // retry.
        if (!BaseApplication.getInstance().isNetworkAvailable(VehicleDetailActivity.this)) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        RequestParams params = new RequestParams(this);
        // GET on the v3.2 path with the vehicle id appended. The callback runs on the success,
        // failure and empty-result branches.
        HttpRequest.get("https://api-gate.example/admin/v3.2/vehicle/app/" + vehicleId, params, new MyBaseHttpRequestCallback<BaseResult>(this) {


            @Override
            public void onLogicSuccess(int statusCode, String tResult) {
                super.onLogicSuccess(statusCode, tResult);
                // Only status 200 fills the screen. Any other status passed to onLogicSuccess
                // leaves the loading state in place.
                if (statusCode == 200) {
                    Gson gson = new Gson();
                    // Gson maps the whole response text onto VehicleDetailBean.
                    mDetailBean = gson.fromJson(tResult, VehicleDetailBean.class);
                    if (mDetailBean != null) {
                        setDetailData();
                        Log.d("TAG", "onLogicSuccess: " + mDetailBean.getInsuranceShortName());
                        // Bound after setDetailData, so the layout's own bindings see the same
                        // bean that the manual view updates used.
                        mDataBinding.setBean(mDetailBean);
                    }
                }
            }

            @Override
            public void onLogicFailure(int errorCode, String errorMessage) {
                super.onLogicFailure(errorCode, errorMessage);
                // Request failure switches the placeholder to the network-error state. A tap then
                // retries through the listener set in initView.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }

            @Override
            protected void onLoadNone() {
                // An empty result gets its own request-error state, set before the parent handler
                // runs.
                mErrorLayout.setErrorType(EmptyLayout.REQUEST_ERROR);
                super.onLoadNone();
            }
        });

    }

    private void setDetailData() {
        // Hides the placeholder before filling views, so the detail content becomes visible.
        mErrorLayout.dismiss();
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // The title shows the main plate when present; otherwise it keeps whatever title
        // initTitleViews set.
        if (!TextUtils.isEmpty(mDetailBean.getMainPlate()))
            titleCenterText.setText(mDetailBean.getMainPlate());
        carNumTxt.getPaint().setFakeBoldText(true);
        // Type 1 is a tractor with trailer and shows the trailer section and four licence pages.
        // Every other type is handled as a single vehicle with two pages.
        if (mDetailBean.getType() == 1) { //挂车
            if (!TextUtils.isEmpty(mDetailBean.getMainPlate())) {
                carNumTxt.setText(mDetailBean.getMainPlate());
                zhuCarNum = mDetailBean.getMainPlate();
            }
            if (!TextUtils.isEmpty(mDetailBean.getTrailerPlate()))
                fuCarNum = mDetailBean.getTrailerPlate();
            // For type 1, the mass row shows VclDrwTn under the towing-mass label. A value of
            // "4000" displays as "4000kg". In the else branch the same row shows LdTn under the
            // approved-load label.
            if (!TextUtils.isEmpty(mDetailBean.getVclDrwTn())) {
                vcldrwtnText.setText("准牵引总质量");
                vcldrwtnTxt.setText(mDetailBean.getVclDrwTn() + "kg");
            }
            // The trailer licence block is shown only for type 1 and hidden in the else branch.
            guacheLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mDetailBean.getRoadOperatingPermit()))
                roadoperatingpermitTxt.setText(mDetailBean.getRoadOperatingPermit());
            // Each present image is added to imageItems and drawn into its thumbnail. For type 1
            // with all images present, imageItems indexes 0 to 3 hold the tractor main, tractor
            // vice, trailer main and trailer vice pages.
            if (!TextUtils.isEmpty(mDetailBean.getMainImg())) {
                ImageItem imageItem = new ImageItem(mDetailBean.getMainImg(), false);
                imageItem.setBitmap(true);
                imageItems.add(imageItem);
                // The server sends bare base64. The data-URI prefix is added before
                // CommonUtil.stringToBitmap decodes it for Glide.
                GlideHelper.getInstance().loadRoundBitmapImg(this, CommonUtil.stringToBitmap("data:image/png;base64," + mDetailBean.getMainImg()), licenceImg1);
            }
            if (!TextUtils.isEmpty(mDetailBean.getMainViceImg())) {
                ImageItem imageItem = new ImageItem(mDetailBean.getMainViceImg(), false);
                imageItem.setBitmap(true);
                imageItems.add(imageItem);
                GlideHelper.getInstance().loadRoundBitmapImg(this, CommonUtil.stringToBitmap("data:image/png;base64," + mDetailBean.getMainViceImg()), licenceImg2);
            }
            if (!TextUtils.isEmpty(mDetailBean.getTrailerImg())) {
                ImageItem imageItem = new ImageItem(mDetailBean.getTrailerImg(), false);
                imageItem.setBitmap(true);
                imageItems.add(imageItem);
                GlideHelper.getInstance().loadRoundBitmapImg(this, CommonUtil.stringToBitmap("data:image/png;base64," + mDetailBean.getTrailerImg()), licenceImg3);
            }
            if (!TextUtils.isEmpty(mDetailBean.getTrailerViceImg())) {
                ImageItem imageItem = new ImageItem(mDetailBean.getTrailerViceImg(), false);
                imageItem.setBitmap(true);
                imageItems.add(imageItem);
                GlideHelper.getInstance().loadRoundBitmapImg(this, CommonUtil.stringToBitmap("data:image/png;base64," + mDetailBean.getTrailerViceImg()), licenceImg4);
            }

            trailerLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mDetailBean.getTrailerPlate()))
                trailerNumTxt.setText(mDetailBean.getTrailerPlate());
        } else { //主车
            // The single-vehicle branch adds only the two tractor pages. The road permit and
            // high-insurance images that follow therefore land at indexes 2 and 3, instead of the
            // 4 and 5 used for type 1.
            trailerLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mDetailBean.getMainPlate())) {
                carNumTxt.setText(mDetailBean.getMainPlate());
                zhuCarNum = mDetailBean.getMainPlate();
            }
            if (!TextUtils.isEmpty(mDetailBean.getLdTn())) {
                vcldrwtnTxt.setText(mDetailBean.getLdTn() + "kg");
                vcldrwtnText.setText("核定载重");
            }
            guacheLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mDetailBean.getRoadOperatingPermit()))
                roadoperatingpermitTxt.setText(mDetailBean.getRoadOperatingPermit());
            // The same add-and-draw step as in the type 1 branch, so xingshi_img1 and xingshi_img2
            // keep indexes 0 and 1 for both types.
            if (!TextUtils.isEmpty(mDetailBean.getMainImg())) {
                ImageItem imageItem = new ImageItem(mDetailBean.getMainImg(), false);
                imageItem.setBitmap(true);
                imageItems.add(imageItem);
                GlideHelper.getInstance().loadRoundBitmapImg(this, CommonUtil.stringToBitmap("data:image/png;base64," + mDetailBean.getMainImg()), licenceImg1);
            }
            if (!TextUtils.isEmpty(mDetailBean.getMainViceImg())) {
                ImageItem imageItem = new ImageItem(mDetailBean.getMainViceImg(), false);
                imageItem.setBitmap(true);
                imageItems.add(imageItem);
                GlideHelper.getInstance().loadRoundBitmapImg(this, CommonUtil.stringToBitmap("data:image/png;base64," + mDetailBean.getMainViceImg()), licenceImg2);
            }
        }
        // The road permit and high-insurance images are shared by both types and are added after
        // the type-specific pages.
        if (!TextUtils.isEmpty(mDetailBean.getRoadPermitImg())) {
            ImageItem imageItem = new ImageItem(mDetailBean.getRoadPermitImg(), false);
            imageItem.setBitmap(true);
            imageItems.add(imageItem);
            GlideHelper.getInstance().loadRoundBitmapImg(this, CommonUtil.stringToBitmap("data:image/png;base64," + mDetailBean.getRoadPermitImg()), licenceImg5);
        }
        if (!TextUtils.isEmpty(mDetailBean.getHighInsuranceImg())) {
            ImageItem imageItem = new ImageItem(mDetailBean.getHighInsuranceImg(), false);
            imageItem.setBitmap(true);
            imageItems.add(imageItem);
            GlideHelper.getInstance().loadRoundBitmapImg(this, CommonUtil.stringToBitmap("data:image/png;base64," + mDetailBean.getHighInsuranceImg()), licenceImg6);
        }
        // Publishes the collected list in ImagePicker's DataHolder under its current-folder key.
        // skipPreview opens the preview with extra_from_items false and passes no list of its own.
        DataHolder.getInstance().save("dh_current_image_folder_items", imageItems);
        // Audit state 3 shows the not-passed stamp, keeps modify visible, and resets the grade
        // visuals to the empty icon and the unknown-grade text.
        if (mDetailBean.getAuditState() == 3) { //未通过
            passTypeImg.setImageResource(R.mipmap.def_img_notthrougn);
            modifyTxt.setVisibility(View.VISIBLE);
            GlideHelper.getInstance().displayCustomerTopRadius(this, R.mipmap.mine_vehicle_bg_one, vehicleImageBg, 4);
            vehicleGradeImg.setImageResource(R.mipmap.vehicle_grade_empty_icon);
            vehicleGradeTxt.setText("未知等级");
            gradeScoreTxt.setVisibility(View.GONE);
        } else if (mDetailBean.getAuditState() == 2) { //已通过
            passTypeImg.setImageResource(R.mipmap.def_img_througn);
            modifyTxt.setVisibility(View.VISIBLE);
            // Ranks 1 to 5 each select a background and icon pair. Any other rank leaves both as
            // they were.
            switch (mDetailBean.getRank()) {
                case 1:
                    GlideHelper.getInstance().displayCustomerTopRadius(this, R.mipmap.vehicle_diamonds_bg, vehicleImageBg, 4);
                    vehicleGradeImg.setImageResource(R.mipmap.vehicle_diamonds_icon);
                    break;
                case 2:
                    GlideHelper.getInstance().displayCustomerTopRadius(this, R.mipmap.vehicle_platinum_bg, vehicleImageBg, 4);
                    vehicleGradeImg.setImageResource(R.mipmap.vehicle_platinum_icon);
                    break;
                case 3:
                    GlideHelper.getInstance().displayCustomerTopRadius(this, R.mipmap.vehicle_gold_bg, vehicleImageBg, 4);
                    vehicleGradeImg.setImageResource(R.mipmap.vehicle_gold_icon);
                    break;
                case 4:
                    GlideHelper.getInstance().displayCustomerTopRadius(this, R.mipmap.vehicle_silver_bg, vehicleImageBg, 4);
                    vehicleGradeImg.setImageResource(R.mipmap.vehicle_silver_icon);
                    break;
                case 5:
                    GlideHelper.getInstance().displayCustomerTopRadius(this, R.mipmap.vehicle_bronze_bg, vehicleImageBg, 4);
                    vehicleGradeImg.setImageResource(R.mipmap.vehicle_bronze_icon);
                    break;
            }
            // The grade label falls back to the unknown-grade text when the server gives no name.
            if (!TextUtils.isEmpty(mDetailBean.getName()))
                vehicleGradeTxt.setText(mDetailBean.getName());
            else
                vehicleGradeTxt.setText("未知等级");
            // A total score of "85" displays with the score prefix. With no score, the score text
            // is hidden, which also removes its click target.
            if (!TextUtils.isEmpty(mDetailBean.getTotalScore())) {
                gradeScoreTxt.setText("等级分 " + mDetailBean.getTotalScore());
                gradeScoreTxt.setVisibility(View.VISIBLE);
            } else {
                gradeScoreTxt.setVisibility(View.GONE);
            }

        } else {
            // Any audit state other than 2 or 3 shows the submitted stamp and hides modify, so the
            // edit flow cannot start from this state.
            vehicleGradeTxt.setText("未知等级");
            gradeScoreTxt.setVisibility(View.GONE);
            modifyTxt.setVisibility(View.GONE);
            passTypeImg.setImageResource(R.mipmap.def_img_submit);
            GlideHelper.getInstance().displayCustomerTopRadius(this, R.mipmap.mine_vehicle_bg_one, vehicleImageBg, 4);
            vehicleGradeImg.setImageResource(R.mipmap.vehicle_grade_empty_icon);
        }
        if (!TextUtils.isEmpty(mDetailBean.getCmpNm()))
            ownerTxt.setText(mDetailBean.getCmpNm());
        if (!TextUtils.isEmpty(mDetailBean.getVclTpNm()))
            modelTxt.setText(mDetailBean.getVclTpNm());
        if (!TextUtils.isEmpty(mDetailBean.getVin()))
            chejiaTxt.setText(mDetailBean.getVin());
        if (!TextUtils.isEmpty(mDetailBean.getUseCharacter()))
            usecharacterTxt.setText(mDetailBean.getUseCharacter());
        if (!TextUtils.isEmpty(mDetailBean.getEnergyType()))
            energytypeTxt.setText(mDetailBean.getEnergyType());
        if (!TextUtils.isEmpty(mDetailBean.getIssueDate()))
            issuedateTxt.setText(CommonUtil.transformToData(CommonUtil.transformToSecond(mDetailBean.getIssueDate(), "yyyy-MM-dd HH:mm:ss")));
        if (!TextUtils.isEmpty(mDetailBean.getRegisterDate()))
            registerdateTxt.setText(CommonUtil.transformToData(CommonUtil.transformToSecond(mDetailBean.getRegisterDate(), "yyyy-MM-dd HH:mm:ss")));
        if (!TextUtils.isEmpty(mDetailBean.getIssueUnit()))
            issueunitTxt.setText(mDetailBean.getIssueUnit());
        if (!TextUtils.isEmpty(mDetailBean.getRoadPermitLicence()))
            roadpermitlicenceTxt.setText(mDetailBean.getRoadPermitLicence());

        // Only "pb" and "zx" set a label; any other value leaves the text view as the layout
        // defines it.
        if (!TextUtils.isEmpty(mDetailBean.getXcType())) {
            if ("pb".equals(mDetailBean.getXcType())) {
                uploadTypeTxt.setText("平板车辆");
            } else if ("zx".equals(mDetailBean.getXcType())) {
                uploadTypeTxt.setText("自卸车辆");
            }
        }
        // OCR runs only after approval. Its results exist solely to prefill the edit screen that
        // the modify click opens for audit state 2.
        if (mDetailBean.getAuditState() == 2) { //已通过
            if (mDetailBean.getType() == 1) {
                // Five calls are made, so the latch starts at 5.
                latch = new CountDownLatch(5);
                for (int i = 0; i < 5; i++){
                    // Loop index doubles as image type. i = 0, 2 and 4 send the tractor main page,
                    // the trailer main page and the road permit as face. i = 1 and 3 send the two
                    // vice pages as back.
                    if (i == 0 || i == 2 || i == 4){//卡车证主页 挂车证主页 道路运输证
                        uploadOcrData(i, 0, latch);
                    }else{
                        uploadOcrData(i, 1, latch);
                    }
                }
                try {
                    // Blocks the calling thread until each of the five OCR callbacks, success or
                    // failure, has called countDown once.
                    latch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else if (mDetailBean.getType() == 2) {
                // Type 2 makes three calls, so the latch starts at 3. No trailer pages are sent.
                latch = new CountDownLatch(3);
                for (int i = 0; i < 3; i++){
                    if (i == 0){//卡车证主页
                        uploadOcrData(i, 0, latch);
                    }else if (i == 1){//卡车证副页
                        uploadOcrData(i, 1, latch);
                    }else if (i == 2){//道路运输证
                        // The third call passes type 4 rather than the loop index, so the road
                        // permit image is read and sent through the custom-template path.
                        uploadOcrData(4, 0, latch);
                    }
                }
                try {
                    // Waits for all three callbacks. Types other than 1 and 2 skip OCR entirely
                    // and leave the OCR fields empty.
                    latch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Title-bar back action. It clears the DataHolder so the next image preview does not find this
     * screen's list.
     */
    @Override
    public void finish(View v) {
        DataHolder.getInstance().clear();
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        // API 23 is the first level where Android can draw dark status-bar icons, which a light
        // bar needs. Older devices get the darker color resource instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            return this.getResources().getColor(R.color.common_ffffff);
        } else {
            return this.getResources().getColor(R.color.common_374755);
        }
    }

    /**
     * Single dispatcher for every click registered in initView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gradeScoreTxt:
                // The grade record screen opens only when an id was received.
                if (!TextUtils.isEmpty(vehicleId))
                    GradeRecordActivity.startAction(this, vehicleId);
                break;
            case R.id.gradeRuleTxt:
                // Opens the grading-rule page in the web-view module, with its title, when that
                // service could be loaded.
                if (mWebViewService != null) {
                    mWebViewService.startWebViewActivity(this, "https://web.example/driver-h5/#/carGradeRule", "车辆等级划分规则", true);
                }
                break;
            case R.id.modify_txt:
                // The loading dialog is not dismissed in this branch. onStop cancels it once the
                // next activity covers this one.
                LoadingDialog.showDialogForLoading(this);
                // The runnable reads the OCR fields five seconds later, on the main looper of this
                // Handler.
                Handler handler = new Handler();
                Runnable r = new Runnable() {
                    public void run() {
                        // Audit state 2 goes to VehicleAuthActivity prefilled from the detail
                        // record and the OCR results. Audit state 3 goes to AddVehicleActivity.
                        if (mDetailBean.getAuditState() == 2) {
                            // The type 1 intent carries trailer OCR values as well and sends flag
                            // equal to the type, so 1.
                            if (mDetailBean.getType() == 1) {
                                Intent intent = new Intent(VehicleDetailActivity.this, VehicleAuthActivity.class);
                                intent.putExtra("zhuCarNum", zhuCarNum);
                                intent.putExtra("fuCarNum", fuCarNum);
                                intent.putExtra("vehicle_type", vehicle_type);
                                intent.putExtra("trailerType", trailerType);
                                intent.putExtra("insuranceShortName", mDetailBean.getInsuranceShortName());
                                intent.putExtra("insuranceId", mDetailBean.getVehicleInsuranceId());
                                intent.putExtra("vehicleInsuranceDate", mDetailBean.getVehicleInsuranceDate());
                                intent.putExtra("model", model);
                                if (mLicenseInfo1 != null) {
                                    // vin, use character and dates are forwarded only when tractor
                                    // main-page OCR produced a result; otherwise these extras are
                                    // absent.
                                    intent.putExtra("vin", mLicenseInfo1.getVin());
                                    intent.putExtra("use_character", mLicenseInfo1.getUse_character());
                                    intent.putExtra("issue_date", mLicenseInfo1.getIssue_date());
                                    intent.putExtra("register_date", mLicenseInfo1.getRegister_date());
                                }
                                if (mLicenseFuInfo1 != null) {
                                    // The masses are taken from the tractor vice-page OCR result.
                                    intent.putExtra("unladen_mass", mLicenseFuInfo1.getUnladen_mass());
                                    intent.putExtra("traction_mass", mLicenseFuInfo1.getTraction_mass());

                                }
                                intent.putExtra("owner", owner);
                                intent.putExtra("mainSize", mainSize);
                                intent.putExtra("trailerCmpNm", trailerCmpNm);
                                intent.putExtra("trailerCurbWeight", trailerCurbWeight);
                                intent.putExtra("trailerLdTn", trailerLdTn);
                                intent.putExtra("trailerIssueDate", trailerIssueDate);
                                intent.putExtra("trailerRegisterDate", trailerRegisterDate);
                                intent.putExtra("trailerSize", trailerSize);
                                intent.putExtra("trailerUseCharacter", trailerUseCharacter);
                                intent.putExtra("trailerVin", trailerVin);
                                // flag carries the type here. The type 2 branch below sends flag 0
                                // and the type in a separate "type" extra.
                                intent.putExtra("flag", mDetailBean.getType());
                                intent.putExtra("xcType", mDetailBean.getXcType());
                                intent.putExtra("vehicleId", vehicleId);
                                intent.putExtra("transportNo", transportNo);
                                startActivity(intent);
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            } else if (mDetailBean.getType() == 2) {
                                // The type 2 intent omits trailer fields and adds approvedLoad
                                // from the tractor vice page.
                                Intent intent = new Intent(VehicleDetailActivity.this, VehicleAuthActivity.class);
                                intent.putExtra("type", mDetailBean.getType());
                                intent.putExtra("zhuCarNum", zhuCarNum);
                                intent.putExtra("flag", 0);
                                intent.putExtra("insuranceShortName", mDetailBean.getInsuranceShortName());
                                intent.putExtra("insuranceId", mDetailBean.getVehicleInsuranceId());
                                intent.putExtra("vehicleInsuranceDate", mDetailBean.getVehicleInsuranceDate());
                                intent.putExtra("owner", owner);
                                intent.putExtra("vehicle_type", vehicle_type);
                                intent.putExtra("model", model);
                                if (mLicenseInfo1 != null) {
                                    intent.putExtra("vin", mLicenseInfo1.getVin());
                                    intent.putExtra("use_character", mLicenseInfo1.getUse_character());
                                    intent.putExtra("issue_date", mLicenseInfo1.getIssue_date());
                                    intent.putExtra("register_date", mLicenseInfo1.getRegister_date());
                                }
                                if (mLicenseFuInfo1 != null) {
                                    intent.putExtra("unladen_mass", mLicenseFuInfo1.getUnladen_mass());
                                    intent.putExtra("traction_mass", mLicenseFuInfo1.getTraction_mass());

                                }
                                intent.putExtra("transportNo", transportNo);
                                intent.putExtra("mainSize", mainSize);
                                intent.putExtra("vehicleId", vehicleId);
                                intent.putExtra("approvedLoad", approvedLoad);
                                startActivity(intent);
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            }
                        } else if (mDetailBean.getAuditState() == 3) {
                            // For audit state 3, AddVehicleActivity receives 1 for a type 1
                            // vehicle and 0 for any other type.
                            if (mDetailBean.getType() == 1) {
                                AddVehicleActivity.startAction(VehicleDetailActivity.this, 1);
                            } else {
                                AddVehicleActivity.startAction(VehicleDetailActivity.this, 0);
                            }

                        }
                    }
                };
                // Delay of 5000 ms before the chosen screen opens.
                handler.postDelayed(r, 5000);

                break;
            case R.id.xingshi_img1:
                // Each of the four licence thumbnails opens its fixed imageItems index.
                // skipPreview ignores an index beyond the list.
                skipPreview(0);
                break;
            case R.id.xingshi_img2:
                skipPreview(1);
                break;
            case R.id.fuxingshi_img1:
                skipPreview(2);
                break;
            case R.id.fuxingshi_img2:
                skipPreview(3);
                break;
            case R.id.image5:
                // Type 1 puts the road permit at index 4. Other types put it at 2, after the two
                // tractor pages.
                if (mDetailBean.getType() == 1) {
                    skipPreview(4);
                } else {
                    skipPreview(2);
                }
                break;
            case R.id.image6:
                // High insurance sits at index 5 for type 1 and at 3 for other types, following
                // the add order in setDetailData.
                if (mDetailBean.getType() == 1) {
                    skipPreview(5);
                } else {
                    skipPreview(3);
                }
                break;
            case R.id.delete_txt:
                // Sends the remove request straight away.
                doDelSubmit();
                break;
            default:
                break;
        }
    }

    /**
     *
     * @param type 类型 0:卡车证主页 1:卡车证副页 2:挂车证主页  3:挂车证副页 4:道路运输证
     * @param side 面性 0:正面 1:反面
     */
    private void uploadOcrData(int type,int side, CountDownLatch latch) {
        // Picks the base64 image for the type. The mapping is 0 tractor main, 1 tractor vice, 2
        // trailer main, 3 trailer vice, 4 road permit. Any other type keeps the previous value.
        switch (type){
            case 0:
                imgBase64 = mDetailBean.getMainImg();
                break;
            case 1:
                imgBase64 = mDetailBean.getMainViceImg();
                break;
            case 2:
                imgBase64 = mDetailBean.getTrailerImg();
                break;
            case 3:
                imgBase64 = mDetailBean.getTrailerViceImg();
                break;
            case 4:
                imgBase64 = mDetailBean.getRoadPermitImg();
                break;
        }
        // Chooses the body shape. When true, image and configure are each wrapped through
        // CommonUtil.getParam(50, ...) inside an inputs array. When false, both sit at the top
        // level of the body.
        Boolean isJsonBody = false;
        JSONObject configJson = new JSONObject();
        // side 0 produces {"side":"face"}. side 1 produces {"side":"back"}. Any other side leaves
        // the config as an empty object.
        if (side == 0) {
            configJson.put("side", "face");//要识别的是正面还是背面，正面=face；反面=back
        } else  if (side == 1){
            configJson.put("side", "back");//要识别的是正面还是背面，正面=face；反面=back
        }
        // The config is embedded as a JSON string, not as a nested object, in the driver-licence
        // body.
        String configStr = configJson.toString();

        JSONObject jsonBody = new JSONObject();
        try {
            if (isJsonBody) {
                JSONObject obj = new JSONObject();
                obj.put("image", CommonUtil.getParam(50, imgBase64));
                if (configStr.length() > 0) {
                    obj.put("configure", CommonUtil.getParam(50, configStr));
                }
                JSONArray inputArray = new JSONArray();
                inputArray.add(obj);
                jsonBody.put("inputs", inputArray);
            } else {
                // Flat body shape: the base64 image plus the config string.
                jsonBody.put("image", imgBase64);
                if (configStr.length() > 0) {
                    jsonBody.put("configure", configStr);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Type 4 bypasses jsonBody and goes to the custom-template client. Its body is hand-built
        // text with configure as a nested object listing the template id, and the side setting is
        // not included.
        if (type == 4) {
            uploadCustomData("{\n" +
                    "   \"image\": \""+imgBase64+"\",\n" +
                    "   \"configure\":{\"template_list\": [\n" +
                    "                \"YOUR_TEMPLATE_ID\" ]\n" +
                    "               }  \n" +
                    "}",latch);
        } else {
            // Types 0 to 3 go to the driver-licence client, which also receives the type so its
            // callback knows which fields to fill.
            uploadDriverData(type, jsonBody.toString(), latch);
        }
    }

    /**
     * 上传
     */
    private void uploadCustomData(String bodyStr, CountDownLatch latch) {
        // The body is encoded with the SDK's charset constant. Every path of the callback ends in
        // countDown, so the waiting latch always reaches zero.
        HttpsApiCustomClient.getInstance().getCustomData(bodyStr.getBytes(SdkConstant.CLOUDAPI_ENCODING), new ApiCallback() {
            @Override
            public void onFailure(ApiRequest request, Exception e) {
                // A failed request shows the OCR-result message and counts down, leaving
                // transportNo unchanged.
                ToastUtil.showShort(getResources().getString(R.string.ocr_result));
                latch.countDown();//计数减一
            }

            @Override
            public void onResponse(ApiRequest request, ApiResponse response) {
               // Only a 200 response is parsed. Other codes still count down below.
               if (response != null ) {
                    if (response.getCode() == 200) {
                        Gson gson = new Gson();
                        // The response bytes are decoded with the same SDK charset used to encode
                        // the request.
                        mTemplateBean = gson.fromJson(new String((response.getBody()), SdkConstant.CLOUDAPI_ENCODING), CustomTemplateBean.class);
                        if (mTemplateBean != null && mTemplateBean.getItems() != null) {
                            if (!TextUtils.isEmpty(mTemplateBean.getItems().getTransportNo())) {
                                // The recognised transport number is passed through
                                // CommonUtil.pickNumber before being stored for the edit screen.
                                transportNo = CommonUtil.pickNumber(mTemplateBean.getItems().getTransportNo());
                            }
                        }
                    }
                }
                // Counts down whether or not the response carried usable items.
                latch.countDown();//计数减一
            }
        });
    }


    /**
     * 上传
     */
    private void uploadDriverData(int type, String bodyStr, CountDownLatch latch) {
        // Encodes the body and sends it through the driver-licence client. The captured type
        // decides which OCR fields the response fills.
        HttpsApiDriverClient.getInstance().getDriverData(bodyStr.getBytes(SdkConstant.CLOUDAPI_ENCODING), new ApiCallback() {
            @Override
            public void onFailure(ApiRequest request, Exception e) {
                // A failed request shows a message and counts down, so setDetailData's await can
                // still finish.
                ToastUtil.showShort(getResources().getString(R.string.ocr_result));
                latch.countDown();//计数减一
            }

            @Override
            public void onResponse(ApiRequest request, ApiResponse response) {
                if (response != null ) {
                    // Only a 200 response updates fields. Every other code leaves the previous
                    // values in place.
                    if (response.getCode() == 200) {
                        Gson gson = new Gson();
                        // Each type parses into its own result field, so the concurrent responses
                        // do not overwrite one another.
                        switch (type) {
                            case 0:
                                // Tractor main page: owner, vehicle type and model.
                                mLicenseInfo1 = gson.fromJson(new String((response.getBody()), SdkConstant.CLOUDAPI_ENCODING), LicenseZhuInfo.class);
                                if (!TextUtils.isEmpty(mLicenseInfo1.getOwner())) {
                                    owner = mLicenseInfo1.getOwner();
                                    // Asterisks are stripped from the owner, so "AB*C" is stored
                                    // as "ABC".
                                    if (owner.contains("*"))
                                        owner = owner.replace("*", "");
                                }
                                if (!TextUtils.isEmpty(mLicenseInfo1.getVehicle_type())) {
                                    vehicle_type = mLicenseInfo1.getVehicle_type();
                                }
                                if (!TextUtils.isEmpty(mLicenseInfo1.getModel()))
                                    model = mLicenseInfo1.getModel();
                                break;
                            case 1:
                                // Tractor vice page: overall dimension and approved load. These
                                // are stored as given, even if null.
                                mLicenseFuInfo1 = gson.fromJson(new String((response.getBody()), SdkConstant.CLOUDAPI_ENCODING), LicenseFuInfo.class);
                                mainSize = mLicenseFuInfo1.getOverall_dimension();
                                approvedLoad = mLicenseFuInfo1.getApproved_load();
                                break;
                            case 2:
                                // Trailer main page, parsed as LicenseZhuInfo. Its owner, dates,
                                // use character and vin become the trailer fields.
                                mLicenseZhuInfo2 = gson.fromJson(new String((response.getBody()), SdkConstant.CLOUDAPI_ENCODING), LicenseZhuInfo.class);

                                if (!TextUtils.isEmpty(mLicenseZhuInfo2.getVehicle_type())) {
                                    trailerType = mLicenseZhuInfo2.getVehicle_type();

                                }
                                trailerCmpNm = mLicenseZhuInfo2.getOwner();
                                trailerIssueDate = mLicenseZhuInfo2.getIssue_date();
                                trailerRegisterDate = mLicenseZhuInfo2.getRegister_date();
                                trailerUseCharacter = mLicenseZhuInfo2.getUse_character();
                                trailerVin = mLicenseZhuInfo2.getVin();
                                break;
                            case 3:
                                // Trailer vice page: curb weight, load and dimension for the
                                // trailer.
                                mLicenseFuInfo2 = gson.fromJson(new String((response.getBody()), SdkConstant.CLOUDAPI_ENCODING), LicenseFuInfo.class);
                                trailerCurbWeight = mLicenseFuInfo2.getUnladen_mass();
                                trailerLdTn = mLicenseFuInfo2.getApproved_load();
                                trailerSize = mLicenseFuInfo2.getOverall_dimension();
                                break;
                        }
                    }
                }
                // Counts down after any response, including one whose code was not 200.
                latch.countDown();//计数减一
            }
        });
    }

    private void doDelSubmit() {
        // The loading dialog is shown before the network check. The offline branch below must
        // cancel it itself, because no request and no onFinish will follow.
        LoadingDialog.showDialogForLoading(VehicleDetailActivity.this, "", true);
        if (!BaseApplication.getInstance().isNetworkAvailable(VehicleDetailActivity.this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams();
        // GET on the v1.0 remove path, built from the vehicle id and the logged-in user's id.
        // LoginManager must hold a user here.
        HttpRequest.get("https://api-gate.example/admin/v1.0/vehicle/" + vehicleId + "/remove/userId/" + LoginManager.getUserInfo().getId(), params, new MyBaseHttpRequestCallback(VehicleDetailActivity.this) {

            @Override
            public void onLogicSuccess(int statusCode, String tResult) {
                super.onLogicSuccess(statusCode, tResult);
                // On 200, the screen reports RESULT_OK to its caller and closes.
                if (statusCode == 200) {
                    ToastUtil.showShort("车辆移除成功");
                    // Set before finish so that the result reaches the activity that started this
                    // one.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.showShort("车辆移除失败");
                }
            }

            @Override
            public void onLogicFailure(int errorCode, String errorMessage) {
                super.onLogicFailure(errorCode, errorMessage);
                // Only a 400 with a body is parsed as BaseResult, to show the server's message.
                // Other failures show nothing extra here.
                if (!TextUtils.isEmpty(errorMessage)&&errorCode == 400) {
                    BaseResult loginResult = new Gson().fromJson(errorMessage, BaseResult.class);
                    ToastUtil.showShort(loginResult.getMessage());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The dialog is cancelled once the request ends, on both success and failure.
                LoadingDialog.cancelDialogForLoading();
            }

        });
    }


    private void skipPreview(int pos) {
        // Positions outside the collected list are ignored, so a thumbnail with no image opens
        // nothing.
        if (pos < imageItems.size()) {
            Intent intent = new Intent(this, ImagePreviewDelActivity.class);
            intent.putExtra("selected_image_position", pos);
            // No list is passed in the intent; onlyLook opens the preview in view-only mode.
            intent.putExtra("extra_from_items", false);
            intent.putExtra("onlyLook", true);
            startActivity(intent);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears any loading dialog still showing when the screen leaves view, including the one
        // started by the modify click.
        LoadingDialog.cancelDialogForLoading();
    }
}

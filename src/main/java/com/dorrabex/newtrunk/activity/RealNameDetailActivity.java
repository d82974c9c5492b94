/*
 * Shows the signed-in user's real-name verification record. On creation it binds the views and
 * requests the record by the user's id, then fills the screen from the parsed response. The
 * EmptyLayout covers the content while loading and on failure, and tapping it repeats the request.
 * The two ID-card image strings are drawn into the image views and stored as a list in DataHolder.
 * Tapping either image opens a look-only preview at that image's index, and leaving through
 * finish(View) clears the holder.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.lzy.imagepicker.DataHolder;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.RealNameDetailBean;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.GlideHelper;
import com.dorrabex.newtrunk.util.GlideImageLoader;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.widget.EmptyLayout;

import java.util.ArrayList;

/**
 * 实名信息详情页面
 */
public class RealNameDetailActivity extends BaseActivity {

    private EmptyLayout mErrorLayout;
    /**
     * Null until a request succeeds with code 200 and its body parses; setDetailData reads it only
     * after that check.
     */
    private RealNameDetailBean mDetailBean;
    private TextView nameTxt;
    private TextView numText1;
    private TextView numText2;
    private TextView issueTxt;
    private TextView validityPeriodTxt;
    private LinearLayout issueLl;
    private LinearLayout validityPeriodLl;
    private ImageView passImg;
    private TextView addressTxt;
    private ImageView licenseImg1;
    private ImageView licenseImg2;
    /**
     * Filled by setDetailData: the up-side image string goes in first (index 0) and the down-side
     * second (index 1), matching the indexes onClick passes to skipPreview.
     */
    private ArrayList<ImageItem> imageItems = new ArrayList<>();

    /**
     * The fade pair is applied after startActivity, so it affects the transition that call starts.
     */
    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, RealNameDetailActivity.class));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realname_detail_layout);
        AppManager.getAppManager().addActivity(this);
        AppManager.getAppManager().addTokenActivity(this);
        //图片选择
        ImagePicker imagePicker = ImagePicker.getInstance();
        // Registers the loader on the shared ImagePicker singleton before any preview is opened
        // from this screen.
        imagePicker.setImageLoader(new GlideImageLoader());

        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("实名信息");

        nameTxt = (TextView) findViewById(R.id.name_txt);
        numText1 = (TextView) findViewById(R.id.num_txt1);
        numText2 = (TextView) findViewById(R.id.num_txt2);
        issueTxt = (TextView) findViewById(R.id.issue_txt);
        validityPeriodTxt = (TextView) findViewById(R.id.validity_period_txt);
        issueLl = (LinearLayout) findViewById(R.id.issue_ll);
        validityPeriodLl = (LinearLayout) findViewById(R.id.validity_period_ll);
        passImg = (ImageView) findViewById(R.id.pass_type_img);
        addressTxt = (TextView) findViewById(R.id.address_txt);
        licenseImg1 = (ImageView) findViewById(R.id.license_img1);
        licenseImg2 = (ImageView) findViewById(R.id.license_img2);

        // Both clicks go to this activity's onClick, which maps each view id to a list index.
        licenseImg1.setOnClickListener(this);
        licenseImg2.setOnClickListener(this);

        mErrorLayout = (EmptyLayout) findViewById(R.id.empty_view);
        // Tapping the empty or error view reruns the whole request, including the offline check.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDetailData();
            }
        });
        getDetailData();
    }

    /**
     * Shows the loading state first. If the device is offline it switches to NETWORK_ERROR and
     * returns without sending anything. Otherwise the user id is appended to the path, so id 42
     * gives ".../userId/42"; LoginManager.getUserInfo() must return a user here.
     */
    private void getDetailData() {
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        final RequestParams params = new RequestParams(this);
        HttpRequest.get("https://gate.example/admin/v3.2/auth/realname/userId/" + LoginManager.getUserInfo().getId(),
                params, new MyBaseHttpRequestCallback<BaseResult>(this) {
                    @Override
                    public void onLogicSuccess(int code, String msg) {
                        super.onLogicSuccess(code, msg);
                        // The overlay is hidden for every logic success, even a code other than
                        // 200, which leaves the fields as the layout set them.
                        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        if (code == 200) {
                            Gson gson = new Gson();
                            // The msg string is parsed as the bean itself; Gson returns null for
                            // empty input, hence the guard.
                            mDetailBean = gson.fromJson(msg, RealNameDetailBean.class);
                            if (mDetailBean != null) {
                                setDetailData();
                            }
                        }
                    }

                    @Override
                    public void onLogicFailure(int code, String msg) {
                        super.onLogicFailure(code, msg);
                        // A logic failure shows the same error state as being offline.
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }

                    @Override
                    protected void onNetworkError() {
                        // No answer at all: the empty view offers a retry.
                        mErrorLayout.setErrorType(EmptyLayout.REQUEST_ERROR);
                        super.onNetworkError();
                    }
                });
    }

    /**
     * A null or empty string leaves that view's layout text unchanged, apart from the address
     * fallback and the hidden rows.
     */
    private void setDetailData() {
        if (!TextUtils.isEmpty(mDetailBean.getRealname())) {
            nameTxt.setText(mDetailBean.getRealname());
        }
        if (!TextUtils.isEmpty(mDetailBean.getRealname())) {
            numText1.setText(mDetailBean.getRealname());
        }
        if (!TextUtils.isEmpty(mDetailBean.getIdNumber())) {
            numText2.setText(mDetailBean.getIdNumber());
        }
        // Only 2 and 1 have their own images; any other state, such as 0 or -1, shows the
        // not-passed image.
        if (mDetailBean.getState() == 2) {
            //通过
            passImg.setImageResource(R.mipmap.def_img_througn);
        } else if (mDetailBean.getState() == 1) {
            //待审核
            passImg.setImageResource(R.mipmap.def_img_submit);
        } else {
            //未通过
            passImg.setImageResource(R.mipmap.def_img_notthrougn);
        }
        //地址
        if (!TextUtils.isEmpty(mDetailBean.getAddress())) {
            addressTxt.setText(mDetailBean.getAddress());
        } else {
            addressTxt.setText("无");
        }
        //发证机构and有效期
        if (TextUtils.isEmpty(mDetailBean.getIssueUnit())) {
            // A row hidden here is never made visible again by later calls.
            issueLl.setVisibility(View.GONE);
        } else {
            issueTxt.setText(mDetailBean.getIssueUnit());
        }
        if (TextUtils.isEmpty(mDetailBean.getStartDate())) {
            validityPeriodLl.setVisibility(View.GONE);
        } else {
            // Only the start date is checked; with start "A" and end "B" the text reads "A - B".
            validityPeriodTxt.setText(mDetailBean.getStartDate() + " - " + mDetailBean.getEndDate());
        }
        ImageItem imageItem1 = new ImageItem(mDetailBean.getIdcardImgUpStream(), false);
        imageItem1.setBitmap(true);
        imageItems.add(imageItem1);
        ImageItem imageItem2 = new ImageItem(mDetailBean.getIdcardImgDownStream(), false);
        imageItem2.setBitmap(true);
        imageItems.add(imageItem2);
        // The list is stored under this key in the process-wide DataHolder, which finish(View)
        // clears.
        DataHolder.getInstance().save("dh_current_image_folder_items", imageItems);

        // The raw stream carries no data-URI header, so the PNG base64 prefix is added before
        // CommonUtil.stringToBitmap converts it.
        if (!TextUtils.isEmpty(mDetailBean.getIdcardImgUpStream())) {
            GlideHelper.getInstance().loadRoundBitmapImg(this,
                    CommonUtil.stringToBitmap("data:image/png;base64,"
                            + mDetailBean.getIdcardImgUpStream()), licenseImg1);
        }
        if (!TextUtils.isEmpty(mDetailBean.getIdcardImgDownStream())) {
            GlideHelper.getInstance().loadRoundBitmapImg(this,
                    CommonUtil.stringToBitmap("data:image/png;base64,"
                            + mDetailBean.getIdcardImgDownStream()), licenseImg2);
        }
    }

    @Override
    public void finish(View view) {
        // Clearing before finish() keeps the stored image list from outliving this screen.
        DataHolder.getInstance().clear();
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        // API 23 and above gets common_ffffff; older versions get common_374755.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        }
        return getResources().getColor(R.color.common_374755);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view fall through and do nothing.
        switch (v.getId()) {
            case R.id.license_img1:
                skipPreview(0);
                break;
            case R.id.license_img2:
                skipPreview(1);
                break;
        }
    }

    private void skipPreview(int position) {
        // Until the record loads the list is empty, so taps on either image do nothing.
        if (position < imageItems.size()) {
            Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
            // Tells the preview which item to show first; the other two extras are fixed for every
            // preview opened from this screen.
            intentPreview.putExtra("selected_image_position", position);
            intentPreview.putExtra("extra_from_items", false);
            intentPreview.putExtra("onlyLook", true);
            startActivity(intentPreview);
        }
    }
}

/*
 * Shows a truck driver's station-entry result for one waybill and polls the server until entry
 * succeeds, fails or the weigh-slip photo is rejected. initView reads the "data" EnterResultInfo
 * and "source" extras, draws a QR code and the waybill fields, and starts doPollResponse unless
 * the waybill is already rejected. Each 3-second tick calls getData, whose response goes to the
 * rejection view, setEntryData, setSuccessPage or setFailPage. The isTimer flag, mEnterInfo from
 * the latest poll, and the type field that routes dialog clicks are shared across lifecycle
 * callbacks, the poll and the dialogs.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.hhl.library.FlowTagLayout_Show;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.TransportSimpleAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.EnterResult;
import com.dorrabex.newtrunk.bean.EnterResultInfo;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.QRCodeUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;
import com.dorrabex.newtrunk.widget.EmptyLayout;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.util.ArrayList;

/**
 * One instance serves as the confirm and cancel listener for both of its dialogs, so
 * onConfirmClick relies on the type field to know which dialog was clicked.
 */
public class EnterResultInfoActivity extends BaseActivity implements CommonAlertDialog.OnCancelClickListener, CommonAlertDialog.OnConfirmParmerClickListener {
    private TextView contextTxt1, contextTxt2, contextTxt3, contextTxt4, coalTxt, toTxt, timerTxt, numTxt, emptyTxt1, bankNumText, unLoadText, resetTxt, emptyTxt,
            typeText, ytToTxt, codeTxt, orderNumTxt, sendTimeTxt, checkPicTxt;
    private LinearLayout successLayout, tagLayout, contentLayout, tagLayout1, tagLayout2;
    private RelativeLayout transportTableLayout;
    private ImageView codeImg;
    private EmptyLayout mErrorLayout;
    private TransportSimpleAdapter mSimpleAdapter, mWareAdapter;
    /**
     * Tag lists for sampling areas and unloading warehouses; setEntryData replaces them on every
     * successful poll rather than appending, so repeated polls never duplicate tags.
     */
    private ArrayList<String> mSimpleList, mWareList;
    /**
     * source picks the station: 0 uses the first set of endpoints and field getters, and any other
     * value uses the second set.
     */
    private int width, codeWidth, source;
    private RelativeLayout contentLayout7;
    private TextView enterEmptyTxt;
    private FlowTagLayout_Show cyTag, wareTag;
    /**
     * Latest poll response; stays null until the first successful poll, which onResume relies on
     * when deciding whether to resume polling.
     */
    private EnterResult mEnterInfo;
    private CountDownTimer mTimer, mTxtTimer;
    /**
     * Sent as the orderNumber form field by both the poll and the cancel request; it stays empty
     * if no "data" extra was supplied.
     */
    private String orderNumber = "";
    /**
     * Gate read by the poll timer on each tick; it is cleared when the page leaves the foreground
     * or the waybill is rejected, without stopping the timer.
     */
    private boolean isTimer = true;
    /**
     * picUrl, platenumber and balanceId are filled only on the rejected-waybill paths and are
     * later passed to the photo viewer and the re-entry screen.
     */
    private String picUrl = "";
    private String platenumber = "";
    private String balanceId = "";
    /**
     * 0 while the cancel-confirmation dialog is current and 1 while the failure dialog is current.
     */
    private int type = 0;
    /**
     * Waybill passed in by the caller; unlike mEnterInfo it is never refreshed by polling.
     */
    private EnterResultInfo mInfo;
    private CommonAlertDialog mFailDialog;

    /**
     * The intent carries no extras, so a page opened this way has a null mInfo and source 0: it
     * shows only the source-0 prompt and never polls.
     */
    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, EnterResultInfoActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_result_layout);
        // The activity is registered with AppManager both in general and as a token-dependent
        // screen.
        AppManager.getAppManager().addActivity(this);
        AppManager.getAppManager().addTokenActivity(this);
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("进站");
        mErrorLayout = findViewById(R.id.empty_view);
        contentLayout = findViewById(R.id.content_layout);
        numTxt = findViewById(R.id.platenum_txt);
        numTxt.getPaint().setFakeBoldText(true);
        successLayout = findViewById(R.id.success_layout);
        timerTxt = findViewById(R.id.timer_txt);
        toTxt = findViewById(R.id.to_txt);
        ytToTxt = findViewById(R.id.yt_to_txt);
        tagLayout = findViewById(R.id.tag_layout);
        contextTxt1 = findViewById(R.id.content_txt1);
        contextTxt2 = findViewById(R.id.content_txt2);
        contextTxt3 = findViewById(R.id.content_txt3);
        contextTxt4 = findViewById(R.id.content_txt4);
        coalTxt = findViewById(R.id.coal_txt);
        contentLayout7 = findViewById(R.id.content_layout7);
        resetTxt = findViewById(R.id.reset_txt);
        bankNumText = findViewById(R.id.bank_num_text);
        emptyTxt = findViewById(R.id.enter_empty_txt);
        emptyTxt1 = findViewById(R.id.enter_empty_txt1);
        unLoadText = findViewById(R.id.unload_text);
        unLoadText.getPaint().setFakeBoldText(true);
        typeText = findViewById(R.id.type_txt);
        typeText.getPaint().setFakeBoldText(true);
        cyTag = findViewById(R.id.cy_tag);
        wareTag = findViewById(R.id.ware_tag);
        enterEmptyTxt = findViewById(R.id.enter_empty_txt);
        transportTableLayout = findViewById(R.id.transport_table_layout);
        codeImg = findViewById(R.id.code_img);
        codeTxt = findViewById(R.id.code_txt);
        orderNumTxt = findViewById(R.id.biannum_txt1);
        sendTimeTxt = findViewById(R.id.send_time_txt);
        checkPicTxt = findViewById(R.id.content_txt7);
        checkPicTxt.setOnClickListener(this);
        resetTxt.setOnClickListener(this);
        // The serializable extra may be absent, which is why every use of mInfo in this method
        // sits behind the null check below.
        mInfo = (EnterResultInfo) getIntent().getSerializableExtra("data");
        source = getIntent().getIntExtra("source", 0);
        width = getResources().getDisplayMetrics().widthPixels;
        // The QR code is square and its side is the screen width minus the pixel value
        // CommonUtil.dip2px returns for 150; for example, 1080 minus 450 gives 630.
        codeWidth = width - CommonUtil.dip2px(this, 150.0F);
        if (mInfo != null) {
            orderNumber = mInfo.getOrdernumber();
            // The QR payload joins the waybill id, its state and two constant fields with "@", for
            // example "id@100@1002@goodDriver".
            String content = mInfo.getId() + "@" + mInfo.getState() + "@" + 1002 + "@" + "goodDriver";
            QRCodeUtil.createQRImage(content, codeWidth, codeWidth, null, codeImg);
            codeTxt.setText("卸车二维码");
            codeTxt.setTextColor(getResources().getColor(R.color.common_7E848B));
            // Cancellation, the waybill fields and the poll are set up only for state 100; any
            // other state shows just the QR code.
            if (mInfo.getState() == 100) {
                titleRightLayout.setVisibility(View.VISIBLE);
                titleRightLayout.setOnClickListener(this);
                titleRightText.setText("取消上站");
                titleRightText.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(mInfo.getPlatenumber())) {
                    numTxt.setText(mInfo.getPlatenumber());
                    numTxt.setVisibility(View.VISIBLE);
                    platenumber = mInfo.getPlatenumber();
                    balanceId = mInfo.getId();
                }
                // Status "2" marks a rejected weigh slip: the tables are hidden, the photo link
                // and the re-entry button are shown, and polling is never started, so mTimer stays
                // null.
                if ("2".equals(mInfo.getExamineStatus())) {
                    toTxt.setText("运单审核未通过");
                    toTxt.setVisibility(View.VISIBLE);
                    emptyTxt1.setText("磅单照片不清晰，请重新录入");
                    emptyTxt1.setTextColor(getResources().getColor(R.color.common_FF1616));
                    emptyTxt1.setVisibility(View.VISIBLE);
                    emptyTxt.setVisibility(View.GONE);
                    transportTableLayout.setVisibility(View.GONE);
                    contentLayout7.setVisibility(View.VISIBLE);
                    resetTxt.setVisibility(View.VISIBLE);
                    picUrl = mInfo.getFileUrl();
                } else {
                    doPollResponse();
                }
                if (!TextUtils.isEmpty(mInfo.getFhdw())) {
                    contextTxt1.setText(mInfo.getFhdw());
                }
                if (!TextUtils.isEmpty(mInfo.getCoaltype())) {
                    contextTxt2.setText(mInfo.getCoaltype());
                }
                if (!TextUtils.isEmpty(mInfo.getSendnetweight())) {
                    contextTxt3.setText(mInfo.getSendnetweight() + "吨");
                }
                if (!TextUtils.isEmpty(mInfo.getSendgrossweight())) {
                    contextTxt4.setText(mInfo.getSendgrossweight() + "吨");
                }
                if (!TextUtils.isEmpty(mInfo.getMine())) {
                    coalTxt.setText(mInfo.getMine());
                }
                if (!TextUtils.isEmpty(mInfo.getOrdernumber())) {
                    orderNumTxt.setText(mInfo.getOrdernumber());
                }
                if (!TextUtils.isEmpty(mInfo.getSendbdnumber())) {
                    bankNumText.setText(mInfo.getSendbdnumber());
                }
                if (!TextUtils.isEmpty(mInfo.getLoadingtime())) {
                    sendTimeTxt.setText(mInfo.getLoadingtime());
                } else {
                    sendTimeTxt.setText("无");
                }
            }
        }
        // The content is shown even when mInfo is null or its state is not 100.
        mErrorLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        // Source 0 always gets a fixed prompt; other sources take the prompt from the waybill's
        // unload field.
        if (source == 0) {
            toTxt.setText("请前往冯家川站");
        } else {
            updateUnloadField(mInfo.getUnloadField());
        }
    }

    /**
     * A field of "1" selects the east coal platform prompt, and any other non-empty value selects
     * the west one. An empty or null field leaves ytToTxt as it is and puts a general prompt in
     * toTxt.
     */
    private void updateUnloadField(String field) {
        if (!TextUtils.isEmpty(field)) {
            ytToTxt.setVisibility(View.VISIBLE);
            toTxt.setVisibility(View.GONE);
            if (field.equals("1")) {
                ytToTxt.setText("请前往阴塔站东煤台");
            } else {
                ytToTxt.setText("请前往阴塔站西煤台");
            }
        } else {
            toTxt.setText("请前往阴塔站");
        }
    }

    /**
     * Cancelling any earlier timer first ensures that only one poll loop runs even if this method
     * is called again.
     */
    private void doPollResponse() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // It ticks every 3000 ms for 1,000,000,000 ms, about 11.5 days, so in practice it runs
        // until cancelled; onFinish does nothing.
        mTimer = new CountDownTimer(1000000000L, 3000) {
            @Override
            public void onTick(long l) {
                // Each tick sends a request only while isTimer is true and a login token is
                // stored. The timer itself keeps ticking after isTimer goes false. onPause,
                // onStop, onDestroy and the rejection branch clear isTimer, and onResume sets
                // it back to true unless the waybill was rejected.
                if (isTimer && !TextUtils.isEmpty(BaseApplication.getInstance().getSp().getString("access_token", ""))) {
                    getData();
                }
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    private void getData() {
        RequestParams requestParams = new RequestParams();
        String url = "";
        // The endpoint depends on source; both take the same orderNumber query.
        if (source == 0) {
            url = "https://gate.example/order/v1.0/fjc/driver/send/info/scan";
        } else {
            url = "https://gate.example/order/v5.1/yt/driver/send/info/scan";
        }
        requestParams.addFormDataPart("orderNumber", orderNumber);
        HttpRequest.get(url, requestParams, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int errorCode, String responseBody) {
                super.onLogicSuccess(errorCode, responseBody);
                // Only code 200 is handled here. The body is parsed straight into EnterResult, and
                // a null parse result is ignored.
                if (errorCode == 200) {
                    mEnterInfo = new Gson().fromJson(responseBody, EnterResult.class);
                    if (mEnterInfo != null) {
                        // Rejection clears isTimer, which stops requests while the timer keeps
                        // running; onResume will not turn polling back on because mEnterInfo now
                        // holds status "2".
                        if ("2".equals(mEnterInfo.getExamineStatus())) {
                            isTimer = false;
                            toTxt.setText("运单审核未通过");
                            toTxt.setVisibility(View.VISIBLE);
                            emptyTxt1.setText("磅单照片不清晰，请重新录入");
                            emptyTxt1.setTextColor(getResources().getColor(R.color.common_FF1616));
                            emptyTxt1.setVisibility(View.VISIBLE);
                            emptyTxt.setVisibility(View.GONE);
                            transportTableLayout.setVisibility(View.GONE);
                            contentLayout7.setVisibility(View.VISIBLE);
                            resetTxt.setVisibility(View.VISIBLE);
                            picUrl = mEnterInfo.getFileUrl();
                            platenumber = mEnterInfo.getPlatenumber();
                            // balanceId comes from the passed-in waybill, not from the poll
                            // response.
                            balanceId = mInfo.getId();
                        } else {
                            // The tags are redrawn on every non-rejected response. State 300 then
                            // ends polling with the success view and state 10 closes the page; any
                            // other state keeps polling.
                            setEntryData();
                            if (mEnterInfo.getState() == 300) {
                                //进站成功
                                setSuccessPage();
                            } else if (mEnterInfo.getState() == 10) {
                                setFailPage();
                            }
                        }
                    }
                }
            }

            @Override
            public void onLogicFailure(int errorCode, String responseBody) {
                super.onLogicFailure(errorCode, responseBody);
                // A 400 response with a body is parsed as BaseResult and its message is shown as a
                // toast, while polling continues.
                if (!TextUtils.isEmpty(responseBody) && errorCode == 400) {
                    BaseResult baseResult = new Gson().fromJson(responseBody, BaseResult.class);
                    ToastUtil.showShort(baseResult.getMessage());
                }
            }

        });
    }

    /**
     * 设置进站取样区与卸货仓数据
     */
    private void setEntryData() {
        if (source == 1) {
            updateUnloadField(mEnterInfo.getUnloadField());
        }
        tagLayout.setVisibility(View.VISIBLE);
        // The adapters are rebuilt here in mode 1 for cyTag and wareTag; the 0 and 1 passed to
        // TransportSimpleAdapter tell the two tag sets apart.
        mSimpleList = new ArrayList<>();
        mSimpleAdapter = new TransportSimpleAdapter(this, mSimpleList, 0);
        cyTag.setTagCheckedMode(0);
        cyTag.setAdapter(mSimpleAdapter);
        mWareList = new ArrayList<>();
        mWareAdapter = new TransportSimpleAdapter(this, mWareList, 1);
        wareTag.setTagCheckedMode(0);
        wareTag.setAdapter(mWareAdapter);
        // Both values come from the station's fields: for example, the Fjc getters for source 0
        // and the Yt getters for any other source.
        String samplingArea = source == 0 ? mEnterInfo.getFjcSamplingArea() : mEnterInfo.getYtSamplingArea();
        String unloadingWarehouse = source == 0 ? mEnterInfo.getFjcUnloadingWarehouse() : mEnterInfo.getYtUnloadingWarehouse();
        if (!TextUtils.isEmpty(samplingArea)) {
            // A comma-separated value becomes one tag per piece, for example "A,B" gives the tags
            // A and B. Java's split drops trailing empty pieces but keeps inner ones, so "A,,B"
            // yields an empty middle tag.
            if (samplingArea.contains(",")) {
                for (int i = 0; i < samplingArea.split(",").length; i++) {
                    mSimpleList.add(samplingArea.split(",")[i]);
                }
            } else {
                mSimpleList.add(samplingArea);
            }
            mSimpleAdapter.setData(mSimpleList);
        }
        // The unload field is shown stacked over "期"; for example "2" is displayed as "2", a line
        // break, then "期".
        if (!TextUtils.isEmpty(mEnterInfo.getUnloadField())) {
            typeText.setText(mEnterInfo.getUnloadField() + "\n" + "期");
        }
        if (!TextUtils.isEmpty(unloadingWarehouse)) {
            if (unloadingWarehouse.contains(",")) {
                for (int i = 0; i < unloadingWarehouse.split(",").length; i++) {
                    mWareList.add(unloadingWarehouse.split(",")[i]);
                }
            } else {
                mWareList.add(unloadingWarehouse);
            }
            mWareAdapter.setData(mWareList);
        }
        // Like the tags above, this emptiness check reads the Fjc or Yt fields according to
        // source.
        String fjcSamplingArea = "";
        String fjcUnloadingWarehouse = "";
        if (source == 0) {
            fjcSamplingArea = mEnterInfo.getFjcSamplingArea();
            fjcUnloadingWarehouse = mEnterInfo.getFjcUnloadingWarehouse();

        } else {
            fjcSamplingArea = mEnterInfo.getYtSamplingArea();
            fjcUnloadingWarehouse = mEnterInfo.getYtUnloadingWarehouse();

        }
        // When both are empty the table is hidden; the empty-area message is shown only for source
        // 0.
        if (TextUtils.isEmpty(fjcSamplingArea) && TextUtils.isEmpty(fjcUnloadingWarehouse)) {
            if (source == 0) {
                enterEmptyTxt.setVisibility(View.VISIBLE);
            } else {
                enterEmptyTxt.setVisibility(View.GONE);
            }
            transportTableLayout.setVisibility(View.GONE);
        } else {
            enterEmptyTxt.setVisibility(View.GONE);
            transportTableLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * State 10 stops the poll timer, shows a toast that the entry data could not be fetched, and
     * closes the page.
     */
    private void setFailPage() {
        mTimer.cancel();
        isTimer = false;
        ToastUtil.showShort("入场数据获取失败");
        finish();
    }

    private void setSuccessPage() {
        titleRightLayout.setVisibility(View.GONE);
        numTxt.setText(mEnterInfo.getPlatenumber() + "上站成功！");
        toTxt.setVisibility(View.GONE);
        ytToTxt.setVisibility(View.GONE);
        successLayout.setVisibility(View.VISIBLE);
        tagLayout.setVisibility(View.GONE);
        // Cancelling the poll here means no later response can overwrite the success view.
        mTimer.cancel();
        isTimer = false;
        // A 4-second countdown updates the label once per second and then closes the page.
        mTxtTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long l) {
                // Integer division truncates, so a tick with 2999 ms left shows "2S".
                String result1 = String.valueOf((int) (l / 1000));
                timerTxt.setText(result1 + "S后自动返回");
            }

            @Override
            public void onFinish() {
                // onPause cancels this countdown, so if the page is paused during the countdown it
                // stays open.
                finish();
                mTxtTimer.cancel();
            }
        }.start();

    }

    @Override
    public void finish(View v) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Polling resumes only if it was started and the last poll did not report a rejected
        // waybill.
        if (mTimer != null && !(mEnterInfo != null && "2".equals(mEnterInfo.getExamineStatus()))) {
            isTimer = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onPause already clears the flag; clearing it again here keeps polling off until
        // onResume.
        isTimer = false;
    }

    @Override
    protected int getStatusBarColor() {
        // API 23 is the level from which Android supports dark status-bar icons, so white is used
        // there and a dark colour on older releases.
        if (Build.VERSION.SDK_INT >= 23) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isTimer = false;
        // mTxtTimer exists only after a success response, hence the null check.
        if (mTxtTimer != null) {
            mTxtTimer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isTimer = false;
        // This is the only place, apart from the success and fail paths, that actually stops the
        // poll timer; it is null if polling was never started.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.content_txt7:
                // picUrl is only non-empty after a rejection, which is also the only time this
                // view is shown.
                CheckPicActivity.startAction(this, picUrl, 2);
                break;
            // Re-entry opens LoadingDataActivity with flag 1 and the known waybill data; fhdw and
            // coaltype are read back from the displayed text.
            case R.id.reset_txt:
                //重新录单
                Intent intent1 = new Intent(this, LoadingDataActivity.class);
                intent1.putExtra("flag", 1);
                intent1.putExtra("source", source);
                intent1.putExtra("platenumber", platenumber);
                intent1.putExtra("balanceId", balanceId);
                intent1.putExtra("fhdw", contextTxt1.getText().toString().trim());
                intent1.putExtra("coaltype", contextTxt2.getText().toString().trim());
                // These read mInfo directly; the button is shown only on paths where mInfo was not
                // null.
                intent1.putExtra("sendnetweight", mInfo.getSendnetweight());
                intent1.putExtra("sendgrossweight", mInfo.getSendgrossweight());
                intent1.putExtra("sendbdnumber", mInfo.getSendbdnumber());
                startActivity(intent1);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            // The title-bar button sets type to 0 before asking for confirmation, so a confirm
            // click runs the cancel request.
            case R.id.title_right_linearlayout:
                type = 0;
                CommonAlertDialog requestDialog = new CommonAlertDialog(this, CommonAlertDialog.COMMON_TYPE);
                requestDialog.setContentText("确定取消上站吗?");
                requestDialog.setOnConfirmParmerClickListener(EnterResultInfoActivity.this, "");
                requestDialog.setOnCancelClickListener(EnterResultInfoActivity.this);
                requestDialog.setCanceledOnTouchOutside(false);
                requestDialog.show();
                break;
        }
    }

    /**
     * 请求取消上卸站数据
     */
    private void doCancelData() {
        // The loading dialog is dismissed on success, on logic failure and again in
        // onRequestFinish, so every path ends with it closed.
        LoadingDialog.showDialogForLoading(EnterResultInfoActivity.this, "", true);
        RequestParams requestParams = new RequestParams();
        String url = "";
        if (source == 0) {
            url = "https://gate.example/order/v1.0/fjc/cancel/upper/station";
        } else {
            url = "https://gate.example/order/v5.1/yt/cancel/upper/station";
        }
        requestParams.addFormDataPart("orderNumber", orderNumber);
        HttpRequest.get(url, requestParams, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int errorCode, String responseBody) {
                super.onLogicSuccess(errorCode, responseBody);
                // Success closes this page at once; other codes are left to onLogicFailure.
                if (errorCode == 200) {
                    ToastUtil.showShort("您已成功取消上站");
                    EnterResultInfoActivity.this.finish();
                    LoadingDialog.cancelDialogForLoading();
                }
            }

            @Override
            public void onLogicFailure(int errorCode, String responseBody) {
                super.onLogicFailure(errorCode, responseBody);
                // A 400 response with a non-empty message opens the failure dialog; a 400 with no
                // message and any other code show nothing beyond what the base callback does.
                if (!TextUtils.isEmpty(responseBody) && errorCode == 400) {
                    BaseResult result = new Gson().fromJson(responseBody, BaseResult.class);
                    if (!TextUtils.isEmpty(result.getMessage())) {
                        showFailDialog(result.getMessage());
                    }
                }
                LoadingDialog.cancelDialogForLoading();
            }

            @Override
            protected void onRequestFinish() {
                super.onRequestFinish();
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    private void showFailDialog(String message) {
        // type 1 makes a confirm click on this dialog dismiss it without sending another cancel
        // request.
        type = 1;
        // A failure dialog that is still showing is dismissed first, so only one failure dialog is
        // on screen and tracked at a time.
        if (mFailDialog != null && mFailDialog.isShowing()) {
            mFailDialog.dismiss();
        }

        mFailDialog = new CommonAlertDialog(this, CommonAlertDialog.COMMON_NO_COMPLETE);
        mFailDialog.setOnConfirmParmerClickListener(EnterResultInfoActivity.this, "");
        mFailDialog.setOnCancelClickListener(EnterResultInfoActivity.this);
        mFailDialog.setFailTitle(message);
        mFailDialog.show();
    }

    @Override
    public void onConfirmClick(CommonAlertDialog dialog, String param) {
        // Both dialogs report here: type 0 (cancel confirmation) sends the cancel request, and
        // type 1 (failure notice) only dismisses the dialog.
        if (type == 0) {
            dialog.dismiss();
            doCancelData();
        } else {
            dialog.dismiss();
        }
    }

    @Override
    public void onCancelClick(CommonAlertDialog dialog) {
        dialog.dismiss();
    }
}

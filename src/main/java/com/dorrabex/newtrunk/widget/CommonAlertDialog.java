/*
 * Implements one multi-purpose dialog: a single large layout holds every variant's sub-layout, and
 * only those that match an integer type fixed at construction are revealed. The constructor
 * inflates that layout and binds all views, so text setters and listener setters work before
 * show(). On the first show, onCreate sets visibility by type, moves the window and sets up the
 * pickers, then attaches the rest of the click handlers. Every clickable view goes through one
 * onClick that switches on the view id and calls whichever callback was registered. That call
 * passes shared mutable state such as idString, idString1, vehicleType, pos and transferOutType.
 * Most buttons leave dismissal to the caller's listener, and the back key is gated by isBack.
 */
package com.dorrabex.newtrunk.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.LeadingMarginSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jyn.vcview.VerificationCodeView;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.starview.MyRatingBar;

import java.text.ParseException;
import java.util.Calendar;

/**
 * @description: 通用弹框
 */
public class CommonAlertDialog extends Dialog implements View.OnClickListener {
    /**
     * 正常（三个都有，点击屏幕无反应）
     */
    public static final int NORMAL_TYPE = 0;
    /**
     * 版本更新类型
     */
    public static final int VERSION_TYPE = 1;
    /**
     * 版本下载
     */
    public static final int DOWNLOADING_TYPE = 2;
    /**
     * 提交中样式
     */
    public static final int LOADING_TYPE = 3;
    /**
     * 日期选择器（选年月日可以注销掉一个）
     */
    public static final int DATE_PICKER_TYPE = 4;
    /**
     * 弹框选择（客户资料弹框）
     */
    public static final int SELECT_TYPE = 5;
    /**
     * 日期选择器(选择年月日和时分)
     */
    public static final int DATE_TYPE = 6;
    /**
     * 输入框类型
     */
    public static final int INPUT_TYPE = 7;
    /**
     * 普通类型弹框
     */
    public static final int COMMON_TYPE = 8;
    /**
     * 带输入框的弹框-无背景色（进入新增地址的时候）
     */
    public static final int COMMON_INPUT_TYPE = 9;
    /**
     * 添加车辆类型选择（弹出框）
     */
    public static final int COMMON_ADD_TYPE = 10;
    /**
     * 等级升级评定
     */
    public static final int GRADE_UPDATE = 11;
    /**
     * 奖励展示弹框
     */
    public static final int COMMON_REWARD_DIALOG = 28;
    /**
     * 评价结果
     */
    public static final int EVALUATE_RESULT = 12;
    /**
     * 提示改密码弹窗使用
     */
    public static final int COMMON_TOKENTYPE = 13;
    /**
     * 公共弹框-钱包（无银行卡信息样式）
     */
    public static final int COMMON_WALLETT_ORI = 14;
    /**
     * 公共弹框-钱包（银行随机码样式）
     */
    public static final int COMMON_BANKCARD = 15;
    /**
     * 公共-日期-选择年月
     */
    public static final int DATE_YEARANDMONTH_PICKER_TYPE = 16;
    /**
     * 公共弹框-钱包（有银行卡，无信息样式）
     */
    public static final int COMMON_BANKCARD_NUM = 17;
    /**
     * 银行添加成功框
     */
    public static final int COMMON_ADDBANK_SUCCESS = 18;
    /**
     * 验证码框
     */
    public static final int COMMON_CODE_DIALOG = 19;
    /**
     * 转账框
     */
    public static final int COMMON_TRANSFER_DIALOG = 20;
    /**
     * 无应答弹框（常用框）
     */
    public static final int COMMON_NOCOMPLETE_DIALOG = 21;
    /**
     * 小费余额不足弹框
     */
    public static final int COMMON_MONEYTIPS_DIALOG = 22;
    /**
     * 货源钱包界面
     */
    public static final int COMMON_CAR_WALLETT_ORI = 23;
    /**
     * 添加车辆成功
     */
    public static final int COMMON_CAR_DAO = 24;
    /**
     * 有车辆时候完成人脸识别后，点击下一步弹框
     */
    public static final int COMMON_ORDERD_DIALOG = 25;
    /**
     * 占道抢单对话框
     */
    public static final int COMMON_ROBBING_ORDERD_DIALOG = 26;
    /**
     * 货源上传电子合同弹窗
     */
    public static final int COMMON_PAIORDER_DIALOG = 27;
    /**
     * 修改卸车类型
     */
    public static final int COMMON_MODIFY_VEHICLE_TYPE = 30;
    /**
     * 未完成公用弹窗
     */
    public static final int COMMON_NO_COMPLETE = 29;
    /**
     * 选择提现类型
     */
    public static final int SELECT_WITHDRAWAL_TYPE = 31;
    /**
     * 注销账户界面
     */
    public static final int LOG_OFF_TYPE = 32;
    /**
     * 积分转余额设置积分支付密码
     */
    public static final int SETTING_INTEGRAL_PASSWD = 33;

    /**
     * Chooses which sub-layouts changeContentViewByType reveals and which variants ignore taps on
     * the background in onClick; stays 0 (NORMAL_TYPE) when the one-argument constructor is used.
     */
    private int type = 0;
    /**
     * Opaque position supplied through setOnModifyClickListener and handed back unchanged to
     * OnModifyClickListener when modify_confirm_txt is tapped; nothing in this class reads it
     * otherwise.
     */
    private int pos;
    private Context context;
    /**
     * The one inflated layout that contains every variant; it is inflated in the constructor, so
     * all findViewById lookups succeed before show(), and it is only installed as content in
     * onCreate.
     */
    private View view;
    /*****************************base布局*****************************************/
    private LinearLayout baseLayout;
    /**
     * dialog的基本控件以及通用控件
     */
    private LinearLayout buttonGroup;
    private LinearLayout loading;
    private ImageView loadingIcon;
    private TextView loadingText;
    private LinearLayout ll_input;
    private TextView tv_input_name;
    private EditText et_input;
    private TextView title;
    private TextView content;
    private TextView contentText;
    private TextView sourceContentTxt;
    private Button confirm;
    private Button cancel;
    private TextView confirmText;
    private TextView cancelText;

    /********************版本更新基本类型************************/
    //更新的基本布局
    private LinearLayout updateLayout;
    //更新记录
    private LinearLayout versionContent;
    //更新的内容
    private TextView updateContentTxt;
    //跟新的标题
    private TextView updateTitleTxt;
    //更新的取消按钮
    private TextView updateCancelTxt;
    //更新的确定按钮
    private TextView updateConfirmTxt;
    //成为按钮的布局
    private LinearLayout btnLayout;
    //下载进度
    private UpdateProgressView progressView;

    private ImageView verImg;
    /********************日期选择******************************/
    private DatePicker mDatePicker;
    private TimePicker mTimePicker;
    /*************************通用布局****************************/
    private LinearLayout commonLayout;
    private LinearLayout commonOtherLayout;

    /****************************通用添加客户***********************/
    private LinearLayout commonInputLayout;
    private ImageView closeImg;
    private EditText mEditText;
    private TextView confirmInputText;


    /******************************添加车辆布局****************************************/
    private LinearLayout commonAddCarLayout;
    private ImageView carCloseImg;
    private ImageView selectImg1;
    private ImageView selectImg2;
    private TextView carConfirmTxt;
    private TextView mCarConTxt;
    private RelativeLayout selectLayout1;
    private RelativeLayout selectLayout2;

    /******************************评分等级布局*****************************************/
    private RelativeLayout gradeLayout;
    private ImageView gradeImg;
    private TextView gradeNumTxt;
    private TextView centerGradeTxt;
    private TextView bottomGradeTxt;

    /********************************评价布局******************************************/
    private LinearLayout evaluateLayout;
    private TextView scoreTxt;
    private TextView evaluateTxt;
    private MyRatingBar mRatingBar;
    private ImageView evaluateClose;

    /*****************************在线开户***************************************/
    private TextView accoutConfirmTxt;
    private TextView accoutTipsTxt1;
    private TextView accoutTipsTxt2;
    private TextView accoutTipsTxt3;


    /****************************银行卡布局***********************************/
    private TextView bankConfirmTxt;
    private ImageView bankCloseImg;


    /***************************年月选择布局************************************/
    private TextView cancelTxt;
    private TextView mConfirmTxt;
    private LinearLayout yearAndMonthLayout;
    private DatePicker year_datePicker;


    /************************验证码布局**************************************/
    private LinearLayout codeLayout;
    private ImageView codeCloseImg;
    private TextView codeMoneyTxt;
    private TextView codePhoneTxt;
    private VerificationCodeView mCodeView;
    private EditText phoneCodeEdit;
    private TextView getCodeTxt;
    private TextView confirmTransferTxt;
    private TextView transferTypeTxt;


    /****************************钱包提现布局************************************************/
    private LinearLayout walletLayout;
    private RelativeLayout walletTipsLayout;
    private RelativeLayout bankLayout;
    private TextView tipConfirmTxt;
    private TextView tipsTitleTxt;
    private TextView tipsContentTxt;

    /****************************有车-资源钱包提现布局************************************************/
    private RelativeLayout walletCarTipsLayout;
    private TextView mConfirmCarTxt;

    /****************************积分转余额布局************************************************/
    private ConstraintLayout ll_change_integral;
    private TextView tv_setting_integral;
    private ImageView robbing_close_integral;

    /****************************银行卡设置布局************************************************/
    private RelativeLayout cardTipsLayout;
    private LinearLayout bankResultLayout;


    /****************************转账成功布局***************************************************/
    private LinearLayout transferLayout;
    private TextView transferTitleTxt;
    private TextView transferPhoneTxt;
    private TextView transferConfirmTxt;
    private TextView transferTipsTxt1;
    private TextView transferTipsTxt2;
    private TextView transferTipsTxt3;
    private TextView transferPhoneTime;

    /****************************转账提现提示布局*********************************************************/
    private LinearLayout transferTipsLayout;
    private TextView transferTipsTitleTxt;
    private TextView tipsTxt1;
    private TextView tipsTxt2;
    private TextView tipsTxt3;
    private TextView tipsConfirmTxt;


    /********************************无应答布局**********************************************************/
    private View noCompleteView;
    private TextView addressTxt1;
    private TextView addressTxt2;
    private TextView detailTxt;
    private TextView feeTxt;
    private ImageView mCloseImg;

    /******************************无应答布局（通用）****************************************************/
    private RelativeLayout noCompleteLayout;
    private TextView noCompleteContent;
    private TextView noCompleteConfirm;
    private ImageView noCompleteImg;
    private TextView noCompleteTitle;


    /*********************************货源弹窗********************************************************/
    private RelativeLayout carLayout;

    /*******************************接单成功弹窗**********************************************************/
    private RelativeLayout orderLayout;
    private ImageView orderCloseImg;
    private TextView orderTitleTxt1;
    private TextView orderTitleTxt2;
    private TextView orderContentTxt3;
    private TextView orderContentTxt1;
    private TextView orderCancelTxt;
    private TextView orderConfirmTxt;
    private TextView orderTitleTxt;
    private TextView orderTitleTxt3;
    private TextView orderTitleTxt4;
    private TextView orderTitleTxt5;
    private LinearLayout orderContentLayout1;
    private LinearLayout orderContentLayout2;


    /*************上传电子合同弹窗**************/
    private RelativeLayout paiLayout;
    private ImageView paiImage;
    private TextView paiTitleTxt;
    private TextView paiContentTxt1;
    private TextView paiContentTxt2;
    private TextView paiContentTxt3;
    private TextView paiConfirmTxt;

    /**************奖励展示框******************/
    private RelativeLayout rewardShowLayout;
    private TextView tipsTxt;
    private TextView rewardNumTxt;
    private TextView checkTxt;

    /***************占道抢单弹窗**********************/
    private RelativeLayout robbingLayout;
    private TextView robbingTxt;
    private ImageView robbingImg;
    private TextView robbingContact;
    private TextView robbingCancelTxt;
    private TextView robbingConfirmTxt;
    private TextView robbingContentTxt1;
    private TextView robbingContentTxt2;

    /***************修改车辆类型**********************/
    private RelativeLayout modifyVehicleLayout;
    private TextView modifyVehicleNumTxt;
    private ImageView modifyCloseImg;
    private RelativeLayout modifyVehiclePbLayout;
    private RelativeLayout modifyVehicleZxLayout;
    private ImageView modifyPbImg;
    private ImageView modifyZxImg;
    private TextView modifyPbTxt;
    private TextView modifyZxTxt;
    private TextView modifyConfirmTxt;
    /**
     * Holds "pb" or "zx" after a tile is picked, or any string the caller passed to
     * setOnModifyClickListener/setVehicleDefaultData; the value current at confirm time is what
     * OnModifyClickListener receives.
     */
    private String vehicleType = "";

    private OnAddClickListener onAddClickListener;
    private OnCancelClickListener onCancelListener;
    private OnConfirmClickListener onConfirmListener;
    private OnConfirmParmerClickListener onConfirmParmerListener;
    private OnConfirmParmer1ClickListener onConfirmParmer1Listener;
    private OnSelectListener onSelectListener;
    private OnDateListener onDateListener;
    private OnGetCodeClickListener onGetCodeClickListener;
    private OnDetailInfoClickListener onDetailInfoClickListener;
    private OnModifyClickListener onModifyClickListener;
    private OnSelectTransferOutTypeListener onSelectTransferOutTypeListener;
    //true表示按返回键可以取消，false反之
    private boolean isBack = false;
    /**
     * Shared payload for several unrelated actions: it is written by
     * setOnConfirmParmerClickListener, setOnDetailInfoClickListener, the verification-code view's
     * completion, the two vehicle-category tiles and confirm_transfer_txt, and it is read by most
     * confirm callbacks, so whichever writer ran last wins.
     */
    private String idString;
    /**
     * Only set by setOnConfirmParmer1ClickListener, yet read only by the order_confirm_txt and
     * robbing_order_confirm_txt branches, which pass it to onConfirmParmerListener rather than
     * onConfirmParmer1Listener.
     */
    private String idString1;

    private View historyBalanceLayout;
    private ImageView historyBalanceIv;
    private TextView historyBalanceTv;

    private View waybillLayout;
    private ImageView waybillIv;
    private TextView waybillTv;
    /**
     * Withdrawal choice sent to OnSelectTransferOutTypeListener: 0 for the historical-balance
     * tile, 1 for the waybill tile; starts at 0, so confirming without tapping a tile reports 0.
     */
    private int transferOutType = 0;
    private View transferOutLayout;

    private View logOffLayout;
    private TextView logOffPhoneTv;
    private TextView logOffTipTv;


    /**
     * Receives the customer name typed in the input variant after onClick has checked it is not
     * blank and removed every space.
     */
    public interface OnAddClickListener {
        void onAddClick(CommonAlertDialog dialog, String name);
    }

    ;

    /**
     * Generic confirm callback carrying a string id; depending on the button tapped, the id comes
     * from idString or idString1 (see onClick).
     */
    public interface OnConfirmParmerClickListener {
        void onConfirmClick(CommonAlertDialog dialog, String id);
    }

    ;


    /**
     * Secondary callback for view/ignore-style buttons; onClick passes idString to it, not the
     * idString1 that its setter stores.
     */
    public interface OnConfirmParmer1ClickListener {
        void onConfirmParmerClick(CommonAlertDialog dialog, String id);
    }

    ;


    /**
     * Plain confirm callback; onClick catches the declared ParseException and only prints it, so a
     * parse failure in the listener neither crashes nor dismisses the dialog.
     */
    public interface OnConfirmClickListener {
        void onConfirmClick(CommonAlertDialog dialog) throws ParseException;
    }

    ;

    /**
     * Fired by every close, cancel and dismiss-style button, and by background taps for types that
     * allow it; the dialog does not dismiss itself in those cases, so the listener must call
     * dismiss().
     */
    public interface OnCancelClickListener {
        void onCancelClick(CommonAlertDialog dialog);
    }

    ;

    /**
     * Declared and settable, but nothing in this class invokes it.
     */
    public interface OnSelectListener {
        void onSelectListener(CommonAlertDialog dialog, String text, int position);
    }

    ;

    /**
     * Receives picker values as strings; the month is already 1-based, and for the year-month
     * picker the hour and minute arrive as empty strings.
     */
    public interface OnDateListener {
        void onDateListener(CommonAlertDialog dialog, String year, String month, String day, String hour, String minute);
    }

    ;

    /**
     * Invoked when the request-code text is tapped; the caller is expected to drive setCodeTxt
     * afterwards to disable and re-enable that text.
     */
    public interface OnGetCodeClickListener {
        void onGetClick(CommonAlertDialog dialog);
    }

    ;

    /**
     * Invoked from detail_txt with whatever idString holds at tap time, normally the id passed to
     * setOnDetailInfoClickListener.
     */
    public interface OnDetailInfoClickListener {
        void onDetailInfoClick(CommonAlertDialog dialog, String id);
    }

    ;

    /**
     * Gets the stored pos and the currently selected vehicleType when the modify variant's confirm
     * text is tapped.
     */
    public interface OnModifyClickListener {
        void onModifyClickListener(CommonAlertDialog dialog, int pos, String vehicleType);
    }

    ;

    /**
     * Gets transferOutType (0 or 1) when confirm_withdrawal_tv is tapped.
     */
    public interface OnSelectTransferOutTypeListener {
        void onSelectTransferTypeListener(CommonAlertDialog dialog, int transferType);
    }

    /**
     * Read by onKeyDown on every key press, so changing it while the dialog is showing takes
     * effect at once; it defaults to false, which swallows the back key.
     */
    public void setBack(boolean isBack) {
        this.isBack = isBack;
    }


    /**
     * Leaves type at NORMAL_TYPE, binds every view at once and stops touches outside the window
     * from cancelling the dialog.
     */
    public CommonAlertDialog(Context context) {
        super(context, R.style.NoBackgroundDialog);
        this.context = context;
        view = View.inflate(context, R.layout.logistics_dialog, null);
        initView(view);
        setCanceledOnTouchOutside(false);

    }

    /**
     * Same as the one-argument constructor except that type is stored; this constructor does not
     * call setCanceledOnTouchOutside, so the Dialog default for outside touches applies.
     */
    public CommonAlertDialog(Context context, int type) {
        super(context, R.style.NoBackgroundDialog);
        this.context = context;
        this.type = type;
        view = View.inflate(context, R.layout.logistics_dialog, null);
        initView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The visibility switch runs here, on the first show(), so for any view it touches it
        // overrides visibility set by a setter called between construction and show(); setData and
        // setListener run after it.
        changeContentViewByType();
        setData();
        setListener();
    }

    /**
     * Positions the window and puts both date pickers and the time picker at the current moment,
     * then caps the year-month picker at now.
     */
    private void setData() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Converts -50dp to pixels and writes it as the window's y offset, so with the style's
        // gravity the dialog sits slightly above its default spot.
        params.y = CommonUtil.parseDip2px(context, -50.0F);
        window.setAttributes(params);

        // Calendar view off leaves spinner columns only; the year-month variant's code that hides
        // the day column depends on that spinner layout.
        mDatePicker.setCalendarViewShown(false);
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is 0-based, which is why onClick and getDate add 1 when reading
        // getMonth().
        mDatePicker.init(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                null);

        // Shows the year-month picker as spinners only, like the full date picker above.
        year_datePicker.setCalendarViewShown(false);
        Calendar calenda1r = Calendar.getInstance();
        year_datePicker.init(calenda1r.get(Calendar.YEAR),
                calenda1r.get(Calendar.YEAR),
                calenda1r.get(Calendar.DAY_OF_MONTH),
                null);

        // The time picker starts at the current hour and minute in 24-hour form, so the hour
        // reported on confirm ranges from 0 to 23.
        mTimePicker.setIs24HourView(true);
        mTimePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        mTimePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));


        // Both calendars are created at the same instant, so copying the year and month from
        // minDate leaves maxDate at the current time; the year-month picker therefore cannot
        // scroll past now.
        Calendar maxDate = Calendar.getInstance();
        Calendar minDate = Calendar.getInstance();
        maxDate.set(Calendar.YEAR, minDate.get(Calendar.YEAR));
        maxDate.set(Calendar.MONTH, minDate.get(Calendar.MONTH));

        year_datePicker.setMaxDate(maxDate.getTimeInMillis());
    }

    /**
     * Blocks dates earlier than the moment of the call in the full date picker; setData's init to
     * today still falls inside that range when the call comes before show().
     */
    public void setMinDate() {
        mDatePicker.setMinDate(System.currentTimeMillis());
    }

    /**
     * Attaches the shared onClick handler to the base views; other variants' handlers are attached
     * in initView, but all of them end up in the same id switch.
     */
    private void setListener() {
        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);
        confirmText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        confirmInputText.setOnClickListener(this);

        closeImg.setOnClickListener(this);
        carCloseImg.setOnClickListener(this);
        carConfirmTxt.setOnClickListener(this);

        selectLayout1.setOnClickListener(this);
        selectLayout2.setOnClickListener(this);

        // base_layout gets the handler so taps on the background reach the base_layout case, where
        // the type decides whether cancel fires.
        baseLayout.setOnClickListener(this);
        evaluateClose.setOnClickListener(this);

        updateCancelTxt.setOnClickListener(this);
        updateConfirmTxt.setOnClickListener(this);

        accoutConfirmTxt.setOnClickListener(this);

        bankConfirmTxt.setOnClickListener(this);
        bankCloseImg.setOnClickListener(this);


        tipConfirmTxt.setOnClickListener(this);

        mConfirmCarTxt.setOnClickListener(this);

        codeCloseImg.setOnClickListener(this);

        getCodeTxt.setOnClickListener(this);

        confirmTransferTxt.setOnClickListener(this);

        transferConfirmTxt.setOnClickListener(this);

        detailTxt.setOnClickListener(this);
        feeTxt.setOnClickListener(this);
        mCloseImg.setOnClickListener(this);

        transferPhoneTxt.setOnClickListener(this);

        tipsConfirmTxt.setOnClickListener(this);

        carLayout.setOnClickListener(this);

        mCarConTxt.setOnClickListener(this);
    }

    /**
     * Installs the inflated view and reveals the sub-layout(s) for the current type; several cases
     * also hide base elements such as content, ll_input or buttonGroup that the layout shows by
     * default.
     */
    private void changeContentViewByType() {
        switch (type) {
            case NORMAL_TYPE:
                setContentView(view);
                ll_input.setVisibility(View.GONE);
                break;
            case VERSION_TYPE:
                setContentView(view);
                updateLayout.setVisibility(View.VISIBLE);
                break;
            case DOWNLOADING_TYPE:
                setContentView(view);
                updateLayout.setVisibility(View.VISIBLE);
                updateContentTxt.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                // While downloading, the update text gives way to the progress bar and the confirm
                // Button is removed, so only the progress can be seen.
                setConfirmButtonVisible(false);
                break;
            case LOADING_TYPE:
                setContentView(view);
                // Starts the frame animation before the loading block is shown; this needs
                // loadingIcon's background in the layout to be an AnimationDrawable, or the cast
                // inside fails.
                showLoadingAnimation();
                content.setVisibility(View.GONE);
                ll_input.setVisibility(View.GONE);
                loading.setVisibility(View.VISIBLE);
                buttonGroup.setVisibility(View.GONE);
                break;
            case DATE_PICKER_TYPE:
                setContentView(view);
                commonOtherLayout.setVisibility(View.VISIBLE);
                mDatePicker.setVisibility(View.VISIBLE);
                content.setVisibility(View.GONE);
                break;
            case SELECT_TYPE:
                setContentView(view);
                content.setVisibility(View.GONE);
                break;
            case DATE_TYPE:
                setContentView(view);
                commonLayout.setVisibility(View.GONE);
                commonInputLayout.setVisibility(View.GONE);
                commonOtherLayout.setVisibility(View.VISIBLE);
                commonAddCarLayout.setVisibility(View.GONE);
                gradeLayout.setVisibility(View.GONE);
                content.setVisibility(View.GONE);
                title.setVisibility(View.VISIBLE);
                mDatePicker.setVisibility(View.VISIBLE);
                mTimePicker.setVisibility(View.VISIBLE);
                break;
            case INPUT_TYPE:
                setContentView(view);
                content.setVisibility(View.GONE);
                ll_input.setVisibility(View.VISIBLE);
                break;
            case COMMON_TYPE:
            // Token-type prompts reuse the common layout without change, so the two types look the
            // same and differ only by their type value.
            case COMMON_TOKENTYPE:
                setContentView(view);
                commonLayout.setVisibility(View.VISIBLE);
                commonOtherLayout.setVisibility(View.GONE);
                break;
            case COMMON_INPUT_TYPE:
                setContentView(view);
                commonLayout.setVisibility(View.GONE);
                commonInputLayout.setVisibility(View.VISIBLE);
                commonOtherLayout.setVisibility(View.GONE);
                break;
            case COMMON_ADD_TYPE:
                setContentView(view);
                commonLayout.setVisibility(View.GONE);
                commonInputLayout.setVisibility(View.GONE);
                commonOtherLayout.setVisibility(View.GONE);
                commonAddCarLayout.setVisibility(View.VISIBLE);
                break;
            case GRADE_UPDATE:
                setContentView(view);
                commonLayout.setVisibility(View.GONE);
                commonInputLayout.setVisibility(View.GONE);
                commonOtherLayout.setVisibility(View.GONE);
                commonAddCarLayout.setVisibility(View.GONE);
                gradeLayout.setVisibility(View.VISIBLE);
                break;
            case EVALUATE_RESULT:
                setContentView(view);
                commonLayout.setVisibility(View.GONE);
                commonInputLayout.setVisibility(View.GONE);
                commonOtherLayout.setVisibility(View.GONE);
                commonAddCarLayout.setVisibility(View.GONE);
                gradeLayout.setVisibility(View.GONE);
                evaluateLayout.setVisibility(View.VISIBLE);
                break;

            case COMMON_WALLETT_ORI:
                setContentView(view);
                walletLayout.setVisibility(View.VISIBLE);
                walletTipsLayout.setVisibility(View.VISIBLE);
                bankLayout.setVisibility(View.GONE);
                break;
            case COMMON_BANKCARD:
                setContentView(view);
                walletLayout.setVisibility(View.VISIBLE);
                walletTipsLayout.setVisibility(View.GONE);
                bankLayout.setVisibility(View.VISIBLE);
                break;
            case DATE_YEARANDMONTH_PICKER_TYPE:
                setContentView(view);
                yearAndMonthLayout.setVisibility(View.VISIBLE);
                year_datePicker.setVisibility(View.VISIBLE);
                // 隐藏日期选择器中的“日”列，只保留年月
                ViewGroup root = (ViewGroup) year_datePicker.getChildAt(0);
                // Depends on the internal spinner hierarchy of the platform DatePicker: the first
                // child of the first child holds the columns and index 2 is taken as the day; a
                // different structure would break these casts and lookups.
                ViewGroup dayPicker = (ViewGroup) root.getChildAt(0);
                View dayView = dayPicker.getChildAt(2);
                dayView.setVisibility(View.GONE);
                break;
            case COMMON_BANKCARD_NUM:
                setContentView(view);
                walletLayout.setVisibility(View.VISIBLE);
                cardTipsLayout.setVisibility(View.VISIBLE);
                bankLayout.setVisibility(View.GONE);
                break;
            case COMMON_ADDBANK_SUCCESS:
                setContentView(view);
                bankResultLayout.setVisibility(View.VISIBLE);
                break;
            case COMMON_CODE_DIALOG:
                setContentView(view);
                codeLayout.setVisibility(View.VISIBLE);
                break;
            case COMMON_TRANSFER_DIALOG:
                setContentView(view);
                transferLayout.setVisibility(View.VISIBLE);
                break;
            case COMMON_NOCOMPLETE_DIALOG:
                setContentView(view);
                noCompleteView.setVisibility(View.VISIBLE);
                break;
            case COMMON_MONEYTIPS_DIALOG:
                setContentView(view);
                transferTipsLayout.setVisibility(View.VISIBLE);
                break;
            case COMMON_CAR_WALLETT_ORI:
                setContentView(view);
                walletLayout.setVisibility(View.VISIBLE);
                walletCarTipsLayout.setVisibility(View.VISIBLE);
                bankLayout.setVisibility(View.GONE);

                break;
            case COMMON_CAR_DAO:
                setContentView(view);
                carLayout.setVisibility(View.VISIBLE);
                // The success card is shown but not clickable, so its listener set in setListener
                // cannot fire from taps on the card itself; car_confirm_txt inside it stays
                // active.
                carLayout.setEnabled(false);
                carLayout.setClickable(false);
                break;
            case COMMON_ROBBING_ORDERD_DIALOG:
                setContentView(view);
                robbingLayout.setVisibility(View.VISIBLE);
                break;
            case COMMON_ORDERD_DIALOG:
                setContentView(view);
                orderLayout.setVisibility(View.VISIBLE);
                break;
            case COMMON_PAIORDER_DIALOG:
                setContentView(view);
                paiLayout.setVisibility(View.VISIBLE);
                break;
            case COMMON_MODIFY_VEHICLE_TYPE:
                setContentView(view);
                modifyVehicleLayout.setVisibility(View.VISIBLE);
                break;
            case COMMON_NO_COMPLETE:
                setContentView(view);
                noCompleteLayout.setVisibility(View.VISIBLE);
                break;
            case SELECT_WITHDRAWAL_TYPE:
                setContentView(view);
                transferOutLayout.setVisibility(View.VISIBLE);
                break;
            case COMMON_REWARD_DIALOG:
                setContentView(view);
                rewardShowLayout.setVisibility(View.VISIBLE);
                break;
            case LOG_OFF_TYPE:
                setContentView(view);
                logOffLayout.setVisibility(View.VISIBLE);
                break;
            case SETTING_INTEGRAL_PASSWD:
                setContentView(view);
                ll_change_integral.setVisibility(View.VISIBLE);
                break;
            // Any type without a case, such as a value above 33, never reaches setContentView, so
            // the dialog shows no content at all.
            default:
                break;
        }
    }

    /**
     * 显示加载的动画
     */
    private void showLoadingAnimation() {
        //获取动画资源
        AnimationDrawable animationDrawable = (AnimationDrawable) loadingIcon.getBackground();
        //启动动画
        animationDrawable.start();

    }

    /**
     * Binds every sub-layout's views from the one inflated tree, sets the fixed rich texts and
     * indents, and wires listeners and watchers that must exist before show(); it runs from the
     * constructor, so every setter may be used right after construction.
     */
    private void initView(View view) {
        versionContent = (LinearLayout) view.findViewById(R.id.versionContent);
        ll_input = (LinearLayout) view.findViewById(R.id.ll_input);
        buttonGroup = (LinearLayout) view.findViewById(R.id.buttonGroup);
        tv_input_name = (TextView) view.findViewById(R.id.tv_input_name);
        et_input = (EditText) view.findViewById(R.id.et_input);
        title = (TextView) view.findViewById(R.id.title);
        content = (TextView) view.findViewById(R.id.content);
        loading = (LinearLayout) view.findViewById(R.id.loading);
        loadingIcon = (ImageView) view.findViewById(R.id.loading_icon);
        loadingText = (TextView) view.findViewById(R.id.loading_text);
        confirm = (Button) view.findViewById(R.id.confirm);
        cancel = (Button) view.findViewById(R.id.cancel);
        progressView = (UpdateProgressView) view.findViewById(R.id.update_progressView);
        mDatePicker = (DatePicker) view.findViewById(R.id.datePicker);
        mTimePicker = (TimePicker) view.findViewById(R.id.timePicker);
        commonLayout = (LinearLayout) view.findViewById(R.id.common_dialog_layout);
        commonOtherLayout = (LinearLayout) view.findViewById(R.id.common_other_layout);
        confirmText = (TextView) view.findViewById(R.id.confirm_text);
        cancelText = (TextView) view.findViewById(R.id.cancel_text);
        verImg = (ImageView) view.findViewById(R.id.ver_line);
        sourceContentTxt = (TextView) view.findViewById(R.id.source_content_text);
        contentText = (TextView) view.findViewById(R.id.content_text);
        commonInputLayout = (LinearLayout) view.findViewById(R.id.common_add_dialog_layout);
        closeImg = (ImageView) view.findViewById(R.id.close_img);
        mEditText = (EditText) view.findViewById(R.id.input_edit);
        confirmInputText = (TextView) view.findViewById(R.id.add_text);
        commonAddCarLayout = (LinearLayout) view.findViewById(R.id.common_addcar_dialog_layout);
        carCloseImg = (ImageView) view.findViewById(R.id.car_close_img);
        selectImg1 = (ImageView) view.findViewById(R.id.select_icon1);
        selectImg2 = (ImageView) view.findViewById(R.id.select_icon2);
        carConfirmTxt = (TextView) view.findViewById(R.id.carconfirm_text);
        selectLayout1 = (RelativeLayout) view.findViewById(R.id.select_layout1);
        selectLayout2 = (RelativeLayout) view.findViewById(R.id.select_layout2);
        gradeLayout = (RelativeLayout) view.findViewById(R.id.grade_layout);
        gradeImg = (ImageView) view.findViewById(R.id.grade_img);
        gradeNumTxt = (TextView) view.findViewById(R.id.grade_num_txt);
        centerGradeTxt = (TextView) view.findViewById(R.id.center_grade_txt);
        bottomGradeTxt = (TextView) view.findViewById(R.id.bottom_grade_txt);
        baseLayout = (LinearLayout) view.findViewById(R.id.base_layout);
        evaluateLayout = (LinearLayout) view.findViewById(R.id.evaluate_dialog);
        scoreTxt = (TextView) view.findViewById(R.id.score_text);
        evaluateTxt = (TextView) view.findViewById(R.id.evaluate_txt);
        evaluateClose = (ImageView) view.findViewById(R.id.evaluate_close_img);
        mRatingBar = (MyRatingBar) view.findViewById(R.id.my_rating_bar);
        updateLayout = (LinearLayout) view.findViewById(R.id.common_update_layout);
        updateContentTxt = (TextView) view.findViewById(R.id.update_content_text);
        updateTitleTxt = (TextView) view.findViewById(R.id.update_title_text);
        updateCancelTxt = (TextView) view.findViewById(R.id.update_cancel);
        updateConfirmTxt = (TextView) view.findViewById(R.id.update_confirm);
        btnLayout = (LinearLayout) view.findViewById(R.id.update_buttonGroup);
        // Makes the rating bar accept touch input; setEvaluateContent later sets its value from a
        // score.
        mRatingBar.setIsIndicator(false);
        accoutTipsTxt1 = (TextView) view.findViewById(R.id.tips_txt1);
        accoutTipsTxt2 = (TextView) view.findViewById(R.id.tips_txt2);
        accoutTipsTxt3 = (TextView) view.findViewById(R.id.tips_txt3);
        accoutConfirmTxt = (TextView) view.findViewById(R.id.confirm_txt);
        bankConfirmTxt = (TextView) view.findViewById(R.id.bank_confirm_txt);
        bankCloseImg = (ImageView) view.findViewById(R.id.bank_close_img);
        walletLayout = (LinearLayout) view.findViewById(R.id.common_wallet_layout);
        walletTipsLayout = (RelativeLayout) view.findViewById(R.id.wallet_tip_layout);
        bankLayout = (RelativeLayout) view.findViewById(R.id.wallet_bank_layout);
        walletCarTipsLayout = (RelativeLayout) view.findViewById(R.id.wallet_tip_car_layout);
        mConfirmCarTxt = (TextView) view.findViewById(R.id.confirm_car_txt);

        ll_change_integral = (ConstraintLayout) view.findViewById(R.id.ll_change_integral);
        tv_setting_integral = (TextView) view.findViewById(R.id.tv_setting_integral);
        robbing_close_integral = (ImageView) view.findViewById(R.id.robbing_close_integral);
        // These and the other listeners attached inside initView work from construction, unlike
        // those in setListener, which are attached only in onCreate.
        tv_setting_integral.setOnClickListener(this);
        robbing_close_integral.setOnClickListener(this);

        // Each account tip is built from HTML: a bold dark label followed by plain explanatory
        // text for one balance term.
        Spanned spanned = Html.fromHtml("<strong><font color=#303235>账户余额:</font></strong>当前账户中资金总额，可用余额和不可用余额之和；");
        accoutTipsTxt1.setText(spanned);
        Spanned spanned1 = Html.fromHtml("<strong><font color=#303235>可用余额:</font></strong>可以用于转出到银行卡的金额；");
        accoutTipsTxt2.setText(spanned1);
        Spanned spanned2 = Html.fromHtml("<strong><font color=#303235>不可用余额:</font></strong>货源预存运费总额，该金额只能用于支付运输费用，货源结束后剩余金额将被退回到账户可用余额；");
        accoutTipsTxt3.setText(spanned2);
        yearAndMonthLayout = (LinearLayout) view.findViewById(R.id.yearmonth_layout);
        year_datePicker = (DatePicker) view.findViewById(R.id.year_datepicker);
        cancelTxt = (TextView) view.findViewById(R.id.cancel_txt);
        mConfirmTxt = (TextView) view.findViewById(R.id.mconfirm_txt);
        mConfirmTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);

        cardTipsLayout = (RelativeLayout) view.findViewById(R.id.card_tip_layout);
        tipConfirmTxt = (TextView) view.findViewById(R.id.card_confirm_txt);
        tipsTitleTxt = (TextView) view.findViewById(R.id.card_title_text);
        tipsContentTxt = (TextView) view.findViewById(R.id.card_tips_txt1);
        bankResultLayout = (LinearLayout) view.findViewById(R.id.add_bank_result_layout);

        codeLayout = (LinearLayout) view.findViewById(R.id.code_layout);
        codeCloseImg = (ImageView) view.findViewById(R.id.code_close_img);
        codeMoneyTxt = (TextView) view.findViewById(R.id.code_money_txt);
        codePhoneTxt = (TextView) view.findViewById(R.id.code_phone_txt);
        mCodeView = (VerificationCodeView) view.findViewById(R.id.verificationcodeview);
        phoneCodeEdit = (EditText) view.findViewById(R.id.phonecode_edit);
        // The hint is wrapped in a 20dp absolute-size span so its size is independent of the
        // EditText's text size, and SpannedString keeps the span when it is passed as the hint.
        SpannableString ss = new SpannableString("请输入验证码");
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(20, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        phoneCodeEdit.setHint(new SpannedString(ss));
        getCodeTxt = (TextView) view.findViewById(R.id.getcode_text);
        confirmTransferTxt = (TextView) view.findViewById(R.id.confirm_transfer_txt);
        transferTypeTxt = (TextView) view.findViewById(R.id.transfer_type_txt);


        transferTipsLayout = (LinearLayout) view.findViewById(R.id.transfer_tips_layout);
        transferTipsTitleTxt = (TextView) view.findViewById(R.id.transfer_tips_title_text);
        tipsTxt1 = (TextView) view.findViewById(R.id.transfer_tip_tips_txt1);
        tipsTxt2 = (TextView) view.findViewById(R.id.transfer_tip_tips_txt2);
        tipsTxt3 = (TextView) view.findViewById(R.id.transfer_tip_tips_txt3);
        tipsConfirmTxt = (TextView) view.findViewById(R.id.transfer_tips_confirm_txt);

        carLayout = (RelativeLayout) view.findViewById(R.id.car_layout);
        mCarConTxt = (TextView) view.findViewById(R.id.car_confirm_txt);


        orderTitleTxt = (TextView) view.findViewById(R.id.order_title_txt);
        // setFakeBoldText makes the paint draw bold strokes on the existing typeface, so these
        // titles look bold without a bold font resource.
        orderTitleTxt.getPaint().setFakeBoldText(true);

        orderTitleTxt1 = (TextView) view.findViewById(R.id.order_title_txt1);
        orderTitleTxt1.getPaint().setFakeBoldText(true);

        orderTitleTxt2 = (TextView) view.findViewById(R.id.order_title_txt2);
        orderTitleTxt2.getPaint().setFakeBoldText(true);

        orderTitleTxt3 = (TextView) view.findViewById(R.id.order_title_txt3);
        orderTitleTxt3.getPaint().setFakeBoldText(true);

        orderTitleTxt4 = (TextView) view.findViewById(R.id.order_title_txt4);
        orderTitleTxt4.getPaint().setFakeBoldText(true);

        orderTitleTxt5 = (TextView) view.findViewById(R.id.order_title_txt5);
        orderTitleTxt5.getPaint().setFakeBoldText(true);

        orderContentTxt3 = (TextView) view.findViewById(R.id.order_content_txt3);
        // Reads the text already given in the layout and sets it back with a hanging indent; any
        // later setText on this view would drop the indent.
        String string1 = orderContentTxt3.getText().toString();
        secSpanTxt(string1, orderContentTxt3);

        orderContentTxt1 = (TextView) view.findViewById(R.id.order_content_txt2);
        String string = orderContentTxt1.getText().toString();
        secSpanTxt(string, orderContentTxt1);


        orderLayout = (RelativeLayout) view.findViewById(R.id.order_layout);
        orderCloseImg = (ImageView) view.findViewById(R.id.order_close);
        orderContentLayout1 = (LinearLayout) view.findViewById(R.id.order_content_layout1);
        orderContentLayout2 = (LinearLayout) view.findViewById(R.id.order_content_layout2);
        orderCancelTxt = (TextView) view.findViewById(R.id.order_cancel_txt);
        orderConfirmTxt = (TextView) view.findViewById(R.id.order_confirm_txt);
        orderCloseImg.setOnClickListener(this);
        orderCancelTxt.setOnClickListener(this);
        orderConfirmTxt.setOnClickListener(this);

        paiLayout = (RelativeLayout) view.findViewById(R.id.pai_layout);
        paiImage = (ImageView) view.findViewById(R.id.pai_close);
        paiTitleTxt = (TextView) view.findViewById(R.id.pai_title);
        paiContentTxt1 = (TextView) view.findViewById(R.id.pai_content_txt1);
        paiContentTxt2 = (TextView) view.findViewById(R.id.pai_content_txt2);
        paiContentTxt3 = (TextView) view.findViewById(R.id.pai_content_txt3);
        paiConfirmTxt = (TextView) view.findViewById(R.id.pai_confirm_txt);
        paiImage.setOnClickListener(this);
        paiConfirmTxt.setOnClickListener(this);


        rewardShowLayout = (RelativeLayout) view.findViewById(R.id.reward_show_layout);
        tipsTxt = (TextView) view.findViewById(R.id.tips_txt);
        rewardNumTxt = (TextView) view.findViewById(R.id.reward_num_txt);
        rewardNumTxt.getPaint().setFakeBoldText(true);
        tipsTxt.getPaint().setFakeBoldText(true);
        checkTxt = (TextView) view.findViewById(R.id.check_txt);
        checkTxt.setOnClickListener(this);
        checkTxt.getPaint().setFakeBoldText(true);

        secSpanTxt(paiContentTxt1.getText().toString(), paiContentTxt1);
        secSpanTxt(paiContentTxt2.getText().toString(), paiContentTxt2);
        secSpanTxt(paiContentTxt3.getText().toString(), paiContentTxt3);
        paiTitleTxt.getPaint().setFakeBoldText(true);


        modifyVehicleLayout = (RelativeLayout) view.findViewById(R.id.modify_vehicle_dialog_layout);
        modifyVehicleNumTxt = (TextView) view.findViewById(R.id.modify_vehicle_num_txt);
        modifyCloseImg = (ImageView) view.findViewById(R.id.modify_close_img);
        modifyVehiclePbLayout = (RelativeLayout) view.findViewById(R.id.modify_type_pb_layout);
        modifyPbImg = (ImageView) view.findViewById(R.id.modify_type_pb_img);
        modifyZxImg = (ImageView) view.findViewById(R.id.modify_type_zx_img);
        modifyPbTxt = (TextView) view.findViewById(R.id.modify_type_pb_txt);
        modifyZxTxt = (TextView) view.findViewById(R.id.modify_type_zx_txt);
        modifyVehicleZxLayout = (RelativeLayout) view.findViewById(R.id.modify_type_zx_layout);
        modifyConfirmTxt = (TextView) view.findViewById(R.id.modify_confirm_txt);

        // Must run before the listener wiring below, because it assigns the withdrawal views that
        // onClick and resetTransferOutType use.
        initWithdrawalTypeView(view);

        modifyCloseImg.setOnClickListener(this);
        modifyVehiclePbLayout.setOnClickListener(this);
        modifyVehicleZxLayout.setOnClickListener(this);
        modifyConfirmTxt.setOnClickListener(this);


        // When the code view reports a finished code, it overwrites idString, replacing any id a
        // caller set earlier through setOnConfirmParmerClickListener.
        mCodeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {

            @Override
            public void onComplete(String content) {
                idString = content;
            }
        });
        phoneCodeEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a length of exactly 6 enables the transfer confirm: 5 characters disable
                // it, 6 enable it with the active background, and a 7th character disables it
                // again.
                if (s.length() == 6) {
                    confirmTransferTxt.setEnabled(true);
                    confirmTransferTxt.setBackgroundResource(R.drawable.common_btn_shape);
                } else {
                    confirmTransferTxt.setEnabled(false);
                    confirmTransferTxt.setBackgroundResource(R.drawable.common_noselect_btn_shape);
                }
            }
        });


        transferLayout = (LinearLayout) view.findViewById(R.id.transfer_layout);
        transferTitleTxt = (TextView) view.findViewById(R.id.transfer_title_text);
        transferPhoneTxt = (TextView) view.findViewById(R.id.transfer_tips_phone);
        transferConfirmTxt = (TextView) view.findViewById(R.id.transfer_confirm_txt);
        transferTipsTxt1 = (TextView) view.findViewById(R.id.transfer_tips_txt1);
        transferTipsTxt2 = (TextView) view.findViewById(R.id.transfer_tips_txt2);
        transferTipsTxt3 = (TextView) view.findViewById(R.id.transfer_tips_txt3);
        transferPhoneTime = (TextView) view.findViewById(R.id.transfer_tips_time);


        robbingLayout = (RelativeLayout) view.findViewById(R.id.robbing_layout);
        robbingTxt = (TextView) view.findViewById(R.id.robbing_title);
        robbingImg = (ImageView) view.findViewById(R.id.robbing_close);
        robbingContact = (TextView) view.findViewById(R.id.robbing_contact_txt);
        robbingCancelTxt = (TextView) view.findViewById(R.id.robbing_order_cancel_txt);
        robbingConfirmTxt = (TextView) view.findViewById(R.id.robbing_order_confirm_txt);
        robbingContentTxt1 = (TextView) view.findViewById(R.id.robbint_content_txt1);
        robbingContentTxt2 = (TextView) view.findViewById(R.id.robbint_content_txt2);
        secSpanTxt(robbingContentTxt1.getText().toString(), robbingContentTxt1);
        secSpanTxt(robbingContentTxt2.getText().toString(), robbingContentTxt2);
        robbingTxt.getPaint().setFakeBoldText(true);
        robbingImg.setOnClickListener(this);
        robbingContact.setOnClickListener(this);
        robbingCancelTxt.setOnClickListener(this);
        robbingConfirmTxt.setOnClickListener(this);


        // Kept as a plain View because onCreate only toggles its visibility; its inner texts are
        // bound separately below.
        noCompleteView = view.findViewById(R.id.nocomplete_layout);
        TextView supTitleTxt = (TextView) view.findViewById(R.id.sup_title_txt);
        supTitleTxt.getPaint().setFakeBoldText(true);
        addressTxt1 = (TextView) view.findViewById(R.id.address_txt);
        addressTxt2 = (TextView) view.findViewById(R.id.address_txt2);
        detailTxt = (TextView) view.findViewById(R.id.detail_txt);
        feeTxt = (TextView) view.findViewById(R.id.fee_txt);
        mCloseImg = (ImageView) view.findViewById(R.id.m_close_img);

        noCompleteLayout = (RelativeLayout) view.findViewById(R.id.no_complete_layout);
        noCompleteContent = (TextView) view.findViewById(R.id.no_complete_content);
        noCompleteTitle = (TextView) view.findViewById(R.id.no_complete_title_tv);
        noCompleteContent.getPaint().setFakeBoldText(true);
        noCompleteImg = (ImageView) view.findViewById(R.id.no_complete_close);
        noCompleteConfirm = (TextView) view.findViewById(R.id.no_complete_confirm_txt);
        noCompleteImg.setOnClickListener(this);
        noCompleteConfirm.setOnClickListener(this);
        noCompleteConfirm.getPaint().setFakeBoldText(true);
        // Binds the account-closing views last; their close and confirm buttons both call
        // dismiss() directly instead of going through a listener.
        initLogOffView(view);
    }

    /**
     * Both log-off buttons are wired without keeping references, since onClick handles them by id
     * alone.
     */
    private void initLogOffView(View view) {
        view.findViewById(R.id.log_off_close).setOnClickListener(this);
        view.findViewById(R.id.log_off_confirm).setOnClickListener(this);
        logOffPhoneTv = view.findViewById(R.id.log_off_phone);
        logOffTipTv = view.findViewById(R.id.log_off_tip);
        logOffLayout = view.findViewById(R.id.log_off_layout);
    }

    /**
     * Fills the account-closing variant's phone and tip lines; it works any time after
     * construction, before or after show().
     */
    public void initLogOff(String phone, String tips) {
        logOffPhoneTv.setText(phone);
        logOffTipTv.setText(tips);
    }

    /**
     * Binds the two withdrawal tiles, their icons and labels, plus the close and confirm controls;
     * tapping a tile goes to resetTransferOutType through onClick.
     */
    private void initWithdrawalTypeView(View view) {
        transferOutLayout = view.findViewById(R.id.transfer_out_type_layout);
        historyBalanceLayout = view.findViewById(R.id.historical_balance_layout);
        historyBalanceIv = view.findViewById(R.id.historical_balance_iv);
        historyBalanceTv = view.findViewById(R.id.historical_balance_tv);
        waybillLayout = view.findViewById(R.id.waybill_layout);
        waybillIv = view.findViewById(R.id.waybill_iv);
        waybillTv = view.findViewById(R.id.waybill_tv);
        waybillLayout = view.findViewById(R.id.waybill_layout);
        historyBalanceLayout.setOnClickListener(this);
        waybillLayout.setOnClickListener(this);
        view.findViewById(R.id.transfer_out_close_img).setOnClickListener(this);
        view.findViewById(R.id.confirm_withdrawal_tv).setOnClickListener(this);
    }

    /**
     * 根据状态设置弹窗提示内容
     *
     * @param status
     */
    public void setNoCompleteTitle(int status) {
        // Maps status 1 to 8 to preset messages for the generic no-complete card; statuses 1 and 2
        // leave the button text as it was, only status 8 changes the title, and any other value
        // changes nothing.
        if (status == 1) {
            noCompleteContent.setText("应国家网络货运监管需求，货运结算前需补齐驾驶证信息，请去“我的”界面“驾驶证认证”中补齐");
        } else if (status == 2) {
            noCompleteContent.setText("应国家网络货运监管需求，货运结算前需补齐车辆信息，请去“我的”界面“我的车辆”中补齐");
        } else if (status == 3) {
            noCompleteContent.setText("短信验证已失效，请重新验证");
            noCompleteConfirm.setText("知道啦");
        } else if (status == 4) {
            noCompleteContent.setText("应国家网络货运监管需求，需要先进行人脸识别认证，人脸认证通过后才能进行抢单");
            noCompleteConfirm.setText("马上去认证");
        } else if (status == 5) {   //卸车流程进行中，不可取消上站
            noCompleteContent.setText("卸车流程进行中，不可取消上站");
            noCompleteConfirm.setText("确定");
        } else if (status == 6) {
            noCompleteContent.setText("根据国家网络货运要求必须签署运输合同才能抢单");
            noCompleteConfirm.setText("马上签署");
        } else if (status == 7) {
            noCompleteContent.setText("确定要取消该订单吗？");
            noCompleteConfirm.setText("确定");
        } else if (status == 8) {   //绑定车辆的交强险到期
            noCompleteTitle.setText("风险提示");
            noCompleteContent.setText("您当前绑定车辆的交强险已到期，请办理和更新保险信息！");
            noCompleteConfirm.setText("去设置");
        }
    }

    //未完成人脸识别
    public void setFailTitle(String title) {
        // Shows caller-supplied text in place of a preset message and resets the button label,
        // leaving the title and close icon as they were.
        noCompleteContent.setText(title);
        noCompleteConfirm.setText("确定");
    }

    /**
     * 未通过人脸识别的错误提示
     *
     * @param faceDetectMsg
     */
    public void setFaceDetectMsg(String faceDetectMsg) {
        // A null or empty message falls back to the built-in default text.
        if (!TextUtils.isEmpty(faceDetectMsg)) {
            noCompleteContent.setText(faceDetectMsg);
        } else {
            noCompleteContent.setText("系统判断为不同人");
        }
        noCompleteConfirm.setText("返回后重试");
        // INVISIBLE hides the close icon but keeps its space, unlike hideCloseBtn, which uses GONE
        // and lets the layout close the gap.
        noCompleteImg.setVisibility(View.INVISIBLE);
    }

    public void hideCloseBtn() {
        // Removes the no-complete card's close icon and its space; the only way left out is the
        // confirm text.
        noCompleteImg.setVisibility(View.GONE);
    }

    /**
     * Private, and only the downloading variant calls it, to remove the confirm Button.
     */
    private void setConfirmButtonVisible(boolean isVisible) {
        if (isVisible) {
            confirm.setVisibility(View.VISIBLE);
        } else {
            confirm.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles only the base cancel Button; cancel_text in the common layout is controlled by
     * setCancelVisiable.
     */
    public void setCancelButtonVisible(boolean isVisible) {
        if (isVisible) {
            cancel.setVisibility(View.VISIBLE);
        } else {
            cancel.setVisibility(View.GONE);
        }
    }

    /**
     * Turns the common layout into a single-button prompt: cancel text and its divider go, confirm
     * stays, and the text sizes are set to 16 for content and 14 for the button.
     */
    public void setCancelVisiable() {
        cancelText.setVisibility(View.GONE);
        verImg.setVisibility(View.GONE);
        confirmText.setVisibility(View.VISIBLE);
        contentText.setTextSize(16);
        confirmText.setTextSize(14);
    }

    /**
     * Exposes the input field so callers can set hints, input type or listeners that this class
     * does not provide.
     */
    public EditText getEtInput() {
        return et_input;
    }

    /**
     * The result is trimmed, so input made only of spaces comes back as an empty string.
     */
    public String getInput() {
        return et_input.getText().toString().trim();
    }

    /**
     * Returns the trimmed text of the base content view, which setContentText fills only for
     * values other than "1", "2" and "3".
     */
    public String getContent() {
        return content.getText().toString().trim();
    }

    public void setInputName(String inputName) {
        tv_input_name.setText(inputName);
    }


    public void setTitleText(String title) {
        this.title.setText(title);
    }

    public void setConfirmText(String text) {
        confirm.setText(text);
    }

    public void setCancelText(String text) {
        cancel.setText(text);
    }

    public void setContentText(String content) {
        // The strings "1", "2" and "3" act as codes for preset messages: they hide both normal
        // content views and show sourceContentTxt; any other value, including null, goes to both
        // content views unchanged.
        if ("1".equals(content)) {
            Spanned spanned1 = Html.fromHtml("退出后您的货源将不能发布,货源运单被存放在, <strong><font color=#333333>我的货源-待充值</font><strong> 货源列表中，请尽快完成预存！");
            this.content.setVisibility(View.GONE);
            contentText.setVisibility(View.GONE);
            sourceContentTxt.setVisibility(View.VISIBLE);
            sourceContentTxt.setText(spanned1);
        } else if ("2".equals(content)) {
            this.content.setVisibility(View.GONE);
            contentText.setVisibility(View.GONE);
            sourceContentTxt.setVisibility(View.VISIBLE);
            sourceContentTxt.setText("正在退出新建货源，您填写的信息将不会被保存！");
        } else if ("3".equals(content)) {
            this.content.setVisibility(View.GONE);
            contentText.setVisibility(View.GONE);
            sourceContentTxt.setVisibility(View.VISIBLE);
            sourceContentTxt.setText("退出后您的变价记录将不能被执行，确定离开吗？");
        } else {
            // Writes to both the base content and the common layout's contentText, so the same
            // text appears whichever layout the type reveals.
            this.content.setText(content);
            contentText.setText(content);
        }

    }

    public void setUpdateContentText(String content) {
        updateContentTxt.setText(content);
    }

    public void setUpdateTitleText(String title) {
        updateTitleTxt.setText(title);
    }

    public void setUpdateBtn(String cancel, String confirm) {
        updateCancelTxt.setText(cancel);
        updateConfirmTxt.setText(confirm);
    }

    /**
     * Hides the whole update button row, leaving the update variant with no buttons at all; the
     * back key and background taps are then the only ways out, subject to isBack and the type
     * checks.
     */
    public void setBtnGone() {
        btnLayout.setVisibility(View.GONE);
    }

    /**
     * The score is shown as given and halved for the star bar, so a 10-point score maps onto five
     * stars: 8.0 shows "8.0" and 4.0 stars; a null or empty comment shows a default line.
     */
    public void setEvaluateContent(double score, String evaluateStr) {
        scoreTxt.setText(score + "");
        if (!TextUtils.isEmpty(evaluateStr)) {
            evaluateTxt.setText(evaluateStr);
        } else {
            evaluateTxt.setText("没有详细评价哟");
        }
        // Going through string concatenation turns the double into text such as "9.0" and parses
        // it back as a float before halving, giving 4.5 stars in that case.
        Float star = Float.parseFloat(score + "") / 2;
        mRatingBar.setStarRating(star);
    }

    public void setBtnText(String cancel, String confirm) {
        confirmText.setText(confirm);
        cancelText.setText(cancel);
    }

    /**
     * Like setBtnText, but also colours the confirm blue and the cancel dark grey using the given
     * context's resources.
     */
    public void setBtnViewText(Context context,String cancel, String confirm) {
        confirmText.setText(confirm);
        cancelText.setText(cancel);

        confirmText.setTextColor(context.getResources().getColor(R.color.common_2D80FF));
        cancelText.setTextColor(context.getResources().getColor(R.color.common_333333));

    }

    /**
     * Sets the same text on both content views and sets contentText to size 14, without the
     * preset-code handling of setContentText.
     */
    public void setContentTextSize(String content) {
        this.content.setText(content);
        contentText.setText(content);
        contentText.setTextSize(14);
    }

    /**
     * 设置奖励数量
     *
     * @param reward
     */
    public void setRewardData(int reward) {
        // The reward count is shown as its plain decimal form, for example 15 becomes "15".
        rewardNumTxt.setText(String.valueOf(reward));

    }


    /**
     * 设置等级信息
     *
     * @param level
     * @param grade
     */
    public void setGradeData(int level, String grade, String tipsMsg1, String tipsMsg2) {
        // Level 1 uses the driver background, gold tip text and shows the grade number with both
        // tips; any other level picks an agent background from the grade string and hides the
        // number and the bottom tip.
        if (level == 1) {
            gradeImg.setImageResource(R.mipmap.driver_grade_bg);
            centerGradeTxt.setTextColor(context.getResources().getColor(R.color.common_ffd700));
            gradeNumTxt.setText(grade);
            centerGradeTxt.setText(tipsMsg1);
            bottomGradeTxt.setText(tipsMsg2);
            centerGradeTxt.setVisibility(View.VISIBLE);
            bottomGradeTxt.setVisibility(View.VISIBLE);
        } else {
            // Grades "2" to "5" each have their own background; any other value, including null or
            // "1", falls back to the first agent background.
            if ("2".equals(grade)) {
                gradeImg.setImageResource(R.mipmap.agent_grade_bg2);
            } else if ("3".equals(grade)) {
                gradeImg.setImageResource(R.mipmap.agent_grade_bg3);
            } else if ("4".equals(grade)) {
                gradeImg.setImageResource(R.mipmap.agent_grade_bg4);
            } else if ("5".equals(grade)) {
                gradeImg.setImageResource(R.mipmap.agent_grade_bg5);
            } else {
                gradeImg.setImageResource(R.mipmap.agent_grade_bg1);
            }
            centerGradeTxt.setTextColor(context.getResources().getColor(R.color.common_ff6969));
            centerGradeTxt.setText(tipsMsg1);
            bottomGradeTxt.setText(tipsMsg2);
            gradeNumTxt.setVisibility(View.GONE);
            bottomGradeTxt.setVisibility(View.INVISIBLE);
        }


    }

    /**
     * 1 shows the first order content block and 2 the second; any other value leaves both as they
     * were in the layout.
     */
    public void setOrderVisiable(int type) {
        if (type == 1) {
            orderContentLayout1.setVisibility(View.VISIBLE);
            orderContentLayout2.setVisibility(View.GONE);
        } else if (type == 2) {
            orderContentLayout1.setVisibility(View.GONE);
            orderContentLayout2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only has a visible effect for LOADING_TYPE, where the loading block is shown.
     */
    public void setLoadingText(String content) {
        loadingText.setText(content);
    }

    /**
     * 对dialog的按钮组进行可见性的设置
     *
     * @param isVisible
     */

    public void setButtonGroupVisible(boolean isVisible) {
        // Can only hide the group: passing true does nothing, so a group hidden once stays hidden.
        if (!isVisible) {
            buttonGroup.setVisibility(View.GONE);
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.onConfirmListener = listener;
    }

    /**
     * Stores the id in idString along with the listener; later writes to idString (a code being
     * finished, tile taps, the transfer confirm) replace it before the callback fires.
     */
    public void setOnConfirmParmerClickListener(OnConfirmParmerClickListener listener, String id) {
        this.onConfirmParmerListener = listener;
        this.idString = id;
    }

    /**
     * The id goes into idString1, which onClick passes to onConfirmParmerListener on the order and
     * robbing confirm buttons; this listener itself is called with idString.
     */
    public void setOnConfirmParmer1ClickListener(OnConfirmParmer1ClickListener listener, String id) {
        this.onConfirmParmer1Listener = listener;
        this.idString1 = id;
    }

    public void setOnAddClickListener(OnAddClickListener listener) {
        this.onAddClickListener = listener;
    }

    public void setOnCancelClickListener(OnCancelClickListener listener) {
        this.onCancelListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    public void setOnDateListener(OnDateListener listener) {
        this.onDateListener = listener;
    }

    @Override
    public void onClick(View v) {
        // One handler for every clickable view, switching on the view id; it calls back only when
        // the matching listener is non-null, and most branches leave dismissal to that listener.
        switch (v.getId()) {
            case R.id.modify_type_pb_layout:
                // Picking a tile only updates the highlight and vehicleType; nothing is sent to
                // the caller until modify_confirm_txt is tapped.
                resetVehicleSelect(0);
                break;
            case R.id.modify_type_zx_layout:
                resetVehicleSelect(1);
                break;
            case R.id.robbing_contact_txt:
            case R.id.check_txt:
            case R.id.order_cancel_txt:
                //查看,//忽略
                if (onConfirmParmer1Listener != null) {
                    onConfirmParmer1Listener.onConfirmParmerClick(this, idString);
                }
                break;
            case R.id.robbing_close: //占道抢单关闭按钮
            case R.id.robbing_order_cancel_txt:
            case R.id.order_close:
            case R.id.pai_close:
            case R.id.modify_close_img:
            case R.id.code_close_img: //转提现验证码关闭按钮
            case R.id.confirm_car_txt: //有车-转提现弹窗
            case R.id.transfer_tips_confirm_txt:
            case R.id.transfer_confirm_txt:  //转出成功确定按钮
            case R.id.m_close_img:
            case R.id.close_img:
            case R.id.cancel:
            case R.id.cancel_text:
            case R.id.car_close_img:
            case R.id.evaluate_close_img:
            case R.id.update_cancel:
            case R.id.confirm_txt:
            case R.id.cancel_txt:
            case R.id.bank_close_img:
            case R.id.no_complete_close:
                // Every close, cancel and dismiss-style control maps to the cancel callback;
                // without a registered listener these taps do nothing and the dialog stays open.
                if (onCancelListener != null) {
                    onCancelListener.onCancelClick(this);
                }
                break;
            case R.id.robbing_close_integral:
                // The points-password variant's close icon dismisses directly, with no callback,
                // so onCancelListener is not told.
                dismiss();
                break;

            case R.id.order_confirm_txt://接单弹窗
            case R.id.robbing_order_confirm_txt: //占道抢单确认
                // The order and robbing confirm buttons send idString1, the id given to
                // setOnConfirmParmer1ClickListener, to onConfirmParmerListener.
                if (onConfirmParmerListener != null) {
                    onConfirmParmerListener.onConfirmClick(this, idString1);
                }
                break;
            case R.id.select_layout2:
                // Tapping the second vehicle-category tile stores its fixed label in idString and
                // swaps the check marks; the label reaches the caller through carconfirm_text's
                // confirm callback.
                idString = "半挂";
                selectImg2.setImageResource(R.mipmap.select_icon);
                selectImg1.setImageResource(R.mipmap.no_select);
                break;
            case R.id.pai_confirm_txt:
            case R.id.car_confirm_txt:
            case R.id.confirm_text:
            case R.id.carconfirm_text:
            case R.id.bank_confirm_txt: //确定绑定银卡
            case R.id.card_confirm_txt:
            case R.id.fee_txt:
            case R.id.no_complete_confirm_txt:
                // All of these confirm-style buttons send the current idString, so the id a caller
                // receives depends on what last wrote that field.
                if (onConfirmParmerListener != null) {
                    onConfirmParmerListener.onConfirmClick(this, idString);
                }
                break;
            // Background taps cancel only for types not named in the list below; for example
            // NORMAL_TYPE fires onCancelListener, while VERSION_TYPE or COMMON_CODE_DIALOG ignore
            // the tap.
            case R.id.base_layout:
                //部分类型的弹框点击空白处不关闭
                if (type != VERSION_TYPE && type != COMMON_BANKCARD && type != COMMON_ORDERD_DIALOG
                        && type != COMMON_WALLETT_ORI && type != COMMON_CODE_DIALOG && type != COMMON_TRANSFER_DIALOG
                        && type != COMMON_NOCOMPLETE_DIALOG && type != COMMON_CAR_WALLETT_ORI
                        && type != COMMON_BANKCARD_NUM) {
                    if (onCancelListener != null) {
                        onCancelListener.onCancelClick(this);
                    }
                }
                break;
            case R.id.add_text:
                // Blank or all-space input shows a short toast asking for the customer name and
                // returns without calling the listener.
                if (TextUtils.isEmpty(mEditText.getText().toString().trim())) {
                    ToastUtil.showShort("请录入客户名称");
                    return;
                }
                if (onAddClickListener != null) {
                    // Every space is removed, not only the outer ones, so "a b c" reaches the
                    // listener as "abc".
                    onAddClickListener.onAddClick(this, mEditText.getText().toString().trim().replace(" ", ""));
                }
                break;
            case R.id.getcode_text:  //获取验证码
                if (onGetCodeClickListener != null) {
                    onGetCodeClickListener.onGetClick(this);
                }
                break;

            case R.id.tv_setting_integral:
                if (onConfirmParmerListener != null) {
                    onConfirmParmerListener.onConfirmClick(this, idString);
                }
                break;
            case R.id.modify_confirm_txt:
                if (onModifyClickListener != null) {
                    // Sends the pos given at registration and the vehicleType selected now, which
                    // a tile tap may have changed since setVehicleDefaultData.
                    onModifyClickListener.onModifyClickListener(this, pos, vehicleType);
                }
                break;
            case R.id.select_layout1:
                selectImg2.setImageResource(R.mipmap.no_select);
                selectImg1.setImageResource(R.mipmap.select_icon);
                // The first tile sets its own fixed label into idString, replacing any earlier id.
                idString = "前四后八";
                break;
            case R.id.historical_balance_layout:
                // As with the vehicle tiles, this only records 0 or 1 and updates the highlight;
                // confirm_withdrawal_tv reports the value.
                resetTransferOutType(0);
                break;
            case R.id.waybill_layout:
                resetTransferOutType(1);
                break;
            case R.id.transfer_out_close_img:
                dismiss();
                break;

            case R.id.confirm_withdrawal_tv:
                if (onSelectTransferOutTypeListener != null) {
                    onSelectTransferOutTypeListener.onSelectTransferTypeListener(this, transferOutType);
                }
                break;

            case R.id.confirm:
                // The base confirm first reports the date and time from the full picker, then
                // fires the plain confirm listener; both run if both are registered.
                if (onDateListener != null) {
                    // The month is shifted to 1-based, so the DatePicker's March (2) is reported
                    // as "3"; no zero padding is applied here, unlike getDate.
                    onDateListener.onDateListener(this,
                            String.valueOf(mDatePicker.getYear()),
                            String.valueOf(mDatePicker.getMonth() + 1),
                            String.valueOf(mDatePicker.getDayOfMonth()),
                            String.valueOf(mTimePicker.getCurrentHour()),
                            String.valueOf(mTimePicker.getCurrentMinute()));
                }

                if (onConfirmListener != null) {
                    // A ParseException thrown by the listener is caught and printed, so the click
                    // still ends quietly.
                    try {
                        onConfirmListener.onConfirmClick(this);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                break;

            case R.id.mconfirm_txt:
                if (onDateListener != null) {
                    // The year-month confirm reports the day the hidden column still holds and
                    // empty hour and minute strings, then fires the plain confirm listener.
                    onDateListener.onDateListener(this,
                            String.valueOf(year_datePicker.getYear()),
                            String.valueOf(year_datePicker.getMonth() + 1),
                            String.valueOf(year_datePicker.getDayOfMonth()),
                            "",
                            "");
                }

                if (onConfirmListener != null) {
                    try {
                        onConfirmListener.onConfirmClick(this);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                break;

            case R.id.update_confirm:
                if (onConfirmListener != null) {
                    try {
                        onConfirmListener.onConfirmClick(this);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case R.id.confirm_transfer_txt:
                // The trimmed code text replaces idString right before the callback, so the
                // listener receives the entered code rather than any id set earlier.
                idString = phoneCodeEdit.getText().toString().trim();
                if (onConfirmParmerListener != null) {
                    onConfirmParmerListener.onConfirmClick(this, idString);
                }
                break;
            case R.id.detail_txt:
                if (onDetailInfoClickListener != null) {
                    // Passes idString, normally the id given to setOnDetailInfoClickListener
                    // unless another branch has overwritten it.
                    onDetailInfoClickListener.onDetailInfoClick(this, idString);
                }
                break;

            case R.id.transfer_tips_phone:
                // Only opens the dialer when the logged-in user's base phone is non-empty;
                // ACTION_DIAL fills the number without placing the call.
                if (!TextUtils.isEmpty(LoginManager.getUserInfo().getBasePhone())) {
                    Intent phoneIntent = new Intent(
                            "android.intent.action.DIAL", Uri.parse("tel:" + LoginManager.getUserInfo().getBasePhone()));
                    // NEW_TASK is needed because the stored context may not be an Activity, and
                    // starting an activity from a non-Activity context requires this flag.
                    phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(phoneIntent);
                }

                break;

            case R.id.log_off_close:
            case R.id.log_off_confirm:
                // Both log-off buttons dismiss directly, so no callback reports which one was
                // tapped.
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Resets both unloading-type tiles to unselected, then highlights the one at position (0 or 1)
     * and sets vehicleType to "pb" or "zx"; any other position leaves both unselected and
     * vehicleType unchanged.
     */
    private void resetVehicleSelect(int position) {
        modifyVehiclePbLayout.setBackgroundResource(R.drawable.common_edit_shape);
        modifyVehicleZxLayout.setBackgroundResource(R.drawable.common_edit_shape);

        modifyPbTxt.setTextColor(context.getResources().getColor(R.color.common_7E848B));
        modifyZxTxt.setTextColor(context.getResources().getColor(R.color.common_7E848B));

        modifyPbImg.setImageResource(R.mipmap.no_select);
        modifyZxImg.setImageResource(R.mipmap.no_select);
        if (position == 0) {
            modifyVehiclePbLayout.setBackgroundResource(R.drawable.common_btn_empty_shape);
            modifyPbTxt.setTextColor(context.getResources().getColor(R.color.common_2D80FF));
            modifyPbImg.setImageResource(R.mipmap.select_icon);
            vehicleType = "pb";
        } else if (position == 1) {
            modifyVehicleZxLayout.setBackgroundResource(R.drawable.common_btn_empty_shape);
            modifyZxTxt.setTextColor(context.getResources().getColor(R.color.common_2D80FF));
            modifyZxImg.setImageResource(R.mipmap.select_icon);
            vehicleType = "zx";
        }
    }

    /**
     * Same reset-then-highlight pattern for the withdrawal tiles: 0 selects historical balance, 1
     * selects waybill, and other values clear both without changing transferOutType.
     */
    private void resetTransferOutType(int position) {
        historyBalanceLayout.setBackgroundResource(R.drawable.common_edit_shape);
        waybillLayout.setBackgroundResource(R.drawable.common_edit_shape);

        historyBalanceTv.setTextColor(context.getResources().getColor(R.color.common_7E848B));
        waybillTv.setTextColor(context.getResources().getColor(R.color.common_7E848B));

        historyBalanceIv.setImageResource(R.mipmap.no_select);
        waybillIv.setImageResource(R.mipmap.no_select);
        if (position == 0) {
            historyBalanceLayout.setBackgroundResource(R.drawable.common_btn_empty_shape);
            historyBalanceTv.setTextColor(context.getResources().getColor(R.color.common_2D80FF));
            historyBalanceIv.setImageResource(R.mipmap.select_icon);
            transferOutType = 0;
        } else if (position == 1) {
            waybillLayout.setBackgroundResource(R.drawable.common_btn_empty_shape);
            waybillTv.setTextColor(context.getResources().getColor(R.color.common_2D80FF));
            waybillIv.setImageResource(R.mipmap.select_icon);
            transferOutType = 1;
        }
    }

    /**
     * Sets the plate prompt and preselects a tile from vType; an empty plate shows a not-found
     * message instead.
     */
    public void setVehicleDefaultData(String vehicleNo, String vType) {
        vehicleType = vType;
        if (!TextUtils.isEmpty(vehicleNo)) {
            modifyVehicleNumTxt.setText("请选择 " + vehicleNo + " 的卸车类型");
        } else {
            modifyVehicleNumTxt.setText("车牌号未获取到");
        }
        if ("pb".equals(vType)) {
            resetVehicleSelect(0);
        } else if ("zx".equals(vType)) {
            resetVehicleSelect(1);
        } else {
            // Any unknown vType, including null or "", falls back to tile 0, which also overwrites
            // vehicleType with "pb".
            resetVehicleSelect(0);
        }
    }

    public void setOnGetCodeClickListener(OnGetCodeClickListener listener) {
        this.onGetCodeClickListener = listener;
    }

    /**
     * Stores the listener with the caller's pos and initial type; the type is replaced as soon as
     * a tile is tapped or setVehicleDefaultData runs.
     */
    public void setOnModifyClickListener(OnModifyClickListener listener, int pos, String type) {
        this.onModifyClickListener = listener;
        vehicleType = type;
        this.pos = pos;
    }

    public void setOnSelectTransferOutTypeListener(OnSelectTransferOutTypeListener listener) {
        this.onSelectTransferOutTypeListener = listener;
    }

    /**
     * Also overwrites idString, which is shared with the confirm callbacks and the code view.
     */
    public void setOnDetailInfoClickListener(OnDetailInfoClickListener listener, String id) {
        this.onDetailInfoClickListener = listener;
        idString = id;
    }

    /**
     * 新增版本更新描述
     */

    public void addNewVersionContent(String desc) {
        // Each call inflates and appends one more description row and makes the container visible;
        // rows are never removed, so repeated calls pile up.
        View view = View.inflate(context, R.layout.item_dialog_version_content, null);
        TextView item = view.findViewById(R.id.item);
        item.setText(desc);
        versionContent.setVisibility(View.VISIBLE);
        versionContent.addView(view);
    }


    public void setCardTipsContent(String title, String content) {
        tipsTitleTxt.setText(title);
        tipsContentTxt.setText(content);
    }

    /**
     * 设置验证码的一些信息
     *
     * @param content
     * @param phone
     * @param type    0转出 1转入 3预支付 4提交 5注销
     */
    public void setCodeContent(String content, String phone, int type) {
        // The type sets the amount label and confirm text: 0 out, 1 in, 3 prepay, 4 submit, 5
        // account closing, which hides the amount; 2 and other values leave the previous labels.
        codeMoneyTxt.setText(content);
        codePhoneTxt.setText(phone);
        if (type == 0) {
            transferTypeTxt.setText("转出金额");
            confirmTransferTxt.setText("确认转出");
        } else if (type == 1) {
            transferTypeTxt.setText("转入金额");
            confirmTransferTxt.setText("确认转入");
        } else if (type == 3) {
            transferTypeTxt.setText("预存金额");
            confirmTransferTxt.setText("确定预存");
        } else if (type == 4) {
            transferTypeTxt.setText("预存金额");
            confirmTransferTxt.setText("确定提交");
        } else if (type == 5) {//注销账号
            // Hiding the amount views here is never undone by the other types, so reusing one
            // dialog after type 5 keeps them hidden.
            codeMoneyTxt.setVisibility(View.GONE);
            transferTypeTxt.setVisibility(View.GONE);
            confirmTransferTxt.setText("提交注销");
        }
    }

    public void setCodeTxt(String content) {
        // Only the exact re-request label re-enables the request text; any other string, such as a
        // countdown, shows it and disables clicks until that label is passed back.
        if ("重新获取验证码".equals(content)) {
            getCodeTxt.setText(content);
            getCodeTxt.setEnabled(true);
            getCodeTxt.setClickable(true);
        } else {
            getCodeTxt.setText(content);
            getCodeTxt.setEnabled(false);
            getCodeTxt.setClickable(false);
        }
    }

    public void setTranfsferContent(String firTitle, String content, String secTitel, String thrTitle) {
        transferTitleTxt.setText(firTitle);
        transferTipsTxt1.setText(content);
        transferTipsTxt2.setText(secTitel);
        // An empty or null third line hides the phone, working-hours and third-tip views;
        // otherwise the phone is read from the logged-in user and the working hours are a fixed
        // line.
        if (!TextUtils.isEmpty(thrTitle)) {
            Spanned spanned = Html.fromHtml("客服电话:<font color=#2d80ff>" + LoginManager.getUserInfo().getBasePhone() + "</font>");
            transferPhoneTxt.setText(spanned);
            Spanned spanned2 = Html.fromHtml("客服工作时间:<font color=#2d80ff>8:00-20:00</font>");
            transferPhoneTxt.setVisibility(View.VISIBLE);
            transferPhoneTime.setText(spanned2);
            transferPhoneTime.setVisibility(View.VISIBLE);
            transferTipsTxt3.setVisibility(View.VISIBLE);
            transferTipsTxt3.setText(thrTitle);
        } else {
            transferPhoneTxt.setVisibility(View.GONE);
            transferTipsTxt3.setVisibility(View.GONE);
            transferPhoneTime.setVisibility(View.GONE);
        }

    }

    public UpdateProgressView getProgressView() {
        return progressView;
    }

    /**
     * Formats the full picker's date as year-MM-dd with zero padding: month index 2 and day 5 give
     * "-03-05" after the year, and month 11 with day 20 gives "-11-20".
     */
    public String getDate() {
        int month = mDatePicker.getMonth() + 1;
        int day = mDatePicker.getDayOfMonth();
        // The month is zero-padded only below 10 and the day only below 10, which gives the four
        // return forms below.
        if (month < 10) {
            if (day < 10) {
                return mDatePicker.getYear() + "-0" + month + "-0" + mDatePicker.getDayOfMonth();
            } else {
                return mDatePicker.getYear() + "-0" + month + "-" + mDatePicker.getDayOfMonth();
            }
        } else {
            if (day < 10) {
                return mDatePicker.getYear() + "-" + month + "-0" + mDatePicker.getDayOfMonth();
            } else {
                return mDatePicker.getYear() + "-" + month + "-" + day;
            }
        }
    }

    /**
     * Returns year-MM from the year-month picker: month 3 gives "-03", month 11 gives "-11"; the
     * day is read but never appears in the result.
     */
    public String getYearAndMontkDate() {
        int month = year_datePicker.getMonth() + 1;
        int day = year_datePicker.getDayOfMonth();
        if (month == 1 || month == 2 || month == 3 || month == 4 || month == 5 || month == 6 || month == 7 || month == 8 || month == 9) {
            if (day == 1 || day == 2 || day == 3 || day == 4 || day == 5 || day == 6 || day == 7 || day == 8 || day == 9) {
                return year_datePicker.getYear() + "-0" + month;
            } else {
                return year_datePicker.getYear() + "-0" + month;
            }
        } else {
            return year_datePicker.getYear() + "-" + month;
        }
    }


    /**
     * The back key is consumed unless isBack is true; returning true without calling super keeps
     * the Dialog from tracking the press, so it is not cancelled, while all other keys get the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按下的如果是BACK，只有允许返回时才交给系统处理
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isBack) {
                return super.onKeyDown(keyCode, event);
            } else {
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * Only reached when onKeyDown passed the back key on, that is when isBack is true; it then
     * cancels as Dialog does by default.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Sets the first address line of the no-response card from txt1.
     */
    public void setNoCompleteText(String txt1, String txt2) {
        addressTxt1.setText(txt1);
    }

    /**
     * Fills the low-balance tip card's title and three lines in order; none is hidden when empty.
     */
    public void setMoneyTipsTxt(String title, String txt1, String txt2, String txt3) {
        transferTipsTitleTxt.setText(title);
        tipsTxt1.setText(txt1);
        tipsTxt2.setText(txt2);
        tipsTxt3.setText(txt3);
    }

    /**
     * Gives a hanging indent: the first line starts at the margin and wrapped lines start 16dp
     * further in; the span covers the whole text with inclusive bounds.
     */
    private void secSpanTxt(String content, TextView textView) {
        SpannableString spannableString = new SpannableString(content);
        // leadingMargin 设置首行缩进  rest 设置续行缩进
        LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(0,
                CommonUtil.dip2px(context, 16.0F));
        //四个参数 第一个对象 第二个起始位置  第三个结束位置 第四个是span的边界包含规则
        spannableString.setSpan(span, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Replaces the view's text with the spanned copy, so this must run after the text is in
        // place, and a later setText on the view removes the indent.
        textView.setText(spannableString);


    }

    /**
     * Sets the generic no-complete card's title directly, unlike setNoCompleteTitle(int), which
     * changes the title only for status 8.
     */
    public void setNoCompleteTitle(String titleCon) {
        noCompleteTitle.setText(titleCon);
    }
}

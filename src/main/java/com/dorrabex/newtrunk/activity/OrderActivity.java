/*
 * Hosts four WaybillFragment pages in a ViewPager2, with a row of four tab layouts above them and
 * a right-hand drawer of filters: a load date range, two unit text fields and payment-status radio
 * buttons. A tab click and a page swipe both go through resetTitle and then one toXPage method,
 * which highlights that tab, moves the pager and records the index in pos. The drawer's confirm
 * button sends the current filter fields only to the fragment at pos through setParameter, and its
 * reset button clears them. A PAGE_REFRESH MsgEvent from EventBus reloads the first two pages. The
 * back key, back press and every touch event first call disDialog on the first fragment.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.VPAdapter;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.bean.MsgEvent;
import com.dorrabex.newtrunk.fragment.WaybillFragment;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.DateHelper;
import com.dorrabex.newtrunk.util.KeyboardUtils;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderActivity extends BaseActivity implements View.OnClickListener {
    private ViewPager2 mViewpager;
    protected List<Fragment> fragmentList;
    protected FragmentManager fragmentManager;
    private WaybillFragment mOrderAllFragment;
    private WaybillFragment mOrderTransportFragment;
    private WaybillFragment mOrderCompleteFragment;
    private WaybillFragment mOrderCancelFragment;
    private VPAdapter mAdapter;
    private RelativeLayout allLayout;
    private RelativeLayout transportLayout;
    private RelativeLayout completeLayout;
    private RelativeLayout cancelLayout;

    private TextView allText;
    private TextView transportText;
    private TextView completeText;
    private TextView cancelText;

    private ImageView allImg;
    private ImageView transportImg;
    private ImageView completeImg;
    private ImageView cancelImg;

    /**
     * Stays in 0–3, matching the fragment's index in fragmentList. It is read from the "pos"
     * extra, then rewritten by each toXPage method. The reset and confirm switches use it to pick
     * the single fragment that receives the filter.
     */
    private int pos = 0;//判断当前页面位置

    private RelativeLayout mRightDrawerLayout;
    protected DrawerLayout drawerLayout;

    private TextView startTimeText;
    private TextView endTimeText;
    private TextView resetText;
    private TextView confirmText;
    private EditText unitStartEdit;
    private EditText unitEndEdit;

    /**
     * These are the values confirm sends unless the user picks new dates. Reset sets both to ""
     * while the labels go back to these defaults, so a confirm straight after reset sends empty
     * dates.
     */
    private String startTime = DateHelper.getTheFirstDayOfMonth();
    private String endTime = DateHelper.getToday();
    private String unitStartString = "";
    private String unitEndString = "";
    /**
     * Set only by the four radio buttons, and sent only to the index-2 fragment. Reset leaves it
     * unchanged, so the reset call for page 2 still passes it.
     */
    private String payStatus = "";
    private CommonAlertDialog mAlertDialog;

    private RadioButton rbAll;
    private RadioButton rbPaySuccess;
    private RadioButton rbNoMoney;
    private RadioButton rbBankHanding;
    private LinearLayout llPayStatus;

    //跳转
    public static void startAction(Activity activity, int position) {
        // position travels as the "pos" extra, which initView reads with a default of 0.
        Intent intent = new Intent(activity, OrderActivity.class);
        intent.putExtra("pos", position);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_new_layout);
        // Registered with EventBus here and unregistered in onDestroy.
        AppManager.getAppManager().addActivity(this);
        // The activity is registered with AppManager in both of its lists before any view work.
        AppManager.getAppManager().addTokenActivity(this);
        EventBus.getDefault().register(this);
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        // Must be read before the pager is set up, because setCurrentItem(pos) below uses it.
        pos = getIntent().getIntExtra("pos", 0);
        titleCenterText.setText("我的运单");
        titleRightImgText.setText("筛选");
        titleRightLayout.setVisibility(View.VISIBLE);
        titleRightImgText.setVisibility(View.VISIBLE);
        titleRightLayout.setOnClickListener(this);

        allLayout = findViewById(R.id.rl_all);
        transportLayout = findViewById(R.id.rl_transport);
        completeLayout = findViewById(R.id.rl_complete);
        cancelLayout = findViewById(R.id.rl_cancel);

        allLayout.setOnClickListener(this);
        transportLayout.setOnClickListener(this);
        completeLayout.setOnClickListener(this);
        cancelLayout.setOnClickListener(this);

        allText = findViewById(R.id.tv_all);
        transportText = findViewById(R.id.tv_transport);
        completeText = findViewById(R.id.tv_complete);
        cancelText = findViewById(R.id.tv_cancel);

        allImg = findViewById(R.id.iv_bottom_all);
        transportImg = findViewById(R.id.iv_bottom_transport);
        completeImg = findViewById(R.id.iv_bottom_complete);
        cancelImg = findViewById(R.id.iv_bottom_cancel);

        mViewpager = findViewById(R.id.order_vp);

        rbAll = findViewById(R.id.rb_all);
        rbPaySuccess = findViewById(R.id.rb_pay_success);
        rbNoMoney = findViewById(R.id.rb_no_money);
        rbBankHanding = findViewById(R.id.rb_bank_handing);
        llPayStatus = findViewById(R.id.ll_pay_status);

        rbAll.setOnClickListener(this);
        rbPaySuccess.setOnClickListener(this);
        rbNoMoney.setOnClickListener(this);
        rbBankHanding.setOnClickListener(this);

        // The newInstance argument equals the fragment's index in fragmentList and the first
        // argument later given to its setParameter.
        mOrderAllFragment = WaybillFragment.newInstance(0);
        mOrderTransportFragment = WaybillFragment.newInstance(1);
        mOrderCompleteFragment = WaybillFragment.newInstance(2);
        mOrderCancelFragment = WaybillFragment.newInstance(3);

        fragmentList = new ArrayList<>();

        fragmentList.add(mOrderAllFragment);
        fragmentList.add(mOrderTransportFragment);
        fragmentList.add(mOrderCompleteFragment);
        fragmentList.add(mOrderCancelFragment);

        fragmentManager = getSupportFragmentManager();

        // The adapter gets the same list, so pager position n shows fragmentList.get(n).
        mAdapter = new VPAdapter(this, fragmentList);

        mViewpager.setAdapter(mAdapter);

        // Runs for swipes and for programmatic setCurrentItem calls. It clears every tab,
        // highlights the selected one, and shows the pay-status row only on page 2.
        mViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                resetTitle();

                switch (position) {

                    case 0:
                        toAllPage();
                        llPayStatus.setVisibility(View.GONE);
                        break;
                    case 1:
                        toTransportPage();
                        llPayStatus.setVisibility(View.GONE);
                        break;
                    case 2:
                        toCompletePage();
                        llPayStatus.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        toCancelPage();
                        llPayStatus.setVisibility(View.GONE);
                        break;
                }
            }
        });
        // The callback is registered before this call, so moving to the initial pos goes through
        // the same highlighting path as a swipe.
        mViewpager.setCurrentItem(pos);

        drawerLayout = findViewById(R.id.drawer_layout);
        // Locked closed, the drawer cannot be opened by edge swipe. openDrawer still opens it from
        // code, because lock mode only affects user gestures.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new MainDrawerListener());
        mRightDrawerLayout = findViewById(R.id.main_right_drawer_layout);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        ViewGroup.LayoutParams params = mRightDrawerLayout.getLayoutParams();
        // The drawer is the screen width minus 70dp. For example, on a 1080px-wide screen where
        // 70dp converts to 210px, the drawer is 870px wide.
        params.width = width - CommonUtil.dip2px(this, 70.0F);
        mRightDrawerLayout.setLayoutParams(params);
        // No onClick case matches this id, so the click falls to default. Having a listener makes
        // the panel clickable, so taps on its empty area stop there.
        mRightDrawerLayout.setOnClickListener(this);

        startTimeText = findViewById(R.id.time_start_text);
        endTimeText = findViewById(R.id.time_end_text);
        resetText = findViewById(R.id.reset_text);
        confirmText = findViewById(R.id.confirm_text);
        unitStartEdit = findViewById(R.id.unit_start_text);
        unitEndEdit = findViewById(R.id.unit_end_text);

        startTimeText.setOnClickListener(this);
        endTimeText.setOnClickListener(this);
        resetText.setOnClickListener(this);
        confirmText.setOnClickListener(this);

        // The labels start at the default range held in startTime and endTime.
        startTimeText.setText(startTime);
        endTimeText.setText(endTime);

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Hides the soft keyboard when the drawer closes, since either unit EditText may still hold
     * focus.
     */
    private final class MainDrawerListener extends DrawerLayout.SimpleDrawerListener {
        @Override
        public void onDrawerClosed(View drawerView) {
            KeyboardUtils.hideSoftInput(OrderActivity.this);
        }
    }

    /**
     * Puts all four tabs in the unselected state: light text and a hidden underline image.
     * setTextAppearance(int) exists only from API 23, so older devices set the colour directly
     * instead.
     */
    private void resetTitle() {
        if (Build.VERSION.SDK_INT >= 23) {
            allText.setTextAppearance(R.style.colorTextColorLight);
            transportText.setTextAppearance(R.style.colorTextColorLight);
            completeText.setTextAppearance(R.style.colorTextColorLight);
            cancelText.setTextAppearance(R.style.colorTextColorLight);
        } else {
            allText.setTextColor(ContextCompat.getColor(this, R.color.common_BBD6FF));
            transportText.setTextColor(ContextCompat.getColor(this, R.color.common_BBD6FF));
            completeText.setTextColor(ContextCompat.getColor(this, R.color.common_BBD6FF));
            cancelText.setTextColor(ContextCompat.getColor(this, R.color.common_BBD6FF));
        }
        allImg.setVisibility(View.GONE);
        transportImg.setVisibility(View.GONE);
        completeImg.setVisibility(View.GONE);
        cancelImg.setVisibility(View.GONE);

    }


    /**
     * Selects tab 3. Callers run resetTitle first, so only this tab ends up highlighted.
     * setMaxWidth takes pixels, so the underline is capped at 96px.
     */
    private void toCancelPage() {

        if (Build.VERSION.SDK_INT >= 23) {
            cancelText.setTextAppearance(R.style.colorTextBlack);
        } else {
            cancelText.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        mViewpager.setCurrentItem(3);
        cancelImg.setVisibility(View.VISIBLE);
        cancelImg.setMaxWidth(96);
        pos = 3;
    }

    /**
     * Selects tab 2, the completed page. It is the only page whose filter includes payStatus.
     */
    private void toCompletePage() {

        if (Build.VERSION.SDK_INT >= 23) {
            completeText.setTextAppearance(R.style.colorTextBlack);
        } else {
            completeText.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        mViewpager.setCurrentItem(2);
        completeImg.setVisibility(View.VISIBLE);
        completeImg.setMaxWidth(96);
        pos = 2;

    }

    /**
     * Selects tab 1 the same way toCancelPage selects tab 3.
     */
    private void toTransportPage() {
        if (Build.VERSION.SDK_INT >= 23) {
            transportText.setTextAppearance(R.style.colorTextBlack);
        } else {
            transportText.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        mViewpager.setCurrentItem(1);
        transportImg.setVisibility(View.VISIBLE);
        transportImg.setMaxWidth(96);
        pos = 1;

    }

    /**
     * Selects tab 0. Unlike the other three, it leaves the underline's maximum width untouched.
     */
    private void toAllPage() {

        if (Build.VERSION.SDK_INT >= 23) {
            allText.setTextAppearance(R.style.colorTextBlack);
        } else {
            allText.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        mViewpager.setCurrentItem(0);
        allImg.setVisibility(View.VISIBLE);
        pos = 0;

    }

    /**
     * Build.VERSION_CODES.M is API 23. From API 23 up it returns common_ffffff, and below that
     * common_374755.
     */
    @Override
    protected int getStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }

    @Override
    public void onClick(View v) {

        // A single listener serves the tabs, the title button, both date labels, reset, confirm,
        // the radio buttons and the drawer panel, dispatched by view id.
        switch (v.getId()) {
            // A tab click calls resetTitle explicitly. The setCurrentItem inside toXPage may also
            // trigger onPageSelected, which repeats the same styling.
            case R.id.rl_all:
                resetTitle();
                toAllPage();
                break;
            case R.id.rl_transport:
                resetTitle();
                toTransportPage();
                break;
            case R.id.rl_complete:
                resetTitle();
                toCompletePage();
                break;
            case R.id.rl_cancel:
                resetTitle();
                toCancelPage();
                break;
            case R.id.title_right_linearlayout:
                openDrawer();
                break;
            case R.id.time_start_text:
                // A new date dialog is built on every tap and stored in mAlertDialog, replacing
                // the reference to any earlier one.
                mAlertDialog = new CommonAlertDialog(this, CommonAlertDialog.DATE_PICKER_TYPE);
                mAlertDialog.setTitleText("请选择装车开始日期");
                mAlertDialog.setOnConfirmClickListener(new CommonAlertDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(CommonAlertDialog custom) {
                        // getStringToDate turns a "yyyy-MM-dd" string into a number, so later days
                        // compare as greater with >.
                        String date = custom.getDate();

                        // Rejects a start date later than today, and then a start date later than
                        // the end date. On either rejection startTime and the label keep their
                        // previous values.
                        if (CommonUtil.getStringToDate(date, "yyyy-MM-dd") > CommonUtil.getStringToDate(CommonUtil.getCurDate(), "yyyy-MM-dd")) {
                            ToastUtil.showShort("开始时间不能早于当前时间");
                            return;
                        }
                        if (!TextUtils.isEmpty(endTime) && CommonUtil.getStringToDate(date, "yyyy-MM-dd") > CommonUtil.getStringToDate(endTime, "yyyy-MM-dd")) {
                            ToastUtil.showShort("开始时间需晚于截止时间");
                            return;
                        }
                        // startTime and its label change only after both checks pass, and the
                        // dialog stays open on rejection so the user can pick again.
                        startTime = date;
                        startTimeText.setText(custom.getDate());
                        custom.dismiss();
                    }
                });
                mAlertDialog.setOnCancelClickListener(new CommonAlertDialog.OnCancelClickListener() {
                    @Override
                    public void onCancelClick(CommonAlertDialog custom) {
                        // This closes whatever mAlertDialog refers to at the moment of the click,
                        // not the custom argument.
                        mAlertDialog.dismiss();
                    }
                });
                mAlertDialog.show();
                break;
            case R.id.time_end_text:
                mAlertDialog = new CommonAlertDialog(this, CommonAlertDialog.DATE_PICKER_TYPE);
                mAlertDialog.setTitleText("请选择装车结束日期");
                mAlertDialog.setOnConfirmClickListener(new CommonAlertDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(CommonAlertDialog custom) {
                        // Mirrors the start-date checks: a day after today is rejected, and so is
                        // an end date earlier than a non-empty startTime. An end date equal to
                        // startTime passes, because the comparison is strict.
                        String date = custom.getDate();
                        // On rejection endTime keeps its previous value, just as startTime does
                        // in the start-date dialog.
                        if (CommonUtil.getStringToDate(date, "yyyy-MM-dd") > CommonUtil.getStringToDate(CommonUtil.getCurDate(), "yyyy-MM-dd")) {
                            ToastUtil.showShort("开始时间不能早于当前时间");
                            return;
                        }
                        if (!TextUtils.isEmpty(startTime) && CommonUtil.getStringToDate(startTime, "yyyy-MM-dd") > CommonUtil.getStringToDate(date, "yyyy-MM-dd")) {
                            ToastUtil.showShort("开始时间需晚于截止时间");
                            return;
                        }
                        endTime = date;
                        endTimeText.setText(custom.getDate());
                        custom.dismiss();
                    }
                });
                mAlertDialog.setOnCancelClickListener(new CommonAlertDialog.OnCancelClickListener() {
                    @Override
                    public void onCancelClick(CommonAlertDialog custom) {
                        custom.dismiss();
                    }
                });
                mAlertDialog.show();
                break;
            case R.id.reset_text:
                // Reset clears the stored filter and at once sends an empty filter to the fragment
                // at pos, but the drawer stays open. The other three fragments keep whatever
                // filter they last received.
                unitStartString = "";
                unitEndString = "";
                startTime = "";
                endTime = "";


                switch (pos) {
                    case 0:
                        mOrderAllFragment.setParameter(0, "", "", "", "", "");
                        break;
                    case 1:
                        mOrderTransportFragment.setParameter(1, "", "", "", "", "");
                        break;
                    case 2:
                        mOrderCompleteFragment.setParameter(2, "", "", "", "", payStatus);
                        break;
                    case 3:
                        mOrderCancelFragment.setParameter(3, "", "", "", "", "");
                        break;
                }

                unitStartEdit.setText("");
                unitEndEdit.setText("");

                // The labels show the default month range even though startTime and endTime are
                // now empty.
                startTimeText.setText(DateHelper.getTheFirstDayOfMonth());
                endTimeText.setText(DateHelper.getToday());
                break;
            case R.id.confirm_text:
                // Unit bounds are taken only at confirm time and trimmed. Unlike the dates, they
                // are not checked against each other.
                unitStartString = unitStartEdit.getText().toString().trim();
                unitEndString = unitEndEdit.getText().toString().trim();

                switch (pos) {
                    case 0:
                        // Fragments other than index 2 always get "" for pay status, whatever
                        // radio button is chosen.
                        mOrderAllFragment.setParameter(0, startTime, endTime, unitStartString, unitEndString, "");
                        break;
                    case 1:
                        mOrderTransportFragment.setParameter(1, startTime, endTime, unitStartString, unitEndString, "");
                        break;
                    case 2:
                        mOrderCompleteFragment.setParameter(2, startTime, endTime, unitStartString, unitEndString, payStatus);
                        break;
                    case 3:
                        mOrderCancelFragment.setParameter(3, startTime, endTime, unitStartString, unitEndString, "");
                        break;
                }

                // The drawer closes only after the fragment has been handed its parameters.
                closeDrawers();

                break;
            case R.id.rb_all:
                // The value stays in the field until confirm. An empty string goes with rb_all,
                // while the other buttons store "200", "10" or "100" as given.
                payStatus = "";
                break;
            case R.id.rb_pay_success:
                payStatus = "200";
                break;
            case R.id.rb_no_money:
                payStatus = "10";
                break;
            case R.id.rb_bank_handing:
                payStatus = "100";
                break;
            default:
                break;
        }
    }

    /**
     * Overrides BaseActivity's finish(View) and just finishes the activity.
     */
    @Override
    public void finish(View view) {
        finish();
    }

    /**
     * Closes every open drawer, which here means the single right-hand filter drawer.
     */
    public void closeDrawers() {
        drawerLayout.closeDrawers();
    }

    public void openDrawer() {
        // Gravity.END opens the drawer on the trailing edge, which is the right-hand side in
        // left-to-right layouts.
        drawerLayout.openDrawer(Gravity.END);
    }

    //结受消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msgEventBus(MsgEvent msg) {
        // Delivered on the main thread. A null event or any other code is ignored, and only the
        // "all" and "in transport" fragments reload. The completed and cancelled pages keep their
        // data.
        if (msg != null && msg.getCode() == MsgEvent.PAGE_REFRESH) {
            mOrderAllFragment.getOrderData();
            mOrderTransportFragment.getOrderData();
        }
    }

    /**
     * 监听返回键，隐藏弹层
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first fragment's dialog is dismissed, whichever page is showing. The key event
        // is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            mOrderAllFragment.disDialog();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onBackPressed() {
        // Dismisses the first fragment's dialog before the normal back handling finishes the
        // activity.
        mOrderAllFragment.disDialog();
        super.onBackPressed();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs for every touch event of every gesture, including down, move and up, before it is
        // dispatched. So any touch anywhere dismisses the first fragment's dialog.
        mOrderAllFragment.disDialog();
        return super.dispatchTouchEvent(ev);
    }

}

/*
 * Shows one points-exchange product and lets the signed-in driver place an exchange order for it.
 * On creation, the product id from the launching intent drives two GET requests. One fills the
 * page and mProductDetailBean. The other fills mExchangeBean with the enterprises and vehicles
 * usable for an order. A location client feeds the device position into the distance label, which
 * is recomputed when the product coordinate or a new fix arrives. The exchange button opens a
 * bottom popup whose inputs set mTotalScore and the chosen enterprise and vehicle; the confirm
 * button checks them and posts the order, then opens the order screen.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;
import cn.finalteam.toolsfinal.StringUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.hhl.library.FlowTagLayout;
import com.hhl.library.FlowTagLayout_Show;
import com.hhl.library.OnTagSelectListener;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.ProductExchangeAdapter;
import com.dorrabex.newtrunk.adapter.TagAdapter_Show;
import com.dorrabex.newtrunk.adapter.VehicleExchangeAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.ExchangeProductInfo;
import com.dorrabex.newtrunk.bean.ProductDetailBean;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.listener.NoDoubleClickListener;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.GlideHelper;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.AmountView;
import com.dorrabex.newtrunk.widget.EmptyLayout;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.util.ArrayList;

/**
 * Acts as its own text watcher, location listener, amount listener and error-layout finish
 * callback, so popup edits, fixes and counter changes all land in methods of this class. Views
 * registered with setOnClickListener(this) are routed to onClick below.
 */
public class ProductDetailActivity extends BaseActivity implements TextWatcher, AMapLocationListener, AmountView.OnAmountChangeListener, EmptyLayout.OnFinishClick {
    private ImageView backImg;
    private LinearLayout telephoneLayout, navLayout;
    /**
     * Read from the launching intent and sent as a form field in all three requests.
     */
    private String productAmountId = "";
    /**
     * The next four fields hold the popup's current enterprise and vehicle choice. The confirm
     * branch of onClick rejects the order while exchangeOrgName or vehicleNumber is empty.
     */
    private String exchangeBrokerId = "";
    private String exchangeOrgName = "";
    private String vehicleId = "";
    private String vehicleNumber = "";
    private ImageView productImg;
    private TextView productTxt;
    private FlowTagLayout_Show productTag, companyTag;
    private TagAdapter_Show mEnterpriseAdapter, mProductAdapter;
    private ArrayList<String> mEnterpriseList, mProductList;
    private TextView desTxt, unitTxt;
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient;
    /**
     * Boxed so that null means the product coordinate has not been parsed yet; the distance is
     * only shown once both are non-null.
     */
    private Double longitude, latitude;
    /**
     * Device position from the last good fix; it stays 0 until onLocationChanged runs.
     */
    private double currentLatitude, currentLongitude;
    private TextView mallNameTxt;
    private TextView distanceTxt;
    private TextView exchangeTxt;
    private PopupWindow popupWindow;
    private ImageView productPopImg;
    private ImageView popProductImg;
    private EmptyLayout mErrorLayout;
    /**
     * Two separate parses of the product: this one from the detail request drives the page, and
     * mExchangeBean from the exchange request drives the popup and the order fields.
     */
    private ProductDetailBean mProductDetailBean;
    private TextView popNameTxt;
    private TextView popDesTxt;
    private TextView popPriceTxt;
    private VehicleExchangeAdapter mExchangeVehicleAdapter;
    private ArrayList<ProductDetailBean.VehicleListBean> mExchangeVehicleList;
    private ProductExchangeAdapter mExchangeEnterpriseAdapter;
    private ArrayList<ProductDetailBean.EnterpriseListBean> mExchangeEnterpriseList;
    private FlowTagLayout mEnterpriseTag;
    private FlowTagLayout mVehicleTag;
    private TextView emptyTxt1, emptyTxt2;
    private ProductDetailBean mExchangeBean;
    private AmountView mAmountView;
    private TextView totalScoreTxt;
    private TextView tagTxt;
    private EditText mEditTxt;
    private ImageView mEditLine;
    private TextView confirmTxt;
    /**
     * Formatted total computed by afterTextChanged or onAmountChange. Confirm treats empty, "0"
     * and "0.0" as no valid total.
     */
    private String mTotalScore = "";
    /**
     * Count taken from the AmountView for unit type 2. It is reset to 0 on each exchange tap, so a
     * reopened popup starts with no count.
     */
    private int exchangeAmount = 0;
    private View contentView;
    private TextView tv_goods_type, tv_product_type;

    /**
     * Stores the id under the same extra key that initView reads back, then swaps in fade
     * animations for the transition.
     */
    public static void startAction(Activity activity, String mallProductId) {
        Intent intent = new Intent(activity, ProductDetailActivity.class);
        intent.putExtra("productAmountId", mallProductId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while this page is in front.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_product_detail_layout);
        AppManager.getAppManager().addTokenActivity(this);
        initView();
        CommonUtil.fullMainScreen(this);
    }

    private void initView() {
        backImg = (ImageView) findViewById(R.id.back_img);
        // getStringExtra gives null if the activity was started without this extra.
        productAmountId = getIntent().getStringExtra("productAmountId");
        productImg = (ImageView) findViewById(R.id.product_img);
        productTxt = (TextView) findViewById(R.id.product_txt);
        desTxt = (TextView) findViewById(R.id.des_txt);
        unitTxt = (TextView) findViewById(R.id.unit_txt);
        mEnterpriseList = new ArrayList<>();
        mProductList = new ArrayList<>();
        productTag = (FlowTagLayout_Show) findViewById(R.id.flow_tag);
        companyTag = (FlowTagLayout_Show) findViewById(R.id.company_tag);
        mallNameTxt = (TextView) findViewById(R.id.mall_txt);
        distanceTxt = (TextView) findViewById(R.id.distance_txt);
        exchangeTxt = (TextView) findViewById(R.id.exchange_txt);
        productPopImg = (ImageView) findViewById(R.id.pop_show_product_img);
        tv_goods_type = (TextView) findViewById(R.id.tv_goods_type_1);

        telephoneLayout = (LinearLayout) findViewById(R.id.telephone_layout);
        telephoneLayout.setOnClickListener(this);
        backImg.setOnClickListener(this);
        navLayout = (LinearLayout) findViewById(R.id.nav_layout);
        navLayout.setOnClickListener(this);

        //初始化定位
        try {
            mLocationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mLocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Requests a fix every 6000 ms, so the distance label is refreshed on each fix while the
        // page is active.
        mLocationOption.setInterval(6000);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // onResume, which runs right after onCreate, calls startLocation again; onPause stops
        // updates.
        mLocationClient.startLocation();

        mErrorLayout = (EmptyLayout) findViewById(R.id.empty_view);
        // A tap on the error layout retries only the detail request, not the exchange request.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getDetailData();
            }
        });
        // Both requests start at once and may finish in either order. The exchange request runs
        // with isShow false: no loading dialog, no error toast for a non-200 body, and no
        // automatic popup.
        getDetailData();
        getExchangeData(false);
        // If exchange data is already loaded, the popup opens only when it reports isUsable 1.
        // Otherwise the data is fetched with isShow true, and the success callback opens the popup
        // itself.
        exchangeTxt.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                exchangeAmount = 0;
                if (null != mExchangeBean) {
                    if (mExchangeBean.getIsUsable() == 1) {
                        showPopwindow();
                        backgroundAlpha(0.5f);
                    }
                } else {
                    getExchangeData(true);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Lists are nulled here. A detail response that arrives after this sees a null
        // mEnterpriseList and skips setDetailData (see the check in getDetailData).
        super.onDestroy();
        mProductDetailBean = null;
        mExchangeBean = null;
        mEnterpriseList.clear();
        mEnterpriseList = null;
        mProductList.clear();
        mProductList = null;
        if (null != mLocationClient) {

            mLocationClient.unRegisterLocationListener(this);//注销掉定位监听。
            //停止定位
            mLocationClient.stopLocation();
            //销毁定位客户端
            mLocationClient = null;
        }
    }

    /**
     * 查询兑换页面数据
     */
    private void getExchangeData(boolean isShow) {
        // isShow is true only for the user-triggered fetch. It controls the loading dialog, the
        // toast on a non-200 body code and the automatic popup.
        if (isShow)
            LoadingDialog.showDialogForLoading(this, "", true);
        // Without a network, the dialog is cancelled even when isShow is false and none was shown.
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams();
        params.addFormDataPart("productAmountId", productAmountId);
        params.addFormDataPart("driverId", LoginManager.getUserInfo().getId());
        HttpRequest.get("https://gateway.example/order/v4.3/exchange/product/detail/exchange", params, new MyBaseHttpRequestCallback<BaseResult>() {
            @Override
            public void onLogicSuccess(int code, String t) {
                super.onLogicSuccess(code, t);
                if (isShow) {
                    LoadingDialog.cancelDialogForLoading();
                }
                // Two checks apply: the callback code and the code parsed from the body must both
                // be 200 before the product is used.
                if (code == 200) {
                    Gson gson = new Gson();
                    BaseResult baseResult = gson.fromJson(t, BaseResult.class);
                    if (baseResult.getCode() == 200) {
                        // The same JSON text is parsed a second time, now as the full bean. The
                        // first parse only read the status code.
                        mExchangeBean = gson.fromJson(t, ProductDetailBean.class);
                        // Both lists are rebuilt on every successful response. A null list from
                        // the server becomes an empty list, so setPopWindowData can call size() on
                        // them.
                        mExchangeEnterpriseList = new ArrayList<>();
                        mExchangeVehicleList = new ArrayList<>();
                        if (null != mExchangeBean) {
                            if (null != mExchangeBean.getEnterpriseList()) {
                                mExchangeEnterpriseList.addAll(mExchangeBean.getEnterpriseList());
                            }
                            if (null != mExchangeBean.getVehicleList()) {
                                mExchangeVehicleList.addAll(mExchangeBean.getVehicleList());
                            }
                            if (isShow) {//手动触发兑换需要自动弹出浮窗
                                if (mExchangeBean.getIsUsable() == 1) {//可兑换
                                    showPopwindow();
                                    backgroundAlpha(0.5f);
                                }
                            }
                        }
                    } else {
                        if (isShow)
                            ToastUtil.showShort(baseResult.getMsg());
                    }
                }
            }

            @Override
            public void onLogicFailure(int errorCode, String errorMessage) {
                super.onLogicFailure(errorCode, errorMessage);
                if (isShow)
                    LoadingDialog.cancelDialogForLoading();
                // The error text is itself parsed as a BaseResult JSON body, and its message field
                // is toasted when present.
                if (!TextUtils.isEmpty(errorMessage)) {
                    BaseResult baseResult = new Gson().fromJson(errorMessage, BaseResult.class);
                    if (null != baseResult && !TextUtils.isEmpty(baseResult.getMessage()))
                        ToastUtil.showShort(baseResult.getMessage());
                }
            }
        });
    }

    /**
     * 查询商品详细信息
     */
    private void getDetailData() {
        // The loading state stays shown until one of the callbacks below replaces it.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        RequestParams params = new RequestParams();
        params.addFormDataPart("productAmountId", productAmountId);
        params.addFormDataPart("driverId", LoginManager.getUserInfo().getId());
        HttpRequest.get("https://gateway.example/order/v4.3/exchange/shop/product/detail", params, new MyBaseHttpRequestCallback<BaseResult>() {
            @Override
            public void onLogicSuccess(int code, String t) {
                super.onLogicSuccess(code, t);
                if (code == 200) {
                    // The error layout is hidden as soon as the callback code is 200. A non-200
                    // body code then switches it to the no-data state below.
                    mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    Gson gson = new Gson();
                    BaseResult baseResult = gson.fromJson(t, BaseResult.class);
                    if (baseResult.getCode() == 200) {
                        mProductDetailBean = gson.fromJson(t, ProductDetailBean.class);
                        // mEnterpriseList is null only after onDestroy, so this check keeps a late
                        // response from touching the views of a destroyed page.
                        if (null != mProductDetailBean && null != mEnterpriseList) {
                            setDetailData();
                        }
                    } else {
                        // A body code other than 200 is shown as a removed product. The layout's
                        // back image and finish callback lead to onFinishClick, which closes the
                        // page.
                        mErrorLayout.setErrorType(EmptyLayout.NODATA);
                        mErrorLayout.setVisibilityBackImg();
                        mErrorLayout.setOnFinishClick(ProductDetailActivity.this);
                        mErrorLayout.setNoDataContent("抱歉！商品已下架", R.mipmap.exchange_empty_icon);
                    }
                }
            }

            @Override
            public void onLogicFailure(int errorCode, String errorMessage) {
                super.onLogicFailure(errorCode, errorMessage);
                // A logic failure shows the network-error state. A tap on the layout then calls
                // getDetailData again.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }

            @Override
            protected void onNetError() {
                // A transport error sets the request-error state before the base class handles the
                // error.
                mErrorLayout.setErrorType(EmptyLayout.REQUEST_ERROR);
                super.onNetError();
            }
        });
    }

    /**
     * 设置页面数据
     */
    private void setDetailData() {
        // Only the values 1 and 2 change the button. Any other value keeps its layout text and
        // background. The click handler gates on mExchangeBean's isUsable, not this one.
        if (mProductDetailBean.getIsUsable() == 1) {
            exchangeTxt.setText("兑换");
            exchangeTxt.setBackgroundResource(R.drawable.yellow_gradient_shape);
        } else if (mProductDetailBean.getIsUsable() == 2) {
            exchangeTxt.setText("无商家支持的积分，不可兑换");
            exchangeTxt.setBackgroundResource(R.drawable.grey_gradient_shape);
        }
        if (mProductDetailBean != null && !StringUtils.isEmpty(mProductDetailBean.getItemTypename())) {
            tv_goods_type.setText(mProductDetailBean.getItemTypename());
        } else {
            tv_goods_type.setText("-");
        }
        if (!TextUtils.isEmpty(mProductDetailBean.getTypeName())) {
            productTxt.setText(mProductDetailBean.getTypeName());
            productTxt.getPaint().setFakeBoldText(true);
        }
        if (!TextUtils.isEmpty(mProductDetailBean.getBusinessName())) {
            mallNameTxt.setText(mProductDetailBean.getBusinessName());
            mallNameTxt.getPaint().setFakeBoldText(true);
        }
        if (!TextUtils.isEmpty(mProductDetailBean.getDescription())) {
            desTxt.setText(mProductDetailBean.getDescription());
        } else {
            desTxt.setText("暂无商品描述");
        }
        // The price label joins amount and unit with no separator. For example, "5" and "x/y" show
        // "5x/y".
        if (!TextUtils.isEmpty(mProductDetailBean.getExchangeAmount()) && !TextUtils.isEmpty(mProductDetailBean.getProductUnit())) {
            unitTxt.setText(mProductDetailBean.getExchangeAmount() + mProductDetailBean.getProductUnit());
            unitTxt.getPaint().setFakeBoldText(true);
        }
        // Enterprise names are shown as read-only tags (FLOW_TAG_CHECKED_NONE). The tag view is
        // made visible only when the list has entries.
        if (null != mProductDetailBean.getEnterpriseList() && mProductDetailBean.getEnterpriseList().size() > 0) {
            mEnterpriseList.clear();
            for (int i = 0; i < mProductDetailBean.getEnterpriseList().size(); i++) {
                mEnterpriseList.add(mProductDetailBean.getEnterpriseList().get(i).getOrgName());
            }
            companyTag.setVisibility(View.VISIBLE);
            mEnterpriseAdapter = new TagAdapter_Show<>(this);
            companyTag.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_NONE);
            companyTag.setAdapter(mEnterpriseAdapter);
            mEnterpriseAdapter.onlyAddAll(mEnterpriseList);
        }

        // Related product type names are shown the same way, as read-only tags.
        if (null != mProductDetailBean.getProductList() && mProductDetailBean.getProductList().size() > 0) {
            mProductList.clear();
            productTag.setVisibility(View.VISIBLE);
            for (int i = 0; i < mProductDetailBean.getProductList().size(); i++) {
                mProductList.add(mProductDetailBean.getProductList().get(i).getTypeName());
            }
            mProductAdapter = new TagAdapter_Show<>(this);
            productTag.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_NONE);
            productTag.setAdapter(mProductAdapter);
            mProductAdapter.onlyAddAll(mProductList);
        }
        // The coordinate is read as "longitude,latitude". split with limit -1 keeps trailing empty
        // parts, so "116.4," still yields an index 1. The literal text "null" on either side is
        // skipped. For example, "116.40,39.90" gives longitude 116.40 and latitude 39.90.
        if (!TextUtils.isEmpty(mProductDetailBean.getCoordinate()) && mProductDetailBean.getCoordinate().contains(",")) {
            if (!TextUtils.isEmpty(mProductDetailBean.getCoordinate().split(",", -1)[0]) && !mProductDetailBean.getCoordinate().split(",", -1)[0].equals("null")) {
                longitude = Double.valueOf(mProductDetailBean.getCoordinate().split(",")[0].trim());
            }
            if (!TextUtils.isEmpty(mProductDetailBean.getCoordinate().split(",", -1)[1]) && !mProductDetailBean.getCoordinate().split(",", -1)[1].equals("null")) {
                latitude = Double.valueOf(mProductDetailBean.getCoordinate().split(",")[1].trim());
            }
            // The line distance is divided by 1000 for the km label; for example, 2500 becomes 2.5
            // before formatDistance. onLocationChanged repeats this once a fix is available.
            if (null != longitude && null != latitude)
                distanceTxt.setText("距您" + CommonUtil.formatDistance(CommonUtil.calculateLineDistance(currentLongitude, currentLatitude, longitude, latitude) / 1000.0) + "km");
        }

        // Loads the product image with rounded corners, using the placeholder until it arrives.
        GlideHelper.displayRadius(this, mProductDetailBean.getProductImg(), productImg, R.mipmap.occupation_map);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            // Passes the device position, the product coordinate and the business name to the
            // navigation screen. Only the presence of the detail bean is checked.
            case R.id.nav_layout://导航目的地
                if (mProductDetailBean != null) {
                    NavigatorActivity.startAction(this, currentLatitude, currentLongitude, latitude, longitude, 1, mProductDetailBean.getBusinessName());
                } else {
                    ToastUtil.showShort("获取目的地经纬度异常");
                }
                break;
            case R.id.telephone_layout://拨打电话
                if (null != mProductDetailBean && !TextUtils.isEmpty(mProductDetailBean.getPhone())) {
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call itself.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mProductDetailBean.getPhone()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            // The check depends on the unit type. Type 1 needs a non-zero typed amount and a
            // non-zero computed total. Type 2 needs a chosen count and a non-zero total. Both then
            // need an enterprise and a vehicle before the order is posted. For example, typed
            // "0.00" parses to 0 and is rejected.
            case R.id.confirm_txt:
                if (mExchangeBean.getUnitType() == 1) {
                    if (TextUtils.isEmpty(mEditTxt.getText())) {
                        Toast.makeText(this, "请输入正确的金额", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (Double.parseDouble(mEditTxt.getText().toString()) == 0) {
                        Toast.makeText(this, "请输入正确的金额", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (TextUtils.isEmpty(mTotalScore) || mTotalScore.equals("0.0") || mTotalScore.equals("0")) {
                        Toast.makeText(this, "请输入正确的金额", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (mExchangeBean.getUnitType() == 2) {
                    if (exchangeAmount == 0) {
                        Toast.makeText(this, "请选择兑换数量", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (TextUtils.isEmpty(mTotalScore) || mTotalScore.equals("0.0") || mTotalScore.equals("0")) {//积分为小数的时候未选中积分发放企业会判定到这里，需完善
                        Toast.makeText(this, "请输入正确的兑换数量", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (TextUtils.isEmpty(exchangeOrgName)) {
                    Toast.makeText(this, "请选择积分发放企业", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(vehicleNumber)) {
                    Toast.makeText(this, "请选择使用车辆", Toast.LENGTH_SHORT).show();
                    return;
                }
                doSaveData();
                break;
            default:
                break;
        }
    }

    /**
     * 账户余额兑换商品保存订单
     */
    private void doSaveData() {
        // The dialog is shown before the network check, and the offline branch cancels it again.
        LoadingDialog.showDialogForLoading(this, "", true);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams(this);
        params.addFormDataPart("businessId", mExchangeBean.getBusinessId());
        params.addFormDataPart("businessName", mExchangeBean.getBusinessName());
        params.addFormDataPart("businessUsername", mExchangeBean.getPhone());
        params.addFormDataPart("coordinate", mExchangeBean.getCoordinate());
        params.addFormDataPart("description", mExchangeBean.getDescription());
        params.addFormDataPart("brokerId", exchangeBrokerId);
        params.addFormDataPart("brokerName", exchangeOrgName);
        params.addFormDataPart("exchangeId", mExchangeBean.getExchangeTypeId());
        params.addFormDataPart("exchangeTypeName", mExchangeBean.getTypeName());
        params.addFormDataPart("productAmountId", productAmountId);
        // The image URL comes from the detail bean; every other product field comes from the
        // exchange bean.
        params.addFormDataPart("productImg", mProductDetailBean.getProductImg());
        params.addFormDataPart("exchangeProductUnit", mExchangeBean.getProductUnit());
        params.addFormDataPart("price", mExchangeBean.getExchangeAmount());
        // For type 1, num is the computed total and amount is the typed money. For type 2, num is
        // the count and amount is the computed points. Any comma in the formatted total is
        // removed; for example, "1,234.50" is sent as "1234.50".
        if (mExchangeBean.getUnitType() == 1) {
            if (mTotalScore.contains(","))
                params.addFormDataPart("num", mTotalScore.replace(",", ""));
            else
                params.addFormDataPart("num", mTotalScore);
            params.addFormDataPart("amount", mEditTxt.getText().toString());
        } else if (mExchangeBean.getUnitType() == 2) {
            params.addFormDataPart("num", exchangeAmount);
            if (mTotalScore.contains(","))
                params.addFormDataPart("amount", mTotalScore.replace(",", ""));
            else
                params.addFormDataPart("amount", mTotalScore);
        }
        params.addFormDataPart("vehicleId", vehicleId);
        params.addFormDataPart("vehicleNumber", vehicleNumber);
        params.addFormDataPart("exchangeItemId", mExchangeBean.getExchangeTypeItemId());
        params.addFormDataPart("exchangeItemTypeName", mExchangeBean.getItemTypename());

        HttpRequest.post("https://gateway.example/order/v4.3/mall/order/info/save", params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int code, String t) {
                super.onLogicSuccess(code, t);
                LoadingDialog.cancelDialogForLoading();
                Gson gson = new Gson();
                // The order counts as saved only when the callback code and the body code are both
                // 200.
                if (code == 200) {
                    BaseResult baseResult = gson.fromJson(t, BaseResult.class);
                    if (null != baseResult) {
                        if (baseResult.getCode() == 200) {
                            ExchangeProductInfo exchangeProductInfo = gson.fromJson(t, ExchangeProductInfo.class);
                            // Opens the order screen with the id parsed from the same response
                            // text.
                            ExchangeDetailActivity.startAction(ProductDetailActivity.this, exchangeProductInfo.getMallOrderId());
                            productPopImg.setVisibility(View.VISIBLE);
                            productImg.setVisibility(View.GONE);
                            // dismiss runs the listener set in showPopwindow, which hides
                            // productPopImg and shows productImg again after the two lines above.
                            popupWindow.dismiss();
                            backgroundAlpha(1.0f);
                        } else {
                            if (!TextUtils.isEmpty(baseResult.getMsg()))
                                ToastUtil.showShort(baseResult.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onLogicFailure(int errorCode, String errorMessage) {
                super.onLogicFailure(errorCode, errorMessage);
                if (!TextUtils.isEmpty(errorMessage)) {
                    BaseResult baseResult = new Gson().fromJson(errorMessage, BaseResult.class);
                    // The failure body is parsed as a BaseResult and its message field is toasted.
                    ToastUtil.showShort(baseResult.getMessage());
                }
                LoadingDialog.cancelDialogForLoading();
            }

            @Override
            protected void onNetError() {
                super.onNetError();
                // A transport error toasts a network notice and closes the dialog.
                ToastUtil.showShort(getResources().getString(R.string.net_notify));
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts updates that onPause stopped.
        if (null != mLocationClient) {
            mLocationClient.startLocation();
        }
    }

    @Override
    protected void onPause() {
        // Location updates stop while the page is paused and start again on resume.
        super.onPause();
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only fixes with error code 0 update the position and the distance.
        if (null != aMapLocation && aMapLocation.getErrorCode() == 0) {
            aMapLocation.getLocationType();
            currentLatitude = aMapLocation.getLatitude();
            currentLongitude = aMapLocation.getLongitude();
            aMapLocation.getAccuracy();

            //获取定位信息
            if (null != mProductDetailBean && !TextUtils.isEmpty(mProductDetailBean.getCoordinate()) && mProductDetailBean.getCoordinate().contains(",")) {
                // Repeats the coordinate parsing from setDetailData. Whichever arrives later, the
                // detail response or a fix, produces the distance shown.
                String[] parts = mProductDetailBean.getCoordinate().split(",", -1);
                if (!TextUtils.isEmpty(parts[0]) && !parts[0].equals("null"))
                    longitude = Double.valueOf(parts[0].trim());
                if (!TextUtils.isEmpty(parts[1]) && !parts[1].equals("null"))
                    latitude = Double.valueOf(parts[1].trim());
                if (null != longitude && null != latitude)
                    distanceTxt.setText("距您" + CommonUtil.formatDistance(CommonUtil.calculateLineDistance(currentLongitude, currentLatitude, longitude, latitude) / 1000.0) + "km");
            }
        }
    }

    /**
     * 底部弹出可选择兑换信息窗
     */
    private void showPopwindow() {
        // A new content view and popup are built on every open, so every field below points at the
        // newest popup views.
        contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_new_product_layout_new, null, false);
        // A focusable popup with a non-null background drawable and outside touch enabled can be
        // closed by a touch outside it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        mEnterpriseTag = (FlowTagLayout) contentView.findViewById(R.id.flow_tag1);
        mVehicleTag = (FlowTagLayout) contentView.findViewById(R.id.flow_tag2);
        emptyTxt1 = (TextView) contentView.findViewById(R.id.empty_txt1);
        emptyTxt2 = (TextView) contentView.findViewById(R.id.empty_txt2);
        popNameTxt = (TextView) contentView.findViewById(R.id.pop_product_name_txt);
        popDesTxt = (TextView) contentView.findViewById(R.id.pop_product_des_txt);
        popPriceTxt = (TextView) contentView.findViewById(R.id.pop_product_unit_txt);
        popProductImg = (ImageView) contentView.findViewById(R.id.pop_product_img);
        totalScoreTxt = (TextView) contentView.findViewById(R.id.total_score_txt);
        tagTxt = (TextView) contentView.findViewById(R.id.tag_txt);
        mAmountView = (AmountView) contentView.findViewById(R.id.amountview);
        mEditTxt = (EditText) contentView.findViewById(R.id.edit_txt);
        mEditLine = (ImageView) contentView.findViewById(R.id.edit_line);
        confirmTxt = contentView.findViewById(R.id.confirm_txt);
        tv_product_type = contentView.findViewById(R.id.tv_product_type);
        // The confirm button goes to the confirm_txt branch of onClick.
        confirmTxt.setOnClickListener(this);
        // Must run after the lookups above, because it writes into those views.
        setPopWindowData();
        // A tap on the popup's empty area closes it and restores the page image.
        RelativeLayout emptyView = (RelativeLayout) contentView.findViewById(R.id.empty_layout);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                productPopImg.setVisibility(View.GONE);
                productImg.setVisibility(View.VISIBLE);
                popupWindow.dismiss();
                backgroundAlpha(1.0f);
            }
        });
        // Runs on every close, including closes from outside touches and the order-saved path. It
        // shows the normal image again and restores full window brightness.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                productPopImg.setVisibility(View.GONE);
                productImg.setVisibility(View.VISIBLE);
                popupWindow.dismiss();
                backgroundAlpha(1.0f);
            }
        });
        popProductImg = (ImageView) contentView.findViewById(R.id.pop_product_img);
        // The popup thumbnail uses a corner radius of 4. The same image is loaded blurred into
        // productPopImg behind the popup.
        GlideHelper.displayCustomerRadius(this, mExchangeBean.getProductImg(), popProductImg, 4, R.mipmap.occupation_map);
        //用来实现高斯模糊
        GlideHelper.showBlurImg(ProductDetailActivity.this, mExchangeBean.getProductImg(), productPopImg, 20, R.mipmap.occupation_map);
        productPopImg.setVisibility(View.VISIBLE);
    }

    /**
     * 填充兑换弹窗的数据
     */
    private void setPopWindowData() {
        // Clearing these forces a fresh choice on each open. The single-option branches below may
        // fill them again at once.
        exchangeOrgName = "";
        vehicleNumber = "";
        vehicleId = "";
        // For type 1 the user types money into the edit text, and the total's unit is the part of
        // the product unit after "/". For example, a unit "x/y" gives the suffix "y". For type 2 a
        // counter is shown and the total is in points.
        if (mExchangeBean.getUnitType() == 1) {
            tagTxt.setText("金额");
            mAmountView.setVisibility(View.GONE);
            mEditTxt.setVisibility(View.VISIBLE);
            mEditLine.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mExchangeBean.getProductUnit()))
                totalScoreTxt.setText("共计0" + mExchangeBean.getProductUnit().split("/")[1]);
        } else if (mExchangeBean.getUnitType() == 2) {
            tagTxt.setText("数量");
            mAmountView.setVisibility(View.VISIBLE);
            mEditTxt.setVisibility(View.GONE);
            mEditLine.setVisibility(View.GONE);
            totalScoreTxt.setText("共计0积分");
        }
        // The listeners are attached to the newly inflated views, so edits and counter changes
        // drive afterTextChanged and onAmountChange.
        mEditTxt.addTextChangedListener(this);
        mAmountView.setOnAmountChangeListener(this);
        if (!TextUtils.isEmpty(mExchangeBean.getTypeName())) {
            popNameTxt.setText(mExchangeBean.getTypeName());
            popNameTxt.getPaint().setFakeBoldText(true);
        }
        if (!TextUtils.isEmpty(mExchangeBean.getDescription()))
            popDesTxt.setText(mExchangeBean.getDescription());
        if (!TextUtils.isEmpty(mExchangeBean.getExchangeAmount()) && !TextUtils.isEmpty(mExchangeBean.getProductUnit())) {
            popPriceTxt.setText(mExchangeBean.getExchangeAmount() + mExchangeBean.getProductUnit());
            popPriceTxt.getPaint().setFakeBoldText(true);
        }
        if (mExchangeEnterpriseList.size() > 0) {//积分发放企业
            mEnterpriseTag.setVisibility(View.VISIBLE);
            // With exactly one enterprise it is pre-selected and its id and name are stored. With
            // several, all are cleared and the user must tap one.
            if (mExchangeEnterpriseList.size() == 1) {//默认选中第一个
                mExchangeEnterpriseList.get(0).setSelected(true);
                exchangeBrokerId = mExchangeEnterpriseList.get(0).getBrokerId();
                exchangeOrgName = mExchangeEnterpriseList.get(0).getOrgName();
            } else {//默认都非选中状态
                for (int i = 0; i < mExchangeEnterpriseList.size(); i++) {
                    mExchangeEnterpriseList.get(i).setSelected(false);
                }
            }
            mExchangeEnterpriseAdapter = new ProductExchangeAdapter(this);
            mEnterpriseTag.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
            mEnterpriseTag.setAdapter(mExchangeEnterpriseAdapter);
            mExchangeEnterpriseAdapter.setData(mExchangeEnterpriseList);
            mEnterpriseTag.setOnTagSelectListener(new OnTagSelectListener() {
                @Override
                public void onItemSelect(FlowTagLayout parent, int position) {
                    // Single choice: every flag is cleared, then the tapped entry is marked and
                    // stored, and the adapter redraws.
                    for (int i = 0; i < mExchangeEnterpriseList.size(); i++) {
                        mExchangeEnterpriseList.get(i).setSelected(false);
                    }
                    exchangeBrokerId = mExchangeEnterpriseList.get(position).getBrokerId();
                    exchangeOrgName = mExchangeEnterpriseList.get(position).getOrgName();
                    mExchangeEnterpriseList.get(position).setSelected(true);
                    mExchangeEnterpriseAdapter.notifyDataSetChanged();
                }
            });
            emptyTxt1.setVisibility(View.GONE);
        } else {//没有可用积分发放企业
            mEnterpriseTag.setVisibility(View.GONE);
            emptyTxt1.setVisibility(View.VISIBLE);
        }

        if (mExchangeVehicleList.size() > 0) {//兑换使用车辆
            mVehicleTag.setVisibility(View.VISIBLE);
            // Vehicles follow the same rule: one vehicle is pre-selected, otherwise all are
            // cleared.
            if (mExchangeVehicleList.size() == 1) {//默认选中第一个
                mExchangeVehicleList.get(0).setSelect(true);
                vehicleId = mExchangeVehicleList.get(0).getVehicleId();
                vehicleNumber = mExchangeVehicleList.get(0).getVehicleNumber();
            } else {//默认都非选中状态
                for (int i = 0; i < mExchangeVehicleList.size(); i++) {
                    mExchangeVehicleList.get(i).setSelect(false);
                }
            }
            mExchangeVehicleAdapter = new VehicleExchangeAdapter(this);
            mVehicleTag.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
            mVehicleTag.setAdapter(mExchangeVehicleAdapter);
            mExchangeVehicleAdapter.setData(mExchangeVehicleList);
            mVehicleTag.setOnTagSelectListener(new OnTagSelectListener() {
                @Override
                public void onItemSelect(FlowTagLayout parent, int position) {
                    // Clears every vehicle flag before marking and storing the tapped one, then
                    // redraws the tags.
                    for (int i = 0; i < mExchangeVehicleList.size(); i++) {
                        mExchangeVehicleList.get(i).setSelect(false);
                    }
                    vehicleId = mExchangeVehicleList.get(position).getVehicleId();
                    vehicleNumber = mExchangeVehicleList.get(position).getVehicleNumber();
                    mExchangeVehicleList.get(position).setSelect(true);
                    mExchangeVehicleAdapter.notifyDataSetChanged();
                }
            });
            emptyTxt2.setVisibility(View.GONE);
        } else {
            mVehicleTag.setVisibility(View.GONE);
            emptyTxt2.setVisibility(View.VISIBLE);
        }
        // Shows "-" when the item type name is empty.
        if (StringUtils.isEmpty(mExchangeBean.getItemTypename())) {
            tv_product_type.setText("-");
        } else {
            tv_product_type.setText(mExchangeBean.getItemTypename());
        }
    }

    @Override
    public void onAmountChange(View view, int amount, int position) {
        if (mExchangeBean.getUnitType() == 2 && !TextUtils.isEmpty(mExchangeBean.getExchangeAmount())) {
            String total = CommonUtil.formatDouble2(Double.parseDouble(mExchangeBean.getExchangeAmount()) * amount);
            mTotalScore = total;
            totalScoreTxt.setText("共计" + mTotalScore + "积分");
            exchangeAmount = amount;
        }
    }

    /**
     * Left empty; leaving the page from the error layout goes through onFinishClick.
     */
    @Override
    public void finish(View v) {

    }

    /**
     * Empty; all input handling is in afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Edits to s or mEditTxt here fire this watcher again. The branches that insert or delete then
     * return, and the nested call computes the total from the corrected text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (text.contains(".")) {//如果包含小数点
            int index = text.indexOf(".");
            if (index < 0) {
                return;
            }
            // Text that CommonUtil.isDoublePoint rejects is cleared. The total is reset to 0 in
            // the unit after "/".
            if (!CommonUtil.isDoublePoint(s.toString().trim())) {
                mEditTxt.setText("");
                mTotalScore = "0";
                totalScoreTxt.setText("共计" + mTotalScore + mExchangeBean.getProductUnit().split("/")[1]);
                return;
            }
            // A leading point gets a zero in front: ".5" becomes "0.5", and the nested call uses
            // that text.
            if (text.startsWith(".")) {//如果以“.”开头
                if (index == 0) {
                    s.insert(0, "0");
                    return;
                }
            }
            // A leading zero is dropped when the point is not the second character, so "05.2"
            // becomes "5.2". "0.5" is kept as it is.
            if (text.startsWith("0")) { //本来就是以0 开头加个判断
                if (text.length() > 1  //长度是1 不需要删除
                        && (index == -1 || index > 1)) {//“.”不在第二位，删除前面的0
                    s.delete(0, 1);
                    return;
                }
            }
            // Counts the digits after the point and keeps at most two. For example, "1.234" has
            // index 1 and length 5, so 3 > 2 and the character at 4 is removed, giving "1.23".
            if (text.length() - index - 1 > 2) {//如果“.”后面有两位以上
                s.delete(index + 3, index + 4);
            }
            if (!TextUtils.isEmpty(s.toString().trim()) && !TextUtils.isEmpty(mExchangeBean.getExchangeAmount())) {
                // The total is the typed money divided by the unit price. For example, "10" with a
                // price of "2.5" gives 4 before formatting.
                String totalResult = CommonUtil.formatDouble2(Double.parseDouble(s.toString().trim()) / Double.parseDouble(mExchangeBean.getExchangeAmount()));
                mTotalScore = totalResult;
                if (!TextUtils.isEmpty(mExchangeBean.getProductUnit()))
                    totalScoreTxt.setText("共计" + totalResult + mExchangeBean.getProductUnit().split("/")[1]);
            }
        } else {
            // Without a point, a leading zero is dropped: "07" becomes "7".
            if (text.startsWith("0") && text.length() > 1) {
                s.delete(0, 1);
                return;
            }
            // Computes the total the same way for whole numbers.
            if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(mExchangeBean.getExchangeAmount())) {
                String totalResult = CommonUtil.formatDouble2(Double.parseDouble(s.toString()) / Double.parseDouble(mExchangeBean.getExchangeAmount()));
                mTotalScore = totalResult;
                if (!TextUtils.isEmpty(mExchangeBean.getProductUnit()))
                    totalScoreTxt.setText("共计" + totalResult + mExchangeBean.getProductUnit().split("/")[1]);
            } else {
                mTotalScore = "0";
                totalScoreTxt.setText("共计" + mTotalScore + mExchangeBean.getProductUnit().split("/")[1]);
            }
        }

    }

    /**
     * Restores the page image in case the blurred copy was showing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        productPopImg.setVisibility(View.GONE);
        productImg.setVisibility(View.VISIBLE);
    }

    /**
     * Registered on the error layout for the removed-product state; it closes the page.
     */
    @Override
    public void onFinishClick() {
        finish();
    }
}

/*
 * Shows one scanned record, its name and a Base64 image fetched by the record's image path, next
 * to a map. It takes a single high-accuracy fix of the device and lets the user post either a
 * certify or a noPass decision for the record. initMap registers this activity as the map's
 * location source, and the map then calls activate, whose client delivers fixes to
 * onLocationChanged. Each fix adds a marker, stores the position and enables or disables the
 * submit button by its distance from the record's coordinates. onClick sets flag just before
 * doSubmitData reads it to pick the endpoint, and a successful post closes the screen.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.OperateScanInfo;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.LogUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonBottomDialog;
import com.dorrabex.newtrunk.widget.LoadingDialog;
import com.dorrabex.newtrunk.widget.MapContainer;

public class OperateAuthActivity extends BaseActivity implements View.OnClickListener, Animation.AnimationListener, LocationSource, AMapLocationListener, AMap.InfoWindowAdapter,
        AMap.OnCameraChangeListener, AMap.OnInfoWindowClickListener, AMap.OnMapClickListener, AMap.OnMapLoadedListener, AMap.OnMarkerClickListener  {
    private AMap aMap;
    private TextureMapView mMapView;
    /**
     * Stays true until the first good fix, so the zoom and recentring in onLocationChanged happen
     * once.
     */
    private boolean isFirst = true;
    /**
     * Handed in by the map through activate and cleared by deactivate; fixes forwarded to it let
     * the map draw its location layer.
     */
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private LinearLayout resetLayout;//重新定位
    private UiSettings mUiSettings;//定义一个UiSettings对象
    /**
     * Last good fix, null until one arrives; the reset button recentres the camera on it.
     */
    private AMapLocation aLocation;
    private NestedScrollView scrollView;
    private MapContainer map_container;
    private ImageView headImg;
    private CommonBottomDialog mBottomDialog;
    private TextView submitTxt,nameText,errorTxt;
    private OperateScanInfo mScanInfo;
    /**
     * intLatitude and intLongitude are the record's target point and stay 0.0 when its strings are
     * empty, so the distance is then measured from (0, 0); latitude and longitude hold the latest
     * device fix.
     */
    private double intLatitude,intLongitude,latitude,longitude;
    private TextView maginTxt;
    /**
     * 1 selects the certify endpoint and 0 the noPass endpoint; onClick sets it right before
     * calling doSubmitData.
     */
    private int flag=0;
    /**
     * The info goes in as a Serializable extra under "datas", the key initView reads back;
     * initView dereferences it, so it must not be null.
     */
    public static void startAction(Activity activity, OperateScanInfo info) {
        Intent intent = new Intent(activity, OperateAuthActivity.class);
        intent.putExtra("datas",info);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activiy_operate_auth_layout);
        initTitleViews();
        mMapView = findViewById(R.id.map);
        // The TextureMapView must get the saved bundle before getMap is used, and its lifecycle is
        // forwarded in onResume, onPause, onSaveInstanceState and onDestroy below.
        mMapView.onCreate(savedInstanceState);
        AppManager.getAppManager().addTokenActivity(this);
        // initView runs first so the target coordinates and the views used by onLocationChanged
        // exist before the map asks for a fix.
        initView();
        initMap();
    }

    //初始化Map
    private void initMap() {
        // The map and its UiSettings are fetched together, so mUiSettings is non-null whenever
        // aMap is.
        if (aMap == null) {
            //初始化地图变量
            aMap = mMapView.getMap();
            mUiSettings = aMap.getUiSettings();
        }
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // The built-in dot is hidden and its circle made fully transparent, so the only visible
        // position mark is the marker onLocationChanged adds.
        myLocationStyle.showMyLocation(false);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(0f);// 设置圆形的边框粗细
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationRotateAngle(180);
        aMap.setLocationSource(this);// 设置定位监听
        mUiSettings.setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        // Enabling the layer with this activity as location source is what makes the map call
        // activate.
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);//定位一次，且将视角移动到地图中心点。
        mUiSettings.setTiltGesturesEnabled(false);//设置地图是否可以倾斜
        mUiSettings.setScaleControlsEnabled(false);//设置地图默认的比例尺是否显示
        mUiSettings.setZoomControlsEnabled(false);//设置地图默认的缩放按钮是否显示
        // 将LOGO移出可视区域
        mUiSettings.setLogoLeftMargin(-50);
        mUiSettings.setLogoBottomMargin(-50);

        initMapListener();
    }
    /**
     * Every callback registered here is implemented below, but only getInfoWindow does work;
     * onMarkerClick returns false, so the map's default marker click handling still runs.
     */
    private void initMapListener() {
        //地图加载好时的事件回调接口
        aMap.setOnMapLoadedListener(this);
        //地图状态改变时的监听接口
        aMap.setOnCameraChangeListener(this);
        //Marker点击事件回调接口.
        aMap.setOnMarkerClickListener(this);
        //InfoWindow点击事件回调接口
        aMap.setOnInfoWindowClickListener(this);
        //自定义InfoWindow的接口
        aMap.setInfoWindowAdapter(this);
        //设置一个地图接口成OnMapClickListener（地图点击事件的回调接口.）
        aMap.setOnMapClickListener(this);
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("认证企业");
        Intent intent = getIntent();
        mScanInfo = (OperateScanInfo) intent.getSerializableExtra("datas");
        resetLayout = findViewById(R.id.reset_layout);
        resetLayout.setOnClickListener(this);
        scrollView=findViewById(R.id.scroll_view);
        map_container = findViewById(R.id.map_container);
        map_container.setScrollView(scrollView);
        headImg=findViewById(R.id.head_img);
        submitTxt = findViewById(R.id.submit_txt);
        submitTxt.setOnClickListener(this);
        nameText=findViewById(R.id.name_txt);
        maginTxt=findViewById(R.id.magin_txt);
        errorTxt=findViewById(R.id.error_txt);
        errorTxt.setOnClickListener(this);
        if(!TextUtils.isEmpty(mScanInfo.getRealname())){
            nameText.setText(mScanInfo.getRealname());
        }
        // A non-numeric string makes Double.parseDouble throw NumberFormatException; an empty one
        // leaves the field at 0.0.
        if(!TextUtils.isEmpty(mScanInfo.getLatitude())){
            intLatitude=Double.parseDouble(mScanInfo.getLatitude());
        }
        if(!TextUtils.isEmpty(mScanInfo.getLongitude())){
            intLongitude=Double.parseDouble(mScanInfo.getLongitude());
        }
        getPicData();
    }

    /**
     * Sends a GET to the file service with the record's image path appended; a 200 body is treated
     * as Base64 image text for the head image, and on a 400 with a body that body is parsed as a
     * BaseResult and its message is toasted.
     */
    private void getPicData() {
        RequestParams params = new RequestParams();
        HttpRequest.get("https://api.example/FILE-SERVICE/" + mScanInfo.getImg(), params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int statusCode, String content) {
                super.onLogicSuccess(statusCode,content);
                if (statusCode == 200 && content != null) {
                    convertStringToIcon(content);
                }
            }
            @Override
            public void onLogicFailure(int statusCode, String content) {
                super.onLogicFailure(statusCode, content);
                if (!TextUtils.isEmpty(content) && statusCode ==400) {
                    ToastUtil.showShort(new Gson().fromJson(content, BaseResult.class).getMessage());
                }

            }
            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    // 将Base64字符串解码为图片并显示在头像上
    public Bitmap convertStringToIcon(String st)
    {
        Bitmap bitmap = null;
        try
        {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(st, Base64.DEFAULT);
            bitmap =
                    BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
            headImg.setImageBitmap(bitmap);
        }
        catch (Exception e)
        {
            return null;
        }
        return bitmap;
    }
    @Override
    protected void onDestroy() {
        // The map view and the location client are both released; the client may already be null
        // after deactivate.
        super.onDestroy();
        //销毁地图
        mMapView.onDestroy();
        //销毁定位客户端并停止定位
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }
    @Override
    public void finish(View v) {
        finish();
    }


    @Override
    protected int getStatusBarColor() {
        // Uses the common_ffffff colour on Android M (API 23) and later, and common_374755 on
        // older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }

    /**
     * Builds a fresh custom view on each call; onLocationChanged also calls it directly, where
     * render opens the marker's info window.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        //加载自定义Marker的布局
        View view = getLayoutInflater().inflate(R.layout.layout_custom_info_window, null);
        view.setBackgroundResource(R.color.transparent);//设置Marker的背景为透明！
        //对Marker上的信息进行渲染
        render(marker, view);
        return view;
    }
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        // The listener is replaced on every call, but a client is built only when none exists, so
        // a second activate reuses the running one.
        mListener = listener;
        if (mlocationClient == null) {
            try {
                mlocationClient = new AMapLocationClient(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // Requests a single fix, using the most accurate result from that attempt.
            mLocationOption.setOnceLocationLatest(true);
            // 设置是否只定位一次,默认为false
            mLocationOption.setOnceLocation(true);
            // 开始定位
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // The client is stopped, destroyed and nulled, so the next activate builds a new one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }
    /**
     * Opens the marker's info window and copies its title (the address from the fix) into
     * mark_text; an empty title keeps the layout's own text.
     */
    public void render(Marker marker, View view) {
        marker.showInfoWindow();
        TextView titleUi = ((TextView) view.findViewById(R.id.mark_text));
        if (marker!=null) {
            if (!TextUtils.isEmpty(marker.getTitle())) {
                titleUi.setText(marker.getTitle());
            }
        }
    }
    @Override
    public View getInfoContents(Marker marker) {
        // Returning null here leaves the whole window to the view from getInfoWindow.
        return null;
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        // Stops any fix still pending while the screen is paused.
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }
    @Override
    public void onClick(View v) {
        // submit_txt sends certify (flag 1), error_txt sends noPass (flag 0), and reset_layout
        // only moves the camera once a fix has arrived.
        switch (v.getId()) {
            case R.id.submit_txt:
                flag=1;
                doSubmitData();
                break;
            case R.id.reset_layout:
                if (aLocation != null && !TextUtils.isEmpty(String.valueOf(aLocation.getLatitude()))
                        && !TextUtils.isEmpty(String.valueOf(aLocation.getLongitude()))) {
                    aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(aLocation.getLatitude(), aLocation.getLongitude())));
                }
                break;
            case R.id.error_txt:
                flag=0;
                doSubmitData();
                break;
        }

    }
    /**
     * The loading dialog opens first and is closed either on the offline path or in onFinish after
     * the request ends. Both decisions post the logged-in user's real name as optUsername to the
     * record's id path, and only a 200 response toasts success and closes the screen.
     */
    private void doSubmitData() {
        String url="";
        LoadingDialog.showDialogForLoading(this, "", false);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams();
        if(flag==1){
            params.addFormDataPart("optUsername",LoginManager.getUserInfo().getRealname());
            url="https://api.example/admin/v1.0/auth/agent/"+mScanInfo.getId()+ "/certify";
        }else {
           if(flag==0){
               url = "https://api.example/admin/v1.0/auth/agent/" + mScanInfo.getId() + "/noPass";
               params.addFormDataPart("optUsername",LoginManager.getUserInfo().getRealname());
           }
        }
        HttpRequest.post(url, params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int statusCode, String content) {
                super.onLogicSuccess(statusCode,content);
                if (statusCode == 200) {
                    ToastUtil.showShort("提交成功");
                    finish();
                }

            }
            @Override
            public void onLogicFailure(int statusCode, String content) {
                super.onLogicFailure(statusCode, content);
                if (!TextUtils.isEmpty(content) && statusCode ==400) {
                    ToastUtil.showShort(new Gson().fromJson(content, BaseResult.class).getMessage());
                }

            }
            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes that are null or carry a non-zero error code are ignored entirely, so the button
        // state stays as it was.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            LogUtil.v("-------dingwei","------定位");
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
            markerOption.title(amapLocation.getAddress());
            markerOption.draggable(true);
            markerOption.icon(BitmapDescriptorFactory
                    .fromBitmap(BitmapFactory.decodeResource(getResources(),
                            R.mipmap.newdingwei)));
            markerOption.setFlat(true);

            // Each fix adds a new marker, and earlier markers stay on the map.
            Marker marker = aMap.addMarker(markerOption);
            getInfoWindow(marker);
            longitude = amapLocation.getLongitude();
            latitude = amapLocation.getLatitude();
            // Longitude comes before latitude for both points. A result of 150 disables submit and
            // shows the out-of-range text, while 80 enables it; error_txt is never disabled, so
            // noPass can be sent at any distance.
            if(CommonUtil.getDistance(intLongitude,intLatitude,longitude,latitude)>100){
                maginTxt.setText("不在上传范围内");
                submitTxt.setEnabled(false);
                submitTxt.setBackgroundResource(R.drawable.common_noselect_btn_shape);
            }else {
                maginTxt.setText("在上传位置100米以内的范围");
                submitTxt.setEnabled(true);
                submitTxt.setBackgroundResource(R.drawable.common_btn_shape);
            }
            aLocation = amapLocation;
            if (mListener != null) {
                // Forwarding the fix lets the map update its location layer.
                mListener.onLocationChanged(amapLocation);
            }
            if (isFirst) {
                isFirst = false;
                // The zoom is applied before the move, so the first fix ends centred at zoom level
                // 17.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude())));
                mListener.onLocationChanged(amapLocation);
            }
        }
    }

}

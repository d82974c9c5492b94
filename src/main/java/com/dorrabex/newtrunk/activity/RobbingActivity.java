/*
 * Shows a map around a freight order, tracks the driver's position, and lets the driver take the
 * order only while inside a circular geofence with a suitable vehicle. initView reads the intent
 * extras. initMapView then starts six-second location fixes, registers the fence receiver and
 * creates the fence client, and fires two independent requests: getFenceRange (radius, then
 * fences) and getCarNumData (default vehicle, then doCheckVehicle). Fence broadcasts pass through
 * mGeoFenceReceiver into messageHandler. There they update objectSb and isEnterCenter and
 * re-render the car marker's info window, which ends in setRobbingState. setRobbingState enables
 * or disables the confirm button, vibrates and speaks. Pressing confirm runs checkRobbingOrder, an
 * optional dialog, then doRobbingData, which saves the order and opens the result screen.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.amap.api.fence.GeoFence;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.fence.GeoFenceListener;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechSynthesizer;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.FenceRangeInfo;
import com.dorrabex.newtrunk.bean.JumpBean;
import com.dorrabex.newtrunk.bean.MyUserInfo;
import com.dorrabex.newtrunk.bean.PersonLocationInfo;
import com.dorrabex.newtrunk.bean.RobbingOrderInfo;
import com.dorrabex.newtrunk.bean.VehicleListInfo;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;
import com.dorrabex.newtrunk.widget.LoadingDialog;
import com.dorrabex.newtrunk.widget.MyListView;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Every map, location, geofence and dialog callback is delivered to this one instance, so they
 * share its fields; the animation, camera, map-click and map-loaded callbacks have empty bodies.
 */
public class RobbingActivity extends BaseActivity implements View.OnClickListener, Animation.AnimationListener, AdapterView.OnItemClickListener, GeoFenceListener, AMapLocationListener, AMap.InfoWindowAdapter, AMap.OnCameraChangeListener, AMap.OnInfoWindowClickListener, AMap.OnMapClickListener, AMap.OnMapLoadedListener, AMap.OnMarkerClickListener, LocationSource, CommonAlertDialog.OnCancelClickListener, CommonAlertDialog.OnConfirmParmer1ClickListener, CommonAlertDialog.OnConfirmParmerClickListener {

    /**
     * The same action string is given to the fence client's PendingIntent and to the receiver's
     * IntentFilter; the two must match or fence events never reach mGeoFenceReceiver.
     */
    public static final String GEOFENCE_BROADCAST_ACTION = "com.dorrabex.newtrunk.crawlbroadcast";
    private MapView mMapView;
    private AMap aMap;
    private LinearLayout robbingLayout;
    private TextView confirmText;
    /*定位需要的声明*/
    private AMapLocationClient mLocationClient;//定位发起端
    /*定位参数*/
    private AMapLocationClientOption mLocationOption;
    private OnLocationChangedListener mListener;
    private UiSettings mUiSettings;
    private MyLocationStyle myLocationStyle;
    private RelativeLayout mapLayout;
    /**
     * Parsed from string extras in initView and left at 0.0 when an extra is missing; they are the
     * centre of the single fence when rangeType is 1 and the far point of the distance check in
     * addLocationMarker.
     */
    private double intentLatitude, intentLongitude;
    private TextView stateText, currentAddressText;
    /**
     * Fence radius kept as text; circle parses it with Double.parseDouble and showWeiLan with
     * Float.parseFloat, so it must always hold a number. getFenceRange falls back to "2000"
     * whenever the server gives no usable value.
     */
    private String radiusStr = "2000";
    /**
     * Only sent as msg.obj when fence creation succeeds; fences themselves are registered with
     * user ids or an empty string as their custom id.
     */
    private String customId = "10001";
    private GeoFenceClient fenceClient = null; //定义一个地理围栏客户端的对象，用于添加、删除、修改围栏等操作 
    private LatLngBounds.Builder boundsBuilders;
    /**
     * Last successful fix, 0.0 until onLocationChanged first succeeds; the handler centres the
     * camera here on a fence-enter event.
     */
    private double latitude, longitude;
    /**
     * Kept so a tap on robbing_layout can recentre the map on the latest fix; stays null until a
     * fix with error code 0 arrives.
     */
    private AMapLocation aLocation;
    private MyListView myListView;

    /**
     * 选中的最新的marker
     */
    private Marker centerMarker;
    /**
     * 存放所有的Marker集合
     */
    private List<Marker> markerList = new ArrayList<Marker>();
    /**
     * 自定义选中的中心点
     */
    private MarkerOptions markerOption = null;
    /**
     * Inside-fence flag read by setRobbingState; written by the handler on enter/leave events and
     * overwritten by render from the contents of objectSb.
     */
    private Boolean isEnterCenter = false;
    private RelativeLayout selectLayout;
    /**
     * goodsId comes from the intent; carId and carNum describe the selected vehicle and are filled
     * by getCarNumData or onActivityResult before being sent to the check and save requests.
     */
    private String goodsId = "", carId = "", carNum = "";
    /**
     * doRobbingData maps 1 and 2 to vehicleType labels and sends no vehicleType for any other
     * value; getCarNumData copies the server type as is, while onActivityResult reduces it to 2 or
     * 1.
     */
    private int carType = 0;
    private TextView cardText;
    /**
     * 1 draws one fence at the intent coordinates; any other value fetches user locations and
     * draws one fence per user through addRoundFence(2).
     */
    private int rangeType = 0;
    /**
     * Sent as a JSON array body by getPdyLocation; replaced by the intent's list in initView,
     * which is null when the extra is absent.
     */
    private ArrayList<String> userIdList = new ArrayList<>();
    /**
     * The car marker at the current position: created on the first fix, moved on later fixes, and
     * used as the anchor for the status info window.
     */
    private Marker marker = null;
    /**
     * Number offered by the failure dialog's confirm button through an ACTION_DIAL intent; nothing
     * is dialled when it is empty.
     */
    private String pdyPhone = "";
    private String statusStr = "";
    private StringBuffer objectSb = new StringBuffer();

    /**
     * Built during construction, which happens on the main thread, so handleMessage runs on the UI
     * thread where the map and views may be touched.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 0 comes from onGeoFenceCreateFinished on success and what 2 carries a status
            // text from mGeoFenceReceiver; matching is done on the Chinese event texts the
            // receiver writes.
            switch (msg.what) {
                case 0:
                    StringBuffer sb = new StringBuffer();
                    sb.append("添加围栏成功");
                    String customId = (String) msg.obj;
                    if (!TextUtils.isEmpty(customId)) {
                        sb.append("customId: " + customId);
                    }
                    break;
                case 2:
                    statusStr = (String) msg.obj;
                    // objectSb keeps the statuses received since the last leave event. render()
                    // searches the whole buffer, so it reports "inside" from an enter event until
                    // the next leave event.
                    objectSb.append(statusStr);
                    // On entering a fence the camera zooms to level 14 and centres on the last fix
                    // before the info window is rebuilt.
                    if (statusStr.contains("进入围栏")) {
                        /*地图移动的方法*/
                        aMap.moveCamera(CameraUpdateFactory.zoomTo(14f));
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(latitude, longitude)));
                        isEnterCenter = true;
                        if (marker != null) {
                            // The returned view is not used here; the call is made for render's
                            // effects, which re-show the info window and run setRobbingState.
                            getInfoWindow(marker);
                        }
                    } else if (statusStr.contains("离开围栏")) {
                        // Clearing the buffer is what makes render report "outside", because
                        // render only searches objectSb for the enter text.
                        isEnterCenter = false;
                        objectSb.setLength(0);
                        if (marker != null) {
                            getInfoWindow(marker);
                        }
                    }
                    break;
            }
        }
    };
    private ArrayList<VehicleListInfo> mDataLists = new ArrayList<>();
    private RobbingOrderInfo mOrderInfo;
    private PopupWindow mPopupWindow;
    private CountDownTimer mTimer;
    private IntentFilter intentFilter;
    private Vibrator vibrator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_robbing_layout);
        AppManager.getAppManager().addActivity(this);
        AppManager.getAppManager().addTokenActivity(this);
        initTitleViews();
        mMapView = findViewById(R.id.map);
        mMapView.onCreate(savedInstanceState);
        synthesizer = SpeechSynthesizer.createSynthesizer(this, mTtsInitListener);
        initView();
    }

    /**
     * Options for the car marker, built once on the first fix in addLocationMarker.
     */
    private MarkerOptions locationMarkerOption = null;

    /**
     * Set to true by mTtsInitListener when the speech engine reports init code 0.
     */
    private Boolean isSpeaker = false;

    /**
     * @param activity 上下文
     */
    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, RobbingActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("抢单");
        goodsId = getIntent().getStringExtra("goodsId");
        // Coordinates arrive as strings; a non-empty value is parsed with Double.parseDouble, and
        // a missing or empty one leaves the field at 0.0.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("latitude"))) {
            intentLatitude = Double.parseDouble(getIntent().getStringExtra("latitude"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("longitude"))) {
            intentLongitude = Double.parseDouble(getIntent().getStringExtra("longitude"));
        }
        rangeType = getIntent().getIntExtra("rangeType", 0);
        userIdList = getIntent().getStringArrayListExtra("userIds");

        pdyPhone = getIntent().getStringExtra("pdyPhone");
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        robbingLayout = findViewById(R.id.robbing_layout);
        robbingLayout.setOnClickListener(this);
        confirmText = findViewById(R.id.confirm_text);
        confirmText.setOnClickListener(this);
        stateText = findViewById(R.id.state_text);
        currentAddressText = findViewById(R.id.current_address_text);
        selectLayout = findViewById(R.id.select_layout);
        cardText = findViewById(R.id.card_text);
        selectLayout.setOnClickListener(this);
        // The map and its UiSettings are fetched together once; initMapView relies on both being
        // set.
        if (aMap == null) {
            aMap = mMapView.getMap();
            mUiSettings = aMap.getUiSettings();
        }
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHigh = metrics.heightPixels;

        float density = metrics.density; //屏幕密度
        mapLayout = findViewById(R.id.map_layout);
        // The map container is resized to the screen height minus the pixel value
        // CommonUtil.parseDip2px returns for 250; the width and density read above are not
        // applied.
        ViewGroup.LayoutParams layoutParams = mapLayout.getLayoutParams();
        layoutParams.height = screenHigh - CommonUtil.parseDip2px(this, 250);
        mapLayout.setLayoutParams(layoutParams);
        initMapView();
    }

    private void initMapView() {
        // A transparent stroke and fill, zero stroke width and showMyLocation(false) suppress the
        // SDK's own location dot; the car marker from addLocationMarker shows the position
        // instead.
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.showMyLocation(false);
        myLocationStyle.strokeWidth(0);
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        // Setting this activity as LocationSource and enabling the my-location layer makes the map
        // call activate and deactivate here, while fixes themselves come from mLocationClient
        // below.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.getUiSettings().setLogoPosition(1);
        aMap.getUiSettings().setLogoBottomMargin(-50);
        aMap.getUiSettings().setZoomControlsEnabled(false); //设置地图缩放比例的控件为隐藏
        aMap.setTrafficEnabled(false); //设置地图交通路线

        mUiSettings.setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        mUiSettings.setTiltGesturesEnabled(false);
        mUiSettings.setScaleControlsEnabled(false);
        mUiSettings.setZoomControlsEnabled(false);

        mUiSettings.setLogoLeftMargin(-50);
        mUiSettings.setLogoBottomMargin(-50);
        // The AMapLocationClient constructor declares a checked exception, so it is wrapped; any
        // failure is only printed.
        try {
            mLocationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mLocationClient.setLocationListener(this);
        //设置定位模式为Hight_Accuracy高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationClient.setLocationOption(mLocationOption);
        // One fix every 6000 ms with caching off; each successful fix updates the address text and
        // the car marker through onLocationChanged.
        mLocationOption.setInterval(1000 * 6);
        mLocationOption.setLocationCacheEnable(false);
        //启动定位
        mLocationClient.startLocation();
        // The filter must exist before the first registerGeoFenceReceiver call, which follows
        // immediately and reuses it every time.
        intentFilter = new IntentFilter();
        intentFilter.addAction(GEOFENCE_BROADCAST_ACTION);
        registerGeoFenceReceiver();

        // createPendingIntent makes the fence SDK report events as broadcasts with
        // GEOFENCE_BROADCAST_ACTION, and the listener receives creation results in
        // onGeoFenceCreateFinished.
        fenceClient = new GeoFenceClient(getApplicationContext());
        fenceClient.createPendingIntent(GEOFENCE_BROADCAST_ACTION);
        fenceClient.setGeoFenceListener(this);
        // One draggable MarkerOptions is shared by every fence-centre marker; addCenterMarker sets
        // its icon again before each use.
        markerOption = new MarkerOptions().draggable(true);
        // The two requests run without waiting on each other, so the fences and the vehicle state
        // can arrive in either order; setRobbingState reads whatever both have produced so far.
        getFenceRange();
        getCarNumData();
        initMapListener();
    }

    public SpeechSynthesizer synthesizer; //语音合成对象

    /**
     * With no network it shows a toast and returns, so no fence is drawn. A 200 reply uses the
     * server's rangeSize or "2000" when it is empty. A failure falls back to "2000" after toasting
     * any 400 message. Both paths continue into setRoundFence.
     */
    private void getFenceRange() {
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams();
        HttpRequest.get("https://api.example/goods/v1.0/places/getFenceRange", params, new MyBaseHttpRequestCallback<BaseResult>(this) {

            public void onLogicSuccess(int statusCode, String jsonObject) {
                super.onLogicSuccess(statusCode, jsonObject);
                // A success callback with a non-200 status or null body does nothing, so in that
                // case no fence is drawn.
                if (statusCode == 200 && jsonObject != null) {
                    FenceRangeInfo fenceRangeInfo = new Gson().fromJson(jsonObject, FenceRangeInfo.class);
                    if (fenceRangeInfo != null && !TextUtils.isEmpty(fenceRangeInfo.getRangeSize())) {
                        radiusStr = fenceRangeInfo.getRangeSize();
                        setRoundFence();
                    } else {
                        radiusStr = "2000";
                        setRoundFence();
                    }
                }
            }

            @Override
            public void onLogicFailure(int statusCode, String jsonObject) {
                super.onLogicFailure(statusCode, jsonObject);
                if (!TextUtils.isEmpty(jsonObject)) {
                    switch (statusCode) {
                        case 400:
                            // Only a 400 body is parsed as BaseResult to show its message; other
                            // failure codes fall through silently to the default radius.
                            BaseResult result = new Gson().fromJson(jsonObject, BaseResult.class);
                            ToastUtil.showShort(result.getMessage());
                            break;
                    }
                }
                radiusStr = "2000";
                setRoundFence();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

        });
    }

    /**
     * rangeType 1 can be drawn at once from the intent coordinates; every other value first needs
     * the users' positions, and getPdyLocation then calls addRoundFence(2) whether rangeType was 0
     * or 2.
     */
    private void setRoundFence() {
        if (rangeType == 1) {
            addRoundFence(rangeType);
        } else {
            getPdyLocation();
        }
    }

    //添加围栏
    private void addRoundFence(int rangeType) {
        // Each fetched user gets a drawn circle and a real geofence whose custom id is that user's
        // id, so the broadcast's customId names the user whose fence fired.
        if (rangeType == 2) {
            if (mLocationList != null && mLocationList.size() > 0) {
                for (int i = 0; i < mLocationList.size(); i++) {
                    circle(mLocationList.get(i).getLatitude(), mLocationList.get(i).getLongitude());
                    showWeiLan(mLocationList.get(i).getLatitude(), mLocationList.get(i).getLongitude(), mLocationList.get(i).getUserId());
                }
            }
        }
        if (rangeType == 1) {
            circle(intentLatitude, intentLongitude);
            showWeiLan(intentLatitude, intentLongitude, "");
        }
        // The receiver is registered here as well as in initMapView and onResume.
        registerGeoFenceReceiver();
    }

    private void registerGeoFenceReceiver() {
        // From API 33 a runtime receiver must declare whether it is exported. NOT_EXPORTED limits
        // it to broadcasts from this app; before 33 the app's signature permission does.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mGeoFenceReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mGeoFenceReceiver, intentFilter, getPackageName() + ".permission.GEOFENCE", null);
        }
    }

    /***
     * 创建圆
     * @param latitude 纬度
     * @param longitude 经度
     */
    public void circle(double latitude, double longitude) {
        LatLng centerPoint = new LatLng(latitude, longitude);
        addCenterMarker(new LatLng(latitude, longitude));
        aMap.addCircle(new CircleOptions()
                .center(centerPoint).
                        radius(Double.parseDouble(radiusStr))
                .strokeColor(getResources().getColor(R.color.common_2D80FF))
                .fillColor(getResources().getColor(R.color.common_tw_color))
                .strokeWidth(3f));
    }

    /**
     * 添加围栏
     */
    public void showWeiLan(double latitude, double longitude, String oreId) {
        //以给定的经纬度为圆心、radiusStr为半径创建圆形围栏
        DPoint centerPoint = new DPoint(latitude, longitude);
        fenceClient.addGeoFence(centerPoint, Float.parseFloat(radiusStr), oreId);
    }

    private BroadcastReceiver mGeoFenceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Event codes are turned into text: 1 enter, 2 leave, 3 stay inside, 4 location
            // failure; any other code gives an empty text that matches neither branch in the
            // handler.
            String action = intent.getAction();
            if (action.equals(GEOFENCE_BROADCAST_ACTION)) {
                Bundle bundle = intent.getExtras();
                /*解析广播，获取围栏的id.*/
                String customId = bundle.getString("customId");
                String geofenceId = bundle.getString("fenceid");
                /*获取围栏触发状态*/
                int isInFlag = bundle.getInt("event");
                StringBuffer sb = new StringBuffer();
                switch (isInFlag) {
                    case 4:
                        sb.append("定位失败");
                        break;
                    case 1:
                        sb.append("进入围栏");
                        break;
                    case 2:
                        // After a leave event, the "outside" speech changes from "not in the
                        // range" to "left the range".
                        initState = false;
                        sb.append("离开围栏");
                        break;
                    case 3:
                        sb.append("停留在围栏内");
                        break;
                    default:
                        break;
                }
                // For a failure event no ids are appended. For example, event 1 with customId "u7"
                // and fenceid "f1" gives "进入围栏 customId: u7 fenceId: f1", and the handler only
                // tests that text with contains.
                if (isInFlag != 4) {
                    if (!TextUtils.isEmpty(customId)) {
                        sb.append(" customId: " + customId);
                    }
                    sb.append(" fenceId: " + geofenceId);
                }
                String str = sb.toString();
                // The text travels to messageHandler as what 2, which updates objectSb and the
                // inside flag before re-rendering.
                Message msg = Message.obtain();
                msg.obj = str;
                msg.what = 2;
                messageHandler.sendMessage(msg);
            }
        }
    };

    /**
     * True until the first leave event; it chooses which of the two outside phrases
     * setRobbingState speaks.
     */
    private Boolean initState = true;

    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            if (code == 0) {
                isSpeaker = true;
            }
        }
    };

    /**
     * 地图 开始定位监听 完成
     **/
    private void initMapListener() {
        //添加地图加载监听 完成
        aMap.setOnMapLoadedListener(this);
        //添加地图中心点监听 完成
        aMap.setOnCameraChangeListener(this);
        //点击地图标注监听 完成
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);//监听标注窗口 完成
        aMap.setInfoWindowAdapter(this);// 自定义标注窗口样式 完成
        //注册点击地图监听
        aMap.setOnMapClickListener(this);
    }

    @Override
    public void onMapClick(LatLng latLng) {
    }

    /**
     * 地图开始加载
     */

    @Override
    public void onMapLoaded() {
    }

    /**
     * @param cameraPosition 地图位置
     */

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    /**
     * 当地图停止移动的时候触发
     *
     * @param cameraPosition
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.robbing_layout:
                if (aLocation != null) {
                    if (!TextUtils.isEmpty(String.valueOf(aLocation.getLatitude())) && !TextUtils.isEmpty(String.valueOf(aLocation.getLongitude()))) {
                        aMap.animateCamera(
                                CameraUpdateFactory.changeLatLng(new LatLng(aLocation.getLatitude(), aLocation.getLongitude())));
                    }
                }
                break;
            case R.id.confirm_text:
                // The plate text in cardText stands for "a vehicle is selected"; an empty text
                // stops the order flow before any request is made.
                if (TextUtils.isEmpty(cardText.getText().toString().trim())) {
                    ToastUtil.showShort("无可驾驶车辆，请先添加车辆");
                    return;
                }
                checkRobbingOrder();
                break;
            case R.id.close_img:
                backgroundAlpha(1f);
                mPopupWindow.dismiss();
                break;
            case R.id.select_layout:
                if (mDataLists != null && mDataLists.size() > 0) {
                    Intent intent1 = new Intent(RobbingActivity.this, CardDialogActivity.class);
                    // The whole list is passed to CardDialogActivity, which answers with an index
                    // as text that onActivityResult looks up in this same mDataLists.
                    intent1.putExtra("mData", mDataLists);
                    startActivityForResult(intent1, 1000);
                } else {
                    ToastUtil.showShort("没有可用的车辆，请先添加车辆");
                }
                break;
            default:
                break;
        }
    }

    /**
     * On success msg.obj carries the field customId, which this parameter of the same name shadows
     * inside the method; on failure the SDK error code rides in arg1 with what 1.
     */
    @Override
    public void onGeoFenceCreateFinished(List<GeoFence> list, int errorCode, String customId) {
        Message msg = Message.obtain();
        if (errorCode == 0) {
            msg.obj = this.customId;
            msg.what = 0;

        } else {
            msg.arg1 = errorCode;
            msg.what = 1;
        }
        messageHandler.sendMessage(msg);
    }

    /**
     * 地图切换到当前定位点
     *
     * @param aLocation 定位点
     */
    @Override
    public void onLocationChanged(AMapLocation aLocation) {
        // Fixes with a non-zero error code are ignored entirely, so the address, stored fix and
        // marker keep their previous values.
        if (aLocation != null) {
            if (aLocation.getErrorCode() == 0) {
                currentAddressText.setText(aLocation.getAddress());
                this.aLocation = aLocation;
                if (latitude > 0 && longitude > 0) {
                    CommonUtil.calculateLineDistance(longitude, latitude, aLocation.getLongitude(), aLocation.getLatitude());
                }
                // The fields are updated before addLocationMarker, which reads this.latitude and
                // this.longitude for its distance check on the first fix.
                latitude = aLocation.getLatitude();
                longitude = aLocation.getLongitude();
                addLocationMarker(latitude, longitude);
            }

        }

    }

    /**
     * 位置marker
     */
    private void addLocationMarker(double latitude, double longitude) {
        if (marker != null) {
            marker.setPosition(new LatLng(latitude, longitude));
        } else {
            locationMarkerOption = new MarkerOptions();
            locationMarkerOption.position(new LatLng(latitude, longitude));
            //这里设置的是是否允许拖拽
            locationMarkerOption.draggable(true);
            locationMarkerOption.icon(
                    BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(getResources(),
                                    R.mipmap.robbing_car)));
            locationMarkerOption.visible(true);
            marker = aMap.addMarker(locationMarkerOption); //得到地图marker
            marker.showInfoWindow();
            mkList.add(marker);
            // The bounds include only markers that exist at this moment; fence centres added after
            // the first fix are not part of the framing.
            boundsBuilders = new LatLngBounds.Builder();
            for (int i = 0; i < mkList.size(); i++) {
                boundsBuilders.include(mkList.get(i).getPosition());
            }

            double distance = CommonUtil.getDistance(this.longitude, this.latitude, intentLongitude, intentLatitude);
            if (distance > 20 * 1000) {
                //满屏显示marker
                aMap.animateCamera(CameraUpdateFactory.
                        newLatLngBounds(boundsBuilders.build(), 200));
            } else {
                //地图移动的方法
                aMap.moveCamera(CameraUpdateFactory.zoomTo(14f));
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(this.latitude, this.longitude)));
            }
        }


    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View view = getLayoutInflater().inflate(R.layout.layout_enter_info_window, null);
        view.setBackgroundResource(R.color.transparent);
        render(marker, view);
        return view;
    }

    /**
     * The inside/outside decision comes only from whether objectSb contains the enter text, and it
     * overwrites isEnterCenter. Every render ends in setRobbingState, so each call also vibrates
     * and may speak.
     */
    public void render(Marker marker, View view) {
        marker.showInfoWindow();
        TextView makeText = view.findViewById(R.id.mark_text);
        if (objectSb.toString().contains("进入围栏")) {
            makeText.setText("您已进入接单范围");
            isEnterCenter = true;
        } else {
            isEnterCenter = false;
            makeText.setText("您未进入接单范围");
        }
        setRobbingState();
    }

    /**
     * 设置状态
     */
    private void setRobbingState() {
        if (!isEnterCenter) {
            stateText.setText("您未进入接单范围");
            confirmText.setEnabled(false);
            confirmText.setBackgroundResource(R.color.common_E7ECF1);
            vibrator.vibrate(1000);
            // A missing isVoice preference reads as "", so speech is on by default and only an
            // explicit "0" mutes it; the vibration happens either way.
            if (!"0".equals(BaseApplication.getInstance().getSp().getString("isVoice", ""))) {
                if (initState) {
                    synthesizer.startSpeaking("您未在接单范围内", null);
                } else {
                    synthesizer.startSpeaking("您已离开接单范围", null);
                }
            }

        } else if (isEnterCenter) {
            stateText.setText("您已进入接单范围");
            vibrator.vibrate(1000);
            if (!"0".equals(BaseApplication.getInstance().getSp().getString("isVoice", ""))) {
                synthesizer.startSpeaking("您已进入接单范围", null);
            }
            if (TextUtils.isEmpty(cardText.getText().toString().trim())) {
                confirmText.setEnabled(false);
                confirmText.setBackgroundResource(R.color.common_E7ECF1);
            } else {
                // isRobbed comes from doCheckVehicle for the currently selected vehicle, so
                // changing the vehicle must re-run that check before this branch is meaningful.
                if (isRobbed) {
                    confirmText.setEnabled(true);
                    confirmText.setBackgroundResource(R.color.common_2D80FF);
                    confirmText.setText("确定抢单");
                } else {
                    confirmText.setEnabled(false);
                    confirmText.setBackgroundResource(R.color.common_66_blue_color_cd80ff);
                    confirmText.setText("此货源为专属货源，该车辆无法抢单");
                }
            }

        }
    }

    @Override
    public View getInfoContents(Marker marker) {
        //如果要对窗口布局里的内容进行处理,view里查找相应的控件
        return null;
    }

    @Override
    public void finish(View view) {
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        // API 23 and above get one status bar colour, earlier versions another.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_nine_color);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
        this.unregisterReceiver(mGeoFenceReceiver);
    }

    @Override
    protected void onDestroy() {
        // The unregister call sits in a try because unregisterReceiver throws when the receiver is
        // not registered, as after onStop. removeGeoFence drops the fences this client created.
        super.onDestroy();
        mMapView.onDestroy();
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
        try {
            unregisterReceiver(mGeoFenceReceiver);
        } catch (Throwable e) {
        }
        if (fenceClient != null) {
            fenceClient.removeGeoFence();
        }
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mMapView must receive onResume for the map to render. The MobclickAgent page calls here
        // pair with the ones in onPause.
        mMapView.onResume();
        registerGeoFenceReceiver();
        if (mLocationClient != null) {
            mLocationClient.startLocation();

        }
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("RobbingActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        // Pausing stops location updates; onResume starts them again.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("RobbingActivity");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map state into the bundle that onCreate later passes to mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    //添加围栏中心点marker
    private void addCenterMarker(LatLng centerMarkers) {
        if (rangeType == 2) {
            markerOption.icon(BitmapDescriptorFactory.
                    fromResource(R.mipmap.robbing_pai_icon));
        } else {
            markerOption.icon(BitmapDescriptorFactory.
                    fromResource(R.mipmap.robbing_huo));
        }

        centerMarker = aMap.addMarker(markerOption);
        centerMarker.setVisible(true);
        centerMarker.setPosition(centerMarkers);
        markerList.add(centerMarker);
        mkList.add(centerMarker);
    }

    /**
     * Collects fence-centre markers and the car marker; addLocationMarker builds its camera bounds
     * from this list.
     */
    private ArrayList<Marker> mkList = new ArrayList<Marker>();//所有的marker

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the map's default marker click handling in place.
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
    }

    /**
     * 车辆选择框条目点击
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!TextUtils.isEmpty(mDataLists.get(position).getMainLoad())) {
            mPopupWindow.dismiss();
            backgroundAlpha(1f);
            cardText.setText(mDataLists.get(position).getMainLoad());
        }
    }

    /**
     * 车辆选择页面结果回传
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000: {
                // -1 is Activity.RESULT_OK. The "data" extra is an index as text, for example "1"
                // selects the second vehicle; type 2 sets carType 2 and any other type sets 1, and
                // the exclusivity check then runs for the new vehicle.
                if (resultCode == -1 && data != null) {
                    if (!TextUtils.isEmpty(data.getStringExtra("data"))) {
                        if (!TextUtils.isEmpty(mDataLists.get(Integer.valueOf(data.getStringExtra("data"))).getMainPlate())) {
                            cardText.setText(mDataLists.get(Integer.valueOf(data.getStringExtra("data"))).getMainPlate());
                        }
                        carId = mDataLists.get(Integer.valueOf(data.getStringExtra("data"))).getId();
                        carNum = mDataLists.get(Integer.valueOf(data.getStringExtra("data"))).getMainPlate();
                        if (mDataLists.get(Integer.valueOf(data.getStringExtra("data"))).getType() == 2) {
                            carType = 2;
                        } else {
                            carType = 1;
                        }
                        doCheckVehicle(carId);
                    }
                }
                break;
            }
        }
    }

    /**
     * Fetches the logged-in user's drivable vehicles and selects the first one. A vehicle whose id
     * equals the user's nearUsedCarId, stored by doRobbingData, then replaces it. Example:
     * vehicles a1 and b2 with nearUsedCarId b2 selects b2. An empty list or missing id disables
     * cardText instead of running doCheckVehicle.
     */
    private void getCarNumData() {
        // The loading dialog opens before the network check, so the no-network branch must cancel
        // it.
        LoadingDialog.showDialogForLoading(this, "", true);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams();
        HttpRequest.get("https://api.example/admin/v1.0/vehicle/available/userId/" + LoginManager.getUserInfo().getId(), params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            public void onLogicSuccess(int statusCode, String jsonObject) {
                super.onLogicSuccess(statusCode, jsonObject);
                LoadingDialog.cancelDialogForLoading();
                if (statusCode == 200 && jsonObject != null) {
                    Type listType = new TypeToken<List<VehicleListInfo>>() {
                    }.getType();
                    mDataLists = (ArrayList<VehicleListInfo>) new Gson().fromJson(jsonObject, listType);
                    if (mDataLists != null && mDataLists.size() > 0) {
                        if (!TextUtils.isEmpty(mDataLists.get(0).getMainPlate())) {
                            cardText.setText(mDataLists.get(0).getMainPlate());
                            carId = mDataLists.get(0).getId();
                            carNum = mDataLists.get(0).getMainPlate();
                            carType = mDataLists.get(0).getType();
                        }
                        if (!TextUtils.isEmpty(LoginManager.getUserInfo().getNearUsedCarId())) {
                            for (int i = 0; i < mDataLists.size(); i++) {
                                if (LoginManager.getUserInfo().getNearUsedCarId().equals(mDataLists.get(i).getId())) {
                                    cardText.setText(mDataLists.get(i).getMainPlate());
                                    carId = mDataLists.get(i).getId();
                                    carNum = mDataLists.get(i).getMainPlate();
                                    carType = mDataLists.get(i).getType();
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(carId)) {
                            doCheckVehicle(carId);
                        } else {
                            cardText.setEnabled(false);
                        }
                    } else {
                        cardText.setEnabled(false);
                    }
                }
            }

            @Override
            public void onLogicFailure(int statusCode, String jsonObject) {
                super.onLogicFailure(statusCode, jsonObject);
                LoadingDialog.cancelDialogForLoading();
                if (!TextUtils.isEmpty(jsonObject)) {
                    switch (statusCode) {
                        case 400:
                            BaseResult result = new Gson().fromJson(jsonObject, BaseResult.class);
                            ToastUtil.showShort(result.getMessage());
                            break;
                    }
                }
            }
        });
    }

    /**
     * Asks whether the chosen vehicle may take this goods. A value of "true" sets isRobbed and
     * anything else clears it; setRobbingState then refreshes the button. On failure isRobbed
     * keeps its previous value.
     */
    private void doCheckVehicle(String carId) {
        LoadingDialog.showDialogForLoading(this, "", true);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams();
        params.addFormDataPart("goodsId", goodsId);
        params.addFormDataPart("vehicleId", carId);
        HttpRequest.get("https://api.example/order/v3.0/order/check/vehicle/exclusive", params, new MyBaseHttpRequestCallback<BaseResult>(this) {

            public void onLogicSuccess(int statusCode, String jsonObject) {
                super.onLogicSuccess(statusCode, jsonObject);
                LoadingDialog.cancelDialogForLoading();
                if (statusCode == 200 && jsonObject != null) {
                    JumpBean jumpBean = new Gson().fromJson(jsonObject, JumpBean.class);
                    if (jumpBean != null) {
                        if (jumpBean.getValue().equals("true")) {
                            isRobbed = true;
                        } else {
                            isRobbed = false;
                        }
                    }
                    setRobbingState();
                }
            }

            @Override
            public void onLogicFailure(int statusCode, String jsonObject) {
                super.onLogicFailure(statusCode, jsonObject);
                LoadingDialog.cancelDialogForLoading();
                if (!TextUtils.isEmpty(jsonObject)) {
                    switch (statusCode) {
                        case 400:
                            BaseResult result = new Gson().fromJson(jsonObject, BaseResult.class);
                            ToastUtil.showShort(result.getMessage());
                            break;
                    }
                }
            }

            @Override
            protected void onNetError() {
                super.onNetError();
                ToastUtil.showShort(getResources().getString(R.string.net_notify));
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }


    /**
     * Stays false until doCheckVehicle answers, so being inside a fence shows the exclusive
     * message until then.
     */
    private Boolean isRobbed = false;
    /**
     * Flag given to the failure dialog; onConfirmClick compares against it to avoid placing the
     * order from that dialog.
     */
    private String failed = "failed";

    /**
     * Runs the warning check for the goods and plate. A "true" value with an empty comment shows
     * the confirmation dialog, a "true" value with a comment shows the failure dialog with that
     * text, and any other value places the order directly.
     */
    private void checkRobbingOrder() {
        LoadingDialog.showDialogForLoading(this, "", false);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams();
        params.addFormDataPart("goodsId", goodsId);
        params.addFormDataPart("carNum", carNum);
        HttpRequest.get("https://api.example/order/v1.0/order/goods/third/warning", params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            public void onLogicSuccess(int statusCode, String jsonObject) {
                super.onLogicSuccess(statusCode, jsonObject);
                LoadingDialog.cancelDialogForLoading();
                if (statusCode == 200 && jsonObject != null) {
                    JumpBean jumpBean = new Gson().fromJson(jsonObject, JumpBean.class);
                    if (jumpBean != null) {
                        if (jumpBean.getValue().equals("true")) {
                            if (TextUtils.isEmpty(jumpBean.getComment())) {
                                // The dialog reports to this activity through the cancel and both
                                // confirm listeners, each with an empty flag.
                                CommonAlertDialog dialog = new CommonAlertDialog(RobbingActivity.this, CommonAlertDialog.COMMON_ROBBING_ORDERD_DIALOG);
                                dialog.setOnCancelClickListener(RobbingActivity.this);
                                dialog.setOnConfirmParmer1ClickListener(RobbingActivity.this, "");
                                dialog.setOnConfirmParmerClickListener(RobbingActivity.this, "");
                                dialog.show();
                            } else {
                                showDeviceInstallDialog(jumpBean.getComment());
                            }

                        } else {
                            doRobbingData();
                        }

                    }
                }
            }

            @Override
            public void onLogicFailure(int statusCode, String jsonObject) {
                super.onLogicFailure(statusCode, jsonObject);
                LoadingDialog.cancelDialogForLoading();
                if (!TextUtils.isEmpty(jsonObject)) {
                    switch (statusCode) {
                        case 400:
                            BaseResult result = new Gson().fromJson(jsonObject, BaseResult.class);
                            ToastUtil.showShort(result.getMessage());
                            break;
                    }
                }
            }

            @Override
            protected void onNetError() {
                super.onNetError();
                ToastUtil.showShort(getResources().getString(R.string.net_notify));
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    /**
     * The server's comment becomes the failure title. The close button is hidden, confirm carries
     * the failed flag, and cancel leads to onCancelClick.
     */
    private void showDeviceInstallDialog(String msg) {
        CommonAlertDialog dialog = new CommonAlertDialog(this, CommonAlertDialog.COMMON_NO_COMPLETE);
        dialog.setOnConfirmParmerClickListener(this, failed);
        dialog.setOnCancelClickListener(this);
        dialog.setFailTitle(msg);
        dialog.hideCloseBtn();
        dialog.setNoCompleteTitle("抢单失败");
        dialog.show();
    }

    @Override
    public void onConfirmParmerClick(CommonAlertDialog dialog, String flag) {
        if (!TextUtils.isEmpty(pdyPhone)) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + pdyPhone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onConfirmClick(CommonAlertDialog dialog, String flag) {
        dialog.dismiss();
        if (!failed.equals(flag)) {
            doRobbingData();
        }

    }

    @Override
    public void onCancelClick(CommonAlertDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
            AppManager.getAppManager().finishAllActivity();
            finish();
        }

    }


    /**
     * confirmText stops taking clicks so a second tap cannot send a duplicate order, and every
     * exit path makes it clickable again. On success the vehicle is stored as nearUsedCarId for
     * getCarNumData next time, the order id is parsed, SuccessResultActivity opens, and all
     * tracked activities close.
     */
    private void doRobbingData() {
        confirmText.setClickable(false);
        LoadingDialog.showDialogForLoading(this, "", false);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            confirmText.setClickable(true);
            return;
        }
        RequestParams params = new RequestParams();
        params.addFormDataPart("goodsId", goodsId);
        params.addFormDataPart("vehicleId", carId);
        params.addFormDataPart("vehicleNumber", carNum);
        // carType 1 is sent as the "半挂" label and 2 as "前四后八"; other values send no vehicleType
        // field.
        if (carType == 1) {
            params.addFormDataPart("vehicleType", "半挂");
        } else if (carType == 2) {
            params.addFormDataPart("vehicleType", "前四后八");
        }
        HttpRequest.post("https://api.example/order/v1.0/order/save/info", params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            public void onLogicSuccess(int statusCode, String jsonObject) {
                super.onLogicSuccess(statusCode, jsonObject);
                confirmText.setClickable(true);
                LoadingDialog.cancelDialogForLoading();
                if (statusCode == 200 && jsonObject != null) {
                    MobclickAgent.onEvent(RobbingActivity.this, "robbing_001");
                    MyUserInfo userInfo = LoginManager.getUserInfo();
                    userInfo.setNearUsedCarId(carId);
                    // An existing stored user record is updated and otherwise a new one is saved,
                    // so nearUsedCarId persists either way.
                    if (LoginManager.isExists()) {
                        LoginManager.modifyUserInfo(userInfo);
                    } else {
                        LoginManager.saveOrUpdate(userInfo);
                    }
                    Gson gson = new Gson();
                    mOrderInfo = gson.fromJson(jsonObject, RobbingOrderInfo.class);
                    SuccessResultActivity.startAction(RobbingActivity.this,
                            2, getIntent().getBooleanExtra("iSSmh", false), mOrderInfo.getId());
                    AppManager.getAppManager().finishAllActivity();
                    RobbingActivity.this.finish();
                }
            }

            @Override
            public void onLogicFailure(int statusCode, String jsonObject) {
                super.onLogicFailure(statusCode, jsonObject);
                confirmText.setClickable(true);
                LoadingDialog.cancelDialogForLoading();
                if (!TextUtils.isEmpty(jsonObject)) {
                    switch (statusCode) {
                        case 400:
                            BaseResult result = new Gson().fromJson(jsonObject, BaseResult.class);
                            ToastUtil.showShort(result.getMessage());
                            break;
                    }
                }
            }

            @Override
            protected void onNetError() {
                super.onNetError();
                ToastUtil.showShort(getResources().getString(R.string.net_notify));
                confirmText.setClickable(true);
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    /**
     * Positions of the users in userIdList, replaced on each successful getPdyLocation reply and
     * read by addRoundFence(2).
     */
    private ArrayList<PersonLocationInfo> mLocationList = new ArrayList<>();

    /**
     * Posts userIdList as a JSON array body, for example ["a","b"]. A non-empty reply replaces
     * mLocationList and draws one fence per entry; an empty reply or a failure draws none.
     */
    private void getPdyLocation() {
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams();
        String pdyLocationParam = new Gson().toJson(userIdList);
        params.setRequestBodyString(pdyLocationParam);
        HttpRequest.post("https://api.example/admin/v1.0/user/location",
                params, new MyBaseHttpRequestCallback<BaseResult>(this) {

                    public void onLogicSuccess(int statusCode, String jsonObject) {
                        super.onLogicSuccess(statusCode, jsonObject);
                        if (statusCode == 200 && jsonObject != null) {
                            mLocationList.clear();
                            Type listType = new TypeToken<List<PersonLocationInfo>>() {
                            }.getType();
                            mLocationList = new Gson().fromJson(jsonObject, listType);
                            if (mLocationList != null && mLocationList.size() > 0) {
                                addRoundFence(2);
                            }
                        }
                    }

                    @Override
                    public void onLogicFailure(int statusCode, String jsonObject) {
                        super.onLogicFailure(statusCode, jsonObject);
                        if (!TextUtils.isEmpty(jsonObject)) {
                            switch (statusCode) {
                                case 400:
                                    BaseResult result = new Gson().fromJson(jsonObject, BaseResult.class);
                                    ToastUtil.showShort(result.getMessage());
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * The animation listener methods have empty bodies.
     */
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}

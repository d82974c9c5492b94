/*
 * Lets a user submit an enterprise authentication: the map finds the device's location, the user
 * takes or picks a storefront photo, and a company name, the user id, the coordinates and the
 * photo go out as one multipart POST. onCreate sets up the map view; enabling location makes the
 * map call activate, which starts a high-accuracy client whose fixes store the coordinates, centre
 * the camera once and place or move one marker. The photo flow runs from a bottom dialog through
 * camera or gallery intents (request codes 1001 and 1002) into compressAndUpdate, which fills the
 * file field that submit needs. The activity must forward its onCreate, onResume, onPause,
 * onSaveInstanceState and onDestroy calls to the map view.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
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
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.BitmapHelper;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonBottomDialog;
import com.dorrabex.newtrunk.widget.LoadingDialog;
import com.dorrabex.newtrunk.widget.MapContainer;

import java.io.File;
import java.util.ArrayList;

/**
 * Acts as its own listener for clicks, location, map events and the photo dialog, so every
 * callback shares the fields below; the animation, camera-change, info-window-click, map-click and
 * map-loaded callbacks have empty bodies.
 */
public class AgentAuthActivity extends BaseActivity implements View.OnClickListener,
        Animation.AnimationListener, AMapLocationListener,
        AMap.InfoWindowAdapter, AMap.OnCameraChangeListener, AMap.OnInfoWindowClickListener, AMap.OnMapClickListener,
        AMap.OnMapLoadedListener, AMap.OnMarkerClickListener, LocationSource,
        CommonBottomDialog.OnChooseClickListener,
        CommonBottomDialog.OnPicCancelClickListener,
        CommonBottomDialog.OnTakeClickListener {

    /**
     * Starts this screen with a fade-in and fade-out transition.
     */
    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, AgentAuthActivity.class));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    private TextureMapView mMapView;
    private AMap aMap;
    private UiSettings mUiSettings;//定义一个UiSettings对象
    /**
     * True until the first good fix; onLocationChanged uses it to zoom to 17 and centre the camera
     * only once.
     */
    private boolean isFirst = true;
    /**
     * Created lazily in activate, and set back to null by deactivate and onDestroy so a later
     * activate builds a new one.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * The map's own location listener, passed in through activate; fixes are forwarded to it, and
     * it is null after deactivate.
     */
    private OnLocationChangedListener mListener;
    /**
     * Last good fix; the reset button and the marker title read it.
     */
    private AMapLocation aLocation;

    private MapContainer map_container;
    private NestedScrollView scrollView;
    private LinearLayout resetLayout;
    private ImageView takeImg;
    private ImageView headImg;//显示图片
    private EditText nameEditText;//申请人单位
    private TextView submitTxt;//提交信息
    /**
     * For the camera this is the FileProvider uri set before launching; for the gallery it comes
     * from the result intent; compressAndUpdate reads it in both cases.
     */
    private Uri uri;
    /**
     * Compressed photo to upload; submit is blocked while it is null.
     */
    private File file = null;
    private Bitmap bitmap;
    private String nameString = "";
    /**
     * Both stay 0.0 until the first good fix, and doSubmitData sends whatever is stored at that
     * moment.
     */
    private double longitude;//经度
    private double latitude;//纬度
    private MarkerOptions locationMarkerOption;//位置marker

    /**
     * Created on the first fix, then only moved on later fixes.
     */
    private Marker marker = null;               //定位图标
    private CommonBottomDialog mBottomDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_auth_layout);
        AppManager.getAppManager().addTokenActivity(this);

        initTitleViews();

        //获取地图控件引用
        mMapView = findViewById(R.id.map);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mMapView.onCreate(savedInstanceState);
        // initView runs before initMap; initMap needs the map view that was created just above.
        initView();
        initMap();
    }

    private void initMap() {
        if (aMap == null) {
            // The map and its settings are fetched once and reused if initMap runs again.
            aMap = mMapView.getMap();
            mUiSettings = aMap.getUiSettings();
        }
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        //不显示系统小蓝点
        myLocationStyle.showMyLocation(false);
        // 设置精度圈的边框颜色
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        // 设置精度圈的填充颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        // 设置精度圈的边框宽度
        myLocationStyle.strokeWidth(0);
        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle);
        //旋转180度
        aMap.setMyLocationRotateAngle(180);
        // 地图的定位的事件监听（到定位的时候执行）
        aMap.setLocationSource(this);

        // 隐藏系统定位按钮
        mUiSettings.setMyLocationButtonEnabled(false);
        // 可触发定位并显示当前位置
        aMap.setMyLocationEnabled(true);
        // 设置定位的类型为定位模式
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        //禁用倾斜手势
        mUiSettings.setTiltGesturesEnabled(false);
        // 隐藏比例尺
        mUiSettings.setScaleControlsEnabled(false);
        // 隐藏缩放按钮
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setLogoLeftMargin(-50);
        mUiSettings.setLogoBottomMargin(-50);
        // Listeners are attached only after aMap has been obtained above.
        initMapListener();
    }

    private void initMapListener() {
        aMap.setOnMapLoadedListener(this);
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);
        //地图的点击事件
        aMap.setOnMapClickListener(this);
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("企业认证");
        resetLayout = findViewById(R.id.reset_layout);
        resetLayout.setOnClickListener(this);

        scrollView = findViewById(R.id.scroll_view);
        map_container = findViewById(R.id.map_container);
        map_container.setScrollView(scrollView);

        takeImg = findViewById(R.id.take_pic_img);
        headImg = findViewById(R.id.head_img);
        takeImg.setOnClickListener(this);
        nameEditText = findViewById(R.id.name_edit);
        submitTxt = findViewById(R.id.submit_txt);
        submitTxt.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mMapView.onDestroy();
        // Detaches the listener and stops updates, but only if deactivate has not already released
        // the client.
        if (null != mlocationClient) {
            mlocationClient.unRegisterLocationListener(this);
            mlocationClient.stopLocation();
            mlocationClient = null;
        }
        // Frees the last compressed photo, which headImg shows, once the screen is going away.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returning null here leaves the whole window to getInfoWindow.
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // 从布局文件中inflate出布局，并设置值
        View view = getLayoutInflater().inflate(R.layout.layout_custom_info_window, null);
        // The transparent background lets only the custom layout show around the title text.
        view.setBackgroundResource(R.color.transparent);
        render(marker, view);
        return view;
    }

    @Override
    public void onAnimationEnd(Animation arg0) {

    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }

    @Override
    public void onAnimationStart(Animation arg0) {

    }

    @Override
    public void onCameraChange(CameraPosition position) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {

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
        // Returning false lets the map apply its default marker-click handling.
        return false;
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        // Called by the map because this activity is its location source; a client is built only
        // if none exists, so repeated calls do not start a second one.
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

            mLocationOption.setOnceLocationLatest(true);
            //启动定位
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Clears the listener, stops and destroys the client, then drops it so the next activate
        // starts fresh.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    public void render(Marker marker, View view) {
        // Shows the marker's info window and copies its title into mark_text; an empty title
        // leaves the layout's default text.
        marker.showInfoWindow();
        TextView textView = view.findViewById(R.id.mark_text);
        if (marker != null && !TextUtils.isEmpty(marker.getTitle())) {
            textView.setText(marker.getTitle());
        }
    }

    @Override
    public void onTakeClick(CommonBottomDialog dialog, int position) {
        // Launches the camera, closes the dialog and restores the window alpha that onClick dimmed
        // to 0.5.
        useCamera();
        dialog.disMissPop();
        backgroundAlpha(1.0f);
    }

    @Override
    public void onChooseClick(CommonBottomDialog dialog, int position) {
        // Opens the gallery for images; the result comes back in onActivityResult under 1002.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 1002);
        dialog.disMissPop();
        backgroundAlpha(1.0f);
    }

    @Override
    public void onPicCancelClick(CommonBottomDialog dialog, int position) {
        // Cancel only closes the dialog and undoes the dimming.
        dialog.disMissPop();
        backgroundAlpha(1.0f);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For a camera result the uri was already set in useCamera, because the camera writes to
        // the EXTRA_OUTPUT target, so the intent data is not read.
        if (1001 == requestCode && RESULT_OK == resultCode) {
            //拍照完成回调
            compressAndUpdate();
        }
        // A gallery result carries the picked uri in the intent, so data must be non-null.
        if (1002 == requestCode && RESULT_OK == resultCode && null != data) {//相册选择完成回调
            uri = data.getData();
            compressAndUpdate();
        }
    }

    /**
     * Decodes a compressed bitmap from uri, shows it, and writes it to a file for upload; if
     * decoding gives null, file keeps its earlier value (null on the first try), so submit stays
     * blocked until a usable image exists.
     */
    private void compressAndUpdate() {
        if (uri != null) {
            bitmap = BitmapHelper.getCompressedBitmap(getContext(), uri);
            headImg.setImageBitmap(bitmap);
            if (bitmap != null) {
                file = BitmapHelper.getFileByCompressedBitmap(this, bitmap);
            }
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the resume to the map view, as the SDK's lifecycle contract requires.
        mMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        // Stops location updates while paused; the client itself stays allocated.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void finish(View view) {
        // Overrides the base activity's view-based finish handler to close this screen.
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        // API 23 and later can use dark status-bar text, so a white bar is used there; older
        // versions get a dark bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reset_layout:
                //重新定位
                if (aLocation != null && !TextUtils.isEmpty(String.valueOf(aLocation.getLatitude())) && !TextUtils.isEmpty(String.valueOf(aLocation.getLongitude()))) {
                    // Moves the centre to the last fix and keeps the current zoom.
                    aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(aLocation.getLatitude(), aLocation.getLongitude())));
                }
                break;
            case R.id.take_pic_img:
                // The dialog dims the window to 0.5; each of the three dialog callbacks restores
                // it to 1.0.
                mBottomDialog = new CommonBottomDialog(this, 2);
                mBottomDialog.setOnTakeClickListener(this);
                mBottomDialog.setOnChooseClickListener(this);
                mBottomDialog.setOnPicCancelClickListener(this);
                mBottomDialog.showPop(v);
                backgroundAlpha(0.5f);
                break;
            case R.id.submit_txt:
                // The name is trimmed, so a name of only spaces is rejected. The name is checked
                // before the photo, and the first failing check shows a toast and returns.
                nameString = nameEditText.getText().toString().trim();
                if (TextUtils.isEmpty(nameString)) {
                    ToastUtil.showShort("请输入申请人单位名称");
                    return;
                }
                if (file == null) {
                    ToastUtil.showShort("请选择公司门头照");
                    return;
                }
                doSubmitData();
                break;
            default:
                break;
        }
    }

    /**
     * 提交数据
     */
    private void doSubmitData() {
        // The loading dialog is shown first, so each exit path cancels it: no network, success,
        // logic failure and network error.
        LoadingDialog.showDialogForLoading(this, "", false);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams();
        // Coordinates go out as strings, for example 116.397 becomes "116.397"; with no fix yet
        // both are "0.0". The photo is sent as a one-element file list under "files".
        params.addFormDataPart("userId", LoginManager.getUserInfo().getId());
        params.addFormDataPart("realname", nameString);
        params.addFormDataPart("longitude", String.valueOf(longitude));
        params.addFormDataPart("latitude", String.valueOf(latitude));
        ArrayList<File> fileList = new ArrayList<>();
        fileList.add(file);

        params.addFormDataPartFiles("files", fileList);
        String url = "https://api.example/admin/v1.0/auth/agent/submit";
        HttpRequest.post(url, params, new MyBaseHttpRequestCallback(this) {
            @Override
            public void onLogicSuccess(int code, String response) {
                super.onLogicSuccess(code, response);
                LoadingDialog.cancelDialogForLoading();
                // Success needs both code 200 and a non-empty body; only then is RESULT_OK set and
                // the screen closed.
                if (code == 200) {
                    //逻辑成功
                    if (!TextUtils.isEmpty(response)) {
                        ToastUtil.showShort("企业提交认证成功");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtil.showShort("企业提交认证失败");
                    }
                } else {
                    ToastUtil.showShort("企业提交认证失败");
                }
            }

            @Override
            public void onLogicFailure(int code, String msg) {
                super.onLogicFailure(code, msg);
                LoadingDialog.cancelDialogForLoading();
                if (!TextUtils.isEmpty(msg)) {
                    // Only code 400 parses msg as BaseResult JSON and shows its message; other
                    // codes add nothing beyond the base callback.
                    if (code == 400) {
                        //参数错误
                        BaseResult baseResult = new Gson().fromJson(msg, BaseResult.class);
                        ToastUtil.showShort(baseResult.getMessage());
                    }
                }
            }

            @Override
            protected void onNetworkError() {
                super.onNetworkError();
                ToastUtil.showShort(AgentAuthActivity.this.getResources().getString(R.string.net_notify));
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    /**
     * 定位成功后回调函数---经纬度
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // An error code of 0 marks a good fix; any other result is ignored, so stored coordinates
        // keep the last good values.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            longitude = aMapLocation.getLongitude();
            latitude = aMapLocation.getLatitude();
            aLocation = aMapLocation;
            if (null != mListener) {
                mListener.onLocationChanged(aMapLocation);
            }
            if (isFirst) {
                isFirst = false;
                // Zoom first, then centre; isFirst keeps this to the first good fix so later fixes
                // do not pull the camera away from where the user moved it.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
                mListener.onLocationChanged(aMapLocation);
            }
            // The marker follows every good fix.
            addLocationMarker(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        }
    }

    /**
     * 添加实时定位的图标
     *
     * @param lat 纬度
     * @param lng 经度
     */
    private void addLocationMarker(double lat, double lng) {
        // The first call creates a draggable marker with a custom icon and the address of
        // aLocation as its title; onLocationChanged sets aLocation before calling this. Later
        // calls only move the marker, so the title stays the first address.
        if (marker != null) {
            marker.setPosition(new LatLng(lat, lng));
        } else {
            locationMarkerOption = new MarkerOptions();
            locationMarkerOption.position(new LatLng(lat, lng));
            locationMarkerOption.title(aLocation.getAddress());
            locationMarkerOption.draggable(true);
            locationMarkerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.newdingwei)));
            // 设置可见
            locationMarkerOption.visible(true);
            marker = aMap.addMarker(locationMarkerOption);
            marker.showInfoWindow();
        }
        // getInfoWindow re-shows the marker's info window through render; the view it returns is
        // not used here.
        getInfoWindow(marker);
    }

    private void useCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //先创建一个File对象用于存储拍照后的图片
        File photoFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/test/" + System.currentTimeMillis() + ".jpg");

        //判断父目录是否存在
        if (!photoFile.getParentFile().exists()) {
            //不存在时创建,包括父目录
            photoFile.getParentFile().mkdirs();
        }
        // Each capture gets a new file named by the current millisecond under the external storage
        // "test" folder; the authority must match a FileProvider declared for the app, or
        // getUriForFile throws.
        uri = FileProvider.getUriForFile(this, "com.dorrabex.newtrunk.fileprovider", photoFile);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, 1001);
    }

    private void updateAvatar(File file) {
    }

}

/*
 * Lets the user pick a place on a map and hands its address and coordinates to
 * AddTransportLocationActivity. On create the map view is wired to this activity's lifecycle, the
 * my-location dot is styled, and a one-shot high-accuracy location fix is started; the first good
 * fix zooms the camera to level 17 over the device. Each time the camera stops moving, its centre
 * is reverse-geocoded, a single marker is redrawn there, and the two address views are filled from
 * the shared StringBuffers addressSb and detailSb. A place chosen on the search screen comes back
 * as a POI, and the camera is moved to it. The confirm button forwards the latest centre, region
 * names, adCode and detail text.
 */
package com.dorrabex.newtrunk.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.amap.api.maps.model.Poi;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;

/**
 * 地图定位页面
 */
public class LocationalActivity extends BaseActivity implements View.OnClickListener,
        Animation.AnimationListener, AMapLocationListener, AMap.InfoWindowAdapter,
        AMap.OnCameraChangeListener, AMap.OnInfoWindowClickListener,
        AMap.OnMapClickListener, AMap.OnMapLoadedListener, AMap.OnMarkerClickListener, LocationSource {

    private TextureMapView mMapView;
    private UiSettings mUiSettings;
    private LinearLayout backLayout;
    /**
     * Callback handed in by the map through activate and cleared in deactivate; fixes passed to it
     * draw the my-location icon.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Most recent fix that arrived with error code 0.
     */
    private AMapLocation aLocation;
    private AMap aMap;
    /**
     * Stays true until the first good fix, so the camera is snapped to the device position only
     * once.
     */
    private boolean isFirst = true;
    /**
     * Current pick; written by a search result and by every camera stop, and sent on confirm.
     */
    private double curLatitude;// 纬度
    private double curLongitude;// 经度
    private String currentAddress = "";
    private String currentDetailAddress = "";
    /**
     * Province, city and district are replaced only when a geocode result has all three non-empty,
     * so they can still hold an earlier place's values.
     */
    private String currentPro = "";
    private String currentCity = "";
    private String currentCounty = "";
    /**
     * Region part of the address (province, city and so on); shown in detailText. Emptied at the
     * start of each geocode result.
     */
    private StringBuffer addressSb = null;
    /**
     * Place name used as the marker title; shown in adderssText and sent as "detailAddress" on
     * confirm.
     */
    private StringBuffer detailSb = null;
    private TextView adderssText;
    private TextView detailText;
    /**
     * Kept from the last result whose adCode was non-empty.
     */
    private String adCode = "";
    /**
     * Request code for the search screen, matched again in onActivityResult.
     */
    private int searchCode = 1000;
    /**
     * Camera centre at the last camera stop; the geocode callback places its marker here.
     */
    private LatLng target;
    /**
     * Title for the marker; falls back to "当前位置" wherever it is empty.
     */
    private String titleAddress = "";
    private TextView confirmText;
    private LinearLayout searchLayout;
    private GeocodeSearch mGeocodeSearch;
    /**
     * Read from the launching intent (default 10) and passed on unchanged on confirm.
     */
    private int type = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locational_layout);
        AppManager.getAppManager().addActivity(this);
        AppManager.getAppManager().addTokenActivity(this);
        mMapView = findViewById(R.id.map);
        // Has to run before initMap, which reads the map from this view.
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
        // initView creates the StringBuffers that the geocode callback writes to, so it runs
        // before the map can report camera moves.
        initView();
        initMap();
    }

    private void initView(){
        StatusBarUtil.setStatusBarTextColor(this);
        backLayout = findViewById(R.id.title_left_linearlayout);
        type = getIntent().getIntExtra("type", 10);
        backLayout.setOnClickListener(this);
        addressSb = new StringBuffer();
        detailSb = new StringBuffer();
        adderssText = findViewById(R.id.detail_address_text);
        detailText = findViewById(R.id.address_text);
        confirmText = findViewById(R.id.confirm_text);
        confirmText.setOnClickListener(this);
        searchLayout = findViewById(R.id.search_layout);
        searchLayout.setOnClickListener(this);
    }

    private void initMap(){
        // 初始化定位
        if (aMap == null) {
            aMap = mMapView.getMap();
            mUiSettings = aMap.getUiSettings();//实例化UiSettings类对象
        }
        // Transparent stroke and fill with zero width leave only the custom icon, with no accuracy
        // circle around it.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.newdingwei));
        myLocationStyle.showMyLocation(true);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeWidth(0);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationRotateAngle(180);
        // Makes the map call activate and deactivate on this activity, which is how mListener is
        // set.
        aMap.setLocationSource(this);
        mUiSettings.setMyLocationButtonEnabled(false); //true显示定位按钮，false隐藏定位按钮
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        mUiSettings.setTiltGesturesEnabled(false);// 设置地图是否可以倾斜
        mUiSettings.setScaleControlsEnabled(false);
        mUiSettings.setZoomControlsEnabled(false);// 设置默认缩放按钮
        // Negative margins push the map logo off the bottom-left edge.
        mUiSettings.setLogoLeftMargin(-50);
        mUiSettings.setLogoBottomMargin(-50);
        if (mlocationClient == null) {
            try {
                mlocationClient = new AMapLocationClient(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // High accuracy, a single fix and no cache; results arrive in onLocationChanged.
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mlocationClient.setLocationOption(mLocationOption);
            //设置为单次定位
            mLocationOption.setOnceLocation(true);
            // 关闭定位缓存
            mLocationOption.setLocationCacheEnable(false);
            mlocationClient.startLocation();
        }
        // Runs on every call, outside the null checks above.
        initMapListener();
    }

    /**
     * 设置监听事件
     */
    private void initMapListener() {
        aMap.setOnMapLoadedListener(this);
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);
        aMap.setOnMapClickListener(this);
    }

    @Override
    public void finish(View view) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back: finishes and tears down the map view and location client right away.
            case R.id.title_left_linearlayout:
                finish();
                mMapView.onDestroy();
                if (null != mlocationClient) {
                    mlocationClient.onDestroy();
                }
                break;
            case R.id.search_layout:
                // The result comes back in onActivityResult with this request code.
                startActivityForResult(new Intent(LocationalActivity.this, SearchLocationalActivity.class), searchCode);
                this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            case R.id.confirm_text:
                // Sends the current state. Province, city and county are from the last fully
                // filled geocode result; the coordinates are the last camera centre or search
                // pick.
                Intent addIntent = new Intent(this, AddTransportLocationActivity.class);
                addIntent.putExtra("detailAddress", detailSb.toString());
                addIntent.putExtra("currentPro", currentPro);
                addIntent.putExtra("currentCity", currentCity);
                addIntent.putExtra("currentCounty", currentCounty);
                addIntent.putExtra("type", type);
                addIntent.putExtra("curLatitude", curLatitude);
                addIntent.putExtra("curLongitude", curLongitude);
                addIntent.putExtra("adCode", adCode);
                startActivity(addIntent);
                this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; any returned data with the search request code is used.
        if (data != null) {
            if (requestCode == searchCode) {
                Poi poi = data.getParcelableExtra("poi");
                curLatitude = poi.getCoordinate().latitude;
                curLongitude = poi.getCoordinate().longitude;
                if (!"0".equals(String.valueOf(curLatitude)) && !"0".equals(String.valueOf(curLongitude))) {
                    // Puts a marker on the POI, titled with its name, and moves the camera there.
                    locationData(poi.getName(),
                            curLatitude, curLongitude);
                }
            }
        }
    }

    /**
     * 为当前界面设置状态栏颜色
     */
    @Override
    protected int getStatusBarColor() {
        // Both branches return common_nine_color, so the version check does not change the result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_nine_color);
        } else {
            return getResources().getColor(R.color.common_nine_color);
        }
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
    public void onLocationChanged(AMapLocation amapLocation) {
        // Null fixes and fixes with a non-zero error code are ignored.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            aLocation = amapLocation;
            if (mListener != null) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
            }
            // Zoom and centre are sent as two separate camera updates, zoom first.
            if (isFirst) {
                isFirst = false;
                aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(amapLocation
                        .getLatitude(), amapLocation.getLongitude())));
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
            }
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Builds the custom window with a transparent background; render fills in the title.
        View view = getLayoutInflater()
                .inflate(R.layout.layout_custom_info_window, null);
        view.setBackgroundResource(R.color.transparent);
        render(marker, view);
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returning null leaves the whole window to getInfoWindow.
        return null;
    }

    public void render(Marker marker, View view) {
        // Shows the window. mark_text is set only when the title is non-empty; otherwise the
        // layout's own text stays.
        marker.showInfoWindow();
        TextView markText = view.findViewById(
                R.id.mark_text);

        if (null != marker && !TextUtils.isEmpty(marker.getTitle())) {
            markText.setText(marker.getTitle());
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Nothing is done while the camera is still moving; geocoding waits for
        // onCameraChangeFinish.
        LatLng target = cameraPosition.target;
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // target is read later by the async geocode callback, so if the camera stops again first,
        // the marker goes to the newer centre.
        target = cameraPosition.target;
        curLatitude = target.latitude;
        curLongitude = target.longitude;
        searchData(curLatitude, curLongitude);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false lets the map's default marker-click handling run.
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        // Once the client is nulled here, onPause and onDestroy skip their client calls.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.unRegisterLocationListener(this);
            mlocationClient.stopLocation();
            mlocationClient = null;
        }
        mlocationClient = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Location is not restarted here. Single-fix mode means the fix started in initMap is the
        // only one requested.
        mMapView.onResume();// 必须要写
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        if (null != mlocationClient) {
            // Stops location updates while the activity is in the background.
            mlocationClient.stopLocation();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view's state is stored in the same Bundle that onCreate later passes to
        // mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }

    private void locationData(String detailAddress, double currentLat, double currentLng) {
        // Clears every marker so only the new one is shown.
        aMap.clear();
        MarkerOptions options = new MarkerOptions();
        options.position(new LatLng(currentLat, currentLng));
        titleAddress = detailAddress;
        // An empty POI name falls back to "当前位置".
        if (TextUtils.isEmpty(titleAddress)) {
            options.title("当前位置");
        } else {
            options.title(titleAddress);
        }
        options.draggable(true);
        //设置定位后的marker样式
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.mipmap.location_cion)));
        options.setFlat(true);
        aMap.addMarker(options);
        // Same zoom of 17 as the first fix.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(currentLat, currentLng)));
    }

    private void searchData(double currentLat, double currentLng) {
        try {
            // A new search object is created on every camera stop.
            mGeocodeSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        LatLonPoint latLonPoint = new LatLonPoint(currentLat, currentLng);
        // 设置逆地理编码参数 200米范围匹配
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        // 利用设置好的query参数异步请求查询
        mGeocodeSearch.getFromLocationAsyn(regeocodeQuery);
        mGeocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                // A null result leaves both buffers unchanged. The marker is still redrawn below,
                // and the views show the previous text.
                if (regeocodeResult != null) {
                    addressSb.delete(0, addressSb.length());
                    detailSb.delete(0, detailSb.length());
                    if (regeocodeResult.getRegeocodeAddress() != null) {
                        // An empty adCode keeps the previous one.
                        if (!TextUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getAdCode())) {
                            adCode = regeocodeResult.getRegeocodeAddress().getAdCode();
                        }
                        // Title priority is building, then neighborhood, then township, then
                        // district. Example: building B with province P, city C, district D,
                        // township T and neighborhood N gives detail "B" and region "PCDTN".
                        if (!TextUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getBuilding())) {
                            titleAddress = regeocodeResult.getRegeocodeAddress().getBuilding();
                            addressSb.append(regeocodeResult.getRegeocodeAddress().getProvince())
                                    .append(regeocodeResult.getRegeocodeAddress().getCity())
                                    .append(regeocodeResult.getRegeocodeAddress().getDistrict())
                                    .append(regeocodeResult.getRegeocodeAddress().getTownship())
                                    .append(regeocodeResult.getRegeocodeAddress().getNeighborhood());
                            detailSb.append(titleAddress);
                        } else if (!TextUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getNeighborhood())) {
                            titleAddress = regeocodeResult.getRegeocodeAddress().getNeighborhood();
                            addressSb.append(regeocodeResult.getRegeocodeAddress().getProvince())
                                    .append(regeocodeResult.getRegeocodeAddress().getCity())
                                    .append(regeocodeResult.getRegeocodeAddress().getDistrict())
                                    .append(regeocodeResult.getRegeocodeAddress().getTownship());
                            detailSb.append(titleAddress);
                        } else if (!TextUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getTownship())) {
                            // split takes the township as a regex. Example: a formatted address
                            // "PCDTRoad5" split on "T" gives ["PCD", "Road5"], so the title is
                            // "Road5" and the region is "PCDT". If nothing follows the township,
                            // the township itself is the title. If the township appears more than
                            // once, only the first two pieces are used.
                            String[] splitData = regeocodeResult.getRegeocodeAddress().getFormatAddress()
                                    .split(regeocodeResult.getRegeocodeAddress().getTownship());
                            if (splitData.length > 1) {
                                if (!TextUtils.isEmpty(splitData[1])) {
                                    titleAddress = splitData[1];
                                } else {
                                    titleAddress = regeocodeResult.getRegeocodeAddress().getTownship();
                                }
                            } else {
                                titleAddress = regeocodeResult.getRegeocodeAddress().getTownship();
                            }
                            detailSb.append(titleAddress);
                            addressSb.append(splitData[0])
                                    .append(regeocodeResult.getRegeocodeAddress().getTownship());
                        } else if (!TextUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getDistrict())) {
                            String[] splitData = regeocodeResult.getRegeocodeAddress().getFormatAddress()
                                    .split(regeocodeResult.getRegeocodeAddress().getDistrict());
                            // Text after the district becomes the title, with province, city and
                            // district as the region. Otherwise the district is the title and the
                            // region is province and city only.
                            if (splitData.length > 1 && !TextUtils.isEmpty(splitData[1])) {
                                titleAddress = splitData[1];
                                addressSb.append(regeocodeResult.getRegeocodeAddress().getProvince())
                                        .append(regeocodeResult.getRegeocodeAddress().getCity())
                                        .append(regeocodeResult.getRegeocodeAddress().getDistrict());
                            } else {
                                titleAddress = regeocodeResult.getRegeocodeAddress().getDistrict();
                                addressSb.append(regeocodeResult.getRegeocodeAddress().getProvince())
                                        .append(regeocodeResult.getRegeocodeAddress().getCity());
                            }
                            detailSb.append(titleAddress);
                        } else {
                            // Reached only when building, neighborhood, township and district are
                            // all empty; the detail is whatever those fields hold.
                            detailSb.append(regeocodeResult.getRegeocodeAddress().getDistrict())
                                    .append(regeocodeResult.getRegeocodeAddress().getTownship())
                                    .append(regeocodeResult.getRegeocodeAddress().getNeighborhood())
                                    .append(regeocodeResult.getRegeocodeAddress().getBuilding());
                            addressSb.append(regeocodeResult.getRegeocodeAddress().getProvince())
                                    .append(regeocodeResult.getRegeocodeAddress().getCity());
                        }
                    }
                }
                // The marker is redrawn at target, the latest camera centre, in the same style as
                // locationData.
                aMap.clear();
                MarkerOptions options = new MarkerOptions();
                options.position(new LatLng(target.latitude, target.longitude));
                if (TextUtils.isEmpty(titleAddress)) {
                    options.title("当前位置");
                } else {
                    options.title(titleAddress);
                }
                options.draggable(true);
                //设置定位后的marker样式
                options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.location_cion)));
                options.setFlat(true);
                aMap.addMarker(options);
                // After clear, the marker just added is the only one. The view is built to show
                // its info window, and the returned view is not kept.
                getInfoWindow(aMap.getMapScreenMarkers().get(0));
                // Region names are replaced only when all three are non-empty.
                if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null &&
                        !TextUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getProvince()) &&
                        !TextUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getCity()) &&
                        !TextUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getDistrict())) {
                    currentPro = regeocodeResult.getRegeocodeAddress().getProvince();
                    currentCity = regeocodeResult.getRegeocodeAddress().getCity();
                    currentCounty = regeocodeResult.getRegeocodeAddress().getDistrict();
                }
                setAddressData();
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

            }
        });
    }

    private void setAddressData() {
        // detail_address_text gets the place title from detailSb; address_text gets the region
        // from addressSb.
        adderssText.setText(detailSb.toString());
        detailText.setText(addressSb.toString());
    }

}

/*
 * Shows a map with markers for the caller's position and a destination, fits the camera to them,
 * and prints the straight-line distance between them. startAction packs four boxed coordinates, a
 * type and a name into the intent. onCreate reads them back and treats any incomplete coordinate
 * pair as unknown, so the start, target and distance texts each fall back to placeholder text on
 * their own. MapView needs the activity lifecycle forwarded to it, which the onResume, onPause,
 * onSaveInstanceState and onDestroy overrides do.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;

/**
 * 导航：地图上标出当前位置和目的地，并显示两点直线距离
 */
public class NavigatorActivity extends BaseActivity {

    private MapView mMapView;

    /**
     * @param type 导航方式
     * @param name 目的地名称
     */
    public static void startAction(Activity activity, Double currentLatitude, Double currentLongitude,
                                   Double targetLatitude, Double targetLongitude, int type, String name) {
        // Boxed Double values go in as Serializable extras, so a null coordinate travels as null
        // and onCreate can tell a missing position from 0.0.
        Intent intent = new Intent(activity, NavigatorActivity.class);
        intent.putExtra("currentLatitude", currentLatitude);
        intent.putExtra("currentLongitude", currentLongitude);
        intent.putExtra("targetLatitude", targetLatitude);
        intent.putExtra("targetLongitude", targetLongitude);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigator_layout);
        AppManager.getAppManager().addActivity(this);
        initTitleViews();
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("导航");
        mMapView = findViewById(R.id.map_view);
        // MapView must receive onCreate with the saved state before getMap is used below.
        mMapView.onCreate(savedInstanceState);
        TextView startTxt = findViewById(R.id.start_txt);
        TextView targetTxt = findViewById(R.id.target_txt);
        TextView distanceTxt = findViewById(R.id.distance_txt);

        // Read with getSerializableExtra to match how startAction stored them; a missing or null
        // extra yields null.
        Double currentLatitude = (Double) getIntent().getSerializableExtra("currentLatitude");
        Double currentLongitude = (Double) getIntent().getSerializableExtra("currentLongitude");
        Double targetLatitude = (Double) getIntent().getSerializableExtra("targetLatitude");
        Double targetLongitude = (Double) getIntent().getSerializableExtra("targetLongitude");
        String name = getIntent().getStringExtra("name");
        String targetName = TextUtils.isEmpty(name) ? "目的地" : name;

        AMap aMap = mMapView.getMap();
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        // A point counts only when both its latitude and its longitude are present.
        boolean hasStart = currentLatitude != null && currentLongitude != null;
        boolean hasTarget = targetLatitude != null && targetLongitude != null;
        if (hasStart) {
            LatLng start = new LatLng(currentLatitude, currentLongitude);
            aMap.addMarker(new MarkerOptions().position(start).title("我的位置"));
            bounds.include(start);
            startTxt.setText("起点：我的位置（" + currentLatitude + "，" + currentLongitude + "）");
        } else {
            startTxt.setText("起点：未获取到当前位置");
        }
        if (hasTarget) {
            LatLng target = new LatLng(targetLatitude, targetLongitude);
            aMap.addMarker(new MarkerOptions().position(target).title(targetName));
            bounds.include(target);
            targetTxt.setText("终点：" + targetName + "（" + targetLatitude + "，" + targetLongitude + "）");
        } else {
            targetTxt.setText("终点：" + targetName + "（未获取到位置）");
        }
        if (hasStart || hasTarget) {
            // Skipped when neither point is known, since the bounds would then hold no point; 100
            // is the padding around the fitted area.
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100));
        }
        if (hasStart && hasTarget) {
            // Passes longitude before latitude for each point. The result is treated as metres, so
            // 2 500 becomes 2.5 before formatDistance adds the km text.
            double distance = CommonUtil.calculateLineDistance(currentLongitude, currentLatitude, targetLongitude, targetLatitude);
            distanceTxt.setText("直线距离" + CommonUtil.formatDistance(distance / 1000.0) + "km");
        } else {
            distanceTxt.setText("直线距离 --");
        }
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
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map is torn down before super.onDestroy, the reverse of the order used in onCreate.
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void finish(View view) {
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }
}

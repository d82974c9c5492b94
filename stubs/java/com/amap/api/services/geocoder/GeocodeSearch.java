/*
 * Stand-in for the AMap search SDK (com.amap.api.services.geocoder.GeocodeSearch). A reverse geocode
 * asks the web service stand-in (see core.ServiceCall):
 * GET /v3/geocode/regeo?location=<lng>,<lat>&radius=<m>&coordsys=<type>, and reads
 * regeocode.formatted_address and regeocode.addressComponent {province, city, district, township,
 * adcode, neighborhood.name, building.name}.
 */
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.ServiceCall;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
        if (context == null) {
            throw new AMapException("context is null");
        }
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Only reverse geocoding is offered, so onGeocodeSearched is never called, while AMap also has
     * getFromLocationNameAsyn, which answers there.
     */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("location", String.format(Locale.US, "%.6f,%.6f",
                query.point.getLongitude(), query.point.getLatitude()));
        params.put("radius", String.valueOf((int) query.radius));
        params.put("coordsys", query.latLonType);
        ServiceCall.get("/v3/geocode/regeo", params, new ServiceCall.Result<RegeocodeResult>() {
            @Override
            public RegeocodeResult parse(JSONObject answer) {
                JSONObject regeocode = answer.optJSONObject("regeocode");
                JSONObject parts = regeocode == null ? null : regeocode.optJSONObject("addressComponent");
                RegeocodeAddress address = new RegeocodeAddress();
                address.formatAddress = ServiceCall.text(regeocode, "formatted_address");
                address.province = ServiceCall.text(parts, "province");
                address.city = ServiceCall.text(parts, "city");
                address.district = ServiceCall.text(parts, "district");
                address.township = ServiceCall.text(parts, "township");
                address.adCode = ServiceCall.text(parts, "adcode");
                address.neighborhood = ServiceCall.text(parts == null ? null : parts.optJSONObject("neighborhood"), "name");
                address.building = ServiceCall.text(parts == null ? null : parts.optJSONObject("building"), "name");
                return new RegeocodeResult(address);
            }

            @Override
            public void deliver(RegeocodeResult value, int code) {
                if (listener != null) {
                    listener.onRegeocodeSearched(value, code);
                }
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}

/*
 * Stand-in for the AMap search SDK (com.amap.api.services.poisearch.PoiSearch). A search by id asks
 * the web service stand-in (see core.ServiceCall): GET /v3/place/detail?id=<id>, reading pois[0]
 * {id, name, entr_location, exit_location}.
 */
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceCall;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collections;

public class PoiSearch {
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        if (context == null) {
            throw new AMapException("context is null");
        }
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Only the search by id is offered: the Query is never read and onPoiSearched is never called,
     * while AMap's searchPOIAsyn runs the keyword query and answers there.
     */
    public void searchPOIIdAsyn(String poiId) {
        ServiceCall.get("/v3/place/detail", Collections.singletonMap("id", poiId), new ServiceCall.Result<PoiItem>() {
            @Override
            public PoiItem parse(JSONObject answer) {
                JSONArray pois = answer.optJSONArray("pois");
                JSONObject poi = pois == null ? null : pois.optJSONObject(0);
                if (poi == null) {
                    return null;
                }
                return new PoiItem(ServiceCall.text(poi, "id"), ServiceCall.text(poi, "name"),
                        ServiceCall.point(poi, "entr_location"), ServiceCall.point(poi, "exit_location"));
            }

            @Override
            public void deliver(PoiItem item, int code) {
                if (listener != null) {
                    listener.onPoiItemSearched(item, code);
                }
            }
        });
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private boolean distanceSort = true;
        private boolean requireSubPois;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public void setDistanceSort(boolean distanceSort) {
            this.distanceSort = distanceSort;
        }

        public void requireSubPois(boolean require) {
            this.requireSubPois = require;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}

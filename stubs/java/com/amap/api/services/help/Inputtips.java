/*
 * Stand-in for the AMap search SDK (com.amap.api.services.help.Inputtips). Suggestions come from the
 * web service stand-in (see core.ServiceCall): GET /v3/assistant/inputtips?keywords=<k>&city=<c>,
 * reading tips[] {id, name, address, location "lng,lat"}.
 */
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.ServiceCall;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends the keyword and the city (a null city is sent empty) through ServiceCall, which parses
 * tips off the main thread and hands them over on it; a failed call still gives the listener an
 * empty list with the error code.
 */
public class Inputtips {
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("keywords", query.keyword);
        params.put("city", query.city == null ? "" : query.city);
        ServiceCall.get("/v3/assistant/inputtips", params, new ServiceCall.Result<List<Tip>>() {
            @Override
            public List<Tip> parse(JSONObject answer) {
                List<Tip> tips = new ArrayList<>();
                JSONArray array = answer.optJSONArray("tips");
                for (int i = 0; array != null && i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    Tip tip = new Tip();
                    tip.poiId = ServiceCall.text(item, "id");
                    tip.name = ServiceCall.text(item, "name");
                    tip.address = ServiceCall.text(item, "address");
                    tip.point = ServiceCall.point(item, "location");
                    tips.add(tip);
                }
                return tips;
            }

            @Override
            public void deliver(List<Tip> tips, int code) {
                if (listener != null) {
                    listener.onGetInputtips(tips == null ? new ArrayList<Tip>() : tips, code);
                }
            }
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }
}

/* Stand-in for XUpdateAPI's easy entry (com.xuexiang.xupdate.easy.EasyUpdate): collects the version check's settings and runs it with the checker (see DefaultUpdateChecker). */
package com.xuexiang.xupdate.easy;

import android.content.Context;

import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker;

import java.util.LinkedHashMap;
import java.util.Map;

public class EasyUpdate {
    private final Context context;
    private final String url;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private boolean supportBackgroundUpdate = true;
    private DefaultUpdateChecker checker = new DefaultUpdateChecker();
    private IUpdateParser parser;

    private EasyUpdate(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public static EasyUpdate create(Context context, String url) {
        return new EasyUpdate(context, url);
    }

    public EasyUpdate param(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /** Whether a download may go on in the background; downloads are handed to the system here. */
    public EasyUpdate supportBackgroundUpdate(boolean support) {
        supportBackgroundUpdate = support;
        return this;
    }

    public EasyUpdate updateChecker(DefaultUpdateChecker checker) {
        this.checker = checker;
        return this;
    }

    public EasyUpdate updateParser(IUpdateParser parser) {
        this.parser = parser;
        return this;
    }

    public void update() {
        checker.checkVersion(context, url, params, parser);
    }
}

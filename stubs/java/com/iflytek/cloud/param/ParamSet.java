/* Stand-in for the iFlytek MSC SDK (com.iflytek.cloud.param.ParamSet): a session's named parameters. */
package com.iflytek.cloud.param;

import java.util.HashMap;
import java.util.Map;

public class ParamSet {
    private final Map<String, String> values = new HashMap<>();

    /**
     * Nothing can store a value in this stub, so every key gives null; the SDK's ParamSet also has
     * setters.
     */
    public String getString(String key) {
        return values.get(key);
    }
}

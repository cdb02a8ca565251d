// Stand-in for the video/ad SDK's entry point: builds a configuration and keeps the one it was
// initialised with.
package com.nativex.msdk;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public class NativeXSDK {
    private Map<String, String> configuration;

    public Map<String, String> getMVConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        map.put("applicationID", appId);
        return map;
    }

    public void init(Map<String, String> configuration, Application application) {
        this.configuration = configuration;
    }

    /** The configuration of the last init, or null before one. */
    public Map<String, String> getConfiguration() {
        return configuration;
    }
}

package com.huawei.agconnect.config;

import android.content.Context;

/**
 * Stand-in for Huawei's AppGallery Connect configuration, which is not served here. The app ships
 * no agconnect-services.json, so no value is known.
 */
public class AGConnectServicesConfig {

    private AGConnectServicesConfig() {
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig();
    }

    public String getString(String path) {
        return null;
    }
}

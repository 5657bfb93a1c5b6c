package com.huawei.hms.aaid;

import android.content.Context;

/**
 * Stand-in for Huawei's push token service (HMS), which is not served here. It knows no Huawei
 * account, so every token request fails, as it does on a device without HMS.
 */
public class HmsInstanceId {

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws Exception {
        throw new Exception("HMS is not available");
    }
}

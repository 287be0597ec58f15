/** Stand-in for the StartApp ad SDK: only what UtilAd calls, no network. */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    static String appId;

    public static void init(Context context, String appId, boolean enabled) {
        StartAppSDK.appId = appId;
    }
}

// Stand-in for the Umeng analytics SDK's UMConfigure: nothing is sent anywhere; the calls are only
// recorded (app key, channel, whether pre-init and init ran) so that a test can look at them.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static String appKey;
    public static String channel;
    public static boolean preInitialized;
    public static boolean initialized;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        preInitialized = true;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        initialized = true;
    }
}

package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for the WeChat open SDK's factory: makes an API handle that records the app ids it is
 * registered with (in {@link #registeredAppIds}); there is no WeChat on this host.
 */
public final class WXAPIFactory {
    public static final List<String> registeredAppIds = Collections.synchronizedList(new ArrayList<>());

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return registerAppId -> {
            registeredAppIds.add(registerAppId);
            return true;
        };
    }
}

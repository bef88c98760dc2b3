package com.tencent.mm.opensdk.openapi;

/**
 * Stands in for the WeChat open SDK's API handle: registration is recorded; nothing reaches
 * WeChat.
 */
public interface IWXAPI {
    boolean registerApp(String appId);

    /** Whether the WeChat app is installed: never, on this host. */
    default boolean isWXAppInstalled() {
        return false;
    }
}

/*
 * Static wrappers over newer Android APIs: a typed Bundle parcelable lookup, accessibility node
 * queries, a package info lookup, and registering or unregistering back-invoked callbacks. The
 * back-callback helpers come in two forms. One form resolves the dispatcher from a ScrollLayout
 * and does nothing when the callback fails Exceptions.isValid or no dispatcher is found. The
 * compat form takes the dispatcher and callback as plain objects and casts them. Register and
 * unregister calls must be given the same dispatcher and callback instance to pair up.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class AndroidCompatUtils {

    /**
     * Reads the entry under str as ResultData using the class-typed getParcelable overload, and
     * returns it untyped.
     */
    public static Object getParcelableResult(Bundle bundle, String str) {
        return bundle.getParcelable(str, ResultData.class);
    }

    public static String getNodeUniqueId(AccessibilityNodeInfo nodeInfo) {
        return nodeInfo.getUniqueId();
    }

    public static boolean isNodeTextSelectable(AccessibilityNodeInfo nodeInfo) {
        return nodeInfo.isTextSelectable();
    }

    public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
        OnBackInvokedDispatcher onBackInvokedDispatcher = activity.getOnBackInvokedDispatcher();
        // Throws NullPointerException if the activity has no dispatcher, rather than returning
        // null.
        onBackInvokedDispatcher.getClass();
        return onBackInvokedDispatcher;
    }

    public static PackageInfo getPackageInfo(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }

    public static final void registerBackCallback(ScrollLayout scrollLayout, BackCallback callback) {
        if (Exceptions.isValid(callback)) {
            OnBackInvokedDispatcher dispatcher = scrollLayout.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                // Priority 1000000 places this callback ahead of callbacks registered at the
                // default priority 0, such as those from registerBackCallbackCompat.
                dispatcher.registerOnBackInvokedCallback(1000000, callback);
            }
        }
    }

    public static final void unregisterBackCallback(ScrollLayout scrollLayout, BackCallback callback) {
        if (Exceptions.isValid(callback)) {
            OnBackInvokedDispatcher dispatcher = scrollLayout.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                dispatcher.unregisterOnBackInvokedCallback(callback);
            }
        }
    }

    public static void registerBackCallbackCompat(Object obj, Object obj2) {
        obj.getClass();
        obj2.getClass();
        ((OnBackInvokedDispatcher) obj).registerOnBackInvokedCallback(0, (OnBackInvokedCallback) obj2);
    }

    public static void unregisterBackCallbackCompat(Object obj, Object obj2) {
        obj.getClass();
        obj2.getClass();
        ((OnBackInvokedDispatcher) obj).unregisterOnBackInvokedCallback((OnBackInvokedCallback) obj2);
    }
}

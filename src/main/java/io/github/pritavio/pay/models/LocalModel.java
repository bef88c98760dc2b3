/*
 * Persists the activation code, device id and order id in the app's private SharedPreferences
 * file, named after the package, so they survive restarts. load reads all three and save writes
 * all three back.
 */
package io.github.pritavio.pay.models;

import android.content.Context;
import android.content.SharedPreferences;

public class LocalModel {
    private static final String PREF_ACTIVE_CODE = "pay_active_code";
    private static final String PREF_DEVICE_ID = "pay_device_id";
    private static final String PREF_ORDER_ID = "pay_order_id";

    public String activeCode;
    public String deviceId;
    public String orderId;

    /**
     * Keys never saved load as null, so on a fresh install all three fields are null.
     */
    public static LocalModel load(Context context) {
        SharedPreferences pref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        LocalModel model = new LocalModel();
        model.activeCode = pref.getString(PREF_ACTIVE_CODE, null);
        model.deviceId = pref.getString(PREF_DEVICE_ID, null);
        model.orderId = pref.getString(PREF_ORDER_ID, null);
        return model;
    }

    public void save(Context context) {
        SharedPreferences.Editor pref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        // Putting a null string removes that key, so a null field stays null after the next load.
        pref.putString(PREF_ACTIVE_CODE, this.activeCode);
        pref.putString(PREF_DEVICE_ID, this.deviceId);
        pref.putString(PREF_ORDER_ID, this.orderId);
        // apply updates memory at once and writes to disk in the background.
        pref.apply();
    }
}

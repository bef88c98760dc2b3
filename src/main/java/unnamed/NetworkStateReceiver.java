package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The app-wide receiver of Wi-Fi, hotspot and connectivity changes (registered by FFTApplication);
 * each change goes to the log.
 */
public final class NetworkStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // This only logs. The server state and notification are refreshed through
        // NetworkStateCallback.
        AppLog.log("NetworkStateReceiver", "network changed: " + intent.getAction());
    }
}

package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Starts a service the pre-Oreo way (a plain background start).
 */
public final class ServiceStarterCompat {
    private ServiceStarterCompat() {
    }

    /**
     * Returns what Context.startService returns: the started component, or null when no such
     * service exists.
     */
    public static ComponentName startService(Context context, Intent intent) {
        return context.startService(intent);
    }
}

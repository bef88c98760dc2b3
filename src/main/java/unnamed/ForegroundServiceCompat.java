package unnamed;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

/**
 * Puts a service in the foreground with the type its manifest entry declares (API 29+):
 * the screen stream as media projection (id 110), the server holder as data sync (id 100).
 */
public final class ForegroundServiceCompat {
    /**
     * Separate ids, so the two services' notifications don't replace each other.
     */
    public static final int SCREEN_STREAM_ID = 110;
    public static final int SERVER_HOLDER_ID = 100;

    private ForegroundServiceCompat() {
    }

    public static void startForegroundCompat(Service service, Notification notification) {
        // The three-argument startForeground needs API 29, and the type has to be declared for the
        // service in the manifest.
        service.startForeground(SCREEN_STREAM_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
    }

    public static void startForegroundCompatService(Service service, Notification notification) {
        service.startForeground(SERVER_HOLDER_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
    }
}

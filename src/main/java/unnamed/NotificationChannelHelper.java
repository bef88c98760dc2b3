package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * The notification channels of the app's foreground services (API 26+): the server holder's
 * silent, low channel and the screen stream's channel; and the foreground service start.
 */
public final class NotificationChannelHelper {
    public static final String SERVER_CHANNEL_ID = "ServerHolderService";
    public static final String SCREEN_CHANNEL_ID = "ScreenStreamService";

    private NotificationChannelHelper() {
    }

    /** Channels exist only from Android 8; callers check the release first. */
    public static void ensureOreo() {
        // This throws rather than doing nothing, so a missing release check shows up at the first
        // call on an older device.
        if (Build.VERSION.SDK_INT < 26) {
            throw new IllegalStateException("notification channels need API 26, running " + Build.VERSION.SDK_INT);
        }
    }

    public static NotificationChannel newChannel() {
        // Low importance means the notification shows without sound or a heads-up.
        return new NotificationChannel(SERVER_CHANNEL_ID, "Transfer server", NotificationManager.IMPORTANCE_LOW);
    }

    /** The server notification is refreshed often, so its channel makes no sound or vibration. */
    public static void configureChannel(NotificationChannel channel) {
        // Null removes the default sound. A channel keeps its settings once created, so changing
        // them here needs a new channel id.
        channel.setSound(null, null);
        channel.enableVibration(false);
    }

    public static void applyChannelOptions(NotificationChannel channel) {
        // No launcher badge, and the full content is shown on the lock screen.
        channel.setShowBadge(false);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    public static NotificationChannel buildChannel(String name) {
        return new NotificationChannel(SCREEN_CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW);
    }

    public static void applyChannelToBuilder(Notification.Builder builder) {
        builder.setChannelId(SCREEN_CHANNEL_ID);
    }

    /**
     * This works only from API 26. The started service must call startForeground promptly, or the
     * system stops it.
     */
    public static ComponentName startForegroundService(Context context, Intent intent) {
        return context.startForegroundService(intent);
    }
}

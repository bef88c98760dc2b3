/*
 * Posts a notification either to the system notification manager or, when its extras ask for the
 * side channel, to a shared dispatcher that is created lazily under a static lock. Both paths use
 * the same fixed id with a null tag, so a side-channel post cancels any copy shown the normal way.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.BaseBundle;

import java.util.HashSet;

public final class NotificationSideChannel {
    public final Context context;
    public final NotificationManager notificationManager;

    public static final Object sideChannelLock = new Object();
    public static HashSet enabledPackages = new HashSet();
    public static String enabledPackagesString;
    public static SideChannelDispatcher sideChannelManager;
    public static final Object serviceLock = new Object();

    public final void notify(Notification notification) {
        BaseBundle bundle = notification.extras;
        if (bundle != null && bundle.getBoolean("android.support.useSideChannel")) {
            String packageName = this.context.getPackageName();
            SideChannelNotification task = new SideChannelNotification(packageName, notification);
            // The lock ensures only one dispatcher is created even if several threads post at
            // once; it is built from the application context.
            synchronized (NotificationSideChannel.serviceLock) {
                if (sideChannelManager == null) {
                    sideChannelManager = new SideChannelDispatcher(this.context.getApplicationContext());
                }
                SideChannelDispatcher manager = sideChannelManager;
                manager.handler.obtainMessage(0, task).sendToTarget();
            }
            this.notificationManager.cancel(null, 1234);
        } else {
            this.notificationManager.notify(null, 1234, notification);
        }
    }

    public NotificationSideChannel(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService("notification");
    }
}

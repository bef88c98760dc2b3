// Stands in for androidx.core NotificationCompat.Action: an action button of a notification.
package unnamed;

import android.app.PendingIntent;

public final class NotificationActionCompat {
    public final int icon;
    public final CharSequence title;
    public final PendingIntent actionIntent;

    public NotificationActionCompat(int icon, CharSequence title, PendingIntent actionIntent) {
        this.icon = icon;
        this.title = NotificationBuilderCompat.safeText(title);
        this.actionIntent = actionIntent;
    }
}

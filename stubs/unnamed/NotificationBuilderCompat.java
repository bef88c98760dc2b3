// Stands in for androidx.core NotificationCompat.Builder: called members only; build() makes a real
// Notification on the given channel.
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Icon;

import java.util.ArrayList;

public final class NotificationBuilderCompat {
    /** Longest title or text kept, as in androidx. */
    public static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;
    public final Context context;
    public final String channelId;
    /** Carries the flags, icon and sound set before build(). */
    public final Notification notification = new Notification();
    public final ArrayList<NotificationActionCompat> actions = new ArrayList<>();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public int priority;

    public NotificationBuilderCompat(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        this.notification.when = System.currentTimeMillis();
        this.notification.audioStreamType = Notification.STREAM_DEFAULT;
    }

    public static CharSequence safeText(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    public void setFlag(int mask, boolean value) {
        if (value) {
            this.notification.flags |= mask;
        } else {
            this.notification.flags &= ~mask;
        }
    }

    @SuppressWarnings("deprecation")
    public Notification build() {
        // Needs API 26 for this channel constructor; androidx picks a Notification constructor by
        // API level.
        Notification.Builder builder = new Notification.Builder(this.context, this.channelId)
                .setWhen(this.notification.when)
                .setSmallIcon(this.notification.icon)
                .setContentTitle(this.contentTitle)
                .setContentText(this.contentText)
                .setContentIntent(this.contentIntent)
                .setPriority(this.priority)
                .setOngoing((this.notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setAutoCancel((this.notification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setSound(this.notification.sound, this.notification.audioAttributes);
        // Only when, icon, sound and flags come from notification; androidx also carries fields
        // such as defaults and vibration.
        for (NotificationActionCompat action : this.actions) {
            builder.addAction(new Notification.Action.Builder(Icon.createWithResource(this.context, action.icon), action.title, action.actionIntent).build());
        }
        Notification built = builder.build();
        built.flags |= this.notification.flags;
        return built;
    }
}

// Stands in for androidx.core NotificationCompat's AudioAttributes helpers (Api21Impl): the
// builder chain that makes a notification's audio attributes.
package unnamed;

import android.media.AudioAttributes;

public final class NotificationAudioAttributes {
    private NotificationAudioAttributes() {
    }

    public static AudioAttributes.Builder newBuilder() {
        return new AudioAttributes.Builder();
    }

    public static AudioAttributes.Builder setUsage(AudioAttributes.Builder builder, int usage) {
        return builder.setUsage(usage);
    }

    public static AudioAttributes.Builder setContentType(AudioAttributes.Builder builder, int contentType) {
        return builder.setContentType(contentType);
    }

    public static AudioAttributes build(AudioAttributes.Builder builder) {
        return builder.build();
    }
}

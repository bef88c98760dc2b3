package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * Stands in for Compose UI's StringResources_androidKt (stringResource): a string resource of the
 * composition's context.
 */
public final class StringResources {
    private StringResources() {
    }

    /** stringResource for the ParcelWriter composables (MediaUtils.AuthSettingsSection). */
    public static String stringResource(int id, ParcelWriter composer) {
        // Unlike Compose, this never reads LocalConfiguration, so a configuration change does not
        // recompose it.
        return ((Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext)).getString(id);
    }

    /** The animation spec of a motion token (MaterialTheme.motionScheme); no animation engine, so the token itself. */
    public static MotionKey motionSpec(MotionKey key, ParcelWriter composer) {
        return key;
    }

    public static String stringResource(int id, Composer composer) {
        return ((Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext)).getString(id);
    }
}

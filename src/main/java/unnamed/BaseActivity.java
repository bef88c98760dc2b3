package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.eleven.com.fastfiletransfer.preference.ColorSchemeSetting;

/**
 * The base of every screen of the app. The screens build on the platform Activity only (content,
 * intents, permissions, receivers); what this adds is the saved theme (AppearanceActivity's
 * "theme_mode" and "current_color_scheme"): each screen starts in the dark or the light theme it
 * stands for, and its content takes the light or dark palette of the saved colour scheme.
 */
public abstract class BaseActivity extends Activity {
    static {
        // The theme is computed afresh on every call from the saved preferences, so a changed
        // scheme or mode takes effect the next time content is themed.
        ComposeHost.theme = activity -> {
            SharedPreferences sp = preferences(activity);
            // With no scheme saved, the stored index read is 0.
            ColorSchemeSetting scheme = ColorSchemeSetting.Companion.find(sp.getInt(AppearanceContent.COLOR_SCHEME, 0));
            boolean dark = AppearanceContent.isDark(AppearanceContent.storedThemeMode(sp), activity);
            return dark ? scheme.getDarkColorScheme() : scheme.getLightColorScheme();
        };
    }

    /**
     * The settings' preferences (AccessSettingManager's, where AppearanceActivity saves), or the
     * app's preferences file where the settings are not set up.
     */
    static SharedPreferences preferences(Activity activity) {
        return AccessSettingManager.sp != null ? AccessSettingManager.sp : CoroutineUtils.preferences(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences sp = preferences(this);
        boolean dark = AppearanceContent.isDark(AppearanceContent.storedThemeMode(sp), this);
        // setTheme must come before super.onCreate. The window and its views are built from the
        // theme in force then, and a theme set later would not reach them.
        setTheme(dark ? android.R.style.Theme_Material_NoActionBar : android.R.style.Theme_Material_Light_NoActionBar);
        super.onCreate(savedInstanceState);
    }
}

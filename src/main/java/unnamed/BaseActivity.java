package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * The base of every screen of the app. The screens build on the platform Activity only (content,
 * intents, permissions, receivers); what this adds is the saved theme (AppearanceActivity's
 * "theme_mode"): each screen starts in the dark or the light theme it stands for.
 */
public abstract class BaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The settings' preferences (AccessSettingManager's, where AppearanceActivity saves), or
        // the app's preferences file where the settings are not set up.
        SharedPreferences sp = AccessSettingManager.sp != null ? AccessSettingManager.sp : CoroutineUtils.preferences(this);
        boolean dark = AppearanceContent.isDark(AppearanceContent.storedThemeMode(sp), this);
        setTheme(dark ? android.R.style.Theme_Material_NoActionBar : android.R.style.Theme_Material_Light_NoActionBar);
        super.onCreate(savedInstanceState);
    }
}

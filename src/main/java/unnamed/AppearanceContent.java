package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.eleven.com.fastfiletransfer.R;
import app.eleven.com.fastfiletransfer.preference.ColorSchemeSetting;
import app.eleven.com.fastfiletransfer.preference.ThemeMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The appearance screen (AppearanceActivity): the theme modes (follow the system, light, dark) and
 * the colour schemes as radio buttons. A choice is saved at once ("theme_mode",
 * "current_color_scheme") and the screen is drawn in it: the light or dark palette of the chosen
 * scheme (dark for DARK, or for SYSTEM while the system is in night mode), the chosen items in its
 * primary colour, the others in its onSurfaceVariant colour, on a light or dark background.
 */
public final class AppearanceContent implements Function2<Object, Object, Object> {
    static final String THEME_MODE = "theme_mode";
    static final String COLOR_SCHEME = "current_color_scheme";

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Activity activity = (Activity) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
            SharedPreferences sp = AccessSettingManager.sp;
            // Each rememberedValue call takes the next slot, so the mode slot must stay ahead of
            // the scheme slot.
            Object modeSlot = composer.rememberedValue();
            if (modeSlot == ComposerCompanion.Empty) {
                modeSlot = StateFactory.mutableStateOf(storedThemeMode(sp));
                composer.updateRememberedValue(modeSlot);
            }
            MutableValue<ThemeMode> mode = (MutableValue<ThemeMode>) modeSlot;
            Object schemeSlot = composer.rememberedValue();
            if (schemeSlot == ComposerCompanion.Empty) {
                // With no scheme saved, find(0) picks the scheme.
                schemeSlot = StateFactory.mutableStateOf(ColorSchemeSetting.Companion.find(sp.getInt(COLOR_SCHEME, 0)));
                composer.updateRememberedValue(schemeSlot);
            }
            MutableValue<ColorSchemeSetting> scheme = (MutableValue<ColorSchemeSetting>) schemeSlot;

            // This is worked out on every composition, so SYSTEM follows the configuration the
            // activity has at that moment.
            boolean dark = isDark(mode.getValue(), activity);
            // The palette comes from the chosen scheme, in its dark or light variant.
            ColorPalette palette = dark ? scheme.getValue().getDarkColorScheme() : scheme.getValue().getLightColorScheme();
            LinearLayout column = (LinearLayout) ComposeWidgets.startNode(-1850, LinearLayout::new, composer);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setBackgroundColor(dark ? Color.BLACK : Color.WHITE);
            heading(activity.getString(R.string.appearance_title), palette, composer);
            option(activity.getString(R.string.theme_follow_system), mode.getValue() == ThemeMode.SYSTEM, palette,
                    () -> chooseMode(sp, mode, ThemeMode.SYSTEM), composer);
            option(activity.getString(R.string.theme_light), mode.getValue() == ThemeMode.LIGHT, palette,
                    () -> chooseMode(sp, mode, ThemeMode.LIGHT), composer);
            option(activity.getString(R.string.theme_dark), mode.getValue() == ThemeMode.DARK, palette,
                    () -> chooseMode(sp, mode, ThemeMode.DARK), composer);
            heading(activity.getString(R.string.appearance_color_scheme), palette, composer);
            for (ColorSchemeSetting setting : ColorSchemeSetting.values()) {
                String name = setting.name();
                // The first letter is kept and the rest lowercased: a name ABC gives "Abc".
                // Underscores stay.
                String label = name.charAt(0) + name.substring(1).toLowerCase();
                option(label, scheme.getValue() == setting, palette, () -> {
                    // apply() saves in the background; the state is set right after, so the screen
                    // redraws without waiting for the write.
                    sp.edit().putInt(COLOR_SCHEME, setting.getValue()).apply();
                    scheme.setValue(setting);
                }, composer);
            }
            // This closes the column node opened by startNode(-1850).
            ComposeWidgets.endNode(composer);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** The saved theme mode; with none saved, DARK where the old dark mode switch is on, else SYSTEM. */
    static ThemeMode storedThemeMode(SharedPreferences sp) {
        // This default is used only while no "theme_mode" is saved. Once a mode is chosen,
        // "enable_dark_mode" is no longer read.
        ThemeMode defaultMode = sp.getBoolean("enable_dark_mode", false) ? ThemeMode.DARK : ThemeMode.SYSTEM;
        return ThemeMode.Companion.find(sp.getInt(THEME_MODE, defaultMode.getValue()));
    }

    static boolean isDark(ThemeMode mode, Activity activity) {
        if (mode == ThemeMode.SYSTEM) {
            // uiMode carries more than the night bits, so it is masked before the comparison.
            int night = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            return night == Configuration.UI_MODE_NIGHT_YES;
        }
        return mode == ThemeMode.DARK;
    }

    static void chooseMode(SharedPreferences sp, MutableValue<ThemeMode> mode, ThemeMode chosen) {
        // The mode is saved first and then set in the state, which redraws the screen in the new
        // mode.
        sp.edit().putInt(THEME_MODE, chosen.getValue()).apply();
        mode.setValue(chosen);
    }

    static void heading(String text, ColorPalette palette, Composer composer) {
        TextView view = (TextView) ComposeWidgets.startNode(-1851, TextView::new, composer);
        view.setText(text);
        view.setTextColor(ColorValue.toArgb(palette.onSurface));
        ComposeWidgets.endNode(composer);
    }

    static void option(String label, boolean selected, ColorPalette palette, Runnable onClick, Composer composer) {
        RadioButton view = (RadioButton) ComposeWidgets.startNode(-1852, RadioButton::new, composer);
        view.setText(label);
        view.setChecked(selected);
        // The chosen item is drawn in primary, the others in onSurfaceVariant.
        view.setTextColor(ColorValue.toArgb(selected ? palette.primary : palette.onSurfaceVariant));
        // The listener is set again on each composition, so it always runs the latest onClick.
        view.setOnClickListener((View v) -> onClick.run());
        ComposeWidgets.endNode(composer);
    }
}

package app.eleven.com.fastfiletransfer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.eleven.com.fastfiletransfer.preference.ColorSchemeSetting;
import app.eleven.com.fastfiletransfer.preference.ThemeMode;
import unnamed.AccessSettingManager;
import unnamed.ColorValue;

/**
 * The appearance screen: theme mode and colour scheme options, saved to AccessSettingManager.sp
 * and applied to the other screens.
 */
@RunWith(RobolectricTestRunner.class)
public class AppearanceActivityTest {
    /** AccessSettingManager keeps the preferences of the class's first test: start each test from none saved. */
    @Before
    public void clearSavedAppearance() {
        // commit writes synchronously, so the removal is in place before the screen reads the
        // settings.
        AccessSettingManager.sp.edit().remove("theme_mode").remove("current_color_scheme").commit();
    }

    /**
     * Matches a RadioButton by its exact label; throws instead of returning null so a missing
     * option fails with its label.
     */
    static RadioButton option(Activity activity, String label) {
        for (View view : SdCardPermissionGrantActivityTest.views(activity.getWindow().getDecorView(), new ArrayList<>())) {
            if (view instanceof RadioButton && label.contentEquals(((RadioButton) view).getText())) {
                return (RadioButton) view;
            }
        }
        throw new AssertionError("no option " + label);
    }

    static void choose(Activity activity, String label) {
        option(activity, label).performClick();
        // Runs the work the click posted, such as saving and restyling, before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheModesAndSchemesWithTheDefaultsChosen() {
        Activity activity = Robolectric.setupActivity(AppearanceActivity.class);
        assertTrue(option(activity, "Follow system").isChecked());
        assertFalse(option(activity, "Light").isChecked());
        assertFalse(option(activity, "Dark").isChecked());
        assertTrue(option(activity, "Default").isChecked());
        // With Default chosen, none of the eight colour schemes is checked.
        for (String scheme : List.of("Purple", "Pink", "Red", "Orange", "Yellow", "Green", "Gray", "Black")) {
            assertFalse(scheme, option(activity, scheme).isChecked());
        }
    }

    @Test
    public void choicesAreSavedAppliedAndReadBackAfterARestart() {
        ActivityController<AppearanceActivity> controller = Robolectric.buildActivity(AppearanceActivity.class).setup();
        Activity activity = controller.get();
        choose(activity, "Dark");
        choose(activity, "Green");

        SharedPreferences sp = AccessSettingManager.sp;
        // -1 as the fallback makes a missing key fail the comparison as -1.
        assertEquals(ThemeMode.DARK.getValue(), sp.getInt("theme_mode", -1));
        assertEquals(ColorSchemeSetting.GREEN.getValue(), sp.getInt("current_color_scheme", -1));
        assertTrue(option(activity, "Dark").isChecked());
        assertFalse(option(activity, "Follow system").isChecked());
        // The screen takes the dark palette of the chosen scheme: the chosen items in its primary colour.
        int greenDark = ColorValue.toArgb(ColorSchemeSetting.GREEN.getDarkColorScheme().primary);
        assertEquals(greenDark, option(activity, "Green").getCurrentTextColor());
        assertEquals(greenDark, option(activity, "Dark").getCurrentTextColor());
        // The first screen is destroyed before the restart, so only the saved choices carry over
        // to the second.
        controller.pause().stop().destroy();

        Activity restarted = Robolectric.setupActivity(AppearanceActivity.class);
        assertTrue(option(restarted, "Dark").isChecked());
        assertTrue(option(restarted, "Green").isChecked());
        assertFalse(option(restarted, "Default").isChecked());

        // The scheme stays Green, so the Light option takes Green's light primary colour.
        choose(restarted, "Light");
        assertEquals(ThemeMode.LIGHT.getValue(), sp.getInt("theme_mode", -1));
        assertEquals(ColorValue.toArgb(ColorSchemeSetting.GREEN.getLightColorScheme().primary),
                option(restarted, "Light").getCurrentTextColor());
    }

    /** The grey level of a colour, 0 (black) to 255 (white). */
    static int grey(int color) {
        // Integer mean of the three channels: pure red gives (255 + 0 + 0) / 3 = 85, white gives
        // 255.
        return (Color.red(color) + Color.green(color) + Color.blue(color)) / 3;
    }

    @Test
    public void savedDarkModeAndSchemeShowOnTheOtherScreensAfterARestart() {
        TextView lightTitle = AboutActivityTest.firstText(Robolectric.setupActivity(AboutActivity.class));
        // Below 128: dark text on the default light theme.
        assertTrue(grey(lightTitle.getCurrentTextColor()) < 128);

        ActivityController<AppearanceActivity> controller = Robolectric.buildActivity(AppearanceActivity.class).setup();
        choose(controller.get(), "Dark");
        choose(controller.get(), "Green");
        controller.pause().stop().destroy();

        TextView darkTitle = AboutActivityTest.firstText(Robolectric.setupActivity(AboutActivity.class));
        // Above 128: light text once Dark is saved.
        assertTrue(grey(darkTitle.getCurrentTextColor()) > 128);
        Activity account = Robolectric.setupActivity(AccountActivity.class);
        TypedValue background = new TypedValue();
        // resolveRefs true makes data hold the colour value rather than a resource reference.
        account.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        assertTrue(grey(background.data) < 128);
        assertEquals(ColorValue.toArgb(ColorSchemeSetting.GREEN.getDarkColorScheme().primary),
                AccountAndProTest.find(account, account.getString(app.eleven.com.fastfiletransfer.R.string.account_sign_in_wechat)).getCurrentTextColor());
    }

    @Test
    @Config(qualifiers = "night")
    public void followSystemTakesTheSystemNightMode() {
        Activity activity = Robolectric.setupActivity(AppearanceActivity.class);
        assertEquals(ColorValue.toArgb(ColorSchemeSetting.DEFAULT.getDarkColorScheme().primary),
                option(activity, "Follow system").getCurrentTextColor());
        // An explicit Light choice overrides the system night mode.
        choose(activity, "Light");
        assertEquals(ColorValue.toArgb(ColorSchemeSetting.DEFAULT.getLightColorScheme().primary),
                option(activity, "Light").getCurrentTextColor());
    }
}

/*
 * Single supplier class whose kind picks one of thirty branches. Most settings have two cases. One
 * builds a new state holder from the shared preferences value, falling back to a default. The
 * other returns the matching flow held by AccessSettingManager. The preference-reading cases throw
 * instead of returning while AccessSettingManager.sharedPreferences is null. The remaining cases
 * return unit, fixed singletons or a float triple.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Build;

import app.eleven.com.fastfiletransfer.preference.AccessSettingKt;
import app.eleven.com.fastfiletransfer.preference.ColorSchemeSetting;
import app.eleven.com.fastfiletransfer.preference.NotificationOption;

public final class SettingsSupplier implements ActionSupplier {
    /**
     * Values 0 to 28 select their own case, and any other value returns the domain access flow.
     */
    public final int kind;

    public SettingsSupplier(int kind) {
        this.kind = kind;
    }

    @Override // unnamed.ActionSupplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Kind 0 returns the shared unit value and has no other effect.
                return UnitResult.INSTANCE;
            case 1: {
                // Reading the field makes sure the holder class is initialized first.
                LayoutSpec defaultSpec = LayoutDefaults.defaultSpec;
                return FallbackValue.INSTANCE;
            }
            case 2:
                // Negative Float.MAX_VALUE as the first value, followed by two zeros.
                return new FloatTriple(-3.4028235E38f, 0.0f, 0.0f);
            case 3: {
                // Reading SpecHolder.config initializes SpecHolder before EnterSpec is returned;
                // kind 4 does the same before returning ExitSpec.
                SpecConfig config = SpecHolder.config;
                return EnterSpec.INSTANCE;
            }
            case 4: {
                SpecConfig config = SpecHolder.config;
                return ExitSpec.INSTANCE;
            }
            case 5: {
                SharedPreferences preferences = AccessSettingManager.sharedPreferences;
                // While sharedPreferences is null, throwUninitialized is called with "sp"; if it
                // ever returned, throw null would still raise a NullPointerException.
                if (preferences != null) {
                    // A missing key defaults to true, the only boolean setting in this switch
                    // whose default is true.
                    return StateHelpers.newState(preferences.getBoolean("remember_file_receive_record", true));
                }
                FlowUtils.throwUninitialized("sp");
                throw null;
            }
            case 6: {
                ColorSchemeSetting.Companion companion = ColorSchemeSetting.Companion;
                SharedPreferences preferences = AccessSettingManager.sharedPreferences;
                if (preferences != null) {
                    // The stored scheme id, defaulting to 0, is mapped back to a
                    // ColorSchemeSetting through Companion.find before wrapping.
                    return StateHelpers.newState(companion.find(preferences.getInt("current_color_scheme", 0)));
                }
                FlowUtils.throwUninitialized("sp");
                throw null;
            }
            case 7: {
                AccessSettingManager manager = AccessSettingManager.INSTANCE;
                // Returns the flow state the manager holds, cast to MutableFlowState, without
                // reading any preference.
                return (MutableFlowState) AccessSettingManager.currentColorSchemeFlow.getValue();
            }
            case 8: {
                AccessSettingManager manager = AccessSettingManager.INSTANCE;
                return (MutableFlowState) AccessSettingManager.rememberFileReceiveRecordFlow.getValue();
            }
            case 9: {
                SharedPreferences preferences = AccessSettingManager.sharedPreferences;
                if (preferences != null) {
                    // Kinds 9, 11, 13, 18, 19 and 28 follow this same pattern, each with a false
                    // default.
                    return StateHelpers.newState(preferences.getBoolean("show_ipv6", false));
                }
                FlowUtils.throwUninitialized("sp");
                throw null;
            }
            case 10: {
                AccessSettingManager manager = AccessSettingManager.INSTANCE;
                return (MutableFlowState) AccessSettingManager.showIpv6Flow.getValue();
            }
            case 11: {
                SharedPreferences preferences = AccessSettingManager.sharedPreferences;
                if (preferences != null) {
                    return StateHelpers.newState(preferences.getBoolean("e_ink_mode", false));
                }
                FlowUtils.throwUninitialized("sp");
                throw null;
            }
            case 12: {
                AccessSettingManager manager = AccessSettingManager.INSTANCE;
                return (MutableFlowState) AccessSettingManager.eInkModeFlow.getValue();
            }
            case 13: {
                SharedPreferences preferences = AccessSettingManager.sharedPreferences;
                if (preferences != null) {
                    return StateHelpers.newState(preferences.getBoolean("set_file_time_use_capture_time", false));
                }
                FlowUtils.throwUninitialized("sp");
                throw null;
            }
            case 14: {
                AccessSettingManager manager = AccessSettingManager.INSTANCE;
                return (MutableFlowState) AccessSettingManager.setFileTimeUseCaptureTimeFlow.getValue();
            }
            case 15: {
                SharedPreferences preferences = AccessSettingManager.sharedPreferences;
                if (preferences != null) {
                    // The launch count defaults to 0 when it was never stored.
                    return StateHelpers.newState(preferences.getInt("app_launch_count", 0));
                }
                FlowUtils.throwUninitialized("sp");
                throw null;
            }
            case 16: {
                AccessSettingManager manager = AccessSettingManager.INSTANCE;
                // The device name flow; kind 27 is its preference-reading counterpart.
                return (MutableFlowState) AccessSettingManager.deviceNameFlow.getValue();
            }
            case 17: {
                AccessSettingManager manager = AccessSettingManager.INSTANCE;
                // The rating flow comes before its preference read in kind 18, the reverse of the
                // other pairs.
                return (MutableFlowState) AccessSettingManager.ratingDialogShownFlow.getValue();
            }
            case 18: {
                SharedPreferences preferences = AccessSettingManager.sharedPreferences;
                if (preferences != null) {
                    return StateHelpers.newState(preferences.getBoolean("rating_dialog_shown", false));
                }
                FlowUtils.throwUninitialized("sp");
                throw null;
            }
            case 19: {
                SharedPreferences preferences = AccessSettingManager.sharedPreferences;
                if (preferences != null) {
                    return StateHelpers.newState(preferences.getBoolean("enable_dark_mode", false));
                }
                FlowUtils.throwUninitialized("sp");
                throw null;
            }
            case 20: {
                AccessSettingManager manager = AccessSettingManager.INSTANCE;
                return (MutableFlowState) AccessSettingManager.enableDarkModeFlow.getValue();
            }
            case 21: {
                NotificationOption.Companion companion = NotificationOption.Companion;
                SharedPreferences preferences = AccessSettingManager.sharedPreferences;
                if (preferences != null) {
                    // The default is the integer value of WHEN_SERVICE_STARTED, and the stored int
                    // is mapped back through NotificationOption.Companion.find.
                    return StateHelpers.newState(companion.find(preferences.getInt("notification_option", NotificationOption.WHEN_SERVICE_STARTED.getValue())));
                }
                FlowUtils.throwUninitialized("sp");
                throw null;
            }
            case 22: {
                AccessSettingManager manager = AccessSettingManager.INSTANCE;
                return (MutableFlowState) AccessSettingManager.notificationOptionFlow.getValue();
            }
            case 23:
                // Not read from preferences: this state starts from the default access setting.
                return StateHelpers.newState(AccessSettingKt.getDEFAULT_ACCESS_SETTING());
            case 24: {
                AccessSettingManager manager = AccessSettingManager.INSTANCE;
                return (MutableFlowState) AccessSettingManager.accessSettingFlow.getValue();
            }
            case 25: {
                SharedPreferences preferences = AccessSettingManager.sharedPreferences;
                if (preferences != null) {
                    String string = preferences.getString("default_save_path", null);
                    // getString with a null default returns null for a missing key, which is
                    // stored as an empty string, so the state never holds null.
                    return StateHelpers.newState(string == null ? "" : string);
                }
                FlowUtils.throwUninitialized("sp");
                throw null;
            }
            case 26: {
                AccessSettingManager manager = AccessSettingManager.INSTANCE;
                return (MutableFlowState) AccessSettingManager.defaultSavePathFlow.getValue();
            }
            case 27: {
                // The default device name is the build brand and model joined by one space. It
                // serves both as the getString default and as the fallback if that call returns
                // null.
                String defaultName = Build.BRAND + " " + Build.MODEL;
                SharedPreferences preferences = AccessSettingManager.sharedPreferences;
                if (preferences != null) {
                    String string = preferences.getString("device_name", defaultName);
                    return StateHelpers.newState(string != null ? string : defaultName);
                }
                FlowUtils.throwUninitialized("sp");
                throw null;
            }
            case 28: {
                SharedPreferences preferences = AccessSettingManager.sharedPreferences;
                if (preferences != null) {
                    return StateHelpers.newState(preferences.getBoolean("domain_access", false));
                }
                FlowUtils.throwUninitialized("sp");
                throw null;
            }
            default: {
                AccessSettingManager manager = AccessSettingManager.INSTANCE;
                // The default case pairs with kind 28, which reads the same domain_access
                // preference.
                return (MutableFlowState) AccessSettingManager.domainAccessFlow.getValue();
            }
        }
    }
}

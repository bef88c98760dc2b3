package unnamed;

import android.content.SharedPreferences;

/**
 * The password part of MediaUtils.AuthSettingsSection, shown while "use password" is on: the saved
 * password, the text being edited, and two switches of the editor (shown, password visible). It is
 * composed through a ParcelWriter composer; no composer implements ParcelWriter yet (see
 * LayoutHelper.settingsSwitch) and ParcelWriter has no text field, so it cannot be shown.
 */
public final class AuthSettingsContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final SharedPreferences preferences;
    public final kotlin.jvm.functions.Function0 applyAction;
    public final MutableValue password;
    public final MutableValue editedPassword;
    public final MutableValue editing;
    public final MutableValue passwordVisible;

    public AuthSettingsContent(SharedPreferences preferences, kotlin.jvm.functions.Function0 applyAction, MutableValue password,
            MutableValue editedPassword, MutableValue editing, MutableValue passwordVisible) {
        this.preferences = preferences;
        this.applyAction = applyAction;
        this.password = password;
        this.editedPassword = editedPassword;
        this.editing = editing;
        this.passwordVisible = passwordVisible;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        throw new UnsupportedOperationException("the password settings need a ParcelWriter composer with a text field");
    }
}

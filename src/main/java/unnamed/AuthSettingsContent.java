package unnamed;

import android.content.SharedPreferences;

/**
 * The password part of MediaUtils.AuthSettingsSection, shown while "use password" is on: the saved
 * password, the text being edited, and two switches of the editor (shown, password visible). Shut,
 * it shows the password (masked unless visible) with a "show" checkbox and a button that opens the
 * editor on a copy of it; open, a text field, the checkbox, and cancel and save buttons. Save (of
 * a password that isn't empty) stores it as "password", shows it, shuts the editor and runs the
 * action that applies it to the running server. The views are emitted through Composer, the
 * composer of the stand-in UI.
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
    @SuppressWarnings("unchecked")
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        // This group ends at the last endGroup. The inner keys 1 (editor) and 0 (shut view) let a
        // switch replace the other view's nodes.
        c.startReplaceGroup(-1751911497);
        // Both switches are read once per composition, and the lambdas below use these values.
        boolean visible = ((Boolean) this.passwordVisible.getValue()).booleanValue();
        boolean open = ((Boolean) this.editing.getValue()).booleanValue();
        ComposeWidgets.Column(c, () -> {
            if (open) {
                c.startReplaceGroup(1);
                String edited = (String) this.editedPassword.getValue();
                // Text is masked while the password is hidden. Each keystroke is stored in
                // editedPassword.
                ComposeWidgets.TextField(edited, !visible, this.editedPassword::setValue, c);
                ComposeWidgets.Row(c, () -> {
                    ComposeWidgets.Checkbox(visible, this.passwordVisible::setValue, c);
                    ComposeWidgets.Text("Show password", c);
                });
                ComposeWidgets.Row(c, () -> {
                    ComposeWidgets.Button("Cancel", true, () -> this.editing.setValue(Boolean.FALSE), c);
                    // Save is disabled for empty text, so an empty password is never stored.
                    ComposeWidgets.Button("Save", !edited.isEmpty(), () -> this.save(edited), c);
                });
                c.endGroup(false);
            }
            else {
                c.startReplaceGroup(0);
                String saved = (String) this.password.getValue();
                // There is one bullet per character: "abc" shows three.
                ComposeWidgets.Text("Password: " + (visible ? saved : "\u2022".repeat(saved.length())), c);
                ComposeWidgets.Row(c, () -> {
                    ComposeWidgets.Checkbox(visible, this.passwordVisible::setValue, c);
                    ComposeWidgets.Text("Show password", c);
                    ComposeWidgets.Button("Change", true, () -> {
                        // The editor starts from a copy of the saved password, so Cancel leaves
                        // the saved one unchanged.
                        this.editedPassword.setValue(this.password.getValue());
                        this.editing.setValue(Boolean.TRUE);
                    }, c);
                });
                c.endGroup(false);
            }
        });
        c.endGroup(false);
        return kotlin.Unit.INSTANCE;
    }

    /** Stores and applies the edited password and shuts the editor. */
    @SuppressWarnings("unchecked")
    void save(String edited) {
        // The action runs last, after the preferences and the state both hold the new password.
        this.preferences.edit().putString("password", edited).apply();
        this.password.setValue(edited);
        this.editing.setValue(Boolean.FALSE);
        this.applyAction.invoke();
    }
}

package unnamed;

import android.content.SharedPreferences;

/**
 * A settings switch's change callback, by kind. Kind 15 (the "use password" switch of
 * MediaUtils.AuthSettingsSection): stores the new value as "use_auth", shows it in the switch's
 * state, then runs the action that applies it to the running server.
 */
public final class PreferenceCallback implements Mapper {
    public final SharedPreferences preferences;
    public final kotlin.jvm.functions.Function0 action;
    public final MutableValue state;
    public final int kind;

    public PreferenceCallback(SharedPreferences preferences, kotlin.jvm.functions.Function0 action, MutableValue state, int kind) {
        this.preferences = preferences;
        this.action = action;
        this.state = state;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object map(Object input) {
        // Only kind 15 exists. Other kinds fail on the first toggle rather than at construction.
        if (this.kind != 15) {
            throw new IllegalStateException("no preference callback for kind " + this.kind);
        }
        // The input must be a non-null Boolean, or the cast throws.
        boolean checked = (Boolean) input;
        // Storing first matters: apply updates the in-memory value at once, so the action sees the
        // new setting even before the disk write.
        this.preferences.edit().putBoolean("use_auth", checked).apply();
        this.state.setValue(Boolean.valueOf(checked));
        this.action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}

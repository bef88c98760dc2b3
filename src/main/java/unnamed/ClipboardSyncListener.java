package unnamed;

import android.content.Context;

/**
 * The effect a settings switch runs whenever its value changes, by kind. Kind 2: stores the
 * "sync_msg_to_clipboard" switch (messages from the browser copied to the clipboard) in the app's
 * preferences.
 */
public final class ClipboardSyncListener implements Mapper {
    public final Context context;
    public final MutableValue state;
    public final int kind;

    public ClipboardSyncListener(Context context, MutableValue state, int kind) {
        this.context = context;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object map(Object input) {
        // Only kind 2 has an effect; every other kind throws.
        if (this.kind != 2) {
            throw new IllegalStateException("no listener for kind " + this.kind);
        }
        CoroutineUtils.preferences(this.context).edit()
                .putBoolean("sync_msg_to_clipboard", (Boolean) this.state.getValue()).apply();
        return kotlin.Unit.INSTANCE;
    }
}

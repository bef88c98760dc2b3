package unnamed;

import android.content.Intent;

import app.eleven.com.fastfiletransfer.ui.ComposeActivity;

/**
 * Decides whether an intent that reached a screen carries something to take in. Kind 6: the main
 * screen (a ComposeActivity) takes SEND, SEND_MULTIPLE and VIEW intents, queuing their content in
 * its TransferViewModel; the screen then starts the work that receives it.
 */
public final class IntentHandler {
    public final int kind;
    public final Object owner;

    public IntentHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public boolean handles(Intent intent) {
        // Only kind 6 has intent handling; any other kind throws instead of quietly dropping the
        // intent.
        if (this.kind != 6) {
            throw new IllegalStateException("no intent handling for kind " + this.kind);
        }
        // With kind 6 the owner must be a ComposeActivity, or the cast throws.
        ComposeActivity activity = (ComposeActivity) this.owner;
        TransferViewModel transferViewModel = (TransferViewModel) activity.transferViewModel$delegate.getValue();
        // The answer is the view model's: whether it took the intent.
        return transferViewModel.offer(intent);
    }
}

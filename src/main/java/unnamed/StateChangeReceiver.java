package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.eleven.com.fastfiletransfer.services.ServerHolderService;
import app.eleven.com.fastfiletransfer.ui.ComposeActivity;

/**
 * Receives Wi-Fi, hotspot and connectivity changes. Kind 1: the main screen (ComposeActivity)
 * refreshes its server state and address; kind 2: the ServerHolderService refreshes its
 * notification (also on "action_update_notification").
 */
public final class StateChangeReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object owner;

    public StateChangeReceiver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's action isn't checked, so any broadcast this receiver gets triggers the
        // refresh. A kind other than 1 or 2 is a set-up error and throws.
        switch (this.kind) {
            case 1:
                ((ComposeActivity) this.owner).getMainViewModel().syncServer();
                break;
            case 2:
                ((ServerHolderService) this.owner).refreshServerNotification();
                break;
            default:
                throw new IllegalStateException("no receiver for kind " + this.kind);
        }
    }
}

package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

import app.eleven.com.fastfiletransfer.services.ServerHolderService;
import app.eleven.com.fastfiletransfer.ui.ComposeActivity;

/**
 * Told when a Wi-Fi network comes or goes; the address the server is reached at changes with it.
 * Kind 0: the main screen (ComposeActivity) refreshes its server state and address; kind 2: the
 * ServerHolderService refreshes its notification.
 */
public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    /**
     * Only kinds 0 and 2 are handled. Any other kind is accepted here and fails only at the first
     * network change.
     */
    public final int kind;
    public final Object owner;

    public NetworkStateCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAvailable(Network network) {
        changed();
    }

    @Override
    public void onLost(Network network) {
        changed();
    }

    /**
     * Both a network coming and a network going lead here, because either can change the address
     * the server is reached at.
     */
    void changed() {
        switch (this.kind) {
            case 0:
                ((ComposeActivity) this.owner).getMainViewModel().syncServer();
                break;
            case 2:
                ServerHolderService service = (ServerHolderService) this.owner;
                // The notification refresh is posted to the main thread. Kind 0 calls syncServer
                // on whichever thread delivers the callback.
                MainThreadExecutor.main.execute(service::refreshServerNotification);
                break;
            default:
                throw new IllegalStateException("no network callback for kind " + this.kind);
        }
    }
}

package unnamed;

import android.service.quicksettings.Tile;

import app.eleven.com.fastfiletransfer.services.QuickOpenServerTileService;
import app.eleven.com.fastfiletransfer.services.ServerHolderService;

/**
 * Keeps a server control in step with the server, chosen by kind: 1 the quick settings tile
 * (active while the server runs), 2 the foreground service's notification.
 */
public final class ServerStateListener implements StreamClient {
    public final int kind;
    public final Object owner;

    public ServerStateListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Any kind other than 1 goes to the notification. The owner must match the kind, or the cast
     * fails.
     */
    private void update(boolean running) {
        if (this.kind == 1) {
            // The tile exists only while the panel is listening; otherwise onStartListening reads
            // the state again.
            Tile tile = ((QuickOpenServerTileService) this.owner).getQsTile();
            if (tile != null) {
                tile.setState(running ? Tile.STATE_ACTIVE : Tile.STATE_INACTIVE);
                tile.updateTile();
            }
        } else {
            ((ServerHolderService) this.owner).refreshServerNotification();
        }
    }

    @Override
    public void onServerStarted() {
        update(true);
    }

    @Override
    public void onServerStopped() {
        update(false);
    }

    /**
     * Stream changes and close don't touch the tile or the notification, so nothing is done.
     */
    @Override
    public void onScreenStreamChanged() {
    }

    @Override
    public void close() {
    }
}

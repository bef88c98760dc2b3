package unnamed;

import android.app.ForegroundServiceStartNotAllowedException;
import android.content.DialogInterface;
import android.content.Intent;

import app.eleven.com.fastfiletransfer.services.QuickOpenServerTileService;
import app.eleven.com.fastfiletransfer.services.ServerHolderService;

/**
 * Once the tile's dialog is showing, starts the server's foreground service, then dismisses the
 * dialog. A refused start is logged; the server itself is started by the tile either way.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final QuickOpenServerTileService service;
    public final ServiceDialog dialog;

    public DialogShowListener(QuickOpenServerTileService service, ServiceDialog dialog) {
        this.service = service;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface shown) {
        try {
            // The start is made while the dialog is on screen. Android 12 and later throw
            // ForegroundServiceStartNotAllowedException when they refuse it.
            NotificationChannelHelper.startForegroundService(this.service, new Intent(this.service, ServerHolderService.class));
        } catch (ForegroundServiceStartNotAllowedException e) {
            AppLog.error("QuickOpenServerTileService", "TileService start foreground service failed");
        }
        // Dismissed on both paths, so a refused start never leaves the dialog up.
        this.dialog.dismiss();
    }
}

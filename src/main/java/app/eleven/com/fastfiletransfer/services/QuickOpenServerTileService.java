/*
 * Quick Settings tile that starts and stops the shared local HTTP server. On a click, if
 * LocalHttpServerManager is not yet initialized, it first configures the manager from the app's
 * shared preferences and creates the DatabaseHelper singleton. It then toggles the server and
 * copies the outcome into the tile state. onStartListening resynchronizes the tile with the server
 * whenever the tile becomes visible. stateListener is added to the manager in onCreate and removed
 * from its listeners in onDestroy, so those two calls must stay paired.
 */
package app.eleven.com.fastfiletransfer.services;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import java.io.File;

import unnamed.AppLog;
import unnamed.ConnectionFactory;
import unnamed.CoroutineUtils;
import unnamed.DatabaseHelper;
import unnamed.DialogShowListener;
import unnamed.LocalHttpServerManager;
import unnamed.NotificationChannelHelper;
import unnamed.ServerStateListener;
import unnamed.ServiceDialog;
import unnamed.ServiceStarterCompat;

/** @noinspection deprecation*/
public final class QuickOpenServerTileService extends TileService {
    
    public static final int sentinelZero = 0;
    /**
     * A final field, so the same instance is added in onCreate and later found and removed in
     * onDestroy.
     */
    public final ServerStateListener stateListener = new ServerStateListener(sentinelZero + 1, this);

    @Override
    public void onClick() {
        super.onClick();
        AppLog.info("QuickOpenServerTileService", "onClick");
        // All preference reading is skipped while LocalHttpServerManager.initialized is true, so
        // preference changes made after that are not applied by this tile.
        if (!LocalHttpServerManager.initialized) {
            LocalHttpServerManager.getInstance().init(QuickOpenServerTileService.this.getApplicationContext());
            SharedPreferences preferences = getSharedPreferences(getPackageName(), sentinelZero);
            // The default port depends on the package name: 2334 when it equals the string
            // compared here, 2333 otherwise. A saved "port" entry overrides both.
            int port = preferences.getInt("port", getPackageName().equals("app.eleven.com.fastfiletransfer.pro") ? 2334 : 2333);
            boolean has_auth = preferences.getBoolean("use_auth", false);
            String password = preferences.getString("password", "123456");
            int resolution = preferences.getInt("resolution", sentinelZero);
            LocalHttpServerManager.getInstance().port = port;
            // The preference values are copied unchanged: "use_auth" goes into hasCustomRoot,
            // "password" into customRoot, and, a few lines down, "enable_https" into allowRemote.
            LocalHttpServerManager.getInstance().hasCustomRoot = has_auth;
            LocalHttpServerManager.getInstance().customRoot = password;
            boolean useHttps = getSharedPreferences(getPackageName(), sentinelZero).getBoolean("enable_https", false);
            LocalHttpServerManager.getInstance().allowRemote = useHttps;
            // The stored "resolution" is an index into CoroutineUtils.scales, with a default of 0.
            // A stored value outside the array's bounds throws ArrayIndexOutOfBoundsException
            // here, and the rest of the click is not executed.
            LocalHttpServerManager.getInstance().setScale(CoroutineUtils.scales[resolution]);
            ConnectionFactory data = new ConnectionFactory(15);
            // The helper is created only when no instance exists, so an existing instance
            // survives. The ConnectionFactory(15) built above is attached only in that case.
            if (DatabaseHelper.instance == null) {
                DatabaseHelper s = new DatabaseHelper(QuickOpenServerTileService.this, "FFT", null, 5);
                s.connectionFactory = data;
                DatabaseHelper.instance = s;
            }
        }
        // A click toggles: a running server is stopped and the tile set inactive, otherwise it is
        // started and set active.
        if (LocalHttpServerManager.getInstance().isServerRunning()) {
            LocalHttpServerManager.getInstance().stopServer();
            getQsTile().setState(Tile.STATE_INACTIVE);
        } else {
            int sdkInt = Build.VERSION.SDK_INT;
            // On API 34 and above the foreground service is started through a dialog instead of
            // directly; a failure to show it is ignored and the server still starts below.
            if (sdkInt >= 34) {
                AppLog.info("QuickOpenServerTileService", "TileService start foreground service on Android 14");
                ServiceDialog dialog = new ServiceDialog(QuickOpenServerTileService.this);
                dialog.setTitle("启动服务...");
                dialog.setOnShowListener(new DialogShowListener(QuickOpenServerTileService.this, dialog));
                try {
                    showDialog(dialog);
                } catch (Throwable dialogerror) {
                    // 忽略对话框显示失败
                }
            } else {
                AppLog.info("QuickOpenServerTileService", "TileService start foreground service on Other");
                if (sdkInt >= 26) {
                    NotificationChannelHelper.startForegroundService(QuickOpenServerTileService.this, new Intent(QuickOpenServerTileService.this, ServerHolderService.class));
                } else {
                    ServiceStarterCompat.startService(QuickOpenServerTileService.this, new Intent(QuickOpenServerTileService.this, ServerHolderService.class));
                }
            }

            // The tile is marked ACTIVE right after startServer() without querying the server
            // again; the state listener and onStartListening are where the real state is read
            // back.
            LocalHttpServerManager.getInstance().startServer();
            getQsTile().setState(Tile.STATE_ACTIVE);
            File dummy = AppLog.logFile;

        }
        // Changes made to the tile in either branch reach the system UI only through this call.
        getQsTile().updateTile();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The manager keeps this listener until onDestroy takes it out of listeners.
        LocalHttpServerManager.getInstance().addListener(stateListener);
        File dummy = AppLog.logFile;
        AppLog.info("QuickOpenServerTileService", "onCreate " + LocalHttpServerManager.getInstance().isServerRunning());
    }

    @Override
    public void onDestroy() {
        AppLog.info("QuickOpenServerTileService", "onDestroy");
        LocalHttpServerManager.getInstance().listeners.remove(stateListener);
        super.onDestroy();
    }

    @Override
    public void onStartListening() {
        super.onStartListening();
        File dummy = AppLog.logFile;
        LocalHttpServerManager.getInstance().isServerRunning();
        // The state is derived fresh each time the tile starts listening, so a server started or
        // stopped from the notification or the app is shown correctly. The result of the call just
        // above is discarded.
        if (LocalHttpServerManager.getInstance().isServerRunning()) {
            getQsTile().setState(Tile.STATE_ACTIVE);
        } else {
            getQsTile().setState(Tile.STATE_INACTIVE);
        }
        getQsTile().updateTile();
    }

    @Override
    public void onTileAdded() {
        super.onTileAdded();
        File dummy = AppLog.logFile;
        LocalHttpServerManager.getInstance().isServerRunning();
    }
}

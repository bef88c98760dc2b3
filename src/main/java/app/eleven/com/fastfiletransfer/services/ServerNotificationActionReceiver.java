/*
 * Handles the start and stop buttons of the server notification. It ignores a null intent or
 * context, initializes LocalHttpServerManager with the application context, and then starts the
 * server for "action_start", stops it for "action_stop", and ignores any other action.
 */
package app.eleven.com.fastfiletransfer.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.File;

import unnamed.AppLog;
import unnamed.LocalHttpServerManager;

/** @noinspection GrazieInspection*/
public final class ServerNotificationActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        File dummy = AppLog.logFile;
        AppLog.info("ServerNotificationActionReceiver", "onReceive action=" + intent.getAction());

        if (context == null) return;
        // Init runs on every broadcast, so the manager is set up before starting even when the app
        // process was just created for this receiver.
        LocalHttpServerManager.getInstance().init(context.getApplicationContext());
        String action = intent.getAction();
        if (action != null) {
            switch (action) {
                case "action_start":
                    LocalHttpServerManager.getInstance().startServer();
                    return;
                case "action_stop":
                    LocalHttpServerManager.getInstance().stopServer();
                    return;
            }
        }

    }
}

package app.eleven.com.fastfiletransfer.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import unnamed.LocalHttpServerManager;

/**
 * The foreground service that keeps the server alive mirrors the server's state in its
 * notification and actions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ServerHolderServiceTest {
    private ServiceController<ServerHolderService> controller;
    private LocalHttpServerManager manager;

    @Before
    public void setUp() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // The phone is on Wi-Fi, so the notification shows the address rather than "no network".
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        // Both the stored setting and the singleton's field are set to 0, so the server binds any
        // free port.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt("port", 0).commit();
        manager = LocalHttpServerManager.getInstance();
        manager.port = 0;
        manager.init(context);
        // The server runs before the service is created, so its first notification is the running
        // one.
        manager.startServer();
        // Only built here; the test itself creates and starts it, after the server is up.
        controller = Robolectric.buildService(ServerHolderService.class);
    }

    @After
    public void tearDown() {
        manager.stopServer();
        controller.destroy();
    }

    @Test
    public void startingPutsTheServiceInTheForegroundWithTheAddressAndItsStopActionStopsTheServer() throws Exception {
        assertTrue(manager.isServerRunning());
        // Flags 0 and startId 1, like a first plain start.
        ServerHolderService service = controller.create().startCommand(0, 1).get();

        Notification notification = Shadows.shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertFalse(Shadows.shadowOf(service).isForegroundStopped());
        String text = String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        assertTrue(text, text.startsWith("http://"));
        assertTrue(text, text.endsWith(":" + manager.port));

        // The one action is the stop button while the server runs.
        assertEquals(1, notification.actions.length);
        assertEquals("action_stop", Shadows.shadowOf(notification.actions[0].actionIntent).getSavedIntent().getAction());
        // The PendingIntent is delivered through the main looper, so idle() makes its receiver run
        // before the checks.
        notification.actions[0].actionIntent.send();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertFalse(manager.isServerRunning());
        // The service follows the server: its notification now offers to start it again.
        Notification stopped = Shadows.shadowOf(service).getLastForegroundNotification();
        assertEquals("action_start", Shadows.shadowOf(stopped.actions[0].actionIntent).getSavedIntent().getAction());
        // There is no address text while stopped.
        assertEquals(null, stopped.extras.getCharSequence(Notification.EXTRA_TEXT));
    }
}

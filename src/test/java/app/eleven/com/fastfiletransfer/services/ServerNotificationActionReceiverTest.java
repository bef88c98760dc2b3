package app.eleven.com.fastfiletransfer.services;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.LocalHttpServerManager;

/**
 * onReceive is called directly, not through a broadcast, so it runs synchronously.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ServerNotificationActionReceiverTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // A free port instead of 2333, so the test never meets a running app.
        LocalHttpServerManager.getInstance().port = 0;
    }

    @After
    public void tearDown() {
        // The singleton server must not outlive the test.
        LocalHttpServerManager.getInstance().stopServer();
    }

    private void send(String action) {
        // An explicit intent to the receiver, like the ones the notification actions carry.
        new ServerNotificationActionReceiver().onReceive(context, new Intent(context, ServerNotificationActionReceiver.class).setAction(action));
    }

    @Test
    public void theStopActionStopsTheServer() {
        send("action_start");
        assertTrue(LocalHttpServerManager.getInstance().isServerRunning());
        send("action_stop");
        assertFalse(LocalHttpServerManager.getInstance().isServerRunning());
    }

    @Test
    public void anotherActionLeavesTheServerAlone() {
        send("action_start");
        send("action_update_notification");
        assertTrue(LocalHttpServerManager.getInstance().isServerRunning());
        // A null intent must also be ignored without throwing.
        new ServerNotificationActionReceiver().onReceive(context, null);
        assertTrue(LocalHttpServerManager.getInstance().isServerRunning());
    }
}

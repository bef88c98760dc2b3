package app.eleven.com.fastfiletransfer.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.service.quicksettings.IQSService;
import android.service.quicksettings.Tile;

import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import unnamed.LocalHttpServerManager;

/**
 * The quick settings tile toggles the shared LocalHttpServerManager and shows its state, whoever
 * changes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QuickOpenServerTileServiceTest {
    private ServiceController<QuickOpenServerTileService> controller;
    private QuickOpenServerTileService tile;

    @Before
    public void setUp() {
        controller = Robolectric.buildService(QuickOpenServerTileService.class).create();
        tile = controller.get();
        // The system's tile host, which a bound tile tells of the dialogs it shows.
        ReflectionHelpers.setField(tile, "mService", Proxy.newProxyInstance(IQSService.class.getClassLoader(),
                new Class<?>[] {IQSService.class}, (proxy, method, args) -> null));
        // A free port instead of 2333, read by the first click from the settings.
        tile.getSharedPreferences(tile.getPackageName(), Context.MODE_PRIVATE).edit().putInt("port", 0).commit();
        // The singleton's own port field is also set, because it persists between tests in the
        // same JVM.
        LocalHttpServerManager.getInstance().port = 0;
    }

    @After
    public void tearDown() {
        // The manager is a singleton, so a running server would otherwise carry into the next
        // test.
        LocalHttpServerManager.getInstance().stopServer();
        // The tile's own listener is dropped as its onDestroy does (Robolectric can't destroy a
        // TileService through its controller).
        LocalHttpServerManager.getInstance().listeners.clear();
    }

    @Test
    public void aClickTogglesTheServer() {
        tile.onClick();
        assertTrue(LocalHttpServerManager.getInstance().isServerRunning());
        assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());
        // From API 34 the service starts once the tile's dialog shows.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedService takes the intent off the queue, so it can be read only once.
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ServerHolderService.class.getName(), started.getComponent().getClassName());

        // A second click on the active tile stops the server.
        tile.onClick();
        assertFalse(LocalHttpServerManager.getInstance().isServerRunning());
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());
    }

    @Test
    public void theTileFollowsAServerStartedElsewhere() {
        // The server is started without the tile, so the state can only change through the
        // listener the tile registered when it was created.
        LocalHttpServerManager.getInstance().init(tile.getApplicationContext());
        LocalHttpServerManager.getInstance().startServer();
        assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());
        LocalHttpServerManager.getInstance().stopServer();
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.eleven.com.fastfiletransfer.services.ServerHolderService;

import io.github.pritavio.pay.PaySDK;
import io.github.pritavio.pay.services.ActiveStatus;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainViewModelTest {
    private MainViewModel viewModel;
    private LocalHttpServerManager server;

    @Before
    public void setUp() throws IOException {
        // The manager is a shared instance, so its port and listeners carry over between tests;
        // tearDown stops it every time.
        server = LocalHttpServerManager.getInstance();
        // Binding port 0 gives a port that was free a moment ago; the probe is closed before the
        // server starts so that the server can bind the same port.
        try (ServerSocket probe = new ServerSocket(0)) {
            server.port = probe.getLocalPort();
        }
        viewModel = new MainViewModel(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stopServer();
        viewModel.clear();
        // The pay status is process-wide too; it is reset to INACTIVE so that the ACTIVE set in
        // proStatusIsUnpaidUnlessSet cannot leak into the next test.
        PaySDK.getInstance(RuntimeEnvironment.getApplication()).setActiveStatus(ActiveStatus.INACTIVE);
    }

    @Test
    public void startsAndStopsTheServerAndReportsTheState() throws IOException {
        assertFalse(viewModel.uiState.getValue().serverRunning);
        assertNull(viewModel.address());

        viewModel.startServer();

        MainViewModel.UiState running = viewModel.uiState.getValue();
        assertTrue(running.serverRunning);
        assertEquals(server.port, running.port);
        assertNotNull(running.host);
        assertEquals("http://" + running.host + ":" + server.port, viewModel.address());
        // The start goes through the foreground service, as the main screen does.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ServerHolderService.class.getName(), started.getComponent().getClassName());
        assertTrue(answersHttp(server.port));

        viewModel.stopServer();

        assertFalse(viewModel.uiState.getValue().serverRunning);
        assertNull(viewModel.address());
        // Stopping must close the listening socket, so a plain TCP connect has to be refused.
        try (Socket ignored = new Socket("127.0.0.1", server.port)) {
            fail("the server still accepts connections after stop");
        } catch (IOException expected) {
            // refused: nothing listens any more
        }
    }

    @Test
    public void followsAServerStoppedElsewhere() {
        viewModel.startServer();
        assertTrue(viewModel.uiState.getValue().serverRunning);

        // e.g. the notification's stop action: the manager tells its listeners.
        server.stopServer();

        assertFalse(viewModel.uiState.getValue().serverRunning);
    }

    @Test
    public void pricesComeFromTheBackend() throws InterruptedException {
        backend.BackendStandIn standIn = backend.BackendStandIn.start(0);
        System.setProperty("fft.backend.url", standIn.baseUrl());
        try {
            viewModel.syncPrices();
            // Polls for up to 100 × 50 ms = 5 s. Idling the main looper lets results posted from
            // the request thread reach uiState.
            for (int i = 0; i < 100 && viewModel.uiState.getValue().prices == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(viewModel.uiState.getValue().prices);
            assertFalse(viewModel.uiState.getValue().prices.getPlans().isEmpty());
        } finally {
            standIn.stop();
        }
    }

    @Test
    public void proStatusIsUnpaidUnlessSet() {
        viewModel.refreshStatus();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActiveStatus.INACTIVE, viewModel.uiState.getValue().activeStatus);

        PaySDK.getInstance(RuntimeEnvironment.getApplication()).setActiveStatus(ActiveStatus.ACTIVE);
        viewModel.refreshStatus();
        assertEquals(ActiveStatus.ACTIVE, viewModel.uiState.getValue().activeStatus);
    }

    @Test
    public void stopsListeningToTheServerWhenCleared() {
        viewModel.clear();
        // After clear the view model must be gone from the listeners, or a later server stop would
        // still call into it.
        assertFalse(server.listeners.contains(viewModel));
    }

    /**
     * Eight bytes are enough to see the "HTTP/1." status prefix. The 10 s read timeout keeps a
     * silent server from hanging the test.
     */
    private static boolean answersHttp(int port) throws IOException {
        try (Socket socket = new Socket("127.0.0.1", port)) {
            socket.setSoTimeout(10000);
            OutputStream out = socket.getOutputStream();
            out.write("GET /heartbeat HTTP/1.1\r\nHost: 127.0.0.1\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            InputStream in = socket.getInputStream();
            byte[] head = new byte[8];
            int n = in.read(head);
            return n > 0 && new String(head, 0, n, StandardCharsets.US_ASCII).startsWith("HTTP/1.");
        }
    }
}

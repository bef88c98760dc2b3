package unnamed;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

import app.eleven.com.fastfiletransfer.services.ServerHolderService;

import app.eleven.com.fastfiletransfer.repo.models.Plans;

import io.github.pritavio.pay.PaySDK;
import io.github.pritavio.pay.services.ActiveStatus;


import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The main screen's state: whether the transfer server runs and the address a browser opens, the
 * pro status, and the prices. The server state is read from LocalHttpServerManager, which tells
 * this view model (a listener of it) when the server starts or stops.
 */
public final class MainViewModel extends ApplicationViewModel implements StreamClient {
    /**
     * Log tag.
     */
    public final String tag = "MainViewModel";
    public final LocalHttpServerManager server;
    public final MutableStateFlow<UiState> uiState;

    public MainViewModel(Application application) {
        super(application);
        this.server = LocalHttpServerManager.getInstance();
        // The application normally initializes the manager; the routes need its context.
        if (this.server.context == null) {
            this.server.init(application);
        }
        // Starts as stopped with no address; syncServer below reads the real state.
        this.uiState = StateFlowKt.MutableStateFlow(new UiState(false, null, this.server.port, ActiveStatus.INACTIVE, null, null));
        // Registered before syncing, so a start or stop between the two still reaches this view
        // model.
        this.server.addListener(this);
        syncServer();
    }

    /**
     * Starts the server: the ServerHolderService foreground service first (it keeps the process
     * and shows the address), then the server itself. Blocks while the sockets are opened, so
     * callers run it off the main thread.
     */
    public void startServer() {
        Application application = getApplication();
        Intent intent = new Intent(application, ServerHolderService.class);
        try {
            // From API 26 a service started from the background must be a foreground service, and
            // it has to call startForeground soon after.
            if (Build.VERSION.SDK_INT >= 26) {
                application.startForegroundService(intent);
            } else {
                application.startService(intent);
            }
        } catch (Exception e) {
            AppLog.error(this.tag, "start ServerHolderService failed: " + e);
        }
        this.server.startServer();
        // The state is read again after the call; the listener callbacks do the same read, so
        // doing it twice changes nothing.
        syncServer();
    }

    public void stopServer() {
        this.server.stopServer();
        syncServer();
    }

    /** Reads the server's running state and address into the UI state. */
    public void syncServer() {
        boolean running = this.server.isServerRunning();
        UiState current = this.uiState.getValue();
        // Only running, host and port are refreshed; status, prices and access setting are kept.
        // Host is null whenever the server is stopped.
        this.uiState.setValue(new UiState(running, running ? localAddress() : null, this.server.port, current.activeStatus, current.prices, current.accessSetting));
    }

    /** Reads the pro (activation) status into the UI state; the pay SDK answers unpaid unless set. */
    public void refreshStatus() {
        PaySDK.getInstance(getApplication()).getActiveStatus().subscribe(new ConsumerObserver(status -> {
            UiState current = this.uiState.getValue();
            this.uiState.setValue(new UiState(current.serverRunning, current.host, current.port, (ActiveStatus) status, current.prices, current.accessSetting));
        }, ErrorConsumer.INSTANCE));
    }

    /**
     * Prices come from the backend (PayRepo.getPlans), fetched off the main thread; while the
     * backend can't be reached they stay unknown (null) and the screen shows none.
     */
    public void syncPrices() {
        GetProContent.background("syncPrices", () -> {
            app.eleven.com.fastfiletransfer.repo.models.Response<Plans> response =
                    GetProContent.call((scope, continuation) -> app.eleven.com.fastfiletransfer.repo.PayRepo.INSTANCE.getPlans(continuation));
            // A success may still carry no data; the prices then stay null.
            if (response.isSuccessful() && response.getData() != null) {
                MainThreadExecutor.main.execute(() -> {
                    // Read on the main thread when the result arrives, so fields that changed
                    // during the fetch are kept.
                    UiState current = this.uiState.getValue();
                    this.uiState.setValue(new UiState(current.serverRunning, current.host, current.port, current.activeStatus, response.getData(), current.accessSetting));
                });
            } else {
                AppLog.info(this.tag, "syncPrices: " + response.getMessage());
            }
        });
    }

    /** Shows the access setting now in force (the server's filters read it on each request). */
    public void showAccessSetting(Object accessSetting) {
        UiState current = this.uiState.getValue();
        this.uiState.setValue(new UiState(current.serverRunning, current.host, current.port, current.activeStatus, current.prices, accessSetting));
    }

    /** The address a browser on the same network opens, e.g. "http://192.0.2.7:2333". */
    public String address() {
        UiState state = this.uiState.getValue();
        return state.host == null ? null : "http://" + state.host + ":" + state.port;
    }

    /** The phone's first address in NetworkUtils' order (Wi-Fi first), else the loopback address. */
    String localAddress() {
        java.util.ArrayList addresses = NetworkUtils.getIpAddressList(getApplication());
        // With no network the loopback address is shown, which only this phone can open.
        return addresses.isEmpty() ? "127.0.0.1" : ((NetworkAddress) addresses.get(0)).ipv4;
    }

    /**
     * Every server event re-reads the whole state, so the order in which events arrive doesn't
     * matter.
     */
    @Override
    public void onServerStarted() {
        syncServer();
    }

    @Override
    public void onServerStopped() {
        syncServer();
    }

    @Override
    public void onScreenStreamChanged() {
        syncServer();
    }

    @Override
    public void close() {
        syncServer();
    }

    @Override
    public void onCleared() {
        // The manager is shared, so the view model unregisters itself; otherwise it would keep
        // getting callbacks after it is cleared.
        this.server.listeners.remove(this);
    }

    /** One snapshot of the main screen's state. */
    public static final class UiState {
        public final boolean serverRunning;
        /** The host part of the address; null while the server is stopped. */
        public final String host;
        /**
         * Kept while the server is stopped; only host is cleared.
         */
        public final int port;
        public final ActiveStatus activeStatus;
        /** The plan prices from the backend; null while unknown. */
        public final Plans prices;
        /** The access setting in force (an AccessSetting); null until loaded. */
        public final Object accessSetting;

        public UiState(boolean serverRunning, String host, int port, ActiveStatus activeStatus, Plans prices, Object accessSetting) {
            this.serverRunning = serverRunning;
            this.host = host;
            this.port = port;
            this.activeStatus = activeStatus;
            this.prices = prices;
            this.accessSetting = accessSetting;
        }

        @Override
        public boolean equals(Object other) {
            // Value equality lets the state flow drop a set that changes nothing, so the screen is
            // not redrawn for it.
            if (!(other instanceof UiState)) {
                return false;
            }
            UiState that = (UiState) other;
            return this.serverRunning == that.serverRunning && this.port == that.port
                    && java.util.Objects.equals(this.host, that.host)
                    && this.activeStatus == that.activeStatus
                    && java.util.Objects.equals(this.prices, that.prices)
                    && java.util.Objects.equals(this.accessSetting, that.accessSetting);
        }

        @Override
        public int hashCode() {
            // Uses the same fields as equals, so equal states hash alike.
            return java.util.Objects.hash(this.serverRunning, this.host, this.port, this.activeStatus, this.prices, this.accessSetting);
        }

        @Override
        public String toString() {
            return "UiState(serverRunning=" + this.serverRunning + ", host=" + this.host + ", port=" + this.port
                    + ", activeStatus=" + this.activeStatus + ", prices=" + this.prices + ", accessSetting=" + this.accessSetting + ")";
        }
    }
}

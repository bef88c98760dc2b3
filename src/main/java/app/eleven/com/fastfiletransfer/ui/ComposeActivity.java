/*
 * Main screen host that wires the app's long-lived services to one activity lifecycle. onCreate
 * keeps the screen on and starts analytics and Firebase. It sets the MAIN Compose content and
 * registers a Wi-Fi/connectivity broadcast receiver, an EventBus subscription and a Wi-Fi network
 * callback. It also subscribes to the pay SDK's active status and starts transfer or auto-start
 * coroutines on view model scopes. The receiver, callback and subscription are kept in fields so
 * onDestroy can release each one; this assumes onCreate reached them. onResume refreshes status,
 * prices and server state on every return to the foreground.
 */
package app.eleven.com.fastfiletransfer.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import app.eleven.com.fastfiletransfer.FFTApplication;
import app.eleven.com.fastfiletransfer.services.ServerHolderService;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;

import io.github.pritavio.pay.PaySDK;
import io.github.pritavio.pay.services.ActiveStatus;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppLog;
import unnamed.BackgroundJob;
import unnamed.AutoStartCoroutine;
import unnamed.BaseActivity;
import unnamed.BufferSizes;
import unnamed.ComposeActivityCoroutine;
import unnamed.ComposeHost;
import unnamed.ConstantFunction;
import unnamed.ConsumerObserver;
import unnamed.CoroutineUtils;
import unnamed.DisposableContainer;
import unnamed.EdgeToEdgeHelper;
import unnamed.ErrorConsumer;
import unnamed.ErrorPlugins;
import unnamed.ErrorReturnObserver;
import unnamed.FatalErrors;
import unnamed.FirebaseAppRegistry;
import unnamed.FirebaseOptionsLoader;
import unnamed.FunctionAdapter;
import unnamed.IntentHandler;
import unnamed.LayoutHelper;
import unnamed.LazyViewModel;
import unnamed.LifecycleScopes;
import unnamed.LogEventTask;
import unnamed.MainThreadSchedulers;
import unnamed.MainViewModel;
import unnamed.MeasurementExecutor;
import unnamed.NetworkStateCallback;
import unnamed.PermissionEvent;
import unnamed.ReactiveSource;
import unnamed.ScheduledObserver;
import unnamed.SchedulerWorker;
import unnamed.StateChangeReceiver;
import unnamed.TaskScheduler;
import unnamed.TransferViewModel;
import unnamed.ViewModelFactories;
import unnamed.ViewModelScopes;

public final class ComposeActivity extends BaseActivity {
    public static final int DEFAULT_REQUEST_CODE = 0x00;
    /**
     * Assigned only in onCreate, so onDestroy checks it for null before unregistering.
     */
    public StateChangeReceiver networkReceiver;
    public final String logTag;
    /**
     * Each LazyViewModel takes the view model's Kotlin class and three ViewModelFactories bound to
     * this activity, with selectors 0 to 2 for the main model and 3 to 5 for the transfer model.
     */
    public final LazyViewModel mainViewModel$delegate;
    public final IntentHandler intentHandler;
    public final DisposableContainer compositeDisposable;
    public final LazyViewModel transferViewModel$delegate;
    public final NetworkStateCallback networkCallback;

    /**
     * Only the lazy delegates are built here. No view model is fetched until getValue, which in
     * this class first runs in onCreate or later.
     */
    public ComposeActivity() {
        this.logTag = "ComposeActivity";
        ViewModelFactories mainFactoryProducer = new ViewModelFactories(this, 0);
        this.mainViewModel$delegate = new LazyViewModel(Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelFactories(this, 1), mainFactoryProducer, new ViewModelFactories(this, 2));
        // Decides whether an incoming intent should start the transfer job. It is used both for
        // the launch intent in onCreate and for later intents in onNewIntent.
        this.intentHandler = new IntentHandler(6, this);
        this.compositeDisposable = new DisposableContainer(0);
        ViewModelFactories transferFactoryProducer = new ViewModelFactories(this, 3);
        this.transferViewModel$delegate = new LazyViewModel(Reflection.getOrCreateKotlinClass(TransferViewModel.class), new ViewModelFactories(this, 4), transferFactoryProducer, new ViewModelFactories(this, 5));
        this.networkCallback = new NetworkStateCallback(0, this);
    }

    /**
     * Starts ServerHolderService with startForegroundService on API 26 and above, and with plain
     * startService below that. Any exception is caught and logged with its stack trace, so a
     * failed start never reaches the caller.
     */
    public static final void startServerService(ComposeActivity composeActivity) {
        File logFile = AppLog.logFile;
        String tag = composeActivity.logTag;
        AppLog.info(tag, "startForegroundService 2");
        try {
            if(Build.VERSION.SDK_INT >= 26) {
                composeActivity.startForegroundService(new Intent(composeActivity, ServerHolderService.class));
            }
            else {
                composeActivity.startService(new Intent(composeActivity, ServerHolderService.class));
            }
        }
        catch(Exception e) {
            File errorLogFile = AppLog.logFile;
            AppLog.error(tag, "startForegroundService exception: " + Log.getStackTraceString(e));
        }
    }

    /**
     * Casts the lazy delegate's value. The first call creates or looks up the MainViewModel, and
     * later calls return the same instance.
     */
    public final MainViewModel getMainViewModel() {
        return (MainViewModel)this.mainViewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Flag 128 is FLAG_KEEP_SCREEN_ON, so the display stays on while this window is visible.
        this.getWindow().addFlags(128);
        // Initialises the UMConfigure analytics SDK with the app key and channel held statically
        // on FFTApplication.
        UMConfigure.init(this.getApplicationContext(), FFTApplication.umengAppKey, FFTApplication.channel, 1, "");
        // Set up the default Firebase app unless it already exists
        Context applicationContext = this.getApplicationContext();
        Object lock = FirebaseAppRegistry.LOCK;
        // The lock makes the check for an existing default app and its creation one step. Without
        // it, two callers could both see no instance and both try to create one.
        synchronized(lock) {
            if(FirebaseAppRegistry.INSTANCES.containsKey("[DEFAULT]")) {
                FirebaseAppRegistry.getInstance();
            }
            else {
                FirebaseOptionsLoader options = FirebaseOptionsLoader.fromResource(applicationContext);
                // If no options resource exists, only a warning is logged and startup continues
                // without a default app.
                if(options == null) {
                    Log.w("FirebaseApp",
                            "Default FirebaseApp failed to initialize because no default options were found. This usually means that com.google.gms:google-services was not applied to your gradle project.");
                }
                else {
                    FirebaseAppRegistry.initializeApp(applicationContext, options);
                }
            }
        }
        EdgeToEdgeHelper.installExt(this);
        // Content is set after edge-to-edge is turned on, in the same order as every other screen
        // here.
        ComposeHost.setContent(this, LayoutHelper.MAIN);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.addAction("android.net.wifi.WIFI_AP_STATE_CHANGED");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Flag 4 is RECEIVER_NOT_EXPORTED, so other apps cannot send to this receiver. It is
        // stored in the field so onDestroy can unregister it.
        this.registerReceiver(this.networkReceiver = new StateChangeReceiver(1, this), filter, 4);
        // The static flag is cleared right after the auto-start coroutine is launched, so a later
        // onCreate takes the else branch unless something sets the flag again.
        if(FFTApplication.isFirstLaunch) {
            File logFile = AppLog.logFile;
            AppLog.info(this.logTag, "\u9996\u6b21\u542f\u52a8APP\uff0c\u81ea\u52a8\u5f00\u542f\u670d\u52a1");
            MainViewModel mainViewModel = this.getMainViewModel();
            // Runs in the view model's scope rather than the activity's, so the auto-start is not
            // cancelled when this activity instance is recreated.
            CoroutineUtils.launch(ViewModelScopes.viewModelScope(mainViewModel), null, new AutoStartCoroutine(mainViewModel, null, 1), 3);
            FFTApplication.isFirstLaunch = false;
        }
        else {
            File logFile = AppLog.logFile;
            AppLog.info(this.logTag, "\u4e0d\u662f\u9996\u6b21\u542f\u52a8APP");
        }
        // Must be registered for onRequestExternalStoragePermissionEvent to receive events, and is
        // matched by the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED. If write access is granted but read
        // access is not, only read is requested with code 1000, and an event carrying SDK_INT is
        // executed on the analytics executor.
        if(this.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0
                && this.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == -1) {
            Log.i(this.logTag, "android10PermissionFix");
            this.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1000);
            Bundle eventParams = new Bundle();
            eventParams.putInt("SDK_INT", Build.VERSION.SDK_INT);
            MeasurementExecutor measurement = FirebaseAnalytics.getInstance(this).a;
            measurement.execute(new LogEventTask(measurement, null, "android10_permission_fix", eventParams, false));
        }
        // Creates the messaging API client with signature checking on and registers the app ID
        // with it.
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).registerApp("YOUR_WECHAT_APP_ID");
        // Handles the launch intent the same way onNewIntent handles later ones. When the handler
        // accepts the intent, BackgroundJob 11 runs in the transfer view model's scope.
        if(this.getIntent() != null) {
            if(this.intentHandler.handles(this.getIntent())) {
                TransferViewModel transferViewModel = (TransferViewModel)this.transferViewModel$delegate.getValue();
                CoroutineUtils.launch(ViewModelScopes.viewModelScope(transferViewModel), null, new BackgroundJob(transferViewModel, null, 11), 3);
            }
        }
        // Both coroutines run in the activity's lifecycle scope, so they are cancelled when it is
        // destroyed. They differ only by selector 0 and 1.
        CoroutineUtils.launch(LifecycleScopes.getLifecycleScope(this), null, new ComposeActivityCoroutine(this, null, 0), 3);
        CoroutineUtils.launch(LifecycleScopes.getLifecycleScope(this), null, new ComposeActivityCoroutine(this, null, 1), 3);
        // Observe the pro status on the main thread, falling back to INACTIVE on errors
        ReactiveSource<ActiveStatus> activeStatus = PaySDK.getInstance(this).getActiveStatus();
        TaskScheduler scheduler = MainThreadSchedulers.mainThread();
        int bufferSize = BufferSizes.DEFAULT_SIZE;
        // A non-positive buffer size skips the whole subscription and the network callback
        // registration, and ends in the IllegalArgumentException below.
        if(bufferSize > 0) {
            ActiveStatus fallbackStatus = ActiveStatus.INACTIVE;
            Objects.requireNonNull(fallbackStatus, "item is null");
            // On any error from the status source, the chain emits INACTIVE instead of passing the
            // error on.
            ConstantFunction fallback = new ConstantFunction(fallbackStatus);
            // Only OTHER_LOGIN shows a short toast (length 0), and every other status is ignored.
            Function1<Object, Unit> onStatus = status -> {
                if (status == ActiveStatus.OTHER_LOGIN) {
                    Toast.makeText(this, "其他设备使用了激活码，请重新输入激活码", 0).show();
                }
                return Unit.INSTANCE;
            };
            FunctionAdapter statusConsumer = new FunctionAdapter(5, onStatus);
            ErrorConsumer errorConsumer = ErrorConsumer.INSTANCE;
            // Receives statuses through statusConsumer, and errors that get past the fallback
            // through ErrorConsumer.INSTANCE.
            ConsumerObserver observer = new ConsumerObserver(statusConsumer, errorConsumer);
            try {
                ErrorReturnObserver errorReturnObserver = new ErrorReturnObserver(observer, fallback);
                try {
                    SchedulerWorker worker = scheduler.createWorker();
                    // Chain order: the source feeds ScheduledObserver, which moves delivery onto
                    // the main-thread worker with bufferSize. That feeds ErrorReturnObserver,
                    // which maps an error to INACTIVE, and finally the ConsumerObserver.
                    activeStatus.subscribe(new ScheduledObserver(errorReturnObserver, worker, bufferSize));
                }
                catch(NullPointerException e) {
                    throw e;
                }
                catch(Throwable e) {
                    FatalErrors.throwIfFatal(e);
                    ErrorPlugins.onError(e);
                    NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                    wrapped.initCause(e);
                    throw wrapped;
                }
            }
            catch(NullPointerException e) {
                throw e;
            }
            catch(Throwable e) {
                FatalErrors.throwIfFatal(e);
                ErrorPlugins.onError(e);
                NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                wrapped.initCause(e);
                throw wrapped;
            }
            // Adding the observer to the container lets onDestroy's clear() dispose of the
            // subscription, which stops further toasts.
            this.compositeDisposable.add(observer);
            ((ConnectivityManager)this.getSystemService("connectivity")).registerNetworkCallback(new NetworkRequest.Builder().addTransportType(1).build(), this.networkCallback);
            return;
        }
        throw new IllegalArgumentException("bufferSize > 0 required but it was " + bufferSize);
    }

    @Override  // android.app.Activity
    public final void onDestroy() {
        // Releases everything onCreate registered: the receiver, EventBus, the network callback
        // and the status subscription, all before super.onDestroy.
        if(this.networkReceiver != null) {
            this.unregisterReceiver(this.networkReceiver);
        }
        EventBus.getDefault().unregister(this);
        ((ConnectivityManager)this.getSystemService("connectivity")).unregisterNetworkCallback(this.networkCallback);
        this.compositeDisposable.clear();
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Uses the intent argument directly, because super.onNewIntent does not replace
        // getIntent(). A matching intent starts the same BackgroundJob 11 as at launch.
        if(this.intentHandler.handles(intent)) {
            TransferViewModel transferViewModel = (TransferViewModel)this.transferViewModel$delegate.getValue();
            CoroutineUtils.launch(ViewModelScopes.viewModelScope(transferViewModel), null, new BackgroundJob(transferViewModel, null, 11), 3);
        }
    }

    /**
     * Delivered on the main thread, so the permission request and the settings launch below run on
     * the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRequestExternalStoragePermissionEvent(PermissionEvent permissionEvent) {
        ArrayList<String> missingPermissions = new ArrayList<>();
        // On API 33 and above, each of the three media read permissions is checked separately.
        // Below that, only WRITE_EXTERNAL_STORAGE is checked.
        if(Build.VERSION.SDK_INT >= 33) {
            if(this.checkSelfPermission("android.permission.READ_MEDIA_IMAGES") != 0) {
                missingPermissions.add("android.permission.READ_MEDIA_IMAGES");
            }
            if(this.checkSelfPermission("android.permission.READ_MEDIA_VIDEO") != 0) {
                missingPermissions.add("android.permission.READ_MEDIA_VIDEO");
            }
            if(this.checkSelfPermission("android.permission.READ_MEDIA_AUDIO") != 0) {
                missingPermissions.add("android.permission.READ_MEDIA_AUDIO");
            }
        }
        else if(this.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            missingPermissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        // An empty list means everything is already granted, and nothing happens.
        if(missingPermissions.size() > 0) {
            boolean z = true;
            // On API 33 and above, the missing media permissions are requested directly with code
            // 1000, and the rationale check is skipped.
            if(Build.VERSION.SDK_INT >= 33) {
                this.requestPermissions(((String[])missingPermissions.toArray(new String[0])), 1000);
                return;
            }
            if(Build.VERSION.SDK_INT >= 33 || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", "android.permission.WRITE_EXTERNAL_STORAGE")) {
                // 0x20 is API 32 and 0x1F is API 31. On 31 the rationale is read reflectively from
                // PackageManager, falling back to the activity method if reflection fails.
                if(Build.VERSION.SDK_INT >= 0x20) {
                    z = this.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE");
                }
                else if(Build.VERSION.SDK_INT == 0x1F) {
                    try {
                        z = (boolean)(((Boolean)PackageManager.class.getMethod("shouldShowRequestPermissionRationale", String.class).invoke(this.getApplication().getPackageManager(), "android.permission.WRITE_EXTERNAL_STORAGE")));
                    }
                    catch(NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                        z = this.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE");
                    }
                }
                else {
                    z = this.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE");
                }
            }
            else {
                z = false;
            }
            // When the rationale flag is true, the app details settings page for this package
            // opens in a new task (0x10000000), and any failure is only printed. Otherwise the
            // missing permissions are requested with code 1000.
            if(z) {
                try {
                    Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    settingsIntent.setData(Uri.parse("package:" + this.getPackageName()));
                    settingsIntent.setFlags(0x10000000);
                    this.startActivity(settingsIntent);
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
            }
            else {
                this.requestPermissions(((String[])missingPermissions.toArray(new String[0])), 1000);
            }
        }
    }

    @Override  // android.app.Activity
    public final void onResume() {
        super.onResume();
        this.getMainViewModel().refreshStatus();
        this.getMainViewModel().syncPrices();
        this.getMainViewModel().syncServer();
    }
}

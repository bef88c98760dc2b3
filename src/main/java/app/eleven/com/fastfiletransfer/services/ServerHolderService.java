/*
 * Foreground service that keeps the local server alive and shows an ongoing notification with its
 * address and a start/stop button. onCreate raises ON_CREATE on the lifecycle, then registers a
 * broadcast receiver for Wi-Fi, hotspot, connectivity and "action_update_notification" events, the
 * server state listener and a network callback, and launches ServerRestartTask in the lifecycle
 * scope. onStartCommand calls refreshServerNotification, which picks the title and text from the
 * server and network state and passes them to showServerNotification to build the channel, the
 * notification and the foreground state. onDestroy undoes each registration before raising ON_STOP
 * and ON_DESTROY.
 */
package app.eleven.com.fastfiletransfer.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import app.eleven.com.fastfiletransfer.ui.ComposeActivity;

import java.io.File;
import java.util.ArrayList;

import unnamed.AppLog;
import unnamed.ContextUtils;
import unnamed.CoroutineUtils;
import unnamed.ForegroundServiceCompat;
import unnamed.LifecycleBase;
import unnamed.LifecycleDispatcher;
import unnamed.LifecycleEvent;
import unnamed.LifecycleRegistryImpl;
import unnamed.LifecycleServiceOwner;
import unnamed.LocalHttpServerManager;
import unnamed.NetworkAddress;
import unnamed.NetworkStateCallback;
import unnamed.NetworkUtils;
import unnamed.NotificationActionCompat;
import unnamed.NotificationAudioAttributes;
import unnamed.NotificationBuilderCompat;
import unnamed.NotificationChannelHelper;
import unnamed.ServerRestartTask;
import unnamed.ServerStateListener;
import unnamed.StateChangeReceiver;
import unnamed.TaskStackCompat;

/**
 * <h2>服务启动器类</h2>
 * */
public final class ServerHolderService extends Service implements LifecycleServiceOwner {
    /**
     * Receives this service's lifecycle events; getLifecycle exposes its registry, and
     * lifecycleScope in onCreate depends on it.
     */
    public final LifecycleDispatcher lifecycleRegistry = new LifecycleDispatcher(this);
    public StateChangeReceiver stateReceiver;
    /**
     * Final fields, so onDestroy unregisters exactly the instances that onCreate registered.
     */
    public final NetworkStateCallback networkCallback = new NetworkStateCallback(1+1, this);
    public final ServerStateListener serverStateListener = new ServerStateListener(1+1, this);

    public static final int sentinelZero = 0;

    /**
     * 显示服务运行的通知栏，并将服务置于前台。
     *
     * 该函数用于构建和显示一个通知栏，用于通知用户服务的状态。通知内容根据传入的参数进行配置。
     * Android 10 及以上版本通过工具类启动前台服务，以下版本直接调用 startForeground。
     *
     * @param context 用于构建通知的服务。
     * @param title 通知的标题。
     * @param url 通知的内容，通常是一个链接或者消息内容。
     * @param flags 位 1 表示使用默认标题，位 2 表示不显示通知内容。
     */
    public static void showServerNotification(ServerHolderService context, String title, String url, int flags) {
        String title2 = (flags & 1) != 0 ? context.getString(2131689889) : title;
        String url2 = (flags & 2) != 0 ? null : url;
        if (Build.VERSION.SDK_INT >= 26) {
            Object systemService = context.getSystemService("notification");

            NotificationManager notificationManager = (NotificationManager) systemService;
            NotificationChannelHelper.ensureOreo();
            NotificationChannel channel = NotificationChannelHelper.newChannel();
            // 配置通知渠道
            NotificationChannelHelper.configureChannel(channel);
            NotificationChannelHelper.applyChannelOptions(channel);
            notificationManager.createNotificationChannel(channel);
        }
        // The action button label and the intent action are chosen from the same running check: a
        // running server gets "action_stop", a stopped one "action_start".
        // ServerNotificationActionReceiver maps these to stopServer and startServer.
        String title3 = LocalHttpServerManager.getInstance().isServerRunning() ? context.getString(2131689919) : context.getString(2131689913);

        Intent intent = new Intent(context, ServerNotificationActionReceiver.class);
        if (LocalHttpServerManager.getInstance().isServerRunning()) {
            intent.setAction("action_stop");
        } else {
            intent.setAction("action_start");
        }
        //构造通知并展示
        NotificationBuilderCompat notificationBuilderCompat = new NotificationBuilderCompat(context, "ServerHolderService");
        notificationBuilderCompat.setFlag(16, false);
        notificationBuilderCompat.setFlag(2, true);
        notificationBuilderCompat.notification.sound = null;
        notificationBuilderCompat.notification.audioStreamType = -1;
        notificationBuilderCompat.notification.audioAttributes = NotificationAudioAttributes.build(
                NotificationAudioAttributes.setUsage(

                        NotificationAudioAttributes.setContentType(
                                NotificationAudioAttributes.newBuilder()
                                , 4),
                        5));
        notificationBuilderCompat.priority = -1;
        notificationBuilderCompat.notification.icon = 2131230877;
        notificationBuilderCompat.contentTitle = NotificationBuilderCompat.safeText(title2);
        notificationBuilderCompat.contentText = NotificationBuilderCompat.safeText(url2);


        //<PendingIntent> 自定义通知栏,添加操作按钮
        int flags2 = PendingIntent.FLAG_IMMUTABLE;
        // Request code 0 is shared by both actions, but the two intents differ in their action
        // string, so start and stop resolve to separate PendingIntents.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, intent, flags2);
        NotificationActionCompat notificationActionCompat = new NotificationActionCompat(2131230877, title3, broadcast);
        notificationBuilderCompat.actions.add(notificationActionCompat);


        Intent intent2 = new Intent(context, ComposeActivity.class);
        ArrayList arrayList = new ArrayList();
        ComponentName componentName = new ComponentName(context, ComposeActivity.class);
        // size is read once while the list is empty, so it stays 0 and each parent is inserted at
        // the front.
        int size = arrayList.size();

        try {
            Intent parentIntent = TaskStackCompat.getParentActivityIntent(context, componentName);
            while (parentIntent != null) {
                // Walking up the declared parent chain puts the farthest ancestor first. For a
                // parent P1 whose own parent is P2, the list becomes [P2, P1], and ComposeActivity
                // is appended after them.
                arrayList.add(size, parentIntent);
                parentIntent = TaskStackCompat.getParentActivityIntent(context, parentIntent.getComponent());
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
            // An unknown component aborts the whole method with IllegalArgumentException, before
            // any foreground call.
            throw new IllegalArgumentException(e);
        }
        arrayList.add(intent2);
        if (!arrayList.isEmpty()) {
            Intent[] intentArr = (Intent[]) arrayList.toArray(new Intent[sentinelZero]);
            // Only the first intent, the root of the stack, gets the extra flags. It is copied
            // first so that the intent stored in the list is left unchanged.
            intentArr[sentinelZero] = new Intent(intentArr[sentinelZero]).addFlags(268484608);
            notificationBuilderCompat.contentIntent = PendingIntent.getActivities(context, 0, intentArr, 201326592, null);
            Notification build = notificationBuilderCompat.build();
            try {
                // Any exception from entering the foreground is logged and swallowed, so callers
                // such as refreshServerNotification continue normally.
                if (Build.VERSION.SDK_INT >= 29) {
                    ForegroundServiceCompat.startForegroundCompatService(context, build);
                    return;
                } else {
                    context.startForeground(100, build);
                    return;
                }
            } catch (Exception e2) {
                File dummy = AppLog.logFile;
                AppLog.error("ServerHolderService", "startForeground failed: " + e2.getMessage());
                return;
            }
        }
        AppLog.error("TaskStackBuilder", "No intents added to TaskStackBuilder; cannot getPendingIntent");
    }

    /**
     * ON_CREATE is dispatched before super.onCreate, so lifecycle observers see creation before
     * any of onCreate's registrations.
     */
    public void onCreateLifecycle() {
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
        super.onCreate();
    }

    /**
     * Sends ON_STOP before ON_DESTROY, so observers see the same order as in an activity.
     * Coroutines in lifecycleScope end with the destroyed lifecycle.
     */
    public void onDestroyLifecycle() {
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
        this.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
        super.onDestroy();
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, but a bind request still moves the lifecycle to started.
        this.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_START);
        return null;
    }

    @Override
    public void onCreate() {
        // Must run first: the lifecycle has to be created before lifecycleScope is used at the end
        // of this method.
        onCreateLifecycle();

        AppLog.info("ServerHolderService", "onCreate");

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.wifi.WIFI_AP_STATE_CHANGED");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addAction("action_update_notification");
        StateChangeReceiver stateChangeReceiver = new StateChangeReceiver(1+1, this);
        this.stateReceiver = stateChangeReceiver;
        // The receiver is kept in stateReceiver because onDestroy needs the same instance to
        // unregister it.
        androidx.core.content.ContextCompat.registerReceiver(this, stateChangeReceiver, intentFilter, 4);
        LocalHttpServerManager.getInstance().addListener(this.serverStateListener);
        Object systemService = getSystemService("connectivity");

        ((ConnectivityManager) systemService).registerNetworkCallback(new NetworkRequest.Builder().addTransportType(1).build(), this.networkCallback);

        // The task gets this service, and its coroutine lives in this service's lifecycle scope.
        CoroutineUtils.launch(ContextUtils.lifecycleScope(this), null, new ServerRestartTask(this, null, 1 + 1), 3);
    }

    @Override
    public void onDestroy() {
        AppLog.info("ServerHolderService", "onDestroy");

        StateChangeReceiver stateChangeReceiver = this.stateReceiver;
        // The null check covers a destroy without a prior registration. Each registration from
        // onCreate is undone here, and only then does the lifecycle reach ON_DESTROY.
        if (stateChangeReceiver != null) {
            unregisterReceiver(stateChangeReceiver);
        }
        LocalHttpServerManager.getInstance().listeners.remove(this.serverStateListener);
        Object systemService = getSystemService("connectivity");

        ((ConnectivityManager) systemService).unregisterNetworkCallback(this.networkCallback);

        onDestroyLifecycle();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // Older start paths that call onStart also raise ON_START.
        this.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_START);
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLog.info("ServerHolderService", "onStartCommand");

        // Each start command rebuilds the notification from the current state, so the same call
        // also refreshes the text when the service is started again.
        refreshServerNotification();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public LifecycleBase getLifecycle() {
        // The cast assumes the dispatcher's registry is a LifecycleRegistryImpl; if it is not, a
        // ClassCastException is thrown.
        return (LifecycleRegistryImpl) this.lifecycleRegistry.registry;
    }

    /**
     * 刷新服务器通知信息。
     *
     * 本函数负责根据当前服务器的运行状态和网络连接状态来更新通知栏中的信息。
     * 如果服务器正在运行，则更新为服务器的网络地址；如果服务器未运行，则更新为服务器已停止的消息。
     * 此外，它还会检查网络是否可用，并根据情况显示不同的通知内容。
     */
    public final void refreshServerNotification() {
        // Three cases. A stopped server keeps the stopped title and passes flag 2, which drops the
        // text. A running server with no network passes flag 1, so the default title is shown over
        // the no-network message. Otherwise flag 1 applies with the URL as the text.
        if (!LocalHttpServerManager.getInstance().isServerRunning()) {
            String stoppedTitle = getString(2131689883);
            showServerNotification(this, stoppedTitle, null, 1 + 1);
        } else if (!NetworkUtils.hasAnyNetwork(this)) {
            showServerNotification(this, null, getString(2131689598), 1);
        } else {
            SharedPreferences sharedPreferences = getSharedPreferences(getPackageName(), sentinelZero);
            final boolean useHttps = sharedPreferences.getBoolean("enable_https", false);
            StringBuilder append;
            if (useHttps) {
                append = new StringBuilder().append("https://");
                ArrayList arrayList = NetworkUtils.getIpAddressList(this);
                final String ip = arrayList.isEmpty() ? "0.0.0.0" : ((NetworkAddress) arrayList.get(sentinelZero)).ipv4;
                String text = append.append(ip).append(':').append(LocalHttpServerManager.getInstance().port).toString();
                showServerNotification(this, null, text, 1);
            } else {
                append = new StringBuilder().append("http://");
                ArrayList arrayList2 = NetworkUtils.getIpAddressList(this);
                final String ip2 = arrayList2.isEmpty() ? "0.0.0.0" : ((NetworkAddress) arrayList2.get(sentinelZero)).ipv4;
                String text2 = append.append(ip2).append(':').append(LocalHttpServerManager.getInstance().port).toString();
                showServerNotification(this, null, text2, 1);
            }
        }
    }
}

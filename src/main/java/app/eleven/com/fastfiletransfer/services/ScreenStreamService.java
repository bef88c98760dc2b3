/*
 * Foreground service that captures the screen and hands the frames to the local HTTP server.
 * onStartCommand posts a notification and enters the foreground, turns the "data" extra into a
 * MediaProjection, and builds a ScreenProjectionSession. The session gets its own image thread, a
 * square ImageReader and a mirroring VirtualDisplay that renders into the reader's surface, and is
 * then registered with LocalHttpServerManager. onDestroy undoes this: it detaches the stream from
 * the server, closes clients, releases the display, stops the projection, ends the thread and
 * leaves the foreground.
 */
package app.eleven.com.fastfiletransfer.services;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import app.eleven.com.fastfiletransfer.ui.ComposeActivity;

import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AppLog;
import unnamed.ForegroundServiceCompat;
import unnamed.LocalHttpServerManager;
import unnamed.NotificationChannelHelper;
import unnamed.ProjectionCallback;
import unnamed.ScreenProjectionSession;
import unnamed.StreamClient;

/**
* <h2>屏幕投屏服务类</h2>
* */
public class ScreenStreamService extends Service {
    public static final int sentinelZero = 0;
    public ScreenProjectionSession projectionSession;

    /** @noinspection unchecked*/
    @SuppressWarnings("unchecked")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        File dummy = AppLog.logFile;
        Notification.Builder builder = new Notification.Builder(getApplicationContext());
        Intent nfIntent = new Intent(ScreenStreamService.this, ComposeActivity.class);
        Notification notification;
        // Tapping the notification opens ComposeActivity. FLAG_IMMUTABLE is used because recent
        // Android versions reject PendingIntents that declare no mutability.
        builder.setContentIntent(PendingIntent.getActivity(this, sentinelZero, nfIntent, PendingIntent.FLAG_IMMUTABLE))
                .setSmallIcon(2131230877)
                .setContentText(getString(2131689866))
                .setWhen(System.currentTimeMillis());
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 26) {
            NotificationChannelHelper.applyChannelToBuilder(builder);
        }
        // Notification channels exist only from API 26, so the channel is attached to the builder
        // and registered with NotificationManager only on those versions.
        if (sdkInt >= 26) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannelHelper.ensureOreo();
            NotificationChannel channel = NotificationChannelHelper.buildChannel(getString(2131689865));

            notificationManager.createNotificationChannel(channel);
        }
        notification = builder.build();
        notification.defaults = Notification.DEFAULT_SOUND;
        // The service enters the foreground before getMediaProjection is called, because recent
        // Android versions refuse a projection to a service that is not running in the foreground.
        if (sdkInt >= 29) {
            ForegroundServiceCompat.startForegroundCompat(this, notification);
        } else {
            startForeground(110, notification);
        }
        
        // 获取传递过来的 MediaProjection
        Intent projectionData = (Intent) intent.getParcelableExtra("data");
        MediaProjectionManager projectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // RESULT_OK is passed together with the intent stored under "data", so that extra must
        // carry the result of the user's screen-capture consent for a projection to be returned.
        MediaProjection mediaProjection = projectionManager.getMediaProjection(Activity.RESULT_OK, projectionData);
        
        // 设置 Callback 来处理 MediaProjection 的生命周期事件
        ProjectionCallback projectionCallback = new ProjectionCallback(this,
                mediaProjection);  // mediaProjection 是 Service 中的 MediaProjection 实例
        // The callback runs on the main looper and receives this service and the projection, so
        // projection lifecycle events are delivered to the main thread.
        mediaProjection.registerCallback(projectionCallback, new Handler(Looper.getMainLooper()));
        // 创建 ScreenProjectionSession 来处理投屏
        ScreenProjectionSession session = new ScreenProjectionSession();
        session.clients = new CopyOnWriteArrayList<>();
        session.displaySize = new Point();
        session.scaledSize = new Point();
        session.service = this;
        session.mediaProjection = mediaProjection;
        projectionSession = session;
        
        // 获取设备的屏幕宽高
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();

        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        Point realSize = new Point();
        defaultDisplay.getRealSize(realSize);
        int width = realSize.x;
        int height = realSize.y;
        // displaySize holds the real pixel size of the default display, including system bars, for
        // example 1080×2400 on a portrait phone.
        session.displaySize.set(width, height);
        
        // 配置 Handler 线程，用于处理图像
        HandlerThread currentThread = new HandlerThread("ImageHandlerThread");
        session.handlerThread = currentThread;
        currentThread.start();
        // The handler is bound to the new thread's looper, so image callbacks run off the main
        // thread. start() must come before getLooper() for the looper to exist.
        session.handler = new Handler(session.handlerThread.getLooper());

        // 释放现有的 VirtualDisplay 资源
        VirtualDisplay virtualDisplay = session.virtualDisplay;
        if (virtualDisplay != null) {
            virtualDisplay.release();
        }
        // 获取设备屏幕的显示参数
        DisplayMetrics DisplayMetrics2 = new DisplayMetrics();
        defaultDisplay.getMetrics(DisplayMetrics2);
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        int x = point.x;
        int y = point.y;
        int longerEdge = Math.max(x, y);
        // Both sides use the longer screen edge, so a 1080×2400 screen gives a 2400×2400 buffer
        // that holds the content in either orientation. The last argument allows only one image to
        // be acquired at a time.
        ImageReader imageReader = ImageReader.newInstance(longerEdge, longerEdge, 1, 1);
        session.imageReader = imageReader;
        // The session itself is the image listener, and it is called on its own handler thread
        // each time a new frame lands in the reader.
        imageReader.setOnImageAvailableListener(session, session.handler);
        
        // 创建 VirtualDisplay 来捕获屏幕内容
        VirtualDisplay virtualDisplay2 = mediaProjection.createVirtualDisplay(
                "fft",    // 虚拟显示器的名称
                longerEdge,              // 宽度，取屏幕长边
                longerEdge,             // 高度，取屏幕长边
                DisplayMetrics2.densityDpi, // 使用当前设备的 DPI
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, // 自动镜像主屏幕内容
                projectionSession.imageReader.getSurface(), // 投射到 ImageReader 的 Surface
                null, // 没有回调
                null  // 默认的 Handler
        );
        session.virtualDisplay = virtualDisplay2;
        
        // running is set only after the display and reader exist, just before the session becomes
        // visible to the server.
        session.running = true;
        // 将 ScreenProjectionSession 设置到 LocalHttpServerManager 中
        LocalHttpServerManager.getInstance().setScreenStream(projectionSession);

        MobclickAgent.onEvent(this, "ScreenProjection");
        // START_NOT_STICKY keeps the system from recreating the service after a kill. A recreated
        // service would have no consent data from which to build a projection.
        return START_NOT_STICKY;
    }


    @Override
    public void onDestroy() {
        File dummy = AppLog.logFile;
        // The "/screen.mjpeg" route and screenStream are removed first, so the server stops
        // handing out this stream before its clients and capture resources are torn down.
        LocalHttpServerManager.getInstance().server.routes.remove("/screen.mjpeg");
        LocalHttpServerManager.getInstance().screenStream = null;
        for (StreamClient client : LocalHttpServerManager.getInstance().listeners) {
            client.close();
        }

        // The virtual display is released before the projection is stopped, and the image thread
        // is quit last, after nothing can feed new frames to it.
        VirtualDisplay display = projectionSession.virtualDisplay;
        if (display != null) {
           display.release();
        }
        projectionSession.mediaProjection.stop();

        projectionSession.handlerThread.quit();

        projectionSession.running = false;

        // Passing true to stopForeground also removes the notification posted in onStartCommand.
        stopForeground(true);

        super.onDestroy();
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }
}

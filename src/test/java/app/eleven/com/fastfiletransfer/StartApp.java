package app.eleven.com.fastfiletransfer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.LocalHttpServerManager;

/**
 * The start command (see README): runs the app with Robolectric as its Android host. Robolectric
 * creates FFTApplication from the manifest; the launcher activity is started as Android would,
 * and each activity it starts is started in turn. The transfer server is started if the screens
 * have not started it, its address is printed, and the main looper runs until the process is
 * stopped or for the number of seconds given as the first argument.
 */
public final class StartApp {
    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("fft.start.seconds", args[0]);
        }
        Result result = new JUnitCore().run(Host.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * The device side of the host: the external storage volume, and the storage access that a user
     * grants the app on its first use (all-files access and media reads).
     */
    static void grantStorage(FFTApplication app) {
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getAbsolutePath());
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /** The Robolectric sandbox that the app runs in. */
    @RunWith(RobolectricTestRunner.class)
    public static final class Host {
        @Test
        public void run() throws Exception {
            FFTApplication app = (FFTApplication) RuntimeEnvironment.getApplication();
            grantStorage(app);
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            while (intent != null) {
                Class<? extends Activity> type =
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                System.out.println("started " + type.getSimpleName());
                Robolectric.buildActivity(type, intent).setup();
                intent = shadowOf(app).getNextStartedActivity();
            }
            LocalHttpServerManager server = LocalHttpServerManager.getInstance();
            server.init(app);
            if (!server.isServerRunning()) {
                server.startServer();
            }
            System.out.println("listening on http://127.0.0.1:" + server.port + "/");
            long seconds = Long.parseLong(System.getProperty("fft.start.seconds", "0"));
            long end = seconds > 0 ? System.currentTimeMillis() + seconds * 1000 : Long.MAX_VALUE;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
            }
            server.stopServer();
        }
    }
}

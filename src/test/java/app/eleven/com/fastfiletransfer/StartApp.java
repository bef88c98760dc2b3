package app.eleven.com.fastfiletransfer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.provider.DocumentsProvider;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.StorageVolumeBuilder;

import unnamed.FakeExternalStorageDocuments;
import unnamed.FakeMediaStore;
import unnamed.LocalHttpServerManager;

/**
 * The start command (see README): runs the app with Robolectric as its Android host. Robolectric
 * creates FFTApplication from the manifest; the device side (storage, media provider, Wi-Fi) is set
 * up, the launcher activity is started as Android would, and each activity it starts is started in
 * turn, as is each service that the app starts. The transfer server is started if the screens
 * have not started it, its address is printed, and the main looper runs until the process is
 * stopped or for the number of seconds given as the first argument.
 */
public final class StartApp {
    /** The phone's SD card: its file system id, which names its folder in the storage folder. */
    static final String SD_CARD_ID = "1A2B-3C4D";

    /**
     * The first argument is the run time in seconds; without it Host runs until the process is
     * stopped.
     */
    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("fft.start.seconds", args[0]);
        }
        // The maker's backend can't be reached here: its stand-in serves on a free 127.0.0.1 port
        // (an fft.backend.url given with -D wins). The WebSocket relay has no stand-in.
        if (System.getProperty("fft.backend.url") == null) {
            // Port 0 makes the backend pick a free port; the property is set before Host runs any
            // app code.
            System.setProperty("fft.backend.url", backend.BackendStandIn.start(0).baseUrl());
        }
        System.out.println("backend " + System.getProperty("fft.backend.url"));
        // Host runs through JUnit because Robolectric sets up the Android host only inside its
        // test runner; any failure makes the exit code 1.
        Result result = new JUnitCore().run(Host.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * The device side of the host: the external storage volume (with the public folders on it) and
     * an SD card (a folder named by its id in the storage folder, beside the volume), with this
     * machine's disk sizes, its media provider and the SD card's documents provider, the app's icon,
     * and the storage access that a user grants the app on its first use (all-files access and media reads).
     */
    static void grantStorage(FFTApplication app) {
        File volume = Environment.getExternalStorageDirectory();
        ShadowEnvironment.addExternalDir(volume.getAbsolutePath());
        ShadowEnvironment.setExternalStoragePublicDirectory(volume.toPath());
        // The card sits in a "storage" folder beside the volume; setStorageDirectory then makes
        // Environment.getStorageDirectory() return that folder, so the card's path is that folder
        // plus its id.
        File card = new File(new File(volume.getParentFile(), "storage"), SD_CARD_ID);
        card.mkdirs();
        ShadowEnvironment.setStorageDirectory(card.getParentFile().toPath());
        ShadowEnvironment.setExternalStorageRemovable(card, true);
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder(SD_CARD_ID, card,
                "SD card", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(false).setIsRemovable(true).setFsUuid(SD_CARD_ID).build());
        for (File disk : new File[]{volume, card}) {
            // Each disk reports this machine's total, free and usable space, counted in
            // ShadowStatFs.BLOCK_SIZE blocks.
            ShadowStatFs.registerStats(disk, (int) (disk.getTotalSpace() / ShadowStatFs.BLOCK_SIZE),
                    (int) (disk.getFreeSpace() / ShadowStatFs.BLOCK_SIZE), (int) (disk.getUsableSpace() / ShadowStatFs.BLOCK_SIZE));
        }
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        // A documents provider must be exported, grant URI permissions and be guarded by MANAGE_DOCUMENTS.
        ProviderInfo documents = new ProviderInfo();
        documents.authority = FakeExternalStorageDocuments.AUTHORITY;
        documents.exported = documents.grantUriPermissions = true;
        documents.readPermission = documents.writePermission = android.Manifest.permission.MANAGE_DOCUMENTS;
        // create(documents) attaches the provider with this info, so its authority resolves
        // through the content resolver.
        Robolectric.buildContentProvider(FakeExternalStorageDocuments.class).create(documents);
        // The package manager gives the app's icon by package name, as the phone's does.
        shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(),
                app.getApplicationInfo().loadIcon(app.getPackageManager()));
        // Lets checks that map the app's uid to a package name find the app.
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        // All-files access is an app op, not a runtime permission, so it is granted through
        // AppOpsManager.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * Android's part for started services: each service that the app starts is created (once while
     * it runs) and given its start command; one that the app stops, or that stops itself, is destroyed.
     */
    static void runServices(FFTApplication app, Map<String, ServiceController<? extends Service>> running) throws Exception {
        // Drains every start request; a service already running is not created again but gets
        // another start command, with the number of running services as its start id.
        for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
            String name = started.getComponent().getClassName();
            if (!running.containsKey(name)) {
                running.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), started).create());
            }
            running.get(name).withIntent(started).startCommand(0, running.size());
        }
        // Stops are handled after starts, so a service started and stopped between two passes is
        // created, started and then destroyed.
        for (Intent stopped = shadowOf(app).getNextStoppedService(); stopped != null; stopped = shadowOf(app).getNextStoppedService()) {
            ServiceController<? extends Service> service = running.remove(stopped.getComponent().getClassName());
            if (service != null) {
                service.destroy();
            }
        }
        // Iterates over a copy because entries are removed in the loop.
        for (String name : new ArrayList<>(running.keySet())) {
            if (shadowOf(running.get(name).get()).isStoppedBySelf()) {
                running.remove(name).destroy();
            }
        }
    }

    /**
     * Android's part for the app's own screens: each activity of the app that the app has started
     * since is created and shown, and its texts printed; an intent for another app is left to it.
     */
    static void showActivities(FFTApplication app, List<Activity> shown) throws Exception {
        for (Intent started = shadowOf(app).getNextStartedActivity(); started != null; started = shadowOf(app).getNextStartedActivity()) {
            // Implicit intents such as the chooser or picker have no component and, like intents
            // for other packages, are taken off the queue and dropped.
            if (started.getComponent() != null && app.getPackageName().equals(started.getComponent().getPackageName())) {
                shown.add(show(started));
            }
        }
    }

    /** Creates and shows the activity that the intent names, as Android does, and prints its texts. */
    static Activity show(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs work the activity posted while starting, so the printed texts show its state
        // afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("started " + type.getSimpleName() + ": " + texts(activity.getWindow().getDecorView()));
        return activity;
    }

    /**
     * The system's document tree picker, for each tree that the activity asked for: the user picks
     * the volume that it opened at, so the picker returns that volume's tree with read, write and
     * persistable grant flags, and the system grants the app that URI.
     */
    static void answerTreePicker(Activity activity) {
        ShadowActivity screen = shadowOf(activity);
        // Every for-result request is taken off the queue; any that is not a tree request with an
        // initial URI is dropped unanswered.
        for (ShadowActivity.IntentForResult asked = screen.getNextStartedActivityForResult(); asked != null; asked = screen.getNextStartedActivityForResult()) {
            Uri opened = asked.intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.class);
            if (Intent.ACTION_OPEN_DOCUMENT_TREE.equals(asked.intent.getAction()) && opened != null) {
                int flags = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION;
                // An initial URI on root 1A2B-3C4D gives the tree document id "1A2B-3C4D:", the
                // card's whole tree.
                Uri tree = DocumentsContract.buildTreeDocumentUri(opened.getAuthority(), DocumentsContract.getRootId(opened) + ":");
                // The grant comes before the result, so the activity can persist its permission
                // while it handles the result.
                activity.grantUriPermission(activity.getPackageName(), tree, flags);
                screen.receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(tree).addFlags(flags));
                // Runs what the result handler posted, such as finishing the grant screen.
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    /** The app's notifications as the shade shows them: title, text and action buttons. */
    static String notifications(FFTApplication app) {
        StringBuilder out = new StringBuilder();
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            out.append("[").append(n.extras.getCharSequence(Notification.EXTRA_TITLE)).append("] [")
                    .append(n.extras.getCharSequence(Notification.EXTRA_TEXT)).append("]");
            // actions is null when a notification has no buttons.
            for (Notification.Action action : n.actions == null ? new Notification.Action[0] : n.actions) {
                out.append(" (").append(action.title).append(")");
            }
        }
        return out.toString();
    }

    /** The texts that a screen shows, in view order. */
    static String texts(View view) {
        if (view instanceof TextView) {
            // Empty texts are skipped; each other text is bracketed with a trailing space, e.g.
            // "[Share] [Cancel] ".
            return ((TextView) view).getText().toString().isEmpty() ? "" : "[" + ((TextView) view).getText() + "] ";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The view that shows the given text, or null. */
    static View find(View view, String text) {
        // contentEquals compares by characters, so a styled text still matches; the search is
        // depth-first and returns the first match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A documents provider queried as the phone's content resolver does it, in the bundle form;
     * Robolectric's resolver asks in the old form, which DocumentsProvider refuses.
     */
    @Implements(DocumentsProvider.class)
    public static class DocumentsQuery {
        @RealObject
        DocumentsProvider provider;

        @Implementation
        protected Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Turns the old five-argument query into the bundle form that DocumentsProvider
            // accepts; the projection passes unchanged and there is no cancellation signal.
            return provider.query(uri, projection, ContentResolver.createSqlQueryBundle(selection, selectionArgs, sortOrder), null);
        }
    }

    /** The Robolectric sandbox that the app runs in; it draws as a phone does (native graphics). */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = DocumentsQuery.class)
    public static final class Host {
        @Test
        public void run() throws Exception {
            FFTApplication app = (FFTApplication) RuntimeEnvironment.getApplication();
            grantStorage(app);
            // The device's Wi-Fi address is this machine's loopback, so the address the app shows works here.
            android.net.wifi.WifiInfo wifi = org.robolectric.shadows.ShadowWifiInfo.newInstance();
            shadowOf(wifi).setInetAddress(java.net.InetAddress.getLoopbackAddress());
            shadowOf(app.getSystemService(android.net.wifi.WifiManager.class)).setConnectionInfo(wifi);
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // Boolean.getBoolean reads the fft.start.consent system property; it is false when
            // unset.
            boolean consent = Boolean.getBoolean("fft.start.consent");
            Activity shown = null;
            // Follows each activity the previous one started, from the launcher on; shown ends as
            // the last one, the screen left in front.
            while (intent != null) {
                Activity activity = show(intent);
                shown = activity;
                intent = shadowOf(app).getNextStartedActivity();
                // -Dstart.consent=true: the user taps the welcome screen's consent button.
                View agree = consent ? find(activity.getWindow().getDecorView(), app.getString(R.string.welcome_agree)) : null;
                // The button is tapped only when the screen started nothing by itself, so a screen
                // that moves on alone is never clicked.
                if (intent == null && agree != null) {
                    agree.performClick();
                    intent = shadowOf(app).getNextStartedActivity();
                }
            }
            Map<String, ServiceController<? extends Service>> services = new HashMap<>();
            LocalHttpServerManager server = LocalHttpServerManager.getInstance();
            server.init(app);
            // The main screen starts the server itself on a first launch, off the main thread.
            for (int i = 0; i < 50 && !server.isServerRunning(); i++) {
                runServices(app, services);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
            }
            if (!server.isServerRunning()) {
                System.out.println("starting the server");
                server.startServer();
            }
            // The screen shows the new state once the view model has read the address (real time).
            for (int i = 0; i < 20; i++) {
                runServices(app, services);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
            }
            if (shown != null) {
                System.out.println("screen " + shown.getClass().getSimpleName() + ": " + texts(shown.getWindow().getDecorView()));
            }
            System.out.println("notification: " + notifications(app));
            System.out.println("listening on http://127.0.0.1:" + server.port + "/");
            List<Activity> screens = new ArrayList<>();
            long seconds = Long.parseLong(System.getProperty("fft.start.seconds", "0"));
            // With 0 or less the loop has no end; e.g. 30 ends it 30000 ms after this point.
            long end = seconds > 0 ? System.currentTimeMillis() + seconds * 1000 : Long.MAX_VALUE;
            while (System.currentTimeMillis() < end) {
                runServices(app, services);
                showActivities(app, screens);
                // Each round answers tree requests from every screen shown so far.
                for (Activity screen : screens) {
                    answerTreePicker(screen);
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
            }
            // Reached only when a run time was given.
            server.stopServer();
        }
    }
}

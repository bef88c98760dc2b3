package app.eleven.com.fastfiletransfer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.eleven.com.fastfiletransfer.internal.db.AccessSettingDb;
import app.eleven.com.fastfiletransfer.preference.AccessOption;
import app.eleven.com.fastfiletransfer.preference.AccessSetting;
import app.eleven.com.fastfiletransfer.preference.Directory;
import app.eleven.com.fastfiletransfer.repo.AlbumRepo;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.AccessSettingManager;
import unnamed.FakeMediaStore;
import unnamed.LocalHttpServerManager;

/**
 * The access settings screens of a signed-in pro user: they show the current setting, and a change
 * made there is stored in its row, refused by the running server and loaded back from the
 * database.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessSettingActivityTest {
    private Context app;
    private LocalHttpServerManager manager;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A pro user is signed in (access control applies to pro users only).
        app.getSharedPreferences("UserRepo", Context.MODE_PRIVATE).edit()
                .putString("current_user", "{\"id\":\"u1\",\"isVip\":true,\"vipType\":\"PERMANENT\"}").commit();
        // The device: an external storage volume and all-files access (the list routes need it).
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getAbsolutePath());
        // App-op modes are keyed by uid and package, so the package is registered for this uid
        // before the mode is set.
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // The current setting is published asynchronously. The screens and routes below read it,
        // so the test waits until it holds one.
        waitFor(() -> AccessSettingManager.getCurrentAccessSettingFlow().getValue() != null);
        manager = LocalHttpServerManager.getInstance();
        // Set directly instead of through init.
        manager.context = app;
        // A free port is reserved and then released. These tests need the real number to build
        // URLs, so port 0 cannot be used here.
        try (ServerSocket free = new ServerSocket(0)) {
            manager.port = free.getLocalPort();
        }
        manager.startServer();
    }

    @After
    public void stop() {
        manager.stopServer();
    }

    /**
     * Polls up to 250 times, 20 ms apart (about 5 s). Each round idles the main looper so posted
     * UI work runs, and the sleep gives background work real time. The final assert fails if the
     * condition never held.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Pre-order walk: each view is added before its children. The same list is filled and
     * returned.
     */
    static List<View> views(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** The switch of the settings row titled title (the switch follows its title in the tree). */
    static CompoundButton switchOf(Activity activity, String title) {
        // The switch check comes before the title check, so the title view itself is never
        // returned. Buttons, including switches, never count as the title.
        boolean seen = false;
        for (View view : views(activity.getWindow().getDecorView(), new ArrayList<>())) {
            if (view instanceof CompoundButton && seen) {
                return (CompoundButton) view;
            }
            if (view instanceof TextView && !(view instanceof Button) && title.contentEquals(((TextView) view).getText())) {
                seen = true;
            }
        }
        throw new AssertionError("no row " + title);
    }

    static AccessSetting current() {
        return AccessSettingManager.getCurrentAccessSettingFlow().getValue();
    }

    /**
     * HttpURLConnection throws on a status of 400 or above, so these checks expect a 2xx answer
     * with the result in the body's "code".
     */
    private int code(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + manager.port + path).openConnection();
        String body = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return JsonParser.parseString(body).getAsJsonObject().get("code").getAsInt();
    }

    /**
     * Same as code(), but POSTs a JSON body.
     */
    private int post(String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + manager.port + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        String body = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return JsonParser.parseString(body).getAsJsonObject().get("code").getAsInt();
    }

    static void click(Activity activity, String label) {
        for (View view : views(activity.getWindow().getDecorView(), new ArrayList<>())) {
            // Switches are skipped so that a switch carrying the same label is not clicked. Only
            // the first match is clicked.
            if (view instanceof Button && !(view instanceof CompoundButton) && label.contentEquals(((Button) view).getText())) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }

    /** The screen that the access settings screen's button opens. */
    static <T extends Activity> T open(String button, Class<T> screen) {
        Activity settings = Robolectric.setupActivity(AccessSettingActivity.class);
        click(settings, button);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Add on a list screen opens the picker; the choices tapped there give its answer back to the screen. */
    static void pick(Activity screen, String add, Class<? extends Activity> pickerClass, String... choices) {
        click(screen, add);
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(pickerClass.getName(), started.intent.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(pickerClass, started.intent).setup().get();
        for (String choice : choices) {
            click(picker, choice);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(picker.isFinishing());
        shadowOf(screen).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void folderScreenListsWritableAndRemovedFolders() throws Exception {
        File shared = new File(Environment.getExternalStorageDirectory(), "Shared");
        File notes = new File(shared, "notes.txt");
        shared.mkdirs();
        notes.createNewFile();
        new File(Environment.getExternalStorageDirectory(), "Private").mkdirs();
        String list = "/path?path=" + URLEncoder.encode(shared.getAbsolutePath(), "UTF-8");
        Activity folders = open("Choose folders", DirectoryAccessibleSettingActivity.class);
        assertTrue(switchOf(folders, "All").isChecked());
        // With access to all folders, the listing succeeds.
        assertEquals(0, code(list));

        // Only the listed folders: the one chosen in the picker opens, the other doesn't.
        switchOf(folders, "Only the listed ones").performClick();
        // Setting changes are applied asynchronously, so each one is awaited before the next step.
        waitFor(() -> current().getDirectoryAccessSetting().getAccessOption() == AccessOption.PARTIAL_ACCESSIBLE);
        pick(folders, "Add folder", DirectoryPickerActivity.class, "Shared", "Choose this folder");
        waitFor(() -> current().getDirectoryAccessSetting().getDirectories().size() == 1);
        assertEquals(shared.getAbsolutePath(), current().getDirectoryAccessSetting().getDirectories().get(0).getPath());
        waitFor(() -> views(folders.getWindow().getDecorView(), new ArrayList<>()).stream()
                .anyMatch(v -> v instanceof TextView && shared.getAbsolutePath().contentEquals(((TextView) v).getText())));
        assertEquals(0, code(list));
        // A sibling folder that is not listed is refused with the no-access code.
        assertEquals(-9, code("/path?path=" + URLEncoder.encode(shared.getParent() + "/Private", "UTF-8")));

        // Not writable: new folders and renames in it are refused as read-only.
        switchOf(folders, shared.getAbsolutePath()).performClick();
        waitFor(() -> !current().getDirectoryAccessSetting().getDirectories().get(0).getCanWrite());
        assertEquals(-10, code("/newFolder?name=New&path=" + URLEncoder.encode(shared.getAbsolutePath(), "UTF-8")));
        // The refused rename must leave the file where it was.
        assertEquals(-10, post("/rename", "{\"filePath\":\"" + notes.getAbsolutePath() + "\",\"newName\":\"n.txt\"}"));
        assertTrue(notes.exists());

        // Stored in the row and loaded back.
        long id = AccessSettingManager.sp.getLong("current_access_setting_id", -1L);
        // Loading the row replaces the current setting, so the check below reads what the database
        // holds.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> AccessSettingManager.INSTANCE.loadAccessSetting(id, continuation));
        assertEquals(new Directory(false, shared.getAbsolutePath()), current().getDirectoryAccessSetting().getDirectories().get(0));

        // Removed from the list: it can't be listed any more.
        click(folders, "Remove");
        waitFor(() -> current().getDirectoryAccessSetting().getDirectories().isEmpty());
        assertEquals(-9, code(list));
    }

    @Test
    public void albumScreenBlocksTheChosenAlbum() throws Exception {
        // FakeMediaStore is registered under MediaStore's authority, so album calls reach it.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        String trip = AlbumRepo.INSTANCE.createAlbum(app, "Trip", "en").getAlbumId();
        // Renaming the album to its own name is a probe: it answers 0 when allowed and -9 when
        // refused, and the album itself is left unchanged.
        String rename = "{\"albumId\":\"" + trip + "\",\"newName\":\"Trip\"}";
        Activity albums = open("Choose albums", AlbumAccessibleSettingActivity.class);
        assertEquals(0, post("/album/rename", rename));

        // Every album but the listed ones: the album chosen in the picker is refused.
        switchOf(albums, "All but the listed ones").performClick();
        waitFor(() -> current().getAlbumAccessSetting().getAccessOption() == AccessOption.PARTIAL_BLOCKED);
        pick(albums, "Add album", AlbumPickerActivity.class, "Trip");
        waitFor(() -> current().getAlbumAccessSetting().getAlbums().size() == 1);
        assertEquals(trip, current().getAlbumAccessSetting().getAlbums().get(0).getAlbumId());
        assertEquals(-9, post("/album/rename", rename));

        long id = AccessSettingManager.sp.getLong("current_access_setting_id", -1L);
        AccessSetting stored = new Gson().fromJson(AccessSettingDb.getInstance(app).getAccessSettingDao().getById(id).getJson(), AccessSetting.class);
        // The album's display name is stored with its id.
        assertEquals("Trip", stored.getAlbumAccessSetting().getAlbums().get(0).getAlbumDisplayName());

        click(albums, "Remove");
        waitFor(() -> current().getAlbumAccessSetting().getAlbums().isEmpty());
        // Once the album is removed from the block list, it is allowed again.
        assertEquals(0, post("/album/rename", rename));
    }

    @Test
    public void hidingACategoryIsStoredEnforcedAndLoadedBack() throws Exception {
        Activity settings = Robolectric.setupActivity(AccessSettingActivity.class);
        // The current (default) setting: everything allowed, categories not limited.
        assertTrue(switchOf(settings, "Allow uploads").isChecked());
        assertTrue(switchOf(settings, "Allow deleting").isChecked());
        assertFalse(switchOf(settings, "Limit categories").isChecked());
        assertEquals(0, code("/musicsV2"));

        switchOf(settings, "Limit categories").performClick();
        waitFor(() -> current().getCategoryAccessSetting().getAccessOption() == AccessOption.PARTIAL_ACCESSIBLE);
        waitFor(() -> switchOf(settings, "Limit categories").isChecked());
        // Every matching button is clicked. It must be enabled now that categories are limited.
        for (View view : views(settings.getWindow().getDecorView(), new ArrayList<>())) {
            if (view instanceof Button && "Choose categories".contentEquals(((Button) view).getText())) {
                assertTrue(view.isEnabled());
                view.performClick();
            }
        }
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(CategoryAccessibleSettingActivity.class.getName(), next.getComponent().getClassName());

        Activity categories = Robolectric.buildActivity(CategoryAccessibleSettingActivity.class, next).setup().get();
        assertTrue(switchOf(categories, "Music").isChecked());
        switchOf(categories, "Music").performClick();
        waitFor(() -> !current().getCategoryAccessSetting().getMusicAccessible());
        waitFor(() -> !switchOf(categories, "Music").isChecked());
        // Hiding one category leaves the others on.
        assertTrue(switchOf(categories, "Documents").isChecked());

        // The running server refuses the hidden category with the code's no-access answer.
        assertEquals(-9, code("/musicsV2"));

        // Stored: the row of the current id holds the change, and a fresh load reads it back.
        long id = AccessSettingManager.sp.getLong("current_access_setting_id", -1L);
        String json = AccessSettingDb.getInstance(app).getAccessSettingDao().getById(id).getJson();
        AccessSetting stored = new Gson().fromJson(json, AccessSetting.class);
        assertFalse(stored.getCategoryAccessSetting().getMusicAccessible());
        assertEquals(AccessOption.PARTIAL_ACCESSIBLE, stored.getCategoryAccessSetting().getAccessOption());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> AccessSettingManager.INSTANCE.loadAccessSetting(id, continuation));
        assertFalse(current().getCategoryAccessSetting().getMusicAccessible());
        assertTrue(current().getCategoryAccessSetting().getDocumentAccessible());
    }

    @Test
    public void readOnlyIsStoredAndEnforced() throws Exception {
        Activity settings = Robolectric.setupActivity(AccessSettingActivity.class);
        // Deleting is allowed: a GET gets as far as the method check (1).
        assertEquals(1, code("/deleteFile"));
        switchOf(settings, "Allow deleting").performClick();
        waitFor(() -> !current().getAllowDeleteAction());
        switchOf(settings, "Allow uploads").performClick();
        // Waits until both changes have been applied, not only the last one.
        waitFor(() -> !current().getAllowUploadFile() && !current().getAllowDeleteAction());
        waitFor(() -> !switchOf(settings, "Allow uploads").isChecked() && !switchOf(settings, "Allow deleting").isChecked());
        long id = AccessSettingManager.sp.getLong("current_access_setting_id", -1L);
        AccessSetting stored = new Gson().fromJson(AccessSettingDb.getInstance(app).getAccessSettingDao().getById(id).getJson(), AccessSetting.class);
        assertFalse(stored.getAllowUploadFile());
        assertFalse(stored.getAllowDeleteAction());
        // The running server now refuses deleting with the code's "not allowed" answer.
        assertEquals(-12, code("/deleteFile"));
    }
}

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
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.eleven.com.fastfiletransfer.internal.db.AccessSettingDb;
import app.eleven.com.fastfiletransfer.preference.AccessOption;
import app.eleven.com.fastfiletransfer.preference.AccessSetting;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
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
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.AccessSettingManager;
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
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        waitFor(() -> AccessSettingManager.getCurrentAccessSettingFlow().getValue() != null);
        manager = LocalHttpServerManager.getInstance();
        manager.context = app;
        try (ServerSocket free = new ServerSocket(0)) {
            manager.port = free.getLocalPort();
        }
        manager.startServer();
    }

    @After
    public void stop() {
        manager.stopServer();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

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

    private int code(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + manager.port + path).openConnection();
        String body = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return JsonParser.parseString(body).getAsJsonObject().get("code").getAsInt();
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

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.eleven.com.fastfiletransfer.FFTApplication;
import app.eleven.com.fastfiletransfer.R;
import app.eleven.com.fastfiletransfer.ui.AboutActivity;
import app.eleven.com.fastfiletransfer.ui.AccessSettingActivity;
import app.eleven.com.fastfiletransfer.ui.AccountActivity;
import app.eleven.com.fastfiletransfer.ui.AppearanceActivity;
import app.eleven.com.fastfiletransfer.ui.ComposeActivity;
import app.eleven.com.fastfiletransfer.ui.GetProActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The main screen starts and stops the transfer server, shows the address while it runs, holds the
 * settings page's rows, and opens the settings screens.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @After
    public void stopServer() {
        // The manager is a shared instance, so a running server would otherwise leak into the next
        // test.
        LocalHttpServerManager.getInstance().stopServer();
    }

    /**
     * Runs the main looper until the screen shows text, or fails after ten seconds (wall clock: the
     * server starts and stops on other threads).
     */
    static TextView await(View content, String text) throws InterruptedException {
        // A 10,000 ms deadline. The time is checked only after a search, so one last idle can
        // still find the text.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling runs the UI updates posted to the main looper; sleeping alone would never
            // apply them.
            shadowOf(Looper.getMainLooper()).idle();
            TextView found = WelcomeActivityTest.find(content, text);
            // The assertNotNull fails only when the deadline passed and nothing was found.
            if (found != null || System.currentTimeMillis() > end) {
                assertNotNull("no \"" + text + "\" shown", found);
                return found;
            }
            Thread.sleep(50);
        }
    }

    @Test
    public void startShowsTheAddressAndStopHidesIt() throws Exception {
        FFTApplication.isFirstLaunch = false;
        ComposeActivity activity = Robolectric.buildActivity(ComposeActivity.class).setup().get();
        View content = activity.findViewById(android.R.id.content);
        // The server is stopped when the screen first opens.
        await(content, activity.getString(R.string.main_server_stopped));

        await(content, activity.getString(R.string.main_start)).performClick();
        await(content, activity.getString(R.string.main_server_running));
        String address = activity.getMainViewModel().address();
        assertTrue(address, address.startsWith("http://"));
        await(content, address);

        // The port is read while the server runs, and the same port is probed after stop and after
        // restart.
        int port = LocalHttpServerManager.getInstance().port;
        assertTrue(listening(port));

        await(content, activity.getString(R.string.main_stop)).performClick();
        await(content, activity.getString(R.string.main_server_stopped));
        // The address text goes away when the server stops.
        assertTrue(WelcomeActivityTest.find(content, address) == null);
        // The port is actually closed on stop, not just hidden.
        assertFalse(listening(port));

        await(content, activity.getString(R.string.main_start)).performClick();
        await(content, activity.getString(R.string.main_server_running));
        // Restarting binds the same port again.
        assertTrue(listening(port));
    }

    @Test
    public void eachSettingsScreenOpensFromTheMainScreen() throws Exception {
        FFTApplication.isFirstLaunch = false;
        ComposeActivity activity = Robolectric.buildActivity(ComposeActivity.class).setup().get();
        View content = activity.findViewById(android.R.id.content);
        // labels[i] opens screens[i], so the two arrays must stay in step.
        int[] labels = {R.string.access_setting_title, R.string.main_appearance, R.string.account_title, R.string.pro_title, R.string.main_about};
        Class<?>[] screens = {AccessSettingActivity.class, AppearanceActivity.class, AccountActivity.class, GetProActivity.class, AboutActivity.class};
        for (int i = 0; i < labels.length; i++) {
            tap(await(content, activity.getString(labels[i])));
            // getNextStartedActivity also consumes the intent, so each pass sees only the screen
            // its own tap started.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Password protection on, with a new password: the running server asks for it. */
    @Test
    public void passwordRowsProtectTheRunningServer() throws Exception {
        FFTApplication.isFirstLaunch = false;
        // The device: an external storage volume and the all-files access a user grants the app.
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getAbsolutePath());
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ComposeActivity activity = Robolectric.buildActivity(ComposeActivity.class).setup().get();
        View content = activity.findViewById(android.R.id.content);
        await(content, activity.getString(R.string.main_start)).performClick();
        await(content, activity.getString(R.string.main_server_running));
        // By default no password is asked.
        assertFalse(get("/checkUseAuth", null).get("enable").getAsBoolean());

        TextView title = await(content, activity.getString(R.string.use_password_title));
        ((ViewGroup) title.getParent().getParent()).getChildAt(1).performClick();
        await(content, "Change").performClick();
        // The field is found by its current text, the stored password, so a password must already
        // be stored before it is overwritten.
        await(content, app.getSharedPreferences(app.getPackageName(), 0).getString("password", null)).setText("s3cret");
        await(content, "Save").performClick();
        // The server restarts with the password on the main thread.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(get("/checkUseAuth", null).get("enable").getAsBoolean());
        // Without the password the running server refuses with -8, the same code the filter test
        // expects.
        assertEquals(-8, get("/deviceInfo", null).get("code").getAsInt());
        assertEquals(0, get("/deviceInfo", "s3cret").get("code").getAsInt());
    }

    /** The rate row of the settings page opens the app's store page only where a store app is installed. */
    @Test
    public void rateOpensTheStoreOnlyWhereOneIsInstalled() throws Exception {
        FFTApplication.isFirstLaunch = false;
        ComposeActivity activity = Robolectric.buildActivity(ComposeActivity.class).setup().get();
        View content = activity.findViewById(android.R.id.content);
        // With no app resolving the market intent, the row starts nothing.
        tap(await(content, activity.getString(R.string.about_rate)));
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);

        // The same URI the row opens. The resolve entry must match it exactly for the intent to
        // resolve.
        Uri details = Uri.parse("market://details?id=" + activity.getPackageName());
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store.example";
        store.activityInfo.name = "store.example.Details";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, details), store);
        tap(await(content, activity.getString(R.string.about_rate)));
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(details, rate.getData());
    }

    /** Clicks the row or button that shows the text. */
    static void tap(View text) {
        // Walks up to the nearest clickable ancestor, because the text view inside a row is
        // usually not clickable itself. A text with no clickable ancestor ends in an exception.
        View target = text;
        while (!target.isClickable()) {
            target = (View) target.getParent();
        }
        target.performClick();
    }

    /** The JSON answer of the running server to path, asked with the password when one is given. */
    static JsonObject get(String path, String password) throws Exception {
        // No lang header is sent, so only codes and flags are read from the answer.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + LocalHttpServerManager.getInstance().port + path).openConnection();
        if (password != null) {
            connection.setRequestProperty("password", password);
        }
        // getInputStream throws on a non-2xx status, so this can read refusals only because they
        // come back as 200.
        return JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * True when something accepts a TCP connection on that loopback port.
     */
    static boolean listening(int port) {
        try (java.net.Socket socket = new java.net.Socket("127.0.0.1", port)) {
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }
}

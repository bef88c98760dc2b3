package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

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

/** The main screen starts and stops the transfer server, shows the address while it runs, and opens the settings screens. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @After
    public void stopServer() {
        LocalHttpServerManager.getInstance().stopServer();
    }

    /**
     * Runs the main looper until the screen shows text, or fails after ten seconds (wall clock: the
     * server starts and stops on other threads).
     */
    static TextView await(View content, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            TextView found = WelcomeActivityTest.find(content, text);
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
        await(content, activity.getString(R.string.main_server_stopped));

        await(content, activity.getString(R.string.main_start)).performClick();
        await(content, activity.getString(R.string.main_server_running));
        String address = activity.getMainViewModel().address();
        assertTrue(address, address.startsWith("http://"));
        await(content, address);

        int port = LocalHttpServerManager.getInstance().port;
        assertTrue(listening(port));

        await(content, activity.getString(R.string.main_stop)).performClick();
        await(content, activity.getString(R.string.main_server_stopped));
        assertTrue(WelcomeActivityTest.find(content, address) == null);
        assertFalse(listening(port));

        await(content, activity.getString(R.string.main_start)).performClick();
        await(content, activity.getString(R.string.main_server_running));
        assertTrue(listening(port));
    }

    @Test
    public void eachSettingsScreenOpensFromTheMainScreen() throws Exception {
        FFTApplication.isFirstLaunch = false;
        ComposeActivity activity = Robolectric.buildActivity(ComposeActivity.class).setup().get();
        View content = activity.findViewById(android.R.id.content);
        int[] labels = {R.string.access_setting_title, R.string.main_appearance, R.string.account_title, R.string.pro_title, R.string.main_about};
        Class<?>[] screens = {AccessSettingActivity.class, AppearanceActivity.class, AccountActivity.class, GetProActivity.class, AboutActivity.class};
        for (int i = 0; i < labels.length; i++) {
            await(content, activity.getString(labels[i])).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    static boolean listening(int port) {
        try (java.net.Socket socket = new java.net.Socket("127.0.0.1", port)) {
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }
}

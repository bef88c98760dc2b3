package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;

import app.eleven.com.fastfiletransfer.FFTApplication;
import app.eleven.com.fastfiletransfer.R;
import app.eleven.com.fastfiletransfer.ui.ComposeActivity;
import app.eleven.com.fastfiletransfer.widgets.IpAddressWidget;

import java.net.InetAddress;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

/** The main screen shows the running server's address in an IpAddressWidget, with its network type. */
@RunWith(RobolectricTestRunner.class)
public class IpAddressWidgetTest {
    @After
    public void stopServer() {
        // The manager is a shared instance, so a server left running would carry over into the
        // next test.
        LocalHttpServerManager.getInstance().stopServer();
    }

    /**
     * Depth-first search for the first IpAddressWidget. It returns null when the tree has none,
     * which is how the tests tell that the widget is hidden.
     */
    static IpAddressWidget find(View view) {
        if (view instanceof IpAddressWidget) {
            return (IpAddressWidget) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                IpAddressWidget found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theMainScreenShowsTheAddressAndItsNetworkType() throws Exception {
        // The phone is on Wi-Fi; its Wi-Fi address is the loopback one here.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getByName("127.0.0.1"));
        // The widget's "Wi-Fi" label comes from this connection info.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        // Skips the first-launch flow, so the activity opens on the main screen.
        FFTApplication.isFirstLaunch = false;
        ComposeActivity activity = Robolectric.buildActivity(ComposeActivity.class).setup().get();
        View content = activity.findViewById(android.R.id.content);
        // The widget is only shown while the server runs.
        assertNull(find(content));

        MainScreenTest.await(content, activity.getString(R.string.main_start)).performClick();
        MainScreenTest.await(content, activity.getString(R.string.main_server_running));
        String address = activity.getMainViewModel().address();
        assertTrue(address, address.startsWith("http://127.0.0.1:"));
        // Awaited because the address appears only after the server has started on another thread.
        MainScreenTest.await(content, address);
        IpAddressWidget widget = find(content);
        assertNotNull(widget);
        assertEquals("Wi-Fi", widget.getIpAddressType().getText().toString());
        assertEquals(address, widget.getIpAddressTv().getText().toString());
        assertEquals(View.VISIBLE, widget.getQrCodeIv().getVisibility());

        MainScreenTest.await(content, activity.getString(R.string.main_stop)).performClick();
        MainScreenTest.await(content, activity.getString(R.string.main_server_stopped));
        // Stopping the server removes the widget again.
        assertNull(find(content));
    }
}

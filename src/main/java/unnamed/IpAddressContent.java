package unnamed;

import android.content.Context;

import app.eleven.com.fastfiletransfer.R;
import app.eleven.com.fastfiletransfer.widgets.IpAddressWidget;

import java.util.ArrayList;

/**
 * The address on the main screen, shown in an IpAddressWidget: the type of the network that the
 * phone's first address is on (NetworkUtils.getIpAddressList, whose first entry MainViewModel
 * takes for the address), the address a browser opens, and the QR code icon. Emitted as one node
 * of the stand-in UI; the texts are set again when the address changes.
 */
public final class IpAddressContent {
    private IpAddressContent() {
    }

    public static void IpAddress(String address, Composer composer) {
        IpAddressWidget widget = (IpAddressWidget) ComposeWidgets.startNode(-1860, context -> new IpAddressWidget(context, null), composer);
        // The network list is read again only when the address changed; otherwise the texts set
        // last time stay.
        if (composer.changed(address)) {
            Context context = widget.getContext();
            ArrayList addresses = NetworkUtils.getIpAddressList(context);
            // No network: the address is the loopback one, which has no type.
            widget.getIpAddressType().setText(addresses.isEmpty() ? "" : context.getString(typeName(((NetworkAddress) addresses.get(0)).type)));
            widget.getIpAddressTv().setText(address);
        }
        // The widget's views are its own (inflated), not emitted nodes: like Compose's AndroidView,
        // its node group ends without making emitted nodes its children.
        composer.end(false);
        composer.end(false);
    }

    /**
     * A null type throws NullPointerException at the switch.
     */
    static int typeName(NetworkType type) {
        switch (type) {
            case WIFI:
                return R.string.address_type_wifi;
            case HOTSPOT:
                return R.string.address_type_hotspot;
            case ETHERNET:
                return R.string.address_type_ethernet;
            case USB:
                return R.string.address_type_usb;
            // Bluetooth and any type without its own case both get the Bluetooth label.
            default:
                return R.string.address_type_bluetooth;
        }
    }
}

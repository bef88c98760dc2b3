package unnamed;

/**
 * The kind of network an address of the phone is on, in the order NetworkUtils.getIpAddressList
 * lists them: Wi-Fi, hotspot, Ethernet, USB, Bluetooth.
 */
public enum NetworkType {
    /**
     * Keep this declaration order the same as the order getIpAddressList lists addresses in.
     */
    WIFI,
    HOTSPOT,
    ETHERNET,
    USB,
    BLUETOOTH
}

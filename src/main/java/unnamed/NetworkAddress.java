package unnamed;

/**
 * One address the server can be reached at: the network it is on, its IPv4 address and the global
 * IPv6 address of the same interface (null when it has none).
 */
public final class NetworkAddress {
    /**
     * Picks the address type label on the main screen; a null type makes that switch throw.
     */
    public final NetworkType type;
    /**
     * Dotted text; the address a browser opens is built from it.
     */
    public final String ipv4;
    public final String ipv6;

    public NetworkAddress(NetworkType type, String ipv4, String ipv6) {
        this.type = type;
        this.ipv4 = ipv4;
        this.ipv6 = ipv6;
    }

    @Override
    public String toString() {
        return "NetworkAddress(type=" + this.type + ", ipv4=" + this.ipv4 + ", ipv6=" + this.ipv6 + ")";
    }
}

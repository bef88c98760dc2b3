/*
 * ALPN helper for BouncyCastle JSSE sockets. getSelectedProtocol reads the negotiated application
 * protocol and maps a null or empty one to null. setProtocols writes the protocol list into the
 * socket's parameters only when supportsAlpn is true, and isAlpnEnabled reports a static flag.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

public final class ProtocolSelectorImpl implements ProtocolSelector {
    public static final DefaultSelectors INSTANCE = new DefaultSelectors();

    @Override
    public final String getSelectedProtocol(SSLSocket sSLSocket) {
        // The socket must be a BCSSLSocket; any other SSLSocket throws ClassCastException.
        BCSSLSocket bCSSLSocket = (BCSSLSocket) sSLSocket;
        String applicationProtocol = bCSSLSocket.getApplicationProtocol();
        // Null and empty both mean no protocol was negotiated, so both return null.
        if (applicationProtocol == null ? true : applicationProtocol.equals("")) {
            return null;
        }
        return applicationProtocol;
    }

    @Override
    public final boolean supportsAlpn(SSLSocket sSLSocket) {
        return false;
    }

    @Override
    public final boolean isAlpnEnabled() {
        boolean z;
        z = AlpnSupport.ENABLED;
        return AlpnSupport.ENABLED;
    }

    @Override
    public final void setProtocols(SSLSocket sSLSocket, String str, List list) {
        // Throws NullPointerException for a null list before any socket check.
        list.getClass();
        if (supportsAlpn(sSLSocket)) {
            BCSSLSocket bCSSLSocket = (BCSSLSocket) sSLSocket;
            BCSSLParameters parameters = bCSSLSocket.getParameters();
            ProtocolConfig protocolConfig = ProtocolConfig.INSTANCE;
            // The list is converted with toProtocolList into an array; the parameters are read,
            // changed and set back on the socket.
            parameters.setApplicationProtocols((String[]) BufferConfig.toProtocolList(list).toArray(new String[0]));
            bCSSLSocket.setParameters(parameters);
        }
    }
}

/*
 * Singleton proxy selector that reports a direct connection for every non-null URI. connectFailed
 * does nothing, because there is no proxy to record as failing.
 */
package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class NoProxySelector extends ProxySelector {
   public static final NoProxySelector INSTANCE = new NoProxySelector();

   @Override
   public final void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
   }

   // Always connects directly, never through a proxy.
   @Override
   public final List select(URI uri) {
      if (uri != null) {
         return CollectionUtils2.listOf(Proxy.NO_PROXY);
      }
      // A null URI goes to SharedLambda.fail, and null is returned only if that call returns.
      SharedLambda.fail("uri must not be null");
      return null;
   }
}

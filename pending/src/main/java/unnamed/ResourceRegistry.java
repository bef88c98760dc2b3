/*
 * Keeps a lock, a disposed flag and ordered map and set collections. closeQuietly ignores a null
 * argument and hands any exception from close to ThrowHelper.failRuntimeWrap.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ResourceRegistry {
    /**
     * Volatile, so a change made on one thread is seen by readers on other threads.
     */
    public volatile boolean disposed;
    public final BufferConfig lock = new BufferConfig(22);
    public final LinkedHashMap map = new LinkedHashMap();
    public final LinkedHashSet set = new LinkedHashSet();

    public static void closeQuietly(AutoCloseable autoCloseable) {
        if (autoCloseable != null) {
            try {
                ServiceStarterCompat.close(autoCloseable);
            } catch (Exception e) {
                ThrowHelper.failRuntimeWrap(e);
            }
        }
    }
}

// Stands in for an obfuscated library internal that MediaSupportManager's non-database kinds use:
// OkHttp's CipherSuite: a suite by its Java name, and the cache of suites by name.
package unnamed;

import java.util.LinkedHashMap;

public final class j90 {
    public static final LinkedHashMap d = new LinkedHashMap();
    public final String javaName;

    public j90(String javaName) {
        this.javaName = javaName;
    }
}

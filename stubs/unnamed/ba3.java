// Stands in for an obfuscated library internal that MediaSupportManager's non-database kinds use:
// okio's ResourceFileSystem companion: its root path.
package unnamed;

import java.nio.charset.StandardCharsets;

public final class ba3 {
    public static final bx2 e = new bx2(new z30("/".getBytes(StandardCharsets.UTF_8)));
}

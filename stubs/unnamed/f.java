// Stands in for an obfuscated library internal that MediaSupportManager's non-database kinds use:
// okio's internal Path helpers: the slash and backslash byte strings.
package unnamed;

import java.nio.charset.StandardCharsets;

public final class f {
    public static final z30 a = new z30("/".getBytes(StandardCharsets.UTF_8));
    public static final z30 b = new z30("\\".getBytes(StandardCharsets.UTF_8));
}

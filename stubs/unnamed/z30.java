// Stands in for an obfuscated library internal that MediaSupportManager's non-database kinds use:
// okio's ByteString: immutable bytes with size, last index of, substring and UTF-8 text.
package unnamed;

import java.nio.charset.StandardCharsets;

public final class z30 {
    /** The empty byte string. */
    public static final z30 d = new z30(new byte[0]);
    private final byte[] bytes;

    public z30(byte[] bytes) {
        this.bytes = bytes;
    }

    public int d() {
        return bytes.length;
    }

    /** Last index of other inside s, or -1. */
    public static int k(z30 s, z30 other) {
        for (int i = s.bytes.length - other.bytes.length; i >= 0; i--) {
            int j = 0;
            while (j < other.bytes.length && s.bytes[i + j] == other.bytes[j]) {
                j++;
            }
            if (j == other.bytes.length) {
                return i;
            }
        }
        return -1;
    }

    /** substring(begin, end); bit 2 of mask means end is the default, the size. */
    public static z30 o(z30 s, int begin, int end, int mask) {
        if ((mask & 2) != 0) {
            end = s.bytes.length;
        }
        // An end past the size pads with zero bytes here; okio throws.
        return new z30(java.util.Arrays.copyOfRange(s.bytes, begin, end));
    }

    public String q() {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}

/*
 * Wraps a byte array as a hash key. Two keys are equal when their array contents match, and the
 * hash is computed once, when the key is built.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey {
    public final int hash;
    public final byte[] bytes;

    public ByteArrayKey(byte[] bytes) {
        this.hash = ArrayCopy.hashOf(bytes);
        // The array is not copied, so changing it later leaves the stored hash stale.
        this.bytes = bytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ByteArrayKey) {
            return Arrays.equals(this.bytes, ((ByteArrayKey) obj).bytes);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}

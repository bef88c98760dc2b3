/*
 * Pair of two nullable objects with field-wise equality and hashing.
 */
package unnamed;

public final class KeyPair {
    public final Object first;
    public final Object second;

    public KeyPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public final boolean matches(Enum a, Enum b) {
        // Calls equals on the arguments, so a and b must be non-null; true only when first matches
        // a and second matches b, in that order.
        return a.equals(first) && b.equals(second);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof KeyPair) {
            KeyPair other2 = (KeyPair)other;
            return Longs.equal(this.first, other2.first) && Longs.equal(this.second, other2.second);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object obj = this.first;
        // Result is 31*hash(first) + hash(second), with null counting as 0.
        int hash = (obj != null ? obj.hashCode() : 0) * 31;
        Object obj2 = this.second;
        return hash + (obj2 != null ? obj2.hashCode() : 0);
    }
}

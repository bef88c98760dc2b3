/*
 * Holds a present optional value. get returns it and isPresent is always true. Equality and
 * hashing are delegated to the wrapped value, and toString renders it inside Optional.of(...).
 */
package unnamed;

public final class OptionalPresent extends OptionalBase {
    public final Object value;

    public OptionalPresent(Object value) {
        this.value = value;
    }

    @Override
    public final Object get() {
        return this.value;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof OptionalPresent) {
            // Only another OptionalPresent can be equal, and the two wrapped values are compared
            // with the value's own equals.
            return this.value.equals(((OptionalPresent) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A fixed offset is added to the value's hash, so equal values still produce equal hashes,
        // as equals requires.
        return this.value.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Optional.of(");
        sb.append(String.valueOf(this.value));
        sb.append(")");
        return sb.toString();
    }
}

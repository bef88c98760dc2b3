/*
 * Immutable value for one fling: starting velocity, distance travelled and duration. Equality
 * compares all three fields, hashCode combines all three with multiplier 31, and toString prints
 * them as name=value pairs.
 */
package unnamed;

public final class FlingInfo {
    public final float initialVelocity;
    public final float distance;
    public final long duration;

    public FlingInfo(float initialVelocity, float distance, long duration) {
        this.initialVelocity = initialVelocity;
        this.distance = distance;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlingInfo)) {
            return false;
        }
        FlingInfo target = (FlingInfo) other;
        // Float.compare counts NaN as equal to NaN and tells 0.0f from -0.0f, unlike ==, so equals
        // agrees with the Float.hashCode used below.
        return Float.compare(this.initialVelocity, target.initialVelocity) == 0
                && Float.compare(this.distance, target.distance) == 0
                && this.duration == target.duration;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.initialVelocity);
        result = ow0.E(this.distance, result * 31, 31);
        // Duration is added last, so the hash covers every field that equals compares.
        result = result + Long.hashCode(this.duration);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder info = new StringBuilder();
        info.append("FlingInfo(");
        info.append("initialVelocity=");
        info.append(this.initialVelocity);
        info.append(", ");

        info.append("distance=");
        info.append(this.distance);
        info.append(", ");

        info.append("duration=");
        info.append(this.duration);
        info.append(")");

        return info.toString();
    }
}

/*
 * Immutable path command with one x coordinate, tagged with type code 3 through the superclass,
 * and compared by value.
 */
package unnamed;

public final class HorizontalTo extends PathCommand {
    public final float x;

    public HorizontalTo(float x) {
        super(3);
        this.x = x;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HorizontalTo)) return false;
        HorizontalTo that = (HorizontalTo) other;
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, which agrees with
        // floatToIntBits in hashCode.
        return Float.compare(this.x, that.x) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.x);
    }

    @Override
    public final String toString() {
        return ResponseBuilder.appendValue(new StringBuilder("HorizontalTo(x="), this.x, ')');
    }
}

/*
 * A mutable position and length pair that implements Network's two coercions as identity mappings,
 * checking the input against the other bound when it lies in range. classId 0 enables a
 * descriptive toString. The no-argument constructor sets classId 2 and leaves both values at 0.
 * EMPTY is a shared zero range.
 */
package unnamed;

public final class PositionLengthRange implements Network {
    public static final PositionLengthRange EMPTY = new PositionLengthRange(0, 0, 0);
    public final int classId;
    public int position;
    public int length;

    public PositionLengthRange(int i, int i2, int i3) {
        this.classId = i3;
        this.position = i;
        this.length = i2;
    }

    @Override
    public int coerceToPosition(int i) {
        // Inputs outside 0 to length skip the check and are returned unchanged.
        if (i >= 0 && i <= this.length) {
            RangeChecks.checkOffset(i, this.position, i);
        }
        return i;
    }

    @Override
    public int coerceToLength(int i) {
        if (i >= 0 && i <= this.position) {
            RangeChecks.checkIndex(i, this.length, i);
        }
        return i;
    }

    public PositionLengthRange() {
        this.classId = 2;
    }

    @Override
    public String toString() {
        switch (this.classId) {
            case 0:
                return ComposeUtils.finishString(new StringBuilder().append(PositionLengthRange.class.getSimpleName()).append("[position = ").append(this.position)
                        .append(", length = "), this.length, "]");
            default:
                return super.toString();
        }
    }
}

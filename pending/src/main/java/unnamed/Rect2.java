/*
 * Models an immutable float rectangle given by its left, top, right and bottom edges, with queries
 * and transforms that return new instances. Points, sizes and offsets travel as one long holding
 * two float bit patterns: x or width in the high 32 bits, and y or height in the low 32 bits.
 */
package unnamed;

public final class Rect2 {
    public static final Rect2 Zero;
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    static {
        Zero = new Rect2(0.0f, 0.0f, 0.0f, 0.0f);
    }

    public Rect2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Bits 1, 4 and 8 of arg4 replace v1, v2 and arg3 with v0's left, right and bottom, and top
     * always comes from v0. For example, copy(r, 5f, 0f, 0f, 12) sets left to 5 and keeps r's
     * right and bottom.
     */
    public static Rect2 copy(Rect2 v0, float v1, float v2, float arg3, int arg4) {
        if ((arg4 & 1) != 0) {
            v1 = v0.left;
        }
        if ((arg4 & 4) != 0) {
            v2 = v0.right;
        }
        if ((arg4 & 8) != 0) {
            arg3 = v0.bottom;
        }
        return new Rect2(v1, v0.top, v2, arg3);
    }

    /**
     * Left and top edges count as inside, right and bottom do not, so (0,0,10,10) contains (0,0)
     * but not (10,5). A NaN coordinate fails every comparison and gives false.
     */
    public final boolean contains(long offset) {
        float v8 = Float.intBitsToFloat((int) (offset >> 32));
        float v9 = Float.intBitsToFloat(((int) (offset & 4294967295L)));
        return v8 >= this.left & v8 < this.right & v9 >= this.top & v9 < this.bottom;
    }

    public final long getCenter() {
        float v0 = (this.right - this.left) / 2.0f + this.left;
        float v1 = (this.bottom - this.top) / 2.0f + this.top;
        long x = ((long) Float.floatToRawIntBits(v0)) << 32;
        long y = (long) Float.floatToRawIntBits(v1);
        // The mask keeps y in the low half. Without it, a negative y would sign-extend into the
        // high 32 bits and wipe out x.
        return x | 4294967295L & y;
    }

    public final long getSize() {
        // Order is not checked, so an inverted rectangle yields a negative width or height.
        float v0 = this.right - this.left;
        float v1 = this.bottom - this.top;
        long x = ((long) Float.floatToRawIntBits(v0)) << 32;
        long y = (long) Float.floatToRawIntBits(v1);
        return x | 4294967295L & y;
    }

    public final long getTopLeft() {
        return (((long) Float.floatToRawIntBits(this.left)) << 32) | (4294967295L & ((long) Float.floatToRawIntBits(this.top)));
    }

    @Override  // java.lang.Object
    public final boolean equals(Object arg4) {
        if (this == arg4) {
            return true;
        }
        if (!(arg4 instanceof Rect2)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching the
        // floatToIntBits values used in hashCode.
        if (Float.compare(this.left, ((Rect2) arg4).left) != 0) {
            return false;
        }
        if (Float.compare(this.top, ((Rect2) arg4).top) != 0) {
            return false;
        }
        if (Float.compare(this.right, ((Rect2) arg4).right) != 0) {
            return false;
        }
        return Float.compare(this.bottom, ((Rect2) arg4).bottom) == 0;
    }

    public final Rect2 intersect(Rect2 other) {
        // With no overlap the result is inverted: (0,0,10,10) with (20,20,30,30) gives
        // (20,20,10,10), which isEmpty reports as empty.
        return new Rect2(Math.max(this.left, other.left), Math.max(this.top, other.top), Math.min(this.right, other.right), Math.min(this.bottom, other.bottom));
    }

    public final boolean isEmpty() {
        return this.left >= this.right | this.top >= this.bottom;
    }

    public final boolean overlaps(Rect2 arg4) {
        // The comparisons are strict, so rectangles that only share an edge, such as (0,0,10,10)
        // and (10,0,20,10), do not overlap.
        return this.left < arg4.right & arg4.left < this.right & this.top < arg4.bottom & arg4.top < this.bottom;
    }

    @Override  // java.lang.Object
    public final int hashCode() {
        return Float.floatToIntBits(this.bottom) + ComposeUtils.mixHash(this.right, ComposeUtils.mixHash(this.top, Float.floatToIntBits(this.left) * 0x1F, 0x1F), 0x1F);
    }

    public final Rect2 translate(float v0, float v1) {
        return new Rect2(this.left + v0, this.top + v1, this.right + v0, this.bottom + v1);
    }

    public final Rect2 translateOffset(long offset) {
        return new Rect2(Float.intBitsToFloat(((int) (offset >> 0x20))) + this.left, Float.intBitsToFloat(((int) (offset & 4294967295L))) + this.top, Float.intBitsToFloat(((int) (offset >> 0x20))) + this.right, Float.intBitsToFloat(((int) (offset & 4294967295L))) + this.bottom);
    }

    @Override  // java.lang.Object
    public final String toString() {
        return "Rect.fromLTRB(" + SettingsSection.formatFloat(this.left) + ", " + SettingsSection.formatFloat(this.top) + ", " + SettingsSection.formatFloat(this.right) + ", " + SettingsSection.formatFloat(this.bottom) + ')';
    }
}

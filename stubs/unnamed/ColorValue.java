// Stands in for Compose UI's Color (an inline class over a long): an sRGB colour is its ARGB int in
// the high 32 bits of the long.
package unnamed;

public final class ColorValue {
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    /** Color.copy(alpha = alpha): the same colour with its alpha replaced (0..1, rounded to 8 bits). */
    public static long withAlpha(float alpha, long color) {
        // Unlike Compose's Color, non-sRGB colours lose their low bits here.
        long argb = color >>> 32;
        long a = Math.round(Math.max(0.0F, Math.min(1.0F, alpha)) * 255.0F);
        return ((a << 24) | (argb & 0xFFFFFFL)) << 32;
    }

    /** The colour as an Android ARGB int. */
    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorValue && ((ColorValue) other).value == this.value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }
}

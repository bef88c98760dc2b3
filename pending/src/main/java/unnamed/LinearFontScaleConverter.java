/*
 * Maps between sp and dp by multiplying or dividing by one fixed scale, and compares converters by
 * that scale alone.
 */
package unnamed;

/**
 * Converts font sizes by scaling them linearly with a constant font scale.
 */
public final class LinearFontScaleConverter implements FontScaleConverter {

    private final float fontScale;

    @Override
    public final float convertToDp(float sp) {
        return this.fontScale * sp;
    }

    @Override
    public final float convertToSp(float dp) {
        // The inverse of convertToDp: scale 2 maps 16 sp to 32 dp and 32 dp back to 16; a scale of
        // 0 gives infinity or NaN.
        return dp / this.fontScale;
    }

    public LinearFontScaleConverter(float fontScale) {
        this.fontScale = fontScale;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LinearFontScaleConverter)) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as distinct from -0.0, which keeps
        // it consistent with floatToIntBits in hashCode.
        return Float.compare(this.fontScale, ((LinearFontScaleConverter) other).fontScale) == 0;
    }

    public final int hashCode() {
        return Float.floatToIntBits(this.fontScale);
    }

    public final String toString() {
        return Exceptions.finishWith(new StringBuilder("LinearFontScaleConverter(fontScale="), this.fontScale, ')');
    }
}

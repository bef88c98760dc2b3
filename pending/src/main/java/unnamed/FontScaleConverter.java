/*
 * Converts between sp and dp by interpolating over two parallel lookup tables. The two directions
 * swap which table serves as input and which as output. The constructor requires tables of equal,
 * nonzero length. equals, hashCode and toString work on the table contents rather than on array
 * identity.
 */
package unnamed;

import java.util.Arrays;

public final class FontScaleConverter
implements FontScale {
    public final float[] fromSpValues;
    public final float[] toDpValues;

    public FontScaleConverter(float[] fromSpValues, float[] toDpValues) {
        // Rejects mismatched or empty tables before storing them, so interpolation always has
        // matching pairs of points.
        if (fromSpValues.length != toDpValues.length || fromSpValues.length == 0) {
            Logger2.illegalArgument("Array lengths must match and be nonzero");
            throw null;
        }
        this.fromSpValues = fromSpValues;
        this.toDpValues = toDpValues;
    }

    @Override
    public final float convertDpToSp(float dp) {
        // Reverse lookup: the dp table is the input axis and the sp table is the output.
        return EmptyMarker.interpolate(dp, this.toDpValues, this.fromSpValues);
    }

    @Override
    public final float convertSpToDp(float sp) {
        return EmptyMarker.interpolate(sp, this.fromSpValues, this.toDpValues);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof FontScaleConverter)) {
            return false;
        }
        if (!Arrays.equals(this.fromSpValues, ((FontScaleConverter)other).fromSpValues)) {
            return false;
        }
        if (!Arrays.equals(this.toDpValues, ((FontScaleConverter)other).toDpValues)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the content hashes of both tables, the sp table weighted by 31.
        return (Arrays.hashCode(this.fromSpValues) * 31) + Arrays.hashCode(this.toDpValues);
    }

    @Override
    public final String toString() {
        String arrays = Arrays.toString(this.fromSpValues);
        String arrays2 = Arrays.toString(this.toDpValues);
        return "FontScaleConverter{fromSpValues=" + arrays + ", toDpValues=" + arrays2 + "}";
    }
}

/*
 * Immutable rounded rectangle made of four edge coordinates plus one radius per corner, each
 * radius packing an x and a y value into a single long. equals and hashCode compare edges as
 * floats and radii as packed pairs. toString picks the shortest description that still shows every
 * distinct radius.
 */
package unnamed;

public final class RoundRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final long topLeftRadius;
    public final long topRightRadius;
    public final long bottomRightRadius;
    public final long bottomLeftRadius;

    static {
        // Runs the factory once when the class loads, with zero edges and zero radius; the
        // returned rectangle is not stored.
        RoundRectFactory.create(0.0f, 0.0f, 0.0f, 0.0f, 0L);
    }

    public RoundRect(float left, float top, float right, float bottom, long topLeftRadius, long topRightRadius, long bottomRightRadius, long bottomLeftRadius) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RoundRect) {
            RoundRect roundRect = (RoundRect) obj;
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike
            // ==, which keeps equals consistent with the bit-based hashCode.
            if (Float.compare(this.left, roundRect.left) == 0 && Float.compare(this.top, roundRect.top) == 0 && Float.compare(this.right, roundRect.right) == 0 && Float.compare(this.bottom, roundRect.bottom) == 0 && CornerRadiusUtil.packedEquals(this.topLeftRadius, roundRect.topLeftRadius) && CornerRadiusUtil.packedEquals(this.topRightRadius, roundRect.topRightRadius) && CornerRadiusUtil.packedEquals(this.bottomRightRadius, roundRect.bottomRightRadius) && CornerRadiusUtil.packedEquals(this.bottomLeftRadius, roundRect.bottomLeftRadius)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Folds left, top, right and bottom, in that order, into a 31-based running hash.
        int hash = ComposeUtils.hashCombine(this.bottom, ComposeUtils.hashCombine(this.right, ComposeUtils.hashCombine(this.top, Float.floatToIntBits(this.left) * 31, 31), 31), 31);
        long topLeft = this.topLeftRadius;
        long topRight = this.topRightRadius;
        long bottomRight = this.bottomRightRadius;
        long bottomLeft = this.bottomLeftRadius;
        // Each packed radius is reduced to an int by XOR-ing its high and low 32 bits, as
        // Long.hashCode does, then mixed in with a factor of 31 per step, with bottomLeft added
        // last.
        return ((int) (bottomLeft ^ (bottomLeft >>> 32))) + ((((((hash + ((int) (topLeft ^ (topLeft >>> 32)))) * 31) + ((int) (topRight ^ (topRight >>> 32)))) * 31) + ((int) (bottomRight ^ (bottomRight >>> 32)))) * 31);
    }

    public final String toString() {
        String rect = SettingsSection.formatFloat(this.left) + ", " + SettingsSection.formatFloat(this.top) + ", " + SettingsSection.formatFloat(this.right) + ", " + SettingsSection.formatFloat(this.bottom);
        long topLeft = this.topLeftRadius;
        long topRight = this.topRightRadius;
        long bottomRight = this.bottomRightRadius;
        long bottomLeft = this.bottomLeftRadius;
        // When all four corners match, one radius can describe them all.
        if (CornerRadiusUtil.packedEquals(topLeft, topRight) && CornerRadiusUtil.packedEquals(topRight, bottomRight) && CornerRadiusUtil.packedEquals(bottomRight, bottomLeft)) {
            // the radius packs x in the high and y in the low 32 bits
            int xBits = (int) (topLeft >> 32);
            float x = Float.intBitsToFloat(xBits);
            // Masking keeps only the low 32 bits, which hold the y component.
            int yBits = (int) (topLeft & 0xffffffffL);
            // Equal x and y, for example 4 and 4, print as a single radius; otherwise x and y are
            // listed separately.
            if (x == Float.intBitsToFloat(yBits)) {
                return TextBuilders.builderOf("RoundRect(rect=", rect, ", radius=").append(SettingsSection.formatFloat(Float.intBitsToFloat(xBits))).append(')').toString();
            }
            return TextBuilders.builderOf("RoundRect(rect=", rect, ", x=").append(SettingsSection.formatFloat(Float.intBitsToFloat(xBits))).append(", y=").append(SettingsSection.formatFloat(Float.intBitsToFloat(yBits))).append(')').toString();
        }
        // The corners differ, so each packed radius is printed on its own.
        StringBuilder t2 = TextBuilders.builderOf("RoundRect(rect=", rect, ", topLeft=");
        t2.append((Object) CornerRadiusUtil.packedToString(topLeft));
        t2.append(", topRight=");
        t2.append((Object) CornerRadiusUtil.packedToString(topRight));
        t2.append(", bottomRight=");
        t2.append((Object) CornerRadiusUtil.packedToString(bottomRight));
        t2.append(", bottomLeft=");
        t2.append((Object) CornerRadiusUtil.packedToString(bottomLeft));
        t2.append(')');
        return t2.toString();
    }
}

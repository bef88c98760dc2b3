/*
 * Horizontal alignment that places content by a bias factor, with equality and hashing based only
 * on that bias.
 */
package unnamed;

public final class HorizontalBias implements HorizontalAlignment {
    public final float bias;

    public HorizontalBias(float bias) {
        this.bias = bias;
    }

    @Override
    public int align(int start, int end, LayoutDirection layoutDirection) {
        // Half the span scaled by 1 + bias and rounded, so bias -1 gives 0 and 1 the full span;
        // e.g. start 0, end 100, bias 0.5 gives round(50 * 1.5) = 75. layoutDirection is not
        // consulted.
        return Math.round(((end - start) / 2f) * (1 + this.bias));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        
        if (!(other instanceof HorizontalBias)) return false;
        HorizontalBias casted = (HorizontalBias) other;
        
        return Float.compare(this.bias, casted.bias) == 0;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(this.bias);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Horizontal(bias=");
        sb.append(this.bias);
        sb.append(')');
        return sb.toString();
    }

}

/*
 * Immutable path node holding an arc's two radii, theta, two arc-choice flags and the start
 * offsets, with equality, hashing and text form covering all seven fields.
 */
package unnamed;

/**
 * Path command that draws an arc relative to the current point.
 */
public final class RelativeArcTo extends PathNode {
    public final float horizontalEllipseRadius;
    public final float verticalEllipseRadius;
    public final float theta;
    public final boolean isMoreThanHalf;
    public final boolean isPositiveArc;
    public final float arcStartDx;
    public final float arcStartDy;

    public RelativeArcTo(float horizontalEllipseRadius, float verticalEllipseRadius, float theta, boolean isMoreThanHalf, boolean isPositiveArc, float arcStartDx, float arcStartDy) {
        super(3);
        this.horizontalEllipseRadius = horizontalEllipseRadius;
        this.verticalEllipseRadius = verticalEllipseRadius;
        this.theta = theta;
        this.isMoreThanHalf = isMoreThanHalf;
        this.isPositiveArc = isPositiveArc;
        this.arcStartDx = arcStartDx;
        this.arcStartDy = arcStartDy;
    }

    @Override
    public boolean equals(Object obj) {
        // Floats are compared with Float.compare, so two NaN values count as equal while 0.0f and
        // -0.0f differ, which keeps equals consistent with the floatToIntBits values used in
        // hashCode.
        if (this == obj) return true;
        if (!(obj instanceof RelativeArcTo)) return false;
        
        RelativeArcTo other = (RelativeArcTo) obj;
        
        if (Float.compare(this.horizontalEllipseRadius, other.horizontalEllipseRadius) != 0) return false;
        if (Float.compare(this.verticalEllipseRadius, other.verticalEllipseRadius) != 0) return false;
        if (Float.compare(this.theta, other.theta) != 0) return false;
        if (this.isMoreThanHalf != other.isMoreThanHalf) return false;
        if (this.isPositiveArc != other.isPositiveArc) return false;
        if (Float.compare(this.arcStartDx, other.arcStartDx) != 0) return false;
        if (Float.compare(this.arcStartDy, other.arcStartDy) != 0) return false;
        
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with factor 31, booleans mapping to 1231 for true
        // and 1237 for false; e.g. all floats 0 and both flags false give 1237 after the first
        // flag, 39584 after the second and 38040224 at the end.
        int result = Float.floatToIntBits(this.horizontalEllipseRadius);
        result = 31 * result + Float.floatToIntBits(this.verticalEllipseRadius);
        result = 31 * result + Float.floatToIntBits(this.theta);
        result = 31 * result + (this.isMoreThanHalf ? 1231 : 1237);
        result = 31 * result + (this.isPositiveArc ? 1231 : 1237);
        result = 31 * result + Float.floatToIntBits(this.arcStartDx);
        result = 31 * result + Float.floatToIntBits(this.arcStartDy);
        
        return result;
    }

    @Override
    public String toString() {
        // Produces e.g. RelativeArcTo(horizontalEllipseRadius=1.0, verticalEllipseRadius=1.0,
        // theta=0.0, isMoreThanHalf=false, isPositiveArc=true, arcStartDx=2.0, arcStartDy=0.0),
        // using Java's float formatting for each value.
        StringBuilder sb = new StringBuilder("RelativeArcTo(horizontalEllipseRadius=");
        sb.append(this.horizontalEllipseRadius);
        sb.append(", verticalEllipseRadius=");
        sb.append(this.verticalEllipseRadius);
        sb.append(", theta=");
        sb.append(this.theta);
        sb.append(", isMoreThanHalf=");
        sb.append(this.isMoreThanHalf);
        sb.append(", isPositiveArc=");
        sb.append(this.isPositiveArc);
        sb.append(", arcStartDx=");
        sb.append(this.arcStartDx);
        sb.append(", arcStartDy=");
        sb.append(this.arcStartDy);
        sb.append(')');
        return sb.toString();
    }
}

// Stands in for Compose material3's ripple(bounded, radius): the indication of a clickable. The
// stand-in UI draws no ripple; it keeps the parameters.
package unnamed;

public final class Ripples {
    public final float radius;
    public final boolean bounded;

    private Ripples(float radius, boolean bounded) {
        this.radius = radius;
        this.bounded = bounded;
    }

    /** ripple$default: the mask says which arguments were left at their default. */
    public static Ripples create(float radius, int mask, boolean bounded) {
        return new Ripples(radius, bounded);
    }
}

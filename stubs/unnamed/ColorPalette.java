// Stands in for Compose material3's ColorScheme: the colour roles the merged code reads (Compose's
// packed Color longs, see ColorValue) and the RadioButtonColors cached on the scheme.
package unnamed;

public final class ColorPalette {
    public final long primary;
    public final long onSurface;
    public final long onSurfaceVariant;
    /** RadioButtonColors built from this scheme, cached by the first radio button (null until then). */
    public BorderColors cachedBorderColors;

    public ColorPalette(long primary, long onSurface, long onSurfaceVariant) {
        this.primary = primary;
        this.onSurface = onSurface;
        this.onSurfaceVariant = onSurfaceVariant;
    }
}

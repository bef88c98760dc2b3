package unnamed;

/**
 * The app's pink colour scheme (ColorSchemeSetting): its light and dark palettes, each with a
 * primary colour for chosen items and the text colours on the surface.
 */
public final class PinkSchemeColors {
    /**
     * These use the same packing as the other schemes, with ARGB in the high half. Only the
     * primary colours differ.
     */
    public static final ColorPalette light = new ColorPalette(0xFFB0306BL << 32, 0xFF1D1B20L << 32, 0xFF49454FL << 32);
    public static final ColorPalette dark = new ColorPalette(0xFFFFB0CBL << 32, 0xFFE6E0E9L << 32, 0xFFCAC4D0L << 32);

    private PinkSchemeColors() {
    }
}

package unnamed;

/**
 * The app's black colour scheme (ColorSchemeSetting): its light and dark palettes (black chosen
 * items on light, white on dark), each with the text colours on the surface.
 */
public final class BlackSchemeColors {
    /**
     * Each colour is its ARGB value shifted into the high 32 bits, the packing Compose's Color
     * uses for sRGB.
     */
    public static final ColorPalette light = new ColorPalette(0xFF000000L << 32, 0xFF1D1B20L << 32, 0xFF49454FL << 32);
    public static final ColorPalette dark = new ColorPalette(0xFFFFFFFFL << 32, 0xFFE6E0E9L << 32, 0xFFCAC4D0L << 32);

    private BlackSchemeColors() {
    }
}

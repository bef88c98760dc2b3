/*
 * Copies a fixed set of color tones from ColorPalette into public static fields once, when this
 * class is initialized. Reading ColorPalette's fields forces it to be initialized first. The
 * values here are whatever ColorPalette holds at that moment, and they cannot change afterward.
 */
package unnamed;

public abstract class DefaultDimens {
    /**
     * Each color is a long taken as is from ColorPalette, and this class neither converts nor
     * checks its encoding.
     */
    public static final long primaryColor;
    public static final long onPrimaryColor;
    public static final long primaryContainerColor;
    public static final long onPrimaryContainerColor;
    public static final long secondaryColor;
    public static final long onSecondaryColor;
    public static final long secondaryContainerColor;
    public static final long onSecondaryContainerColor;
    public static final long tertiaryColor;
    public static final long onTertiaryColor;
    /**
     * Surface and on-surface are assigned later in the static block, from the surfaceTone and
     * onSurfaceTone locals.
     */
    public static final long surfaceColor;
    public static final long onSurfaceColor;
    /**
     * Background is read straight from ColorPalette.backgroundTone rather than through a local.
     */
    public static final long backgroundColor;
    /**
     * Error and on-error come from errorTone and onErrorTone, which are read before being
     * assigned.
     */
    public static final long errorColor;
    public static final long onErrorColor;
    /**
     * Outline and outline-variant are the last two fields assigned, at the end of the static
     * block.
     */
    public static final long outlineColor;
    public static final long outlineVariantColor;

    static {
        long inversePrimary = ColorPalette.inversePrimaryTone;
        primaryColor = ColorPalette.primaryTone;
        onPrimaryColor = ColorPalette.onPrimaryTone;
        long inverseSurface = ColorPalette.inverseSurfaceTone;
        long inverseOnSurface = ColorPalette.inverseOnSurfaceTone;
        long scrim = ColorPalette.scrimTone;
        primaryContainerColor = ColorPalette.primaryContainerTone;
        onPrimaryContainerColor = ColorPalette.onPrimaryContainerTone;
        long shadow = ColorPalette.shadowTone;
        long surface = ColorPalette.surfaceTone;
        secondaryColor = ColorPalette.secondaryTone;
        onSecondaryColor = ColorPalette.onSecondaryTone;
        long surfaceTint = ColorPalette.surfaceTintTone;
        long error = ColorPalette.errorTone;
        secondaryContainerColor = ColorPalette.secondaryContainerTone;
        onSecondaryContainerColor = ColorPalette.onSecondaryContainerTone;
        long surfaceVariant = ColorPalette.surfaceVariantTone;
        long onSurfaceVariant = ColorPalette.onSurfaceVariantTone;
        long outline = ColorPalette.outlineTone;
        tertiaryColor = ColorPalette.tertiaryTone;
        onTertiaryColor = ColorPalette.onTertiaryTone;
        long errorContainer = ColorPalette.errorContainerTone;
        long onErrorContainer = ColorPalette.onErrorContainerTone;
        long onSurface = ColorPalette.onSurfaceTone;
        surfaceColor = surface;
        onSurfaceColor = onSurface;
        backgroundColor = ColorPalette.backgroundTone;
        long onError = ColorPalette.onErrorTone;
        errorColor = error;
        onErrorColor = onError;
        long surfaceDim = ColorPalette.surfaceDimTone;
        long surfaceBright = ColorPalette.surfaceBrightTone;
        long surfaceContainer = ColorPalette.surfaceContainerTone;
        long surfaceContainerLow = ColorPalette.surfaceContainerLowTone;
        long surfaceContainerHigh = ColorPalette.surfaceContainerHighTone;
        long surfaceContainerHighest = ColorPalette.surfaceContainerHighestTone;
        long outlineVariant = ColorPalette.outlineVariantTone;
        outlineColor = outline;
        outlineVariantColor = outlineVariant;
    }
}

// Stands in for Compose material3's MaterialTheme colour scheme local (LocalColorScheme) and
// ColorScheme.fromToken (a colour role token resolved against a scheme).
package unnamed;

public final class Palettes {
    /** The ColorPalette the composition provides (LocalColorScheme); by default material3's lightColorScheme(). */
    public static final LocalKey local = new LocalKey("LocalColorScheme",
            new ColorPalette(0xFF6750A4L << 32, 0xFF1D1B20L << 32, 0xFF49454FL << 32));

    private Palettes() {
    }

    /** The scheme's colour for a role token ("primary", "onSurface", "onSurfaceVariant"). */
    public static long resolve(ColorPalette palette, String token) {
        // Only three roles resolve and others throw; material3 resolves every colour role.
        switch (token) {
            case "primary":
                return palette.primary;
            case "onSurface":
                return palette.onSurface;
            case "onSurfaceVariant":
                return palette.onSurfaceVariant;
            default:
                throw new IllegalArgumentException("unknown colour role " + token);
        }
    }
}

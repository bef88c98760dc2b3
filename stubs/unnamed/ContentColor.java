// Stands in for Compose material3's LocalContentColor: the colour that content takes where nothing
// provides another (black by default).
package unnamed;

public final class ContentColor {
    public static final LocalKey INSTANCE = new LocalKey("LocalContentColor", new ColorValue(0xFF000000L << 32));

    private ContentColor() {
    }
}

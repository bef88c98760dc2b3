// Stands in for Compose UI's TextStyle resolveDefaults, as the merged code calls it under this name:
// called members only.
package unnamed;

public final class ResultUtil {
    private ResultUtil() {
    }

    /** The style with its defaults filled in: 14 sp when no size is given, the text direction from the layout direction. */
    public static StyleSpec resolveStyle(StyleSpec style, DirectionMode layoutDirection) {
        float fontSize = Float.isNaN(style.fontSize) ? 14.0F : style.fontSize;
        DirectionMode direction = style.textDirection != null ? style.textDirection : layoutDirection;
        return new StyleSpec(fontSize, direction);
    }
}

/*
 * Builds one shared text style by copying the default spec with a standard-alignment line height
 * spec.
 */
package unnamed;

public abstract class DefaultStyles {
    public static final TextStyleSpec defaultStyle;

    static {
        LineHeightSpec lineHeightSpec = new LineHeightSpec(LineAlignment.standard, 0, 0);
        defaultStyle = TextStyleSpec.copy(TextStyleSpec.DEFAULT, 0L, 0L, null, null, 0L, null, 0L, null, lineHeightSpec, 15204351);
    }
}

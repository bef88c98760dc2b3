/*
 * Stores line limits, a text style, constraints and a shape, and resolves the layout result from
 * the style and constraints once, in the constructor. A LifecycleBinder is also built from that
 * same pair, without keeping a reference to it.
 */
package unnamed;

public final class StyledTextLayout extends InspectableBase {
    public final int minLines;
    public final int maxLines;
    public final TextStyleSpec textStyle;
    public final GfPolynomial constraints;
    public final LayoutResult layout;
    public final ShapeSpec shape;

    public StyledTextLayout(int minLines, int maxLines, TextStyleSpec textStyle, GfPolynomial constraints, ShapeSpec shape, String inspectorName) {
        super(inspectorName);
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.textStyle = textStyle;
        this.constraints = constraints;
        this.layout = CoroutineActive.resolve(textStyle, constraints);
        this.shape = shape;
        new LifecycleBinder(textStyle, constraints);
    }
}

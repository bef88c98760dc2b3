// Stands in for androidx.compose.ui.text.TextLayoutResult: called members only.
package unnamed;

public final class LayoutResult {
    public final TextMeasureInput layoutInput;
    public final ParagraphSet multiParagraph;

    public LayoutResult(TextMeasureInput layoutInput, ParagraphSet multiParagraph) {
        this.layoutInput = layoutInput;
        this.multiParagraph = multiParagraph;
    }
}

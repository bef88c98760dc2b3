// Stands in for androidx.compose.ui.text.AndroidParagraph: called members only.
package unnamed;

public final class ParagraphPiece {
    public final GlyphPaint layout;

    public ParagraphPiece(GlyphPaint layout) {
        this.layout = layout;
    }
}

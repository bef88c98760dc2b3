// Stands in for androidx.compose.ui.text.ParagraphInfo: a paragraph and its first global line.
package unnamed;

public final class LineRun {
    public final ParagraphPiece paragraph;
    public final int startLineIndex;

    public LineRun(ParagraphPiece paragraph, int startLineIndex) {
        this.paragraph = paragraph;
        this.startLineIndex = startLineIndex;
    }
}

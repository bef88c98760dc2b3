// Stands in for androidx.compose.ui.text.android.TextLayout: the left and right edges of each line.
package unnamed;

public class GlyphPaint {
    public final float[] lefts;
    public final float[] rights;

    public GlyphPaint(float[] lefts, float[] rights) {
        this.lefts = lefts;
        this.rights = rights;
    }

    public float lineLeft(int line) {
        return this.lefts[line];
    }

    public float lineRight(int line) {
        return this.rights[line];
    }
}

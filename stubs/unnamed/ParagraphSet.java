// Stands in for androidx.compose.ui.text.MultiParagraph: called members only. The lines are kept
// as their end offsets; paragraphInfoList holds LineRun entries.
package unnamed;

import java.util.ArrayList;

public class ParagraphSet {
    public final int lineCount;
    public final int lineLimit;
    public final int[] lineEnds;
    public final ArrayList paragraphInfoList;

    public ParagraphSet(int[] lineEnds, int lineLimit, ArrayList paragraphInfoList) {
        this.lineEnds = lineEnds;
        this.lineCount = lineEnds.length;
        this.lineLimit = lineLimit;
        this.paragraphInfoList = paragraphInfoList;
    }

    /** The line that holds offset (the last line for an offset past the end). */
    public int lineForOffset(int offset) {
        for (int i = 0; i < this.lineEnds.length; i++) {
            if (offset < this.lineEnds[i]) {
                return i;
            }
        }
        return Math.max(0, this.lineEnds.length - 1);
    }

    public int lineEndOffset(int line, boolean visibleEnd) {
        this.requireLineIndex(line);
        // visibleEnd is ignored; in Compose it leaves trailing whitespace out of the end.
        return this.lineEnds[line];
    }

    public void requireLineIndex(int line) {
        if (line < 0 || line >= this.lineCount) {
            throw new IllegalArgumentException("lineIndex(" + line + ") is out of bounds [0, " + this.lineCount + ")");
        }
    }
}

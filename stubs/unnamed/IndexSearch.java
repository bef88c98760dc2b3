// Stands in for androidx.compose.ui.text's MultiParagraph findParagraphByLineIndex.
package unnamed;

import java.util.ArrayList;

public final class IndexSearch {
    private IndexSearch() {
    }

    /** The index of the LineRun in list whose lines hold the global line index. */
    public static int findParagraphIndex(int line, ArrayList list) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (((LineRun) list.get(i)).startLineIndex <= line) {
                return i;
            }
        }
        return 0;
    }
}

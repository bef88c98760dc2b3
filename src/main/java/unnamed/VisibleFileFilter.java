/*
 * Filename filter that hides dot-prefixed names unless hidden files are included.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class VisibleFileFilter implements FilenameFilter {
    public final boolean includeHidden;

    public VisibleFileFilter(boolean includeHidden) {
        this.includeHidden = includeHidden;
    }

    @Override
    public final boolean accept(File dir, String filename) {
        // Null names are accepted; the prefix test is case-sensitive, so ".git" is rejected when
        // includeHidden is false.
        return this.includeHidden || filename == null || !kotlin.text.StringsKt.startsWith(filename, ".", false);
    }
}

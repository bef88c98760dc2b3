package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * File name extensions of the search's file types (lower case, without the dot).
 */
public final class FileExtensions {
    /**
     * Fixed-size lists from Arrays.asList: add or remove throws, though set still replaces an
     * entry.
     */
    public static final List<String> documentExtensions = Arrays.asList(
            "txt", "pdf", "doc", "docx", "ppt", "pptx", "xls", "xlsx", "csv", "rtf", "md", "epub",
            "key", "pages", "numbers");
    /**
     * Entries are lower case, so an extension must be lower-cased before lookup.
     */
    public static final List<String> rarExtensions = Arrays.asList(
            "zip", "rar", "7z", "tar", "gz", "bz2", "xz", "tgz");

    private FileExtensions() {
    }
}

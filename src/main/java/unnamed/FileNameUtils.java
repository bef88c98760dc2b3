package unnamed;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;

/**
 * File-name rules of uploads: valid names, normalised paths, free names (" (1)", " (2)" before the
 * extension) and names shortened to the file system's 255-byte limit.
 */
public final class FileNameUtils {
    /**
     * The limit is in bytes, not characters: 100 three-byte characters (300 bytes) already exceed
     * it.
     */
    private static final int MAX_NAME_BYTES = 255;

    private FileNameUtils() {
    }

    /** A usable file name: not empty, not "." or "..", without "/" or NUL. */
    public static boolean isValidFileName(String name) {
        // trim() makes a name of only spaces invalid; backslash and other characters pass this
        // check.
        return name != null && !name.trim().isEmpty() && !name.equals(".") && !name.equals("..")
                && name.indexOf('/') < 0 && name.indexOf('\0') < 0;
    }

    /** The absolute form of path with ".", ".." and empty segments resolved (no file system access). */
    public static String normalizePath(String path) {
        ArrayDeque<String> parts = new ArrayDeque<>();
        // A relative path resolves against the working directory first; ".." above the root is
        // dropped, so "/../a" gives "/a".
        for (String part : new File(path).getAbsolutePath().split("/")) {
            if (part.isEmpty() || part.equals(".")) {
                continue;
            }
            if (part.equals("..")) {
                parts.pollLast();
            } else {
                parts.addLast(part);
            }
        }
        if (parts.isEmpty()) {
            return "/";
        }
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append('/').append(part);
        }
        return builder.toString();
    }

    /**
     * Puts suffix before the extension: ("a.txt", " (1)", true) gives "a (1).txt". With
     * beforeExtension false, or no extension, the suffix goes at the end.
     */
    public static String insertSuffixBeforeExtension(String name, String suffix, boolean beforeExtension) {
        int dot = name.lastIndexOf('.');
        // dot <= 0 keeps a leading dot as part of the name: ".bashrc" gets the suffix at the end.
        if (!beforeExtension || dot <= 0) {
            return name + suffix;
        }
        return name.substring(0, dot) + suffix + name.substring(dot);
    }

    /** name in dir, or the first of "name (1)", "name (2)" ... that is free there. */
    public static File createUniqueFile(File dir, String name) {
        File file = new File(dir, name);
        int index = 1;
        // Unlike resolveUniqueName, a suffixed name here is not shortened to the byte limit.
        while (file.exists()) {
            file = new File(dir, insertSuffixBeforeExtension(name, " (" + index + ")", true));
            index++;
        }
        return file;
    }

    /**
     * name shortened to at most 255 UTF-8 bytes (never splitting a character); a file keeps its
     * extension when that leaves room for a base name.
     */
    public static String truncateName(String name, boolean isFile) {
        if (utf8Length(name) <= MAX_NAME_BYTES) {
            return name;
        }
        int dot = isFile ? name.lastIndexOf('.') : -1;
        // The extension is kept only when shorter than 127 bytes; a 300-byte "x.pdf" keeps ".pdf"
        // and a 251-byte base.
        String extension = dot > 0 && utf8Length(name.substring(dot)) < MAX_NAME_BYTES / 2 ? name.substring(dot) : "";
        String base = extension.isEmpty() ? name : name.substring(0, dot);
        return cut(base, MAX_NAME_BYTES - utf8Length(extension)) + extension;
    }

    /**
     * name, or "name (1)", "name (2)" ... (before the extension of a file) whichever the checker
     * finds free in dir; a suffixed name is shortened again to stay within 255 bytes.
     */
    public static String resolveUniqueName(File dir, String name, boolean isFile, NameChecker checker) {
        String candidate = name;
        int index = 1;
        // The loop ends only when the checker reports a candidate free.
        while (checker.isTaken(new File(dir, candidate))) {
            String suffix = " (" + index + ")";
            // The suffix is always built on the original name, so " (1)" is replaced by " (2)"
            // rather than stacked.
            int dot = isFile ? name.lastIndexOf('.') : -1;
            String extension = dot > 0 ? name.substring(dot) : "";
            String base = dot > 0 ? name.substring(0, dot) : name;
            // The base is cut so that base, suffix and extension stay within 255 bytes; ".txt"
            // plus " (1)" leaves 247 bytes for the base.
            candidate = cut(base, MAX_NAME_BYTES - utf8Length(suffix + extension)) + suffix + extension;
            index++;
        }
        return candidate;
    }

    private static int utf8Length(String text) {
        return text.getBytes(StandardCharsets.UTF_8).length;
    }

    private static String cut(String text, int maxBytes) {
        int end = text.length();
        while (end > 0 && utf8Length(text.substring(0, end)) > maxBytes) {
            end--;
            // Stepping back over a low surrogate also drops its high surrogate, so a pair is never
            // split.
            if (end > 0 && Character.isLowSurrogate(text.charAt(end))) {
                end--;
            }
        }
        return text.substring(0, end);
    }
}

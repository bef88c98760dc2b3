package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Names of the archives that downloads are sent as.
 */
public final class FileNameUtil {
    private FileNameUtil() {
    }

    /** "FileTransfer_" with the current local date and time, e.g. FileTransfer_20240105_143000.zip. */
    public static String archiveName() {
        // Locale.US keeps the digits ASCII on any device; two calls within one second return the
        // same name.
        return "FileTransfer_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".zip";
    }
}

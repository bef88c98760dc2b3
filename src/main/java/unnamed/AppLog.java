package unnamed;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's log: lines go to logcat and, once FFTApplication has opened it, to the log file.
 */
public final class AppLog {
    public static File logFile;
    public static RandomAccessFile logWriter;
    public static long logSize;
    /**
     * A single thread runs the lines in the order they were submitted, so file order follows call
     * order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private AppLog() {
    }

    /** The log folder: the folder of the log file, or null while no log file is open. */
    public static File getDirectory() {
        // The field is read once, so the null check and the call see the same file.
        File file = logFile;
        return file == null ? null : file.getParentFile();
    }

    /** An info line: logcat, and the log file when it is open. */
    public static void log(String tag, String msg) {
        android.util.Log.i(tag, msg);
        append("I", tag, msg);
    }

    /** An error line: logcat, and the log file when it is open. */
    public static void error(String tag, String msg) {
        android.util.Log.e(tag, msg);
        append("E", tag, msg);
    }

    /** A debug line: logcat, and the log file when it is open. */
    public static void debug(String tag, String msg) {
        android.util.Log.d(tag, msg);
        append("D", tag, msg);
    }

    /** The same as {@link #log}. */
    public static void info(String tag, String msg) {
        log(tag, msg);
    }

    /** The same as {@link #debug}. */
    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    /** The same as {@link #error}. */
    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    /** A line for the log file only (no logcat), written on the log executor. */
    public static void append(String tag, String msg) {
        // Lines from here have no level: "tag: msg".
        executor.execute(() -> writeLine(tag + ": " + msg));
    }

    private static void append(String level, String tag, String msg) {
        // The level prefix gives lines such as "E/tag: msg".
        executor.execute(() -> writeLine(level + "/" + tag + ": " + msg));
    }

    /**
     * Writes one time-stamped line at the current position of the log file. Once the next line
     * would reach the size limit, writing restarts at offset 0 and overwrites older lines in place.
     * The size is counted even when no file is open. Runs on the executor, one line at a time.
     */
    public static synchronized void writeLine(String text) {
        try {
            String format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault())
                    .format(new java.util.Date());
            byte[] bytes = (format + " " + text + '\n').getBytes(java.nio.charset.StandardCharsets.UTF_8);
            // Example: logSize 20623300 and a 70-byte line give 20623370, which is at least
            // 20623360, so this line is written at offset 0.
            if (logSize + bytes.length >= 20623360L) {
                logSize = 0L;
                if (logWriter != null) {
                    // The seek doesn't truncate, so the file never shrinks, and older bytes past
                    // the write position remain until they are overwritten.
                    logWriter.seek(0L);
                }
            }
            if (logWriter != null) {
                logWriter.write(bytes);
            }
            // The size is counted even when no file is open. A write that throws leaves logSize
            // unchanged.
            logSize += bytes.length;
        } catch (java.io.IOException e) {
            // A failed write loses only this line; logging goes on.
            e.printStackTrace();
        }
    }
}

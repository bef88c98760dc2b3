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
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private AppLog() {
    }
}

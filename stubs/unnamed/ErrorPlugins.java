package unnamed;

/**
 * Stands in for RxJava's {@code RxJavaPlugins.onError} and the empty callbacks of its
 * {@code Functions}: an error that no observer can take is printed and handed to the thread's
 * uncaught-exception handler.
 */
public final class ErrorPlugins {
    /** The empty completion action of an observer built from callbacks. */
    public static final Runnable EMPTY_ACTION = () -> {
    };
    /** The empty subscription callback of an observer built from callbacks. */
    public static final ValueConsumer EMPTY_CONSUMER = value -> {
    };

    private ErrorPlugins() {
    }

    public static void onError(Throwable error) {
        if (error == null) {
            error = new NullPointerException("onError called with null.");
        }
        // RxJava first wraps most errors in UndeliverableException.
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }
}

// Stands in for the throw helpers of the Kotlin runtime and of the libraries that the decompiled
// code calls under this name (check failures, argument and null errors): called members only.
package unnamed;

public final class Logger2 {
    private Logger2() {
    }

    /** A failed check or an impossible state (Kotlin's error(), a coroutine resumed before invoke). */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }

    public static void reportError(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reportMessage(String message) {
        throw new IllegalArgumentException(message);
    }
}

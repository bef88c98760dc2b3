package unnamed;

/** Throws for the code that cannot go on; each returns its exception type so callers may write throw. */
public final class ThrowHelper {
    private ThrowHelper() {
    }

    /** Rethrows a checked failure wrapped in a RuntimeException (the cause kept). */
    public static RuntimeException failRuntimeWrap(Throwable cause) {
        // Never returns. The return type only lets callers write "throw ThrowHelper.fail(...)", so
        // the compiler knows the path ends there.
        throw new RuntimeException(cause);
    }

    /** Fails with an IOException carrying message (bad serialized data). */
    public static java.io.IOException failIo(String message) throws java.io.IOException {
        // Declared as checked, so callers must handle or declare IOException.
        throw new java.io.IOException(message);
    }

    /** Fails with an IllegalStateException carrying message. */
    public static IllegalStateException fail(String message) {
        throw new IllegalStateException(message);
    }
}

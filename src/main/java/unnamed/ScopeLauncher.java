package unnamed;

/**
 * App-wide registrations shared between screens.
 */
public final class ScopeLauncher {
    /** The sign-in code receiver of the account screen while it is open, else null (codes are dropped). */
    public static LoginCodeLauncher loader;

    /**
     * Holds only static state and is never instantiated.
     */
    private ScopeLauncher() {
    }
}

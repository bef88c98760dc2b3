package unnamed;

/**
 * App-wide helpers that the code calls through one class: coroutine launch, preferences, the app
 * folder and the access checks.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }
}

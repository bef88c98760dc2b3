package unnamed;

import app.eleven.com.fastfiletransfer.FFTApplication;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The process-wide home of the network receiver and the background coroutines that FFTApplication
 * starts once: the context they were started with and the scope they run in (IO threads; one
 * failing job does not cancel the others).
 */
public final class ReceiverRegistry {
    public static boolean initialized;
    public static FFTApplication context;
    /**
     * SupervisorJob keeps one failed coroutine from cancelling its siblings or the scope.
     */
    public static final CoroutineScope scope =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));

    /** Receivers registered for the relay session; unregisterAll drops them when it ends. */
    public static final java.util.List<android.content.BroadcastReceiver> receivers =
            new java.util.concurrent.CopyOnWriteArrayList<>();

    private ReceiverRegistry() {
    }

    /** Unregisters every receiver in receivers from the context and forgets them. */
    public static void unregisterAll() {
        for (android.content.BroadcastReceiver receiver : receivers) {
            try {
                // context must be set and be the one the receivers were registered on. A receiver
                // that is already gone throws, and that is skipped.
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                // Already unregistered: nothing left to do for it.
            }
        }
        // The copy-on-write list lets the loop walk a snapshot while other threads add receivers.
        receivers.clear();
    }

    /**
     * Brings the relay connection in line with the refreshed state: connects it when the server
     * runs and domain access is on for a pro user (ConnectionCoroutine kind 1).
     */
    public static void update() {
        // The coroutine is launched on the IO scope, and this returns before the connection is
        // checked.
        CoroutineUtils.launch(scope, null, new ConnectionCoroutine(2, null, 1), 3);
    }
}

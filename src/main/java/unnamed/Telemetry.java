package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * State of the remote (domain) access through the relay: whether it is available to this user
 * (a pro feature, checked at start and on user events), and the scope the relay jobs that follow
 * server start and stop run in (IO threads; one failing job does not cancel the others).
 */
public final class Telemetry {
    /**
     * volatile, so a change made on one thread is seen by the others.
     */
    public static volatile boolean available;
    /**
     * The scope has no parent job, so it lasts as long as the process.
     */
    public static final CoroutineScope scope =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));

    private Telemetry() {
    }
}

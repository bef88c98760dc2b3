// Stands in for the cancellation token of the library behind ProgressForwarder: called members only.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CancelToken {
    public final AtomicBoolean cancelled = new AtomicBoolean();
}

/*
 * Holds a required Throwable describing why a future failed; the static block builds one instance
 * on class load and discards it.
 */
package unnamed;

import java.util.Objects;

public final class FutureFailure {
    public final Throwable exception;

    static {
        new FutureFailure(new FailureCause("Failure occurred while trying to finish a future.", 0));
    }

    public FutureFailure(Throwable exception) {
        boolean causes = FutureSupport.generateCauses;
        // A null exception is rejected here with NullPointerException before the field is set.
        Objects.requireNonNull(exception);
        this.exception = exception;
    }
}

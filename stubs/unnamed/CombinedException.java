package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for RxJava's {@code CompositeException}: several errors reported as one.
 */
public final class CombinedException extends RuntimeException {
    public final List<Throwable> exceptions;

    public CombinedException(Throwable... errors) {
        // No errors still builds here; RxJava's CompositeException throws on an empty list.
        super(errors.length + " exceptions occurred. ", errors.length > 0 ? errors[0] : null);
        this.exceptions = Collections.unmodifiableList(Arrays.asList(errors));
        for (int i = 1; i < errors.length; i++) {
            addSuppressed(errors[i]);
        }
    }
}

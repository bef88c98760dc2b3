/*
 * Exception that carries a gms Status object into the ApiFailure hierarchy.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class ApiStatusException extends ApiFailure {
    public ApiStatusException(Status status) {
        super(status);
    }
}

/*
 * Unchecked exception that only wraps a given throwable as its cause.
 */
package unnamed;

public final class WrappedRuntimeException extends RuntimeException
{
    public WrappedRuntimeException(Throwable throwable) {
        super(throwable);
    }
}

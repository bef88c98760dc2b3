/*
 * Carries a Throwable in its cause field on top of IndexedBase, storing the reference as given.
 */
package unnamed;

public final class ThrowableHolder extends IndexedBase {

    public final Throwable cause;

    public ThrowableHolder(Throwable th) {
        super();
        this.cause = th;
    }
}

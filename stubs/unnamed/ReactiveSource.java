package unnamed;

/**
 * Stands in for RxJava's {@code Observable}: a source that, on each subscription, hands the
 * observer a handle and then its values, and ends with an error or the completion.
 */
public abstract class ReactiveSource<T> {
    public final void subscribe(EventObserver observer) {
        java.util.Objects.requireNonNull(observer, "observer is null");
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            FatalErrors.throwIfFatal(e);
            ErrorPlugins.onError(e);
            NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            wrapped.initCause(e);
            throw wrapped;
        }
    }

    protected abstract void subscribeActual(EventObserver observer);
}

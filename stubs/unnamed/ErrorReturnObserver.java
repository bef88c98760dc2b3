package unnamed;

import java.util.function.Function;

/**
 * Stands in for RxJava's {@code ObservableOnErrorReturn} observer: an upstream error is replaced
 * by the value the fallback function gives for it, followed by the completion.
 */
public final class ErrorReturnObserver implements EventObserver, DisposeHandle {
    public final EventObserver downstream;
    public final Function<Object, Object> fallback;
    DisposeHandle upstream;

    public ErrorReturnObserver(EventObserver downstream, Function<Object, Object> fallback) {
        this.downstream = downstream;
        this.fallback = fallback;
    }

    @Override
    public void onSubscribe(DisposeHandle handle) {
        this.upstream = handle;
        this.downstream.onSubscribe(this);
    }

    @Override
    public void onNext(Object value) {
        this.downstream.onNext(value);
    }

    @Override
    public void onError(Throwable error) {
        Object value;
        try {
            value = this.fallback.apply(error);
            if (value == null) {
                NullPointerException npe = new NullPointerException("The supplied value is null");
                npe.initCause(error);
                this.downstream.onError(npe);
                return;
            }
        } catch (Throwable e) {
            FatalErrors.throwIfFatal(e);
            this.downstream.onError(new CombinedException(error, e));
            return;
        }
        this.downstream.onNext(value);
        this.downstream.onComplete();
    }

    @Override
    public void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public void dispose() {
        if (this.upstream != null) {
            this.upstream.dispose();
        }
    }
}

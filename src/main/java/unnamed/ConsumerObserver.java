/*
 * An observer that forwards stream events to consumers, and keeps its upstream disposal handle in
 * the AtomicReference it extends. onSubscribe stores the handle once, and onNext passes values to
 * the next-consumer until the reference holds DISPOSED. onComplete and onError set DISPOSED before
 * acting, so after that, completion is ignored and a later error goes to ErrorPlugins. Errors
 * thrown by a consumer are checked for fatality first, then routed to onError or to the global
 * handler.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsumerObserver extends AtomicReference implements EventObserver, DisposeHandle {
    public final ValueConsumer onNextConsumer;
    public final ValueConsumer onErrorConsumer;
    public final Runnable onCompleteAction;
    public final ValueConsumer onSubscribeConsumer;

    public ConsumerObserver(ValueConsumer onNext, ValueConsumer onError) {
        super();
        // The complete and subscribe hooks default to the empty action and the empty consumer from
        // ErrorPlugins.
        Runnable onCompleteAction = ErrorPlugins.EMPTY_ACTION;
        ValueConsumer onSubscribeConsumer = ErrorPlugins.EMPTY_CONSUMER;
        this.onNextConsumer = onNext;
        this.onErrorConsumer = onError;
        this.onCompleteAction = onCompleteAction;
        this.onSubscribeConsumer = onSubscribeConsumer;
    }

    @Override
    public final void dispose() {
        DisposeState.dispose(this);
    }

    @Override
    public final void onComplete() {
        if (this.get() == DisposeState.DISPOSED) {
            return;
        }
        // The reference is marked disposed before the action, so any signal that arrives
        // afterwards sees the terminal state.
        this.lazySet(DisposeState.DISPOSED);
        try {
            this.onCompleteAction.getClass();
        } catch (Throwable error) {
            FatalErrors.throwIfFatal(error);
            ErrorPlugins.onError(error);
        }
    }

    @Override
    public final void onSubscribe(DisposeHandle handle) {
        // The subscribe hook runs only for a handle that setOnce accepts. If the hook fails, that
        // handle is disposed and the error goes through onError.
        if (DisposeState.setOnce(this, handle)) {
            try {
                this.onSubscribeConsumer.getClass();
            } catch (Throwable error) {
                FatalErrors.throwIfFatal(error);
                handle.dispose();
                this.onError(error);
            }
        }
    }

    @Override
    public final void onNext(Object value) {
        if (this.get() == DisposeState.DISPOSED) {
            return;
        }
        try {
            this.onNextConsumer.accept(value);
        } catch (Throwable error) {
            FatalErrors.throwIfFatal(error);
            ((DisposeHandle) this.get()).dispose();
            this.onError(error);
        }
    }

    @Override
    public final void onError(Throwable error) {
        if (this.get() == DisposeState.DISPOSED) {
            // An error that arrives after termination cannot reach the consumer, so it goes to the
            // global handler instead.
            ErrorPlugins.onError(error);
            return;
        }
        this.lazySet(DisposeState.DISPOSED);
        try {
            this.onErrorConsumer.accept(error);
        } catch (Throwable consumerError) {
            FatalErrors.throwIfFatal(consumerError);
            // If the error consumer throws, the original error and the new one are reported
            // together in one CombinedException.
            ErrorPlugins.onError(new CombinedException(error, consumerError));
        }
    }
}

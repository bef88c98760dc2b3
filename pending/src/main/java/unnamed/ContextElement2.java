/*
 * Coroutine context element that also acts as a context key; kind decides which key it reports.
 * Every fold, get, minusKey and plus call hands this element to the shared ViewModelKt helpers, so
 * the two kinds differ only in getKey.
 */
package unnamed;

public final class ContextElement2 implements ContextElementBase, ContextKey {
    public static final ImageLoaderProvider KEY;
    public static final ContextElement2 INSTANCE;
    public final int kind;

    static {
        // KEY is reported by kind 0 instances; INSTANCE is a shared kind 1 element, which reports
        // itself as its key.
        KEY = new ImageLoaderProvider(12);
        INSTANCE = new ContextElement2(1);
    }

    public ContextElement2(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object fold(final Function2 operation, final Object initial) {
        switch (this.kind) {
            default: {
                // Both branches apply operation once to the accumulated value and this single
                // element.
                return operation.invoke(initial, this);
            }
            case 0: {
                return operation.invoke(initial, this);
            }
        }
    }

    @Override
    public final ContextElementBase get(final ContextKey contextKey) {
        switch (this.kind) {
            default: {
                return ViewModelKt.get(this, contextKey);
            }
            case 0: {
                return ViewModelKt.get(this, contextKey);
            }
        }
    }

    @Override
    public final ContextKey getKey() {
        // Kind 0 reports the shared KEY, so kind 0 elements replace one another in a context; any
        // other kind uses the element itself as key.
        switch (this.kind) {
            default: {
                return this;
            }
            case 0: {
                return ContextElement2.KEY;
            }
        }
    }

    @Override
    public final CoroutineContextRef minusKey(final ContextKey contextKey) {
        switch (this.kind) {
            default: {
                return ViewModelKt.minusKey(this, contextKey);
            }
            case 0: {
                return ViewModelKt.minusKey(this, contextKey);
            }
        }
    }

    @Override
    public final CoroutineContextRef plus(final CoroutineContextRef coroutineContextRef) {
        switch (this.kind) {
            default: {
                return ViewModelKt.plus(this, coroutineContextRef);
            }
            case 0: {
                return ViewModelKt.plus(this, coroutineContextRef);
            }
        }
    }
}

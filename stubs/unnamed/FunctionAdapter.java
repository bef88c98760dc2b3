package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for RxKotlin's adapter that turns a Kotlin function into the {@link ValueConsumer} a
 * subscription calls (kind 5: the onNext callback of {@code subscribeBy}).
 */
public final class FunctionAdapter implements ValueConsumer {
    public final int kind;
    public final Function1<Object, ?> function;

    public FunctionAdapter(int kind, Function1<Object, ?> function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void accept(Object value) {
        this.function.invoke(value);
    }
}

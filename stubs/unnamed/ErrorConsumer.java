package unnamed;

/**
 * Stands in for RxJava's {@code Functions.ON_ERROR_MISSING}: the error callback of a subscription
 * that gave none; the error goes to {@link ErrorPlugins#onError}.
 */
public final class ErrorConsumer implements ValueConsumer {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public void accept(Object error) {
        // RxJava reports OnErrorNotImplementedException instead.
        ErrorPlugins.onError(new IllegalStateException("The exception was not handled due to missing onError handler in the subscribe() method call.", (Throwable) error));
    }
}

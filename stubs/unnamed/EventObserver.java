package unnamed;

/**
 * Stands in for RxJava's {@code Observer}: receives the subscription handle, then values, then an
 * error or the completion.
 */
public interface EventObserver {
    void onSubscribe(DisposeHandle handle);

    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();
}

package unnamed;

/**
 * Null-safe checks shared by the decompiled code.
 */
public final class FlowUtils {
    /** The account screen of AccountActivity. */
    public static final ComposableContent ACCOUNT = new ComposableContent(-1207384112, new AccountContent(), false);

    private FlowUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal; otherwise first's equals decides.
        return first == null ? second == null : first.equals(second);
    }

    /** Fails the read of a lateinit property that was never set. */
    public static void throwUninitialized(String propertyName) {
        // Always throws, with the same message as Kotlin's own lateinit failure.
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }

    /** Collects flow into collector, as the suspend call flow.collect(collector) compiles. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object collect(kotlinx.coroutines.flow.Flow flow, kotlinx.coroutines.flow.FlowCollector collector,
            kotlin.coroutines.Continuation continuation) {
        // May return COROUTINE_SUSPENDED, which the caller has to pass up unchanged.
        return flow.collect(collector, continuation);
    }
}

// Stands in for the Compose key-event handler holder that a modifier element wraps: the handler
// function.
package unnamed;

public final class CallbackWrapper {
    public final Mapper function;

    public CallbackWrapper(Mapper function) {
        this.function = function;
    }
}

/*
 * Wraps a receiver as a bound property whose get() reads the receiver through ValueHolder.getValue
 * for every kind except 3, which yields the receiver's simple class name; supplyValue goes through
 * get(), and toDescriptor returns this same object.
 */
package unnamed;

public final class BoundValue extends PropertyRefBase implements ValueProperty {
    /**
     * Chosen at construction and never changed; only the value 3 behaves differently, every other
     * value (including ones outside 0 to 4) reads getValue.
     */
    public final int kind;

    public BoundValue(int flags, int kind, Class type, Object value, String name, String label) {
        super(value, type, name, label, flags);
        this.kind = kind;
    }

    @Override
    public final Object supplyValue() {
        return get();
    }

    @Override
    public final ReflectedCallable toDescriptor() {
        ReflectionHolder.factory.getClass();
        return this;
    }

    @Override
    public final Object get() {
        // The receiver is cast to ValueHolder in every branch but 3, so a receiver of another type
        // fails with ClassCastException for those kinds.
        Object receiver = this.receiver;
        switch (this.kind) {
            case 0:
                return ((ValueHolder) receiver).getValue();
            case 1:
                return ((ValueHolder) receiver).getValue();
            case 2:
                return ((ValueHolder) receiver).getValue();
            case 3:
                return receiver.getClass().getSimpleName();
            case 4:
                return ((ValueHolder) receiver).getValue();
            default:
                return ((ValueHolder) receiver).getValue();
        }
    }
}

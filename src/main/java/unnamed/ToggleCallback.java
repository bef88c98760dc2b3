package unnamed;

/**
 * A switch's change callback, by kind. Kind 23: the new checked value becomes the switch's state.
 */
public final class ToggleCallback implements Mapper {
    public final MutableValue state;
    public final int kind;

    public ToggleCallback(MutableValue state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object map(Object input) {
        // Only kind 23 has a callback; any other kind throws when the switch changes instead of
        // being ignored.
        if (this.kind != 23) {
            throw new IllegalStateException("no toggle callback for kind " + this.kind);
        }
        // The input must be a Boolean, or this cast throws.
        this.state.setValue((Boolean) input);
        return kotlin.Unit.INSTANCE;
    }
}

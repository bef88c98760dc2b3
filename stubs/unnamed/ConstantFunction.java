package unnamed;

import java.util.function.Function;

/**
 * Stands in for RxJava's {@code Functions.justFunction}: a function that ignores its input and
 * returns one fixed value.
 */
public final class ConstantFunction implements Function<Object, Object> {
    public final Object value;

    public ConstantFunction(Object value) {
        this.value = value;
    }

    @Override
    public Object apply(Object ignored) {
        return this.value;
    }
}

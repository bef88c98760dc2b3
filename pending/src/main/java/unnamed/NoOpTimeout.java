/*
 * A j44 that ignores every setting: g and d return this unchanged, f does nothing, and g throws
 * only if timeUnit is null.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class NoOpTimeout extends j44 {
    public NoOpTimeout() {
    }

    @Override
    public final j44 g(long d, TimeUnit timeUnit) {
        timeUnit.getClass();
        return this;
    }

    @Override
    public final j44 d(long deadline) {
        return this;
    }

    @Override
    public final void f() {
    }
}

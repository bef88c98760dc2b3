/*
 * Implements Condition so that isEnabled returns false on every call.
 */
package unnamed;

public final class NeverCondition implements Condition {
    @Override
    public final boolean isEnabled() {
        return false;
    }
}

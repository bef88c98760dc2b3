// Stands in for an obfuscated library internal that MediaSupportManager's non-database kinds use:
// Google Play services' SuccessContinuation: turns a result into a task.
package unnamed;

public interface qq4 {
    h15 q(Object result);
}

/*
 * A single-method interface whose cancel takes no arguments and returns nothing.
 */
package unnamed;

public interface Cancellable2 {
    void cancel();
}

/*
 * Supplies one value on demand through a no-argument get method.
 */
package unnamed;

public interface ValueProvider2 {
    Object get();
}

// Stands in for Compose runtime's State<T> as the merged code reads it (animated and updated
// values): called members only.
package unnamed;

public interface AnimatedState {
    Object getValue();
}

// Stands in for Compose UI's Measurable: called members only (constraints as Compose's packed
// Constraints long).
package unnamed;

public interface ChildMeasurable {
    Object getParentData();

    ChildPlaceable measure(long constraints);
}

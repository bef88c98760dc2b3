// Stands in for Compose foundation's Arrangement (Horizontal/Vertical); the LinearMeasurePolicy
// applies it.
package unnamed;

public interface ArrangementSpec {
}

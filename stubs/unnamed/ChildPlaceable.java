// Stands in for Compose UI's Placeable (a measured child); its sizes are read through the
// LinearMeasurePolicy.
package unnamed;

public interface ChildPlaceable {
}

// Stands in for Compose foundation's RowColumnMeasurePolicy (the axis-aware part of Row and
// Column measuring): called members only.
package unnamed;

public interface LinearMeasurePolicy {
    /** Constraints for a child with the given main-axis bounds and cross-axis maximum. */
    long createConstraints(int mainAxisMin, int mainAxisMax, int crossAxisMax, boolean isPrioritizing);

    int mainAxisSize(ChildPlaceable placeable);

    int crossAxisSize(ChildPlaceable placeable);

    void populateMainAxisPositions(int mainAxisLayoutSize, ArrangementSpec arrangement, int[] childrenMainAxisSize, int[] mainAxisPositions);

    MeasureOutcome placeHelper(ChildPlaceable[] placeables, ArrangementSpec arrangement, int[] mainAxisPositions, int mainAxisLayoutSize, int crossAxisLayoutSize);
}

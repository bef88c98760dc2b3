// Stands in for the MeasurePolicy of Compose foundation's Row: the stand-in has no measuring, a
// node given it lays its children out in a row (a horizontal LinearLayout, see NodeSetters).
package unnamed;

public final class RowMeasurer {
    public final ArrangementSpec arrangement;
    public final Alignments alignment;

    RowMeasurer(ArrangementSpec arrangement, Alignments alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}

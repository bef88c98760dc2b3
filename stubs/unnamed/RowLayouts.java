// Stands in for Compose foundation's rowMeasurePolicy(horizontalArrangement, verticalAlignment).
package unnamed;

public final class RowLayouts {
    private RowLayouts() {
    }

    public static RowMeasurer rowMeasurer(ArrangementSpec arrangement, Alignments alignment, Composer composer, int changed) {
        return new RowMeasurer(arrangement, alignment);
    }
}

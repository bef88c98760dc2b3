// Stands in for Compose UI's AnnotatedString range intersection (intersect(lStart, lEnd, rStart,
// rEnd)): called members only.
package unnamed;

public final class RangeUtils {
    private RangeUtils() {
    }

    /**
     * Whether [lStart, lEnd) and [rStart, rEnd) intersect; an empty range intersects a range that
     * contains it.
     */
    public static boolean overlaps(int lStart, int lEnd, int rStart, int rEnd) {
        return Math.max(lStart, rStart) < Math.min(lEnd, rEnd) || contains(lStart, lEnd, rStart, rEnd) || contains(rStart, rEnd, lStart, lEnd);
    }

    private static boolean contains(int baseStart, int baseEnd, int targetStart, int targetEnd) {
        return baseStart <= targetStart && targetEnd <= baseEnd
                && (baseEnd != targetEnd || (targetStart == targetEnd) == (baseStart == baseEnd));
    }
}

// Stand-in for Compose foundation's Arrangement.Vertical: places children of the given sizes.
package unnamed;

public interface PositionArranger {
    void arrange(int totalSize, ArrangeScope scope, int[] sizes, int[] outPositions);
}

// Stands in for a Compose lazy-layout item: its orientation and its size packed as width in the
// high 32 bits, height in the low 32 bits.
package unnamed;

public class LayoutItem {
    public final OrientationKind orientation;
    public final int width;
    public final int height;

    public LayoutItem(OrientationKind orientation, int width, int height) {
        this.orientation = orientation;
        this.width = width;
        this.height = height;
    }

    public long packedSize() {
        return ((long) this.width << 32) | (this.height & 0xFFFFFFFFL);
    }
}

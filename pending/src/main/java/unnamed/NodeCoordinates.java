/*
 * Contract for a node's coordinate space: converting positions, passed as long values, between
 * local, window, root, screen and other nodes' spaces, plus bounds, matrix transforms, parent,
 * size and attachment.
 */
package unnamed;

public interface NodeCoordinates {
    BoundsRect boundingBoxOf(NodeCoordinates sourceCoordinates, boolean clipBounds);
    boolean isAttached();
    void transformToScreen(float[] matrix);
    void transformFrom(NodeCoordinates sourceCoordinates, float[] matrix);
    long windowToLocal(long relativeToWindow);
    long screenToLocal(long relativeToWindow);

    long localToWindow(long relativeToLocal);

    long localToRoot(long relativeToSource);

    long localPositionOf(NodeCoordinates sourceCoordinates, long relativeToSource);
    long relativePositionOf(NodeCoordinates sourceCoordinates, long relativeToSource);
    long localToScreen(long offset);

    NodeCoordinates getParent();
    long getSize();

}

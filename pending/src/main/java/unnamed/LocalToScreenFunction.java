/*
 * Wraps a text input node as a one-argument function reference. When mapped over a matrix, it
 * transforms that matrix's values in place into screen space, using the node's current
 * coordinates. It always returns Unit.
 */
package unnamed;

public final class LocalToScreenFunction extends FunctionRef implements Mapper {
    public final TextInputNode adapter;

    public LocalToScreenFunction(TextInputNode node) {
        super(1, LayoutHelper.class, "localToScreen", "startInput$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter$LegacyPlatformTextInputNode;[F)V", 0);
        this.adapter = node;
    }

    @Override
    public final Object map(Object obj) {
        float[] values = ((TransformMatrix) obj).values;

        NodeCoordinates nodeCoordinates = (NodeCoordinates) this.adapter.coordinatesState.getValue();
        if (nodeCoordinates != null) {
            // Coordinates that are detached count the same as absent ones, so the matrix is left
            // as it was.
            if (!nodeCoordinates.isAttached()) {
                nodeCoordinates = null;
            }

            if (nodeCoordinates != null) {
                nodeCoordinates.transformToScreen(values);
            }
        }

        return Unit.INSTANCE;
    }
}

/*
 * Emitter node holding a mutable NodeData state; unwrap always returns the node itself.
 */
package unnamed;

public final class StateNode extends Emitter implements TypedNodeMarker {
    public NodeData state;

    @Override
    public final Object unwrap(Object obj) {
        return this;
    }
}

/*
 * Binds a NodeModifier to a SharedNode: createNode builds a node holding the modifier, and
 * updateNode puts the modifier into an existing node and then calls IndexSearch.invalidate on it.
 * Equality compares the modifier by reference, while hashCode delegates to the modifier's own
 * hashCode.
 */
package unnamed;

public final class SharedNodeElement extends ElementBinding {

    public final NodeModifier modifier;

    public SharedNodeElement(NodeModifier modifier) {
        this.modifier = modifier;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal to itself, or to another SharedNodeElement holding the identical modifier
        // reference.
        if (this != obj) {
            if (!(obj instanceof SharedNodeElement)) {
                return false;
            }
            if (this.modifier == ((SharedNodeElement) obj).modifier) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if modifier is null.
        return this.modifier.hashCode();
    }

    @Override
    public final EventNode createNode() {
        SharedNode node = new SharedNode();
        NodeModifier nodeModifier = this.modifier;
        node.modifier = nodeModifier;
        return node;
    }

    @Override
    public final void updateNode(EventNode eh) {
        // The node must be a SharedNode, as createNode produces; any other type throws
        // ClassCastException.
        SharedNode thisNode = (SharedNode) eh;
        NodeModifier nodeModifier = this.modifier;
        thisNode.modifier = nodeModifier;
        // Runs after the assignment, so the invalidated node already holds the new modifier.
        IndexSearch.invalidate(thisNode);
    }
}

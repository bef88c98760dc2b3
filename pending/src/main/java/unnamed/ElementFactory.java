/*
 * Binds an element key and an optional holder to a node. Equality and hash use both fields,
 * createNode builds a fresh node from them, and updateNode moves an existing node onto the new
 * values.
 */
package unnamed;

final class ElementFactory extends ElementBinding {

    public final ElementKey key;
    public final ElementHolder holder;

    public ElementFactory(ElementKey key, ElementHolder holder) {
        this.key = key;
        this.holder = holder;
    }

    public final boolean equals(Object other) {
        if (!(other instanceof ElementFactory)) {
            return false;
        }
        ElementFactory elementBinding = (ElementFactory) other;
        if (!FlowUtils.equal(elementBinding.key, this.key)) {
            return false;
        }
        if (!FlowUtils.equal(elementBinding.holder, this.holder)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return (this.key.hashCode() * 31) + (this.holder != null ? this.holder.hashCode() : 0);
    }

    @Override
    public final Emitter createNode() {
        return new ElementNode(this.key, this.holder);
    }

    @Override
    public final void updateNode(Emitter node) {
        ElementNode elementNode = (ElementNode) node;
        elementNode.key = this.key;
        ElementHolder holder = elementNode.holder;
        // Releases the old holder only if this node still owns it, so another node's claim is left
        // alone.
        if (holder.owner == elementNode) {
            holder.owner = null;
        }
        ElementHolder holder2 = this.holder;
        // A null holder gives the node a fresh one; if the holder is the same one, it is kept as
        // is.
        if (holder2 == null) {
            elementNode.holder = new ElementHolder();
        } else if (holder2 != holder) {
            elementNode.holder = holder2;
        }
        // Only an enabled node re-attaches: it takes ownership, clears the parent and pending
        // state, and recomputes the holder's value.
        if (elementNode.isEnabled) {
            ElementHolder holder3 = elementNode.holder;
            holder3.owner = elementNode;
            holder3.parent = null;
            elementNode.pending = null;
            holder3.callback = new ConstantFlow(14, elementNode);
            holder3.value = elementNode.resolveTarget();
        }
    }
}

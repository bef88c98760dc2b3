/*
 * Ties a FocusRequesterHandle to a FocusRequestNode. create builds a node pointing at the handle,
 * and update repoints an existing node, moving it from the old handle's node collection to the new
 * one's. Two elements are equal exactly when their handles are equal.
 */
package unnamed;

final class FocusRequesterElement extends ElementBinding {
    public final FocusRequesterHandle focusRequester;

    public FocusRequesterElement(FocusRequesterHandle focusRequester) {
        this.focusRequester = focusRequester;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FocusRequesterElement)) {
            return false;
        }
        FocusRequesterElement focusRequesterElement = (FocusRequesterElement) obj;
        return FlowUtils.areEqual(this.focusRequester, focusRequesterElement.focusRequester);
    }

    public final int hashCode() {
        return this.focusRequester.hashCode();
    }

    @Override // unnamed.ElementBinding
    public final ElementNode create() {
        FocusRequestNode node = new FocusRequestNode();
        node.requester = this.focusRequester;
        return node;
    }

    @Override // unnamed.ElementBinding
    public final void update(ElementNode elementNode) {
        FocusRequestNode node = (FocusRequestNode) elementNode;
        // Removing before reassigning keeps the node from staying registered with the old handle
        // after it switches.
        node.requester.nodes.remove(node);
        node.requester = this.focusRequester;
        node.requester.nodes.add(node);
    }

    public final String toString() {
        return "FocusRequesterElement(focusRequester=" + this.focusRequester + ")";
    }
}

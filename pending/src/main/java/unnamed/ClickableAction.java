/*
 * Action run for a ClickableNode. Kind 0 refreshes the node's indication from the
 * IndicationKeys.INDICATION lookup and returns Unit. Any other kind resets the node's focus state
 * and returns true.
 */
package unnamed;

public final class ClickableAction implements ActionSupplier {
    public final int kind;
    public final ClickableNode node;

    public ClickableAction(ClickableNode clickableNode, int i) {
        this.kind = i;
        this.node = clickableNode;
    }

    @Override
    public final Object invoke() {
        // Any nonzero kind takes this branch, not just 1.
        if (kind != 0) {
            this.node.focusState.reset();
            return true;
        }
        ClickableNode clickableNode = this.node;
        IndicationNode indication = (IndicationNode) MathUtils.findIndication(clickableNode, IndicationKeys.INDICATION);
        // A null lookup result is passed to Checks.fail before the code continues.
        if (indication == null) {
            Checks.fail("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. The Indication instance provided here was: " + indication);
        }
        IndicationNode previous = clickableNode.indication;
        clickableNode.indication = indication;
        // Only a change from an earlier, different indication tears down the old node. A first
        // assignment, where previous is null, or the same indication keeps it.
        if (previous != null && !FlowUtils.isSame(indication, previous)) {
            NodeHolder holder = clickableNode.indicationNode;
            // The old node is dropped when a holder exists or the node is not attached. An
            // attached node with no holder is left as it is.
            if (holder != null || !clickableNode.attached) {
                if (holder != null) {
                    clickableNode.detachIndication(holder);
                }
                clickableNode.indicationNode = null;
                clickableNode.resetNode();
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Measures a LayoutNode by delegating to the node's measurePolicy, passing itself and the inner
 * node of the node's coordinator. measure stores the policy's MeasureResult on this node and
 * returns this node as the Placeable. The four intrinsic methods ask the same policy for a min or
 * max width or height, and calculateAlignment computes an alignment line and then records it.
 */
package unnamed;

public final class MeasuringNode extends MeasureNodeBase {
    public final LayoutNode owner;

    public MeasuringNode(LayoutNode layoutNode) {
        super(layoutNode);
        this.owner = layoutNode;
    }

    @Override
    public final Placeable measure(long j) {
        constrain(j);
        new Constraints(j);
        LayoutNode layoutNode = this.owner;
        IntrinsicsPolicy policy = layoutNode.measurePolicy;
        Coordinator leaf = layoutNode.coordinator;
        // getClass() on the coordinator and on its inner node throws NullPointerException when
        // either is null, so a missing coordinator fails here and not inside the policy.
        leaf.getClass();
        MeasureNodeBase lookaheadDelegate = leaf.innerNode();
        lookaheadDelegate.getClass();
        MeasureResult result = policy.measure(this, lookaheadDelegate, j);
        // The result is stored on this node, which is the object measure hands back as the
        // Placeable.
        MeasureNodeBase.setMeasureResult(this, result);
        return this;
    }

    @Override
    public final int maxIntrinsicWidth(int i) {
        LayoutNode layoutNode = this.owner;
        IntrinsicsPolicy policy = layoutNode.measurePolicy;
        Coordinator leaf = layoutNode.coordinator;
        leaf.getClass();
        MeasureNodeBase lookaheadDelegate = leaf.innerNode();
        lookaheadDelegate.getClass();
        // Each intrinsic method repeats measure's lookup of the policy and inner node, but none of
        // them calls constrain or stores a result.
        return policy.maxWidth(this, lookaheadDelegate, i);
    }

    @Override
    public final int minIntrinsicWidth(int i) {
        LayoutNode layoutNode = this.owner;
        IntrinsicsPolicy policy = layoutNode.measurePolicy;
        Coordinator leaf = layoutNode.coordinator;
        leaf.getClass();
        MeasureNodeBase lookaheadDelegate = leaf.innerNode();
        lookaheadDelegate.getClass();
        return policy.minWidth(this, lookaheadDelegate, i);
    }

    @Override
    public final int minIntrinsicHeight(int i) {
        LayoutNode layoutNode = this.owner;
        IntrinsicsPolicy policy = layoutNode.measurePolicy;
        Coordinator leaf = layoutNode.coordinator;
        leaf.getClass();
        MeasureNodeBase lookaheadDelegate = leaf.innerNode();
        lookaheadDelegate.getClass();
        return policy.minHeight(this, lookaheadDelegate, i);
    }

    @Override
    public final int maxIntrinsicHeight(int i) {
        LayoutNode layoutNode = this.owner;
        IntrinsicsPolicy policy = layoutNode.measurePolicy;
        Coordinator leaf = layoutNode.coordinator;
        leaf.getClass();
        MeasureNodeBase lookaheadDelegate = leaf.innerNode();
        lookaheadDelegate.getClass();
        return policy.maxHeight(this, lookaheadDelegate, i);
    }

    @Override
    public final int calculateAlignment(MeasureScopeNode node) {
        int line = ExecutorBase.calculateAlignment(this, node);
        // The line is recorded for node through Alignments.record before it is returned unchanged.
        Alignments.record(line, node);
        return line;
    }
}

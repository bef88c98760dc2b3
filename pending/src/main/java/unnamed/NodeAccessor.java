/*
 * Base for components that read leftNode, rightNode and graph from the ServiceScope given at
 * construction; each read happens at call time and passes through ServiceScope.checkInitialized
 * first.
 */
package unnamed;

/**
 * Offers checked accessors for fields of the associated [ServiceScope].
 */
public abstract class NodeAccessor extends ScopedComponent {

    public final ServiceScope scope;

    public final LeftNode requireLeftNode() {
        LeftNode leftNode = scope.leftNode;
        ServiceScope.checkInitialized(leftNode);

        return leftNode;
    }

    public final RightNode requireRightNode() {
        RightNode rightNode = scope.rightNode;
        ServiceScope.checkInitialized(rightNode);

        return rightNode;
    }

    public final NodeGraph requireGraph() {
        NodeGraph graph = scope.graph;
        ServiceScope.checkInitialized(graph);

        return graph;
    }

    public NodeAccessor(ServiceScope scope) {
        // scope must be non-null, since its host is read before the field is stored.
        super(scope.host);
        this.scope = scope;
    }
}

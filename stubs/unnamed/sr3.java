// Stands in for an obfuscated library internal that MediaSupportManager's non-database kinds use:
// Compose UI's NodeCoordinator.HitTestSource: node kind, out-of-bounds interception, whether
// children are tested, and the hit test of a child layout node.
package unnamed;

public interface sr3 {
    int f();

    boolean c(eh2 node);

    boolean p(e02 parentLayoutNode);

    void l(e02 layoutNode, long pointerPosition, an1 hitTestResult, int pointerType, boolean isInLayer);
}

// Stands in for an obfuscated library internal that MediaSupportManager's non-database kinds use:
// Compose UI's semantics helpers: whether a semantics node's layout node carries semantics.
package unnamed;

public final class g84 {
    public static boolean I(wi2 node) {
        return node.layoutNode.w() != null;
    }
}

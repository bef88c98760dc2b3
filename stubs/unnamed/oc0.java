// Stands in for an obfuscated library internal that MediaSupportManager's non-database kinds use:
// Compose UI's DelegatableNode helpers: the layout node of a modifier node.
package unnamed;

public final class oc0 {
    public static e02 V(eh2 node) {
        return node.layoutNode;
    }
}

// Stands in for an obfuscated library internal that MediaSupportManager's non-database kinds use:
// Compose UI's SemanticsNode, made from a layout node with or without merging.
package unnamed;

public final class wi2 {
    public final e02 layoutNode;
    public final boolean mergingEnabled;

    private wi2(e02 layoutNode, boolean mergingEnabled) {
        this.layoutNode = layoutNode;
        this.mergingEnabled = mergingEnabled;
    }

    public static wi2 a(e02 layoutNode, boolean mergingEnabled) {
        return new wi2(layoutNode, mergingEnabled);
    }
}

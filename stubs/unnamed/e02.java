// Stands in for an obfuscated library internal that MediaSupportManager's non-database kinds use:
// Compose UI's LayoutNode: its node chain and its collapsed semantics.
package unnamed;

public class e02 {
    public eu F;
    public dk3 collapsedSemantics;

    public dk3 w() {
        return collapsedSemantics;
    }
}

// Stands in for an obfuscated library internal that MediaSupportManager's non-database kinds use:
// Compose UI's Modifier.Node: the layout node it is attached to.
package unnamed;

public class eh2 {
    public e02 layoutNode;
}

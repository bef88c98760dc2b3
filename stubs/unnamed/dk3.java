// Stands in for an obfuscated library internal that MediaSupportManager's non-database kinds use:
// Compose UI's SemanticsConfiguration: whether it clears the semantics of its children.
package unnamed;

public final class dk3 {
    public boolean d;
}

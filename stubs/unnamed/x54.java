// Stands in for an obfuscated library internal that MediaSupportManager's non-database kinds use:
// a Compose UI marker field read before unpacking packed values.
package unnamed;

public final class x54 {
    public static int b;
}

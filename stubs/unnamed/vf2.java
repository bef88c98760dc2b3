// Stands in for an obfuscated library internal that MediaSupportManager's non-database kinds use:
// Google Play services' Tasks: a task already completed with a result.
package unnamed;

public final class vf2 {
    public static h15 o(Object result) {
        return new h15(result);
    }
}

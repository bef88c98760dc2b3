// Stands in for an obfuscated library internal that MediaSupportManager's non-database kinds use:
// an androidx.collection container made empty.
package unnamed;

public final class bk2 {
}

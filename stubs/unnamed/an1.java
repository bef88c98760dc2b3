// Stands in for an obfuscated library internal that MediaSupportManager's non-database kinds use:
// Compose UI's HitTestResult, passed along to hit tests.
package unnamed;

public final class an1 {
}

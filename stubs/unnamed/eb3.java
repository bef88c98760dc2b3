// Stands in for an obfuscated library internal that MediaSupportManager's non-database kinds use:
// the companion object of Compose UI's NodeCoordinator.
package unnamed;

public final class eb3 {
}

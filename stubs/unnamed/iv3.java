// Stands in for an obfuscated library internal that MediaSupportManager's non-database kinds use:
// Compose runtime's SnapshotMutationPolicy; the same thing as EquivalencePolicy, so it joins it.
package unnamed;

public interface iv3 extends EquivalencePolicy {
}

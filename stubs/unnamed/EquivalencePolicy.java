// Stand-in for Compose runtime's SnapshotMutationPolicy: decides whether a new state value equals the old one.
package unnamed;

public interface EquivalencePolicy {
    boolean equivalent(Object a, Object b);
}

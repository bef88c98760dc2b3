// Stands in for Compose UI's Modifier.Node: owner is the Owner it is attached to (null while
// detached); observer is its ModifierNodeOwnerScope once it has observed reads.
package unnamed;

public class Emitter {
    public NodeOwner owner;
    public ReadObserver observer;
}

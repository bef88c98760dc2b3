// Stands in for Compose UI's ModifierNodeOwnerScope: the observation scope of one observer node.
package unnamed;

public final class ReadObserver {
    public final ReadOwner owner;

    public ReadObserver(ReadOwner owner) {
        this.owner = owner;
    }
}

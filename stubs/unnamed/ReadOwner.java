// Stands in for Compose UI's ObserverModifierNode: told when the state it read has changed.
package unnamed;

public interface ReadOwner {
    void onObservedReadsChanged();
}

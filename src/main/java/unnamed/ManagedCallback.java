/*
 * Marker interface: a Key subtype that declares no members of its own.
 */
package unnamed;

public interface ManagedCallback extends Key {
}

// Stands in for the marker interface that the decompiled function types (Mapper) extend: no members
// are called.
package unnamed;

public interface Key {
}

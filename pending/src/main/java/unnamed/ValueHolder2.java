/*
 * Mutable holder pairing a value with a HolderOwner; both fields start null.
 */
package unnamed;

public final class ValueHolder2 {
    public Object value;
    public HolderOwner owner;
}

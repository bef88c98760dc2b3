/*
 * Presents an array of enum constants as a list. Every lookup uses the element's ordinal as its
 * position: an element counts as present only if the slot at that ordinal holds that exact
 * instance. Lookups therefore take constant time, and a constant of another enum type that shares
 * an ordinal is rejected. Anything that is not an Enum is simply absent.
 */
package unnamed;

import java.io.Serializable;

public final class EnumEntries2 extends BaseList implements EnumEntries, Serializable {
    public final Enum[] entries;

    public EnumEntries2(Enum[] entries) {
        super(0);
        // Dereferencing the array makes a null argument fail at once with a NullPointerException.
        entries.getClass();
        this.entries = entries;
    }

    @Override
    public final int getSize() {
        return entries.length;
    }

    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof Enum)) {
            return false;
        }
        Enum element2 = (Enum) element;
        return element2.ordinal() >= 0 && element2.ordinal() < entries.length && entries[element2.ordinal()] == element2;
    }

    @Override
    public final Object get(int index) {
        Enum[] enumArr = entries;
        int length = enumArr.length;
        if (index < 0 || index >= length) {
            // With 3 entries, index 3 reports "index: 3, size: 3". If the report returns, the
            // caller gets null.
            Logger2.reportIndexError(ComposeUtils.concat("index: ", index, ", size: ", length));
            return null;
        }
        return enumArr[index];
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum element2 = (Enum) element;
        if ((element2.ordinal() >= 0 && element2.ordinal() < entries.length ? entries[element2.ordinal()] : null) == element2) {
            return element2.ordinal();
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum element2 = (Enum) element;
        // Only the slot at the element's ordinal is checked, so this always gives the same answer
        // as indexOf.
        if ((element2.ordinal() >= 0 && element2.ordinal() < entries.length ? entries[element2.ordinal()] : null) == element2) {
            return element2.ordinal();
        }
        return -1;
    }
}

/*
 * Iterates list-style over either a slice of an object array or one lone element, chosen by mode
 * when the iterator is built. The superclass holds the cursor index and the size, and its hasNext
 * and hasPrevious decide whether a step is allowed. next reads and then advances, and previous
 * steps back and then reads, so the cursor always sits between elements. As a result, a next
 * followed by a previous returns the same element twice.
 */
package unnamed;

public final class ArrayIterator2 extends PositionIterator {
    /**
     * 0 means source is an Object[] indexed by the cursor. Any other value means source is itself
     * the only element.
     */
    public final int mode;
    public final Object source;

    public ArrayIterator2(int index, int size, Object[] items) {
        super(index, size);
        this.mode = 0;
        this.source = items;
    }

    /**
     * Size 1 gives one step forward or back, depending on whether the starting index is 0 or 1.
     */
    public ArrayIterator2(int index, Object element) {
        super(index, 1);
        this.mode = 1;
        this.source = element;
    }

    @Override // java.util.ListIterator
    public final Object next() {
        Object result = null;
        switch (this.mode) {
            case 0:
                if (hasNext()) {
                    // The element is read at the current index before the increment. Starting at
                    // index 2, next returns items[2] and leaves index at 3.
                    result = ((Object[]) this.source)[index];
                    index = index + 1;
                }
                else {
                    ThrowHelper2.throwNoSuchElement();
                }
                return result;
            default:
                if (hasNext()) {
                    // The cursor moves but the returned value never depends on it, since the lone
                    // element is returned for the single allowed step.
                    index++;
                    result = this.source;
                }
                else {
                    ThrowHelper2.throwNoSuchElement();
                }
                return result;
        }
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        Object result = null;
        switch (this.mode) {
            case 0:
                if (hasPrevious()) {
                    // The decrement comes before the read so that previous returns the element
                    // that the last next call returned.
                    index = index - 1;
                    result = ((Object[]) this.source)[index];
                }
                else {
                    ThrowHelper2.throwNoSuchElement();
                }
                return result;
            default:
                if (hasPrevious()) {
                    index--;
                    result = this.source;
                }
                else {
                    ThrowHelper2.throwNoSuchElement();
                }
                return result;
        }
    }
}

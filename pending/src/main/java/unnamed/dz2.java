/*
 * A list iterator over a vector whose leading elements sit in a trie rooted at vector.f and whose
 * rest sit in the tail array vector.g. Positions below rootSize are served by a nested iterator,
 * and later ones are read from the tail by offset. Each operation first compares the saved
 * modCount with vector.h() and throws on mismatch. add, remove and set write through the vector,
 * then resync the iterator's state and rebuild the nested iterator. remove and set need
 * lastReturned, which holds -1 until next or previous returns an element.
 */
package unnamed;

import java.util.ConcurrentModificationException;

public final class dz2 extends ListIteratorBase {
    public final bz2 vector;
    public o74 trieIterator;
    public int lastReturned;
    public int modCount;

    public dz2(bz2 vector, int index) {
        super(index, vector.h_2);
        this.vector = vector;
        this.modCount = vector.h();
        this.lastReturned = -1;
        updateTrieIterator();
    }

    public final void checkForComodification() {
        if (this.modCount != this.vector.h()) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final void add(Object obj) {
        checkForComodification();
        // The element goes in at the cursor, and the cursor moves past it, so next() still returns
        // the element that followed. lastReturned is cleared, so remove or set cannot directly
        // follow an add.
        this.vector.add(this.index, obj);
        this.index++;
        this.size = this.vector.a();
        this.modCount = this.vector.h();
        this.lastReturned = -1;
        updateTrieIterator();
    }

    public final void updateTrieIterator() {
        bz2 vector = this.vector;
        Object[] root = vector.f;
        if (root == null) {
            this.trieIterator = null;
            return;
        }
        // elements held in the trie; the remaining ones sit in the tail
        int rootSize = vector.h_2 - 1 & (-32);
        int index = this.index;
        // The cursor is clamped so the nested iterator is never placed beyond the trie's last
        // position.
        if (index > rootSize) {
            index = rootSize;
        }
        // There is one level per 5 of vector.d, plus one; for example, a d of 5 gives height 2.
        int height = (vector.d / 5) + 1;
        o74 trieIterator = this.trieIterator;
        // The existing nested iterator is reused, and its path array is replaced only when the
        // height has grown.
        if (trieIterator == null) {
            this.trieIterator = new o74(root, index, rootSize, height);
            return;
        }
        trieIterator.a = index;
        trieIterator.b = rootSize;
        trieIterator.c = height;
        if (trieIterator.d.length < height) {
            trieIterator.d = new Object[height];
        }
        Object[] path = trieIterator.d;
        path[0] = root;
        // When the cursor is exactly at the trie's end, the iterator is positioned on index - 1
        // and flag e is set.
        int atEnd = index == rootSize ? 1 : 0;
        trieIterator.e = atEnd != 0;
        trieIterator.b(index - atEnd, 1);
    }

    @Override
    public final Object next() {
        checkForComodification();
        if (hasNext()) {
            this.lastReturned = this.index;
            o74 trieIterator = this.trieIterator;
            bz2 vector = this.vector;
            // With no root, every element is in the tail, so the cursor indexes it directly.
            if (trieIterator == null) {
                Object[] tail = vector.g;
                int current = this.index;
                this.index = current + 1;
                return tail[current];
            }
            if (trieIterator.hasNext()) {
                this.index++;
                return trieIterator.next();
            }
            // When the trie is exhausted, the tail offset is the cursor minus rootSize. For
            // example, rootSize 64 and cursor 66 read tail[2].
            Object[] tail = vector.g;
            int current = this.index;
            this.index = current + 1;
            return tail[current - trieIterator.b];
        }
        ThrowHelper2.throwNoSuchElement();
        return null;
    }

    @Override
    public final Object previous() {
        checkForComodification();
        if (hasPrevious()) {
            int current = this.index;
            this.lastReturned = current - 1;
            o74 trieIterator = this.trieIterator;
            bz2 vector = this.vector;
            if (trieIterator == null) {
                Object[] tail = vector.g;
                int previous = current - 1;
                this.index = previous;
                return tail[previous];
            }
            int rootSize = trieIterator.b;
            // Positions above rootSize are in the tail. For example, cursor 65 with rootSize 64
            // reads tail[0]. Positions at or below rootSize step the nested iterator backwards.
            if (current > rootSize) {
                Object[] tail = vector.g;
                int previous = current - 1;
                this.index = previous;
                return tail[previous - rootSize];
            }
            this.index = current - 1;
            return trieIterator.previous();
        }
        ThrowHelper2.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        checkForComodification();
        int lastReturned = this.lastReturned;
        if (lastReturned == -1) {
            ThrowHelper2.throwIllegalState();
            return;
        }
        bz2 vector = this.vector;
        vector.b(lastReturned);
        int removed = this.lastReturned;
        // After next(), the removed element was just before the cursor, so the cursor steps back
        // onto its slot. After previous(), lastReturned equals the cursor, which stays put.
        if (removed < this.index) {
            this.index = removed;
        }
        this.size = vector.a();
        this.modCount = vector.h();
        this.lastReturned = -1;
        updateTrieIterator();
    }

    @Override
    public final void set(Object obj) {
        checkForComodification();
        if (this.lastReturned != -1) {
            bz2 vector = this.vector;
            vector.set(this.lastReturned, obj);
            // As after add and remove, modCount is resynced and the nested iterator rebuilt after
            // the write. lastReturned is kept, so set can be repeated.
            this.modCount = vector.h();
            updateTrieIterator();
            return;
        }
        ThrowHelper2.throwIllegalState();
    }
}

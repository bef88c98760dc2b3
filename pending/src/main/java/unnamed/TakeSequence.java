package unnamed;

import java.util.Iterator;

/**
 * Wraps [source] together with a non-negative [count].
 */
public final class TakeSequence implements ElementSequence, DroppableSequence {
    public final ElementSequence source;
    public final int count;
    
    /**
     * A negative count is reported through failNegative and construction never completes.
     */
    public TakeSequence(ElementSequence source, int count) {
        this.source = source;
        this.count = count;
        if (count < 0) {
            ArgumentChecks.failNegative(count, "count must be non-negative, but was ");
            throw null;
        }
    }

    @Override
    public final ElementSequence drop(int n) {
        // When the combined count overflows, this sequence is wrapped instead of the source.
        int additionalCount = this.count + n;
        if (additionalCount < 0) {
            return new TakeSequence(this, n);
        }
        return new TakeSequence(this.source, additionalCount);
    }

    @Override
    public final Iterator iterator() {
        return new SequenceIterator(this);
    }

}

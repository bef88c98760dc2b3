/*
 * Holds four captured values and, when invoked as a two-argument fold, passes them on to
 * ExecutorBase.draw with the first argument cast to ParcelWriter. The second argument is ignored,
 * and the result is always Unit.INSTANCE.
 */
package unnamed;

public final class BinaryLambda implements FoldOperation {

    public final boolean ascending;
    public final boolean nullable;
    public final int minSize;
    public final int maxSize;

    public BinaryLambda(int minSize, int maxSize, boolean ascending, boolean nullable) {
        this.ascending = ascending;
        this.nullable = nullable;
        this.minSize = minSize;
        this.maxSize = maxSize;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ParcelWriter streamWriter = (ParcelWriter) obj;
        // Bit 1 is always set before the update, so minSize 4 becomes 5, while 5 stays 5.
        int updatedFlags = ChangedFlags.update(this.minSize | 1);
        ExecutorBase.draw(this.ascending, this.nullable, streamWriter, updatedFlags, this.maxSize);
        return Unit.INSTANCE;
    }
}

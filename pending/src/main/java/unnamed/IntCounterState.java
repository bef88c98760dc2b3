/*
 * Holds an offset, cursor and limit that all start at zero; kind 1 passes 0 to the base and any
 * other kind passes 1.
 */
package unnamed;

public final class IntCounterState extends CounterStateBase {
    public int offset;
    public int cursor;
    public int limit;

    public IntCounterState(int kind) {
        super(kind == 1 ? 0 : 1);
        this.cursor = 0;
        this.limit = 0;
        this.offset = 0;
    }
}

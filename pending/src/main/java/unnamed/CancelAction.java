/*
 * Zero-argument action that forwards to one of two Canceller callbacks, chosen by kind.
 */
package unnamed;

public final class CancelAction implements ActionSupplier {
    public final int kind;
    public final Canceller action;

    public CancelAction(Canceller canceller, int kind) {
        this.kind = kind;
        this.action = canceller;
    }

    @Override // unnamed.ActionSupplier
    public final Object get() {
        int kind = this.kind;
        UnitResult unit = UnitResult.INSTANCE;
        Canceller canceller = this.action;
        // Kind 0 calls onConfirm and every other value, such as 1 or -1, calls onCancel; both
        // paths return the same unit value.
        switch (kind) {
            case 0:
                canceller.onConfirm();
                return unit;
            default:
                canceller.onCancel();
                return unit;
        }
    }
}

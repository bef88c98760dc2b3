/*
 * Checks that the shared font resolution state has been set, throwing an illegal state error from
 * ComposeUtils when it has not, and otherwise returns Unit.
 */
package unnamed;

public final class FontResolveAction implements ActionSupplier {
    public final int kind;
    public final FontResolveState state;

    public FontResolveAction(FontResolveState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object resolve() {
        int f = this.kind;
        Unit unit = Unit.INSTANCE;
        FontResolveState state2 = this.state;

        // Both branches run the same check, so kind changes nothing in the result.
        switch (f)
        {
            case 0:  if (state2.resolutionState == null) throw ComposeUtils.illegalState("Font resolution state is not set.");
                return unit;

            default:
                if (state2.resolutionState == null) throw ComposeUtils.illegalState("Font resolution state is not set.");
                return unit;
        }
    }
}

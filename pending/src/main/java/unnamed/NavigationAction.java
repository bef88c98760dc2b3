/*
 * A zero-argument action that branches on $capabilities over a Clock: 0 reports whether it is
 * enabled, 1 selects all text, and any other value runs the optional callback.
 */
package unnamed;

public final class NavigationAction implements ActionSupplier {
    public final int $capabilities;
    public final Clock this__;

    public NavigationAction(Clock i, int i2) {
        this.$capabilities = i2;
        this.this__ = i;
    }

    @Override
    public final Object invoke() {
        int i = this.$capabilities;
        UnitValue unit = UnitValue.INSTANCE;
        Clock i2 = this.this__;
        switch (i) {
            case 0:
                return Boolean.valueOf(!i2.isDisabled);
            case 1:
                // The range runs from 0 to the text length, selecting everything; for "abc" that
                // is (0,3). The result goes to onValueChange first, then its selection is stored
                // as lastSelection and copied into value before the toolbar is refreshed.
                ResultHolder e = Clock.selectRange(i2.currentValue().annotatedText, NavHelper.packRange(0, i2.currentValue().annotatedText.text.length()));
                i2.onValueChange.apply(e);
                long j = e.selection;
                i2.lastSelection = new PackedRange(j);
                i2.value = ResultHolder.copy(i2.value, null, j, 5);
                i2.updateToolbar(true);
                return unit;
            default:
                ActionSupplier actionSupplier = i2.callback;
                if (actionSupplier != null) {
                    actionSupplier.invoke();
                }
                return unit;
        }
    }
}

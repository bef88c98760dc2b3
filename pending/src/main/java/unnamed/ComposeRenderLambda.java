/*
 * Holds the arguments of one SemanticsChecks.render call so that the render can be run again later
 * with a ParcelWriter.
 */
package unnamed;

public final class ComposeRenderLambda implements FoldOperation {

    public final ActionSupplier second;
    public final String title;
    public final boolean enabled;
    public final boolean visible;
    public final String label;
    public final Mapper mapper;
    /**
     * Packed flags from the earlier call; invoke ORs in bit 1 before converting them with
     * ValueUtils.changedFlags.
     */
    public final int changed;
    /**
     * Passed to render unchanged as its last argument.
     */
    public final int changedMask;
    public final ActionSupplier first;
    public final ActionSupplier third;

    public ComposeRenderLambda(ActionSupplier first, ActionSupplier second, ActionSupplier third, String title, boolean enabled, boolean visible, String label, Mapper mapper, int changed, int changedMask) {
        super();
        this.first = first;
        this.second = second;
        this.third = third;
        this.title = title;
        this.enabled = enabled;
        this.visible = visible;
        this.label = label;
        this.mapper = mapper;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    /**
     * Ignores p2 and always returns the unit value. For example, a changed value of 6 becomes 7
     * before the conversion.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        ParcelWriter paramWriter = (ParcelWriter) p1;
        int changedFlags = ValueUtils.changedFlags(this.changed | 1);
        SemanticsChecks.render(this.first, this.second, this.third, this.title, this.enabled, this.visible, this.label, this.mapper, paramWriter, changedFlags, this.changedMask);
        return UnitValue.INSTANCE;
    }
}

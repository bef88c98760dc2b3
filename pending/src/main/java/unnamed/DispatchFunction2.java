/*
 * Holds the arguments of one of two render calls so they can be replayed later through
 * invoke(writer, flags). The constructor that is used fixes variant: the String constructor sets 1
 * and routes to LayoutHelper.render, and the CoroutineContextLike and ToggleStyle constructor sets
 * 0 and routes to ToggleLayout.render. The first and second fields are typed Object so that one
 * pair of fields serves both shapes, and each branch casts them back. Both branches return
 * UnitValue.INSTANCE.
 */
package unnamed;

public final class DispatchFunction2 implements FoldOperation {

    /**
     * Set only by the constructors, so it always matches the types stored in first and second.
     */
    public final int variant;

    public final Object first;

    public final Object second;

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final Mapper mapper;

    /**
     * Not passed on as stored: invoke sets bit 0 and runs the result through ChangedFlags.update.
     */
    public final int changed;

    /**
     * Passed to the render call unchanged.
     */
    public final int defaults;

    public DispatchFunction2(String first, String second, boolean firstFlag, boolean secondFlag, Mapper mapper, int changed, int defaults) {
        this.variant = 1;
        this.first = first;
        this.second = second;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.mapper = mapper;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // unnamed.FoldOperation
    public final Object invoke(Object writer, Object flags) {
        // The casts in each branch hold because variant is tied to the constructor that stored
        // those types.
        switch (this.variant) {
            case 0:
                ParcelWriter parcelWriter = (ParcelWriter) writer;
                ((Integer) flags).intValue();
                CoroutineContextLike coroutineContextLike = (CoroutineContextLike) this.first;
                ToggleStyle toggleStyle = (ToggleStyle) this.second;
                Mapper mapper = this.mapper;
                // Bit 0 is forced on before the update, so a stored changed of 6 goes to
                // ChangedFlags.update as 7.
                int changedBits = this.changed | 1;
                int updatedChanged = ChangedFlags.update(changedBits);
                int defaultBits = this.defaults;
                // Arguments follow ToggleLayout.render's parameter order, not the order of the
                // fields.
                ToggleLayout.render(this.firstFlag, mapper, coroutineContextLike, this.secondFlag, toggleStyle, parcelWriter, updatedChanged, defaultBits);
                return UnitValue.INSTANCE;
            default:
                ParcelWriter parcelWriter2 = (ParcelWriter) writer;
                ((Integer) flags).intValue();
                String firstText = (String) this.first;
                String secondText = (String) this.second;
                Mapper mapper2 = this.mapper;
                int changedBits2 = this.changed | 1;
                int updatedChanged2 = ChangedFlags.update(changedBits2);
                int defaultBits2 = this.defaults;
                LayoutHelper.render(firstText, secondText, this.firstFlag, this.secondFlag, mapper2, parcelWriter2, updatedChanged2, defaultBits2);
                return UnitValue.INSTANCE;
        }
    }

    public DispatchFunction2(boolean firstFlag, Mapper mapper, CoroutineContextLike first, boolean secondFlag, ToggleStyle second, int changed, int defaults) {
        this.variant = 0;
        this.firstFlag = firstFlag;
        this.mapper = mapper;
        this.first = first;
        this.secondFlag = secondFlag;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }
}

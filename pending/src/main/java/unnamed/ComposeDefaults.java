/*
 * Keeps one shared default ViewerModel, built once in the static initializer, and a helper that
 * remembers a ViewerState through the ParcelWriter's remembered-value slot.
 */
package unnamed;

public abstract class ComposeDefaults {

    static {
        SizeLambda lambda = new SizeLambda(1);
        DEFAULT_CONFIG = new ViewerModel(null, 0, false, 0.0f, lambda, 0.0f, false, CoroutineActive.stateOf(InitialValues.EMPTY), SettingsSection.defaultValue(), ConstraintsFactory.create(0, 0, 0, 0, 15), EmptyValue.INSTANCE, 0, 0, 0, false, OrientationKind.Vertical, 0, 0);
    }
    public static final ViewerState composeInstance(ParcelWriter argument) {
        // A new StateInitializer is made when either changed check reports true or nothing has
        // been remembered yet (the EMPTY sentinel). It is then stored back, so later calls reuse
        // it.
        boolean changed = argument.changed(0);
        changed |= argument.changed(0);
        Object currentValue = argument.rememberedValue();
        if (changed || currentValue == Sentinels.EMPTY) {
            currentValue = new StateInitializer(7);
            argument.updateRememberedValue(currentValue);
        }
        return (ViewerState) StateFactory.rememberState(new Object[0], ViewerState.saver, (ActionSupplier) currentValue, argument, 0);
    }

    public static final ViewerModel DEFAULT_CONFIG;
}

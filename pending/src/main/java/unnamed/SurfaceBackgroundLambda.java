/*
 * Draws a panel surface. It pads a base modifier with elevation as the fifth padding value, adds
 * edge spacing, and renders the result with a handler tied to the controller and an action tied to
 * the state. Only the second argument, the ParcelWriter, is used.
 */
package unnamed;

import java.util.WeakHashMap;

public final class SurfaceBackgroundLambda implements ComposableSlotLambda {

    public final float elevation;
    public final boolean filled;
    public final PanelController controller;
    public final ObservableState state;

    public SurfaceBackgroundLambda(float elevation, boolean filled, PanelController controller, ObservableState state) {
        super();
        this.elevation = elevation;
        this.filled = filled;
        this.controller = controller;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ParcelWriter dialogViewModel = (ParcelWriter) p2;

        ModifierChain paddedModifier = PaddingModifiers.padding(Dimens.BASE, 0.0F, 0.0F, 0.0F, this.elevation, 7);

        EdgeSpacing spacing;
        // When not filled, spacing comes from EmptyMarker.current inside its own replace group.
        // When filled, an empty group with a different key is opened and closed and zero spacing
        // is used, so both branches open and close exactly one group.
        if (!this.filled) {
            dialogViewModel.startReplaceGroup(933774654);
            WeakHashMap insetsCache = CacheHolder.cache;
            spacing = EmptyMarker.current(dialogViewModel).spacing;
            dialogViewModel.endGroup(false);
        } else {
            dialogViewModel.startReplaceGroup(933775316);
            dialogViewModel.endGroup(false);
            EdgeSpacing zeroSpacing = new ZeroEdgeSpacing();
            spacing = zeroSpacing;
        }

        ModifierChain surfaceElevationModifier = SpacingModifiers.withSpacing(paddedModifier, spacing);

        PanelController controller = this.controller;
        boolean changed = dialogViewModel.changedInstance(controller);
        Object currentRecompose = dialogViewModel.rememberedValue();
        EmptyMarker empty = Sentinels.EMPTY;
        // The handler is rebuilt when the controller instance changes or the slot is empty.
        if (changed || currentRecompose == empty) {
            currentRecompose = new MixedActionFunction(controller);
            dialogViewModel.updateRememberedValue(currentRecompose);
        }
        Mapper onChange = (Mapper) currentRecompose;
        Object remembered = dialogViewModel.rememberedValue();
        // The state action has no key: it is built once and then reused, even when a later
        // instance carries a different state.
        if (remembered == empty)
        {
            remembered = new ScopeLambda(this.state, 9);
            dialogViewModel.updateRememberedValue(remembered);
        }

        ComposeUtils.render(surfaceElevationModifier, onChange, (ActionSupplier) remembered, dialogViewModel, 384, 0);
        return UnitValue.INSTANCE;
    }
}

/*
 * Runs one of six composable bodies, chosen by mode, against three captured values and three call
 * arguments: a scope, the composer and a changed bitmask. Each branch casts first, second and
 * third to the types it needs, then asks the composer whether to run or to skip to the end of its
 * group. Every branch returns the unit value. The branches for modes 0, 1 and 2 emit a box node in
 * a fixed order: start the node, create or reuse it, set measure policy, locals and key hash,
 * apply INIT, set the modifier, then close it with endGroup(true).
 */
package unnamed;

import android.content.Context;

import app.eleven.com.fastfiletransfer.repo.models.User;
import app.eleven.com.fastfiletransfer.ui.LoginInWithAppleActivity;

import java.util.List;

/**
 * The mode field selects the branch in invoke. The three captured fields are typed Object so one
 * class can serve every branch, and each branch casts them back.
 */
public final class ComposeContentLambda implements ComposableSlotLambda {
    public final int mode;
    public final Object first;
    public final Object third;
    public final Object second;

    /**
     * Typed constructor for the mode 2 branch. The controller goes into second and the menu state
     * into third, which matches the casts in case 2.
     */
    public ComposeContentLambda(User user, MutableValue menuState, LoginController controller) {
        mode = 2;
        this.first = user;
        this.third = menuState;
        this.second = controller;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        int mode = this.mode;
        UiModifier emptyModifier = EmptyModifier.INSTANCE;
        EmptyMarker empty = RememberSentinel.EMPTY;
        // When the composer reports an argument unchanged, 2 is ORed into the bitmask instead of
        // 4.
        int stableFlag = 2;
        UnitValue unit = UnitValue.INSTANCE;
        boolean noChange = false;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (mode) {
            case 0:
                {
                    StyleSpec style = (StyleSpec) first;
                    Mapper onChange = (Mapper) second;
                    MutableValue state = (MutableValue) third;
                    LayoutScope padding = (LayoutScope) arg0;
                    ParcelWriter composer = (ParcelWriter) arg1;
                    int changed = (Integer) arg2;
                    // Bits 2 and 4 (mask 6) describe the padding argument. When neither is set,
                    // the composer compares the argument and records 4 if it changed or 2 if it is
                    // the same.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(padding) ? 4 : 2;
                    }
                    // The body runs unless changed & 0x13 equals 18. For example, 18 skips, while
                    // 20 gives 16 and runs; the low bit is passed to shouldExecute separately.
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        // Padding from the scope is applied first, then the optional style. A null
                        // style appends the empty modifier, so the chain is left as is.
                        UiModifier modifier = ComposeHelpers.padding(emptyModifier, padding)
                                .then(style != null ? ModifierStyles.withStyle(emptyModifier, style.style, null) : emptyModifier);
                        LayoutPolicy policy = BoxLayouts.boxPolicy(Alignments.TOP_START, false);
                        long keyHash = composer.compoundKeyHash;
                        // Folds the 64-bit compound key into an int by XORing its high and low
                        // halves. For example, 0x0000000100000002 becomes 1 ^ 2 = 3.
                        int hash = (int) (keyHash ^ keyHash >>> 32);
                        LocalMap localMap = composer.currentLocalMap();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
                        NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
                        // Emits a box layout node holding the content below
                        composer.startNode();
                        // While inserting, a new node is built from the constructor. Otherwise the
                        // node already at this position is reused, and the setters below update it
                        // in place.
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
                        NodeUpdater.set(NodeSetters.SET_LOCALS, composer, localMap);
                        Integer hashValue = hash;
                        NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, hashValue);
                        NodeUpdater.apply(NodeSetters.INIT, composer);
                        NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
                        Spacing spacing = SpacingValues.DEFAULT;
                        // The wrapped callback is rebuilt only when onChange changes or nothing is
                        // remembered yet, so recompositions pass the same instance to the item.
                        boolean callbackChanged = composer.changed(onChange);
                        Object callback = composer.rememberedValue();
                        if (callbackChanged || callback == empty) {
                            callback = new WrappedCallback(onChange, 4);
                            composer.updateRememberedValue(callback);
                        }
                        Mapper onCheckedChange = (Mapper) callback;
                        // The state is read on every run, so the checked flag follows its current
                        // value.
                        boolean checked = (Boolean) state.getValue();
                        // The toggle depends only on state and is created only when the slot is
                        // empty. It is therefore built on first composition and kept afterwards.
                        Object toggle = composer.rememberedValue();
                        if (toggle == empty) {
                            toggle = new StateToggleLambda(state, 2);
                            composer.updateRememberedValue(toggle);
                        }
                        SelectableItem.show(spacing, onCheckedChange, checked, (ActionSupplier) toggle, composer, 3078, 0);
                        // Closes the node opened by startNode above.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    StyleSpec style = (StyleSpec) first;
                    ActionSupplier primaryAction = (ActionSupplier) second;
                    ActionSupplier secondaryAction = (ActionSupplier) third;
                    LayoutScope padding = (LayoutScope) arg0;
                    ParcelWriter composer = (ParcelWriter) arg1;
                    int changed = (Integer) arg2;
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(padding) ? 4 : stableFlag;
                    }
                    // Same box layout as mode 0, but the box holds an action row built from the
                    // two suppliers instead of a selectable item.
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        UiModifier modifier = ComposeHelpers.padding(emptyModifier, padding)
                                .then(style != null ? ModifierStyles.withStyle(emptyModifier, style.style, null) : emptyModifier);
                        LayoutPolicy policy = BoxLayouts.boxPolicy(Alignments.TOP_START, false);
                        long keyHash = composer.compoundKeyHash;
                        int hash = (int) (keyHash ^ keyHash >>> 32);
                        LocalMap localMap = composer.currentLocalMap();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
                        NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
                        NodeUpdater.set(NodeSetters.SET_LOCALS, composer, localMap);
                        Integer hashValue = hash;
                        NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, hashValue);
                        NodeUpdater.apply(NodeSetters.INIT, composer);
                        NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
                        SettingsSection.actionRow(primaryAction, secondaryAction, composer, 0, 0);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    User user = (User) first;
                    MutableValue menuState = (MutableValue) third;
                    LoginController controller = (LoginController) second;
                    ContentScope scope = (ContentScope) arg0;
                    ParcelWriter composer = (ParcelWriter) arg1;
                    int changed = (Integer) arg2;
                    // This branch does not fold in a scope bit and runs unless changed & 0x11
                    // equals 16. For example, 16 skips and 17 runs.
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // Each side of the null check opens a replace group with its own key, so
                        // moving between a user and no user swaps the content rather than updating
                        // it. The null side emits nothing.
                        if (user != null) {
                            composer.startReplaceGroup(1185723107);
                            LayoutPolicy policy = BoxLayouts.boxPolicy(Alignments.TOP_START, false);
                            long keyHash = composer.compoundKeyHash;
                            int hash = (int) (keyHash ^ keyHash >>> 32);
                            LocalMap localMap = composer.currentLocalMap();
                            // The box uses the plain empty modifier, with no padding or style.
                            UiModifier materialized = ModifierMaterializer.materialize(composer, emptyModifier);
                            NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
                            NodeUpdater.set(NodeSetters.SET_LOCALS, composer, localMap);
                            Integer hashValue = hash;
                            NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, hashValue);
                            NodeUpdater.apply(NodeSetters.INIT, composer);
                            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
                            // Both menuState lambdas are remembered once on first composition.
                            // They are built with different mode numbers, 14 and 15.
                            Object open = composer.rememberedValue();
                            if (open == empty) {
                                open = new StateLambda(menuState, 14);
                                composer.updateRememberedValue(open);
                            }
                            SettingsSection.iconButton((ActionSupplier) open, null, false, null, null, ShapeProvider.CONTENT, composer, 1572870, 62);
                            boolean expanded = (Boolean) menuState.getValue();
                            Object dismiss = composer.rememberedValue();
                            if (dismiss == empty) {
                                dismiss = new StateLambda(menuState, 15);
                                composer.updateRememberedValue(dismiss);
                            }
                            // The menu's items come from a composable lambda with a fixed key that
                            // captures the controller and the menu state.
                            ToggleHelper.menu(expanded, (ActionSupplier) dismiss, null, 0L, null, null, null, 0L, 0.0F,
                                    ComposeHelpers.composableLambda(1967167368, new ComposeSwitchLambda(controller, 3, menuState), composer), composer, 48);
                            composer.endGroup(true);
                        } else {
                            composer.startReplaceGroup(1182747572);
                        }
                        // Closes whichever replace group was opened above.
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    TaskScope taskScope = (TaskScope) first;
                    PanelState panel = (PanelState) second;
                    MutableValue state = (MutableValue) third;
                    ItemScope itemScope = (ItemScope) arg0;
                    ParcelWriter composer = (ParcelWriter) arg1;
                    int changed = (Integer) arg2;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // The bitwise OR, unlike ||, makes sure both change checks always run.
                        boolean depsChanged = composer.changedInstance(taskScope) | composer.changed(panel);
                        Object onEffect = composer.rememberedValue();
                        if (depsChanged || onEffect == empty) {
                            onEffect = new ClickLambda(taskScope, panel, state, 10);
                            composer.updateRememberedValue(onEffect);
                        }
                        DelayUtils.runEffect((ActionSupplier) onEffect, composer, 0, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    StyleSpec style = (StyleSpec) first;
                    ActionHandler action = (ActionHandler) second;
                    MutableValue state = (MutableValue) third;
                    LayoutScope padding = (LayoutScope) arg0;
                    ParcelWriter composer = (ParcelWriter) arg1;
                    int changed = (Integer) arg2;
                    int activityFlag = LoginInWithAppleActivity.FLAG;
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(padding) ? 4 : stableFlag;
                    }
                    // noChange is false, so this is the same test as in the branches above.
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18 ? true : noChange)) {
                        // Renders a surface with the padded and styled modifier. Its content is a
                        // composable lambda capturing the action and the state.
                        Surface.render(ComposeHelpers.padding(emptyModifier, padding)
                                        .then(style != null ? ModifierStyles.withStyle(emptyModifier, style.style, null) : emptyModifier),
                                null, 0L, 0L, 0.0F, 0.0F, null,
                                ComposeHelpers.composableLambda(-1467076615, new ItemLambda(action, 1, state), composer), composer, 12582912, 126);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    List items = (List) first;
                    ItemController controller = (ItemController) second;
                    Context context = (Context) third;
                    ContentScope scope = (ContentScope) arg0;
                    ParcelWriter composer = (ParcelWriter) arg1;
                    int changed = (Integer) arg2;
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(scope) ? 4 : stableFlag;
                    }
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18 ? true : noChange)) {
                        // An empty list gives false, and that value is passed to the button.
                        boolean hasItems = !items.isEmpty();
                        WeightModifier weight = new WeightModifier(1.0F, true);
                        // Starts from the primary button colors and copies them with the theme's
                        // accent color.
                        ButtonColorSet colors = ButtonColorSet.copyWith(ButtonColorDefaults.primaryColors(composer), 0L,
                                ((ThemeColors) composer.consume(ThemeLocals.COLORS)).accentColor, 13);
                        // The click lambda is rebuilt when the controller, the list or the context
                        // instance changes.
                        boolean depsChanged = composer.changedInstance(controller) | composer.changedInstance(items) | composer.changedInstance(context);
                        Object onClick = composer.rememberedValue();
                        if (depsChanged || onClick == empty) {
                            onClick = new ClickLambda(controller, items, context, 20);
                            composer.updateRememberedValue(onClick);
                        }
                        ImageProvider.button((ActionSupplier) onClick, weight, hasItems, null, colors, null, ButtonLambdas.LABEL, composer, 805306368, 488);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * General constructor used for the other modes. Its arguments run in the order first, second,
     * third, unlike the typed constructor.
     */
    public ComposeContentLambda(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}

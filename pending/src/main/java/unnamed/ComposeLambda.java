/*
 * Holds one of six composable bodies, selected by kind, and runs it when invoke is called with a
 * composer and a changed-flags Integer. Kind 0 draws a text button, and kind 1 a button whose
 * click action is remembered per Context. Kind 2 draws a file-receive button with adjusted colors,
 * and kind 3 one of two progress indicators. Kind 4 draws a padded column with a header row and
 * one row per list string, and any other kind an alert dialog. Each branch first asks the composer
 * whether to execute, otherwise skips to the group end, and returns UnitValue.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class ComposeLambda implements FoldOperation {
    /**
     * Selects the branch in invoke. Values other than 0 to 4 fall to the dialog branch, which the
     * ModalState constructor targets with 5.
     */
    public final int kind;
    /**
     * Primary input, whose type depends on kind: an ActionSupplier for 0 and 4, a Context for 1, a
     * FileReceiveViewModel for 2 and 3, and a ModalState otherwise. A mismatched type fails with
     * ClassCastException in invoke.
     */
    public final Object state;
    /**
     * Secondary input, also typed by kind: the label String for 0, an ObservableValue for 1, an
     * ArrayList for 2, a Module for 3, the List of item strings for 4, and a Context otherwise.
     */
    public final Object extra;
    /**
     * Boolean passed to each branch's content lambda. Kinds 0 and 2 also use it to disable their
     * button, and kind 3 uses it to pick the indicator.
     */
    public final boolean flag;

    /**
     * Targets the dialog branch through kind 5 and keeps the Context in extra for the dialog body.
     */
    public ComposeLambda(ModalState modalState, boolean bl, Context context) {
        this.kind = 5;
        this.state = modalState;
        this.flag = bl;
        this.extra = context;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int kind = this.kind;
        // Shared base modifier that the layout branches extend with padding and size.
        Dimens modifier = Dimens.DEFAULT;
        // Sentinel returned by rememberedValue when nothing has been stored yet, used to detect a
        // first composition.
        EmptyMarker empty = ComposerDefaults.EMPTY;
        UnitValue unit = UnitValue.INSTANCE;
        Object extra = this.extra;
        boolean flag = this.flag;
        Object state = this.state;
        switch (kind) {
            case 0: {
                ActionSupplier onClick = (ActionSupplier) state;
                String label = (String) extra;
                ParcelWriter composer = (ParcelWriter) object;
                int changedFlags = (Integer) object2;
                // Passes bit 0 of the flags and whether bits 0-1 differ from 2. For changedFlags 2
                // the second argument is false, otherwise true. A false result skips the whole
                // body.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // The button is enabled only for a non-empty label while flag is false. For
                    // example, label "A" with flag true stays disabled.
                    ContextUtils.textButton(onClick, null, !TextUtils.isEmpty(label) && !flag, null, null, null, null,
                            ViewModelKt.composableLambda(1951904841, new FlagContent(flag, 0), composer), composer,
                            805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Context context = (Context) state;
                ObservableValue value = (ObservableValue) extra;
                ParcelWriter composer = (ParcelWriter) object;
                int changedFlags = (Integer) object2;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    boolean changed = composer.changed(context);
                    Object remembered = composer.rememberedValue();
                    // A new MenuActionTask is built only when the Context changed or nothing is
                    // remembered yet, so the same click action survives recompositions with an
                    // unchanged Context.
                    if (changed || remembered == empty) {
                        remembered = new MenuActionTask(context, value, 6);
                        composer.updateRememberedValue(remembered);
                    }
                    ContextUtils.button((ActionSupplier) remembered, null, false, null, null, null,
                            ViewModelKt.composableLambda(-1235301732, new FlagContent(flag, 1), composer), composer,
                            805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                FileReceiveViewModel viewModel = (FileReceiveViewModel) state;
                ArrayList list = (ArrayList) extra;
                ParcelWriter composer = (ParcelWriter) object;
                int changedFlags = (Integer) object2;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    boolean enabled = !flag;
                    // Starts from the default button colors and swaps in the theme's button
                    // content color, passing the remaining arguments as given.
                    ColorStateHolder colors = ColorStateHolder.copy(ColorStateProvider.defaultColors(composer), 0L,
                            ((AppColorScheme) composer.consume(ColorSchemeKey.LOCAL)).buttonContentColor, 13);
                    // Uses the non-short-circuit | so both changed calls run and each records its
                    // argument with the composer. The callback is rebuilt if either value differs.
                    boolean changed = composer.changed(viewModel) | composer.changed(list);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new FileSelectionCallback(viewModel, list, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    ContextUtils.button((ActionSupplier) remembered, null, enabled, null, colors, null,
                            ViewModelKt.composableLambda(928959485, new FlagContent(flag, 2), composer), composer,
                            805306368, 490);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                FileReceiveViewModel viewModel = (FileReceiveViewModel) state;
                Module module = (Module) extra;
                ParcelWriter composer = (ParcelWriter) object;
                int changedFlags = (Integer) object2;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // Each branch sits in its own replace group with a distinct key, so toggling
                    // flag replaces the indicator instead of reusing the other branch's slots.
                    if (flag) {
                        composer.startReplaceGroup(787479077);
                        long color = ((AppColorScheme) composer.consume(ColorSchemeKey.LOCAL)).progressColor;
                        ProgressLambda progress = new ProgressLambda(0);
                        // The flag branch uses the view model with a 300-wide indicator, while the
                        // other branch uses the Module and a 100-wide static indicator.
                        SettingsSection.progressIndicator(SizeModifiers.width(modifier, 300.0F), viewModel, color,
                                progress, composer, 70, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(788015501);
                        SettingsSection.staticProgressIndicator(module,
                                ((AppColorScheme) composer.consume(ColorSchemeKey.LOCAL)).progressColor,
                                new ProgressLambda(0), SizeModifiers.width(modifier, 100.0F), composer, 3080, 0);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                List list = (List) extra;
                ActionSupplier onClick = (ActionSupplier) state;
                ParcelWriter composer = (ParcelWriter) object;
                int changedFlags = (Integer) object2;
                HorizontalArrangement startArrangement = ViewModelKt.START_ARRANGEMENT;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    ModifierChain columnModifier = ViewModelKt.padding(modifier, 12.0F);
                    ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(ViewModelKt.TOP_ARRANGEMENT, Alignments.START,
                            composer, 0);
                    // Folds the 64-bit compound key into an int by XOR with its upper half. For
                    // example, 0x0000000100000002 gives 2 ^ 1 = 3, which is stored on the node
                    // below.
                    long keyHash = composer.compoundKeyHash;
                    int hash = (int) (keyHash ^ keyHash >>> 32);
                    LocalMap locals = composer.currentLocals();
                    ModifierChain columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
                    ComposeUiNodeType.COMPANION.getClass();
                    NodeFactory nodeFactory = NodeSetters.CONSTRUCTOR;
                    // Node creation follows the composer's mode: while inserting, a fresh node is
                    // made from the factory, otherwise the existing node is reused. The setters
                    // that follow apply the measure policy, locals, key hash, reuse check and
                    // modifier to that node.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                    NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
                    NodeUpdater setLocals = NodeSetters.SET_LOCALS;
                    NodeUpdates.set(setLocals, composer, locals);
                    Integer hashValue = hash;
                    NodeUpdater setKeyHash = NodeSetters.SET_KEY_HASH;
                    NodeUpdates.set(setKeyHash, composer, hashValue);
                    NodeCallback reuseCheck = NodeSetters.REUSE_CHECK;
                    NodeUpdates.apply(reuseCheck, composer);
                    NodeUpdater setModifier = NodeSetters.SET_MODIFIER;
                    NodeUpdates.set(setModifier, composer, columnMaterialized);
                    // The header row is nested inside the column node started above and is closed
                    // by the endGroup(true) after its button.
                    RowPolicy rowPolicy = RowLayout.measurePolicy(startArrangement, Alignments.CENTER_VERTICALLY,
                            composer, 48);
                    long rowKeyHash = composer.compoundKeyHash;
                    int rowHash = (int) (rowKeyHash ^ rowKeyHash >>> 32);
                    LocalMap rowLocals = composer.currentLocals();
                    ModifierChain rowMaterialized = ModifierMaterializer.materialize(composer, modifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
                    NodeUpdates.set(setLocals, composer, rowLocals);
                    Exceptions.setKeyHash(rowHash, composer, setKeyHash, composer, reuseCheck);
                    NodeUpdates.set(setModifier, composer, rowMaterialized);
                    // The weight element lets the title take the row's remaining width, leaving
                    // the button at its own size.
                    CopyrightText.text(StringResources.string(2131689995, composer), new WeightElement(1.0F, true), 0L,
                            0L, null, 0L, null, 0L, 0, false, 0, 0,
                            ((TextStyles) composer.consume(TextStyleKey.LOCAL)).titleStyle, composer, 0, 0, 131068);
                    ModifierChain buttonModifier = SizeModifiers.minSize(modifier, 0.0F, 24.0F, 1);
                    CornerShape buttonShape = ((ShapeSet) composer.consume(ShapeSetKey.LOCAL)).buttonShape;
                    ContentPadding contentPadding = new ContentPadding(16.0F, 6.0F, 16.0F, 6.0F);
                    // changedInstance compares the onClick object itself. A new ClickHandler is
                    // remembered only on first composition or when a different supplier is passed.
                    boolean changed = composer.changedInstance(onClick);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new ClickHandler(11, onClick);
                        composer.updateRememberedValue(remembered);
                    }
                    ContextUtils.textButton((ActionSupplier) remembered, buttonModifier, false, buttonShape, null, null,
                            contentPadding, ViewModelKt.composableLambda(-1512255592, new FlagContent(flag, 5), composer),
                            composer, 817889328, 372);
                    // Closes the header row node, while the column stays open for the item rows.
                    composer.endGroup(true);
                    // Wraps the item loop in one replace group, which is closed by the
                    // endGroup(false) after the loop.
                    composer.startReplaceGroup(1478526588);
                    // Each string becomes its own row node holding an icon, an 8-wide spacer and
                    // the text. An empty list yields just the header.
                    for (String item : (List<String>) list) {
                        ModifierChain itemModifier = ViewModelKt.paddingSymmetric(modifier, 0.0F, 4.0F, 1);
                        RowPolicy itemPolicy = RowLayout.measurePolicy(startArrangement, Alignments.TOP, composer, 0);
                        long itemKeyHash = composer.compoundKeyHash;
                        int itemHash = (int) (itemKeyHash ^ itemKeyHash >>> 32);
                        LocalMap itemLocals = composer.currentLocals();
                        ModifierChain itemMaterialized = ModifierMaterializer.materialize(composer, itemModifier);
                        ComposeUiNodeType.COMPANION.getClass();
                        NodeFactory itemFactory = NodeSetters.CONSTRUCTOR;
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(itemFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(NodeSetters.SET_MEASURE_POLICY, composer, itemPolicy);
                        NodeUpdates.set(NodeSetters.SET_LOCALS, composer, itemLocals);
                        Integer itemHashValue = itemHash;
                        NodeUpdates.set(NodeSetters.SET_KEY_HASH, composer, itemHashValue);
                        NodeUpdates.apply(NodeSetters.REUSE_CHECK, composer);
                        NodeUpdates.set(NodeSetters.SET_MODIFIER, composer, itemMaterialized);
                        IconVector icon = IconSet.listIcon();
                        CompositionKey colorKey = ColorSchemeKey.LOCAL;
                        long iconTint = ((AppColorScheme) composer.consume(colorKey)).iconTint;
                        IconBox.icon(icon, null, SizeModifiers.size(modifier, 20.0F), iconTint, composer, 432, 0);
                        FontFileUtils.writeNodeState(composer, SizeModifiers.width(modifier, 8.0F));
                        CopyrightText.text(item, null, ((AppColorScheme) composer.consume(colorKey)).secondaryTextColor,
                                0L, null, 0L, null, 0L, 0, false, 0, 0,
                                ((TextStyles) composer.consume(TextStyleKey.LOCAL)).bodyStyle, composer, 0, 0, 131066);
                        composer.endGroup(true);
                    }
                    composer.endGroup(false);
                    // Closes the column node opened first, balancing the startNode calls: one for
                    // the column, one for the header row and one per item.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ModalState modalState = (ModalState) state;
                Context context = (Context) extra;
                ParcelWriter composer = (ParcelWriter) object;
                int changedFlags = (Integer) object2;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // The dialog body lambda receives the Context and flag, while modalState is
                    // handed to the dialog itself.
                    Dialogs.alertDialog(null, null, StringResources.string(2131689963, composer), null, null,
                            ViewModelKt.composableLambda(-1789871988, new DialogBody(3, context, flag), composer),
                            modalState, 0L, 0L, false, composer, 196608, 923);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * General constructor that stores each argument as given, with kind picking the branch.
     */
    public ComposeLambda(int n, Object object, Object object2, boolean bl) {
        this.kind = n;
        this.state = object;
        this.extra = object2;
        this.flag = bl;
    }

    /**
     * Targets the column branch: the item list goes to extra and the header button's action to
     * state.
     */
    public ComposeLambda(List list, ActionSupplier actionSupplier, boolean bl) {
        this.kind = 4;
        this.extra = list;
        this.state = actionSupplier;
        this.flag = bl;
    }

    /**
     * Used for the file-receive branches, where n is expected to be 2 or 3. The object must be the
     * ArrayList or Module that the chosen branch casts.
     */
    public ComposeLambda(boolean bl, FileReceiveViewModel fileReceiveViewModel, Object object, int n) {
        this.kind = n;
        this.flag = bl;
        this.state = fileReceiveViewModel;
        this.extra = object;
    }
}

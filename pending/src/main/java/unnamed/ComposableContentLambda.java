/*
 * A two-argument composable body whose behaviour is chosen by classId, which is set by the
 * constructor used. Each constructor stores its arguments into the same shared fields, so content
 * and text hold a List and a String, a Mapper and a String, or a ReceivedFile and a
 * CoroutineContextLike, depending on the variant. invoke receives the ParcelWriter composer and a
 * changed-bit mask. Variant 0 emits a column layout inline through the composer's node and group
 * calls, while variants 1 and 2 forward every field to CoroutineUtils.render or
 * ReceivedFileItem.render. Every branch returns Unit.
 */
package unnamed;

import java.util.List;

public final class ComposableContentLambda implements FoldOperation {
    /**
     * Chooses the invoke branch: 0 builds the list layout inline, 1 calls CoroutineUtils.render,
     * and any other value calls ReceivedFileItem.render.
     */
    public final int classId;
    /**
     * Holds a List in variant 0, a Mapper in variant 1 and a ReceivedFile in variant 2; invoke
     * casts it to match classId.
     */
    public final Object content;
    /**
     * In variant 0 it is passed to ListContentLambda.
     */
    public final boolean enabled;
    /**
     * In variant 0 it drives both the clickable column action and the list content; variants 1 and
     * 2 pass it straight to their renderer.
     */
    public final ActionSupplier onConfirm;
    /**
     * In variant 0 it is the footer button's action.
     */
    public final ActionSupplier onSelect;
    /**
     * In variant 0 it feeds the footer button's label.
     */
    public final boolean selected;
    /**
     * In variant 0 it decides whether the footer with spacers, divider, texts and button is
     * emitted.
     */
    public final boolean showExtras;
    /**
     * Holds a String in variants 0 and 1 and a CoroutineContextLike in variant 2; in variant 0 it
     * is appended to the second footer text.
     */
    public final Object text;

    public ComposableContentLambda(ActionSupplier actionSupplier, boolean z, List list, boolean z2, String str, ActionSupplier actionSupplier2, boolean z3) {
        this.classId = 0;
        this.onConfirm = actionSupplier;
        this.showExtras = z;
        this.content = list;
        this.enabled = z2;
        this.text = str;
        this.onSelect = actionSupplier2;
        this.selected = z3;
    }

    public ComposableContentLambda(ReceivedFile receivedFile, ActionSupplier actionSupplier, ActionSupplier actionSupplier2, CoroutineContextLike coroutineContextLike, boolean z, boolean z2, boolean z3, int i) {
        this.classId = 2;
        this.content = receivedFile;
        this.onConfirm = actionSupplier;
        this.onSelect = actionSupplier2;
        this.text = coroutineContextLike;
        this.showExtras = z;
        this.enabled = z2;
        this.selected = z3;
    }

    public ComposableContentLambda(String str, ActionSupplier actionSupplier, Mapper mapper, ActionSupplier actionSupplier2, boolean z, boolean z2, boolean z3, int i) {
        this.classId = 1;
        this.text = str;
        this.onConfirm = actionSupplier;
        this.content = mapper;
        this.onSelect = actionSupplier2;
        this.showExtras = z;
        this.enabled = z2;
        this.selected = z3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.text;
        Object obj4 = this.content;
        switch (i) {
            case 0: {
                List list = (List) obj4;
                String str = (String) obj3;
                ParcelWriter parcelWriter = (ParcelWriter) obj;
                int changed = (Integer) obj2;
                // The low bit of changed, and whether its two low bits differ from 2, decide
                // whether to compose or skip. For changed = 2 these are 0 and false; for changed =
                // 3 they are 1 and true. A false result skips to the group end and keeps the
                // earlier output.
                if (parcelWriter.shouldRebuild(changed & 1, (changed & 3) != 2)) {
                    VerticalArrangement top = ComposeHelpers.top;
                    HorizontalAlignment start = Alignments.start;
                    LayoutPolicy columnPolicy = ColumnPolicies.columnPolicy(top, start, parcelWriter, 0);
                    long key = parcelWriter.compoundKey;
                    // Folds the 64-bit compound key into an int by XORing its two halves; for
                    // example, key 0x0000000100000002 gives 3.
                    int keyHash = (int) (key ^ key >>> 32);
                    LocalValues locals = parcelWriter.currentLocals();
                    EmptyContextLike empty = EmptyContextLike.INSTANCE;
                    CoroutineContextLike modifier = ModifierUtils.materialize(parcelWriter, empty);
                    NodeFactory.companion.getClass();
                    NodeConstructor constructor = NodeSetters.constructor;
                    parcelWriter.startNode();
                    // While the composer is inserting new content, the node is created with the
                    // constructor; otherwise the existing node at this position is reused.
                    if (parcelWriter.inserting) {
                        parcelWriter.createNode(constructor);
                    } else {
                        parcelWriter.useNode();
                    }
                    NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    NodeUpdater.set(setMeasurePolicy, parcelWriter, columnPolicy);
                    NodeSetter setLocals = NodeSetters.setLocals;
                    NodeUpdater.set(setLocals, parcelWriter, locals);
                    Integer keyHashValue = keyHash;
                    NodeSetter setKeyHash = NodeSetters.setKeyHash;
                    NodeUpdater.set(setKeyHash, parcelWriter, keyHashValue);
                    NodeUpdate applyKeyHash = NodeSetters.applyKeyHash;
                    NodeUpdater.run(applyKeyHash, parcelWriter);
                    NodeSetter setModifier = NodeSetters.setModifier;
                    NodeUpdater.set(setModifier, parcelWriter, modifier);
                    LocalKey localShapes = ShapeLocals.localShapes;
                    // The clickable content is clipped to the theme's large shape, read from the
                    // shape composition local.
                    CoroutineContextLike clipped = ModifierUtils.clip(empty, ((ShapeSet) parcelWriter.consume(localShapes)).large);
                    ActionSupplier onConfirm = this.onConfirm;
                    boolean confirmChanged = parcelWriter.changed(onConfirm);
                    Object remembered = parcelWriter.rememberedValue();
                    // The ActionLambda wrapping onConfirm is rebuilt only when onConfirm changed
                    // or nothing was remembered yet, so recompositions with the same callback
                    // reuse one instance.
                    if (confirmChanged || remembered == RememberSentinel.EMPTY) {
                        remembered = new ActionLambda(10, onConfirm);
                        parcelWriter.updateRememberedValue(remembered);
                    }
                    CoroutineContextLike clickableModifier = RangeChecks.clickable(clipped, false, null, (ActionSupplier) remembered, 15);
                    LayoutPolicy innerPolicy = ColumnPolicies.columnPolicy(top, start, parcelWriter, 0);
                    long innerKey = parcelWriter.compoundKey;
                    int innerKeyHash = (int) (innerKey ^ innerKey >>> 32);
                    LocalValues innerLocals = parcelWriter.currentLocals();
                    // The inner column carries the clipped, clickable modifier built above.
                    CoroutineContextLike innerModifier = ModifierUtils.materialize(parcelWriter, clickableModifier);
                    parcelWriter.startNode();
                    if (parcelWriter.inserting) {
                        parcelWriter.createNode(constructor);
                    } else {
                        parcelWriter.useNode();
                    }
                    NodeUpdater.set(setMeasurePolicy, parcelWriter, innerPolicy);
                    NodeUpdater.set(setLocals, parcelWriter, innerLocals);
                    Exceptions.updateKeyHash(innerKeyHash, parcelWriter, setKeyHash, parcelWriter, applyKeyHash);
                    NodeUpdater.set(setModifier, parcelWriter, innerModifier);
                    CornerShape largeShape = ((ShapeSet) parcelWriter.consume(localShapes)).large;
                    // The surface color is the theme surface color at alpha 0.7.
                    long surfaceColor = ColorUtils.withAlpha(0.7F, AppTheme.colors(parcelWriter).surface);
                    FillModifier fillWidth = SizeModifiers.fillWidth;
                    // A full-width surface whose content is built by ListContentLambda from the
                    // list, onConfirm and enabled.
                    Surfaces.surface(fillWidth, largeShape, surfaceColor, 0L, 0.0F, 0.0F, null, ComposeHelpers.composableLambda(1443356450, new ListContentLambda(list, onConfirm, this.enabled), parcelWriter), parcelWriter,
                            12582918, 120);
                    // Closes the inner column node.
                    parcelWriter.endGroup(true);
                    // Each branch opens a group under its own key; only the true branch emits the
                    // spacers, divider, texts and button.
                    if (this.showExtras) {
                        parcelWriter.startGroup(-1835233629);
                        LayoutUtils.spacer(parcelWriter, SizeModifiers.withHeight(empty, 12.0F));
                        Dividers.divider(ComposeHelpers.padding(empty, 0.0F, 0.0F, 2), 0.0F, 0L, parcelWriter, 6, 6);
                        LayoutUtils.spacer(parcelWriter, SizeModifiers.withHeight(empty, 12.0F));
                        LayoutPolicy footerPolicy = ColumnPolicies.columnPolicy(top, start, parcelWriter, 0);
                        long footerKey = parcelWriter.compoundKey;
                        int footerKeyHash = (int) (footerKey ^ footerKey >>> 32);
                        LocalValues footerLocals = parcelWriter.currentLocals();
                        CoroutineContextLike footerModifier = ModifierUtils.materialize(parcelWriter, fillWidth);
                        parcelWriter.startNode();
                        if (parcelWriter.inserting) {
                            parcelWriter.createNode(constructor);
                        } else {
                            parcelWriter.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, parcelWriter, footerPolicy);
                        NodeUpdater.set(setLocals, parcelWriter, footerLocals);
                        Exceptions.updateKeyHash(footerKeyHash, parcelWriter, setKeyHash, parcelWriter, applyKeyHash);
                        NodeUpdater.set(setModifier, parcelWriter, footerModifier);
                        TextViews.text(StringResources.stringResource(2131689988, parcelWriter), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, AppTheme.typography(parcelWriter).bodyMedium,
                                parcelWriter, 0, 0, 131070);
                        // The second footer line is a string resource, a space and str.
                        TextViews.text(StringResources.stringResource(2131689978, parcelWriter) + " " + str, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                AppTheme.typography(parcelWriter).bodyMedium, parcelWriter, 0, 0, 131070);
                        CoroutineContextLike buttonModifier = SizeModifiers.withOffset(empty, 0.0F, 24.0F, 1);
                        // Default button colors with two of them replaced by the theme's primary
                        // and onPrimary.
                        ButtonPalette palette = ButtonPalette.copy(ButtonPalettes.defaults(parcelWriter), AppTheme.colors(parcelWriter).primary, AppTheme.colors(parcelWriter).onPrimary, 12);
                        CornerShape mediumShape = ((ShapeSet) parcelWriter.consume(localShapes)).medium;
                        Insets insets = new Insets(16.0F, 6.0F, 16.0F, 6.0F);
                        ComposableBlock label = ComposeHelpers.composableLambda(534162642, new ButtonLabelLambda(this.selected, 4), parcelWriter);
                        Buttons.button(this.onSelect, buttonModifier, false, mediumShape, palette, null, insets, label, parcelWriter, 817889328, 356);
                        parcelWriter.endGroup(true);
                    } else {
                        parcelWriter.startGroup(-1840409327);
                    }
                    // Closes the conditional group; the next call closes the outer column node.
                    parcelWriter.endGroup(false);
                    parcelWriter.endGroup(true);
                } else {
                    parcelWriter.skipToGroupEnd();
                }
                break;
            }
            case 1:
                ParcelWriter parcelWriter2 = (ParcelWriter) obj;
                ((Integer) obj2).intValue();
                // Variants 1 and 2 ignore the incoming mask and pass the result of
                // updateChangedFlags(1) to the renderer.
                int flags = ChangedFlags.updateChangedFlags(1);
                CoroutineUtils.render((String) obj3, this.onConfirm, (Mapper) obj4, this.onSelect, this.showExtras, this.enabled, this.selected, parcelWriter2, flags);
                break;
            default:
                ParcelWriter parcelWriter3 = (ParcelWriter) obj;
                ((Integer) obj2).intValue();
                int flags2 = ChangedFlags.updateChangedFlags(1);
                ReceivedFileItem.render((ReceivedFile) obj4, this.onConfirm, this.onSelect, (CoroutineContextLike) obj3, this.showExtras, this.enabled, this.selected, parcelWriter3, flags2);
                break;
        }
        return unit;
    }
}

/*
 * Composable body that emits one layout node, runs the wrapped content inside it, and lets kind
 * choose the node's modifier. Each call reads the changed bits and then either skips the group or
 * builds a modifier chain. In the second case it asks the composer to create or reuse the node,
 * writes the measure policy, composition locals, key hash and modifier onto it, invokes the
 * content and ends the node. Kind 0 adds a top spec and a placeholder, kind 1 a weight and a
 * placeholder, and kind 2 a sized modifier. Every other kind uses the empty base modifier alone.
 */
package unnamed;

public final class ComposeWrapper implements FoldOperation {
    /**
     * Selects the layout variant: values 0 to 4 have their own case, and any other value takes the
     * default case.
     */
    public final int kind;
    /**
     * Child content, called inside the open node with the same composer and a changed value of 0.
     */
    public final FoldOperation content;

    public ComposeWrapper(int kind, FoldOperation content) {
        this.kind = kind;
        this.content = content;
    }

    @Override // unnamed.FoldOperation
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        // Empty base modifier that every case builds on.
        Dimens dimens = Dimens.EMPTY;
        UnitResult unit = UnitResult.INSTANCE;
        FoldOperation foldOperation = this.content;
        switch (kind) {
            case 0: {
                ParcelWriter parcelWriter = (ParcelWriter) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // Passes the low bit of changed and whether its low two bits differ from 2. For
                // changed 2 or 6 that second argument is false, and for 0, 1 or 3 it is true.
                if (parcelWriter.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    // Chain for kind 0: the top spec applied to the empty modifier, then a
                    // placeholder element appended with combine.
                    CoroutineContextLike modifier = ComposableSupport.applySpec(dimens, LayoutDefaults.topSpec);
                    Placeholder placeholder = ImageLoaderProvider.defaultPlaceholder;
                    CoroutineContextLike combined = modifier.combine(new PlaceholderElement(placeholder));
                    FrameCodec policy = ImageUtils.measurePolicy(ImageLoaderProvider.defaultAlignment, false);
                    // Read before startNode, then compared with the remembered value further down.
                    int keyHash = StateHelpers.compositeKeyHash(parcelWriter);
                    FloatValue locals = parcelWriter.currentLocals();
                    // The materialized form of the chain is what setModifier writes at the end.
                    CoroutineContextLike materialized = LayoutHelper.materialize(parcelWriter, combined);
                    // Reading the companion initializes UiNode, and the value itself is discarded.
                    UiNode.COMPANION.getClass();
                    NodeFactory factory = NodeOps.factory;
                    // startNode opens the node that end(true) closes below, so the two must stay
                    // paired on this path.
                    parcelWriter.startNode();
                    // A fresh node is built from the factory only while inserting; otherwise the
                    // existing node is reused.
                    if (parcelWriter.inserting) {
                        parcelWriter.createNode(factory);
                    } else {
                        parcelWriter.reuseNode();
                    }
                    // Measure policy and locals are set on every run that gets this far, before
                    // the key hash and modifier.
                    NodeUpdater.set(NodeOps.setMeasurePolicy, parcelWriter, policy);
                    NodeUpdater.set(NodeOps.setLocals, parcelWriter, locals);
                    ValueKey valueKey = NodeOps.setKeyHash;
                    // The key hash is applied when inserting or when the remembered value differs.
                    // For example, an existing node that remembers 42 is left alone for a new hash
                    // of 42, while a new hash of 43 is applied.
                    if (parcelWriter.inserting || !FlowUtils.areEqual(parcelWriter.rememberedValue(), Integer.valueOf(keyHash))) {
                        KeyHashHelper.apply(keyHash, parcelWriter, keyHash, valueKey);
                    }
                    // The modifier is written after the other properties and before the content
                    // runs.
                    NodeUpdater.set(NodeOps.setModifier, parcelWriter, materialized);
                    // Children are composed inside the open node, and the result is ignored.
                    foldOperation.invoke(parcelWriter, 0);
                    parcelWriter.end(true);
                } else {
                    // When shouldRun returns false, the composer skips to the group end without
                    // touching any node.
                    parcelWriter.skipToGroupEnd();
                }
                // Both branches return the shared unit value.
                return unit;
            }
            case 1: {
                ParcelWriter parcelWriter = (ParcelWriter) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (parcelWriter.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    // Kind 1 starts from a weight element built with 1.0f and false, placed under
                    // the weighted spec instead of the top spec. It then adds the same placeholder
                    // as kind 0.
                    CoroutineContextLike modifier = ComposableSupport.applySpec(new WeightElement(1.0f, false), LayoutDefaults.weightedSpec);
                    Placeholder placeholder = ImageLoaderProvider.defaultPlaceholder;
                    CoroutineContextLike combined = modifier.combine(new PlaceholderElement(placeholder));
                    // The remaining steps match kind 0; only the modifier chain built above
                    // differs.
                    FrameCodec policy = ImageUtils.measurePolicy(ImageLoaderProvider.defaultAlignment, false);
                    int keyHash = StateHelpers.compositeKeyHash(parcelWriter);
                    FloatValue locals = parcelWriter.currentLocals();
                    CoroutineContextLike materialized = LayoutHelper.materialize(parcelWriter, combined);
                    UiNode.COMPANION.getClass();
                    NodeFactory factory = NodeOps.factory;
                    parcelWriter.startNode();
                    if (parcelWriter.inserting) {
                        parcelWriter.createNode(factory);
                    } else {
                        parcelWriter.reuseNode();
                    }
                    NodeUpdater.set(NodeOps.setMeasurePolicy, parcelWriter, policy);
                    NodeUpdater.set(NodeOps.setLocals, parcelWriter, locals);
                    ValueKey valueKey = NodeOps.setKeyHash;
                    if (parcelWriter.inserting || !FlowUtils.areEqual(parcelWriter.rememberedValue(), Integer.valueOf(keyHash))) {
                        KeyHashHelper.apply(keyHash, parcelWriter, keyHash, valueKey);
                    }
                    NodeUpdater.set(NodeOps.setModifier, parcelWriter, materialized);
                    foldOperation.invoke(parcelWriter, 0);
                    parcelWriter.end(true);
                } else {
                    parcelWriter.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                ParcelWriter parcelWriter = (ParcelWriter) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (parcelWriter.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    // Kind 2 replaces the spec and placeholder chain with a single sized modifier
                    // on the empty base, so its node gets no placeholder element.
                    CoroutineContextLike sized = SizeModifiers.sized(dimens, IdleState.minHeight, 0.0f, 2);
                    FrameCodec policy = ImageUtils.measurePolicy(ImageLoaderProvider.defaultAlignment, false);
                    int keyHash = StateHelpers.compositeKeyHash(parcelWriter);
                    FloatValue locals = parcelWriter.currentLocals();
                    // The sized chain, not the empty base, is what gets materialized here.
                    CoroutineContextLike materialized = LayoutHelper.materialize(parcelWriter, sized);
                    UiNode.COMPANION.getClass();
                    NodeFactory factory = NodeOps.factory;
                    parcelWriter.startNode();
                    if (parcelWriter.inserting) {
                        parcelWriter.createNode(factory);
                    } else {
                        parcelWriter.reuseNode();
                    }
                    NodeUpdater.set(NodeOps.setMeasurePolicy, parcelWriter, policy);
                    NodeUpdater.set(NodeOps.setLocals, parcelWriter, locals);
                    ValueKey valueKey = NodeOps.setKeyHash;
                    if (parcelWriter.inserting || !FlowUtils.areEqual(parcelWriter.rememberedValue(), Integer.valueOf(keyHash))) {
                        KeyHashHelper.apply(keyHash, parcelWriter, keyHash, valueKey);
                    }
                    NodeUpdater.set(NodeOps.setModifier, parcelWriter, materialized);
                    foldOperation.invoke(parcelWriter, 0);
                    parcelWriter.end(true);
                } else {
                    parcelWriter.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                ParcelWriter parcelWriter = (ParcelWriter) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (parcelWriter.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    FrameCodec policy = ImageUtils.measurePolicy(ImageLoaderProvider.defaultAlignment, false);
                    int keyHash = StateHelpers.compositeKeyHash(parcelWriter);
                    FloatValue locals = parcelWriter.currentLocals();
                    // Kind 3 materializes the empty base directly, so its node gets no spec,
                    // weight, size or placeholder.
                    CoroutineContextLike materialized = LayoutHelper.materialize(parcelWriter, dimens);
                    UiNode.COMPANION.getClass();
                    NodeFactory factory = NodeOps.factory;
                    parcelWriter.startNode();
                    if (parcelWriter.inserting) {
                        parcelWriter.createNode(factory);
                    } else {
                        parcelWriter.reuseNode();
                    }
                    NodeUpdater.set(NodeOps.setMeasurePolicy, parcelWriter, policy);
                    NodeUpdater.set(NodeOps.setLocals, parcelWriter, locals);
                    ValueKey valueKey = NodeOps.setKeyHash;
                    if (parcelWriter.inserting || !FlowUtils.areEqual(parcelWriter.rememberedValue(), Integer.valueOf(keyHash))) {
                        KeyHashHelper.apply(keyHash, parcelWriter, keyHash, valueKey);
                    }
                    NodeUpdater.set(NodeOps.setModifier, parcelWriter, materialized);
                    foldOperation.invoke(parcelWriter, 0);
                    parcelWriter.end(true);
                } else {
                    parcelWriter.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                ParcelWriter parcelWriter = (ParcelWriter) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (parcelWriter.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    // Kind 4 runs exactly the steps of kind 3, with the empty base modifier.
                    FrameCodec policy = ImageUtils.measurePolicy(ImageLoaderProvider.defaultAlignment, false);
                    int keyHash = StateHelpers.compositeKeyHash(parcelWriter);
                    FloatValue locals = parcelWriter.currentLocals();
                    CoroutineContextLike materialized = LayoutHelper.materialize(parcelWriter, dimens);
                    UiNode.COMPANION.getClass();
                    NodeFactory factory = NodeOps.factory;
                    parcelWriter.startNode();
                    if (parcelWriter.inserting) {
                        parcelWriter.createNode(factory);
                    } else {
                        parcelWriter.reuseNode();
                    }
                    NodeUpdater.set(NodeOps.setMeasurePolicy, parcelWriter, policy);
                    NodeUpdater.set(NodeOps.setLocals, parcelWriter, locals);
                    ValueKey valueKey = NodeOps.setKeyHash;
                    if (parcelWriter.inserting || !FlowUtils.areEqual(parcelWriter.rememberedValue(), Integer.valueOf(keyHash))) {
                        KeyHashHelper.apply(keyHash, parcelWriter, keyHash, valueKey);
                    }
                    NodeUpdater.set(NodeOps.setModifier, parcelWriter, materialized);
                    foldOperation.invoke(parcelWriter, 0);
                    parcelWriter.end(true);
                } else {
                    parcelWriter.skipToGroupEnd();
                }
                return unit;
            }
            // Any kind other than 0 to 4, such as 5 or -1, lands here and behaves like kinds 3 and
            // 4.
            default: {
                ParcelWriter parcelWriter = (ParcelWriter) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (parcelWriter.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    FrameCodec policy = ImageUtils.measurePolicy(ImageLoaderProvider.defaultAlignment, false);
                    int keyHash = StateHelpers.compositeKeyHash(parcelWriter);
                    FloatValue locals = parcelWriter.currentLocals();
                    CoroutineContextLike materialized = LayoutHelper.materialize(parcelWriter, dimens);
                    UiNode.COMPANION.getClass();
                    NodeFactory factory = NodeOps.factory;
                    parcelWriter.startNode();
                    if (parcelWriter.inserting) {
                        parcelWriter.createNode(factory);
                    } else {
                        parcelWriter.reuseNode();
                    }
                    NodeUpdater.set(NodeOps.setMeasurePolicy, parcelWriter, policy);
                    NodeUpdater.set(NodeOps.setLocals, parcelWriter, locals);
                    ValueKey valueKey = NodeOps.setKeyHash;
                    if (parcelWriter.inserting || !FlowUtils.areEqual(parcelWriter.rememberedValue(), Integer.valueOf(keyHash))) {
                        KeyHashHelper.apply(keyHash, parcelWriter, keyHash, valueKey);
                    }
                    NodeUpdater.set(NodeOps.setModifier, parcelWriter, materialized);
                    foldOperation.invoke(parcelWriter, 0);
                    // Balances the startNode call at the top of this case.
                    parcelWriter.end(true);
                } else {
                    parcelWriter.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}

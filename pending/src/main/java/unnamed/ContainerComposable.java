/*
 * Composable body that emits one layout node: it chains a default modifier tagged "Container" with
 * a modifier reading the state's value, the given modifier and an alignment resolved from
 * stateHolder, then creates or reuses the node, sets its measure policy, locals, key hash and
 * modifier, and composes content inside it before closing it.
 */
package unnamed;

public final class ContainerComposable implements FoldOperation {
    public final ObservableValue state;
    public final PlacementState stateHolder;
    public final LayoutSpec modifier;
    public final Shape content;

    public ContainerComposable(final ObservableValue state, final PlacementState stateHolder, final LayoutSpec modifier, final Shape content) {
        super();
        this.state = state;
        this.stateHolder = stateHolder;
        this.modifier = modifier;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object z, final Object o) {
        final ParcelWriter composer = (ParcelWriter)z;
        final int intValue = ((Number)o).intValue();
        // The second argument is false only when the low two bits of o equal 2, e.g. o = 2 passes
        // (0, false) while o = 3 passes (1, true).
        if (composer.shouldExecute(intValue & 0x1, (intValue & 0x3) != 0x2)) {
            final CoroutineContextLike s2 = SemanticsChecks.tagged(Dimens.DEFAULT, "Container");
            final PropertyRef property = new PropertyRef(this.state, ObservableValue.class, "value", "getValue()Ljava/lang/Object;", 0);
            final HorizontalAlignment o2 = AlignmentResolver.resolve(this.stateHolder);
            final CoroutineContextLike v = Bounds.chain(s2, new PropertyModifier(property, this.modifier, o2, 14));
            final BoxPolicy d = BoxPolicies.create(Alignments.DEFAULT_ALIGNMENT, true);
            final int keyHash = ComposerKeys.currentKeyHash(composer);
            final FloatValue l = composer.currentLocals();
            final CoroutineContextLike a2 = LayoutHelper.materialize(composer, v);
            final NodeFactory b = Properties.CONSTRUCTOR;
            composer.startReusableNode();
            // A node is created only while inserting, otherwise the current one is reused; the
            // property updates below must come after this step.
            if (composer.inserting) {
                composer.createNode(b);
            }
            else {
                composer.useNode();
            }
            Serializer.update(Properties.SET_MEASURE_POLICY, composer, d);
            Serializer.update(Properties.SET_LOCALS, composer, l);
            final NodeSetter f = Properties.SET_KEY_HASH;
            // The key hash is applied when inserting or when it differs from the remembered value,
            // which avoids a redundant write.
            if (composer.inserting || !FlowUtils.areEqual(composer.rememberedValue(), keyHash)) {
                Exceptions.applyKeyHash(keyHash, composer, keyHash, f);
            }
            Serializer.update(Properties.SET_MODIFIER, composer, a2);
            this.content.invoke(composer, 0);
            composer.endNode(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

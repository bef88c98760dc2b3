/*
 * Composes three nested box nodes inside the given constraints. The outer box fills the available
 * size. Inside it sits a surface box whose alignment depends on enabled and whose height is capped
 * at 80% of the converted max size, plus a 46-unit box at the end. The surface colour follows
 * enabled, its border appears only when showIcon is set, and its content is a ToggleRow built from
 * the two icons and the label. The end box holds an icon button only when checked. Each node goes
 * through start, create or reuse, then policy, locals, key hash and modifier, then end.
 */
package unnamed;

/**
 * Lays out a bounded surface holding the toggle row and, when checked, a trailing icon button.
 */
public final class ToggleContent implements ComposableSlotLambda {
    public final boolean checked;
    public final boolean enabled;
    public final boolean showIcon;
    public final AsyncAction leadingIcon;
    public final AsyncAction trailingIcon;
    public final TextSource label;
    public final IndicatorModel state;

    @Override
    public final Object content(Object obj, Object obj2, Object obj3) {
        ConstraintsScope scope = (ConstraintsScope) obj;
        ParcelWriter parcelWriter = (ParcelWriter) obj2;
        int intValue = ((Integer) obj3).intValue();
        AlignmentValue end = Alignments.end;
        scope.getClass();
        // When neither scope bit in mask 6 is set, the composer is asked: 4 marks the scope as
        // changed and 2 as unchanged.
        if ((intValue & 6) == 0) {
            intValue |= parcelWriter.changed(scope) ? 4 : 2;
        }
        // The second argument is false only when the masked bits are exactly 18, e.g. intValue 18,
        // or 50 because 50 & 0x13 is 18.
        if (!parcelWriter.shouldExecute(1 & intValue, (intValue & 0x13) != 18)) {
            parcelWriter.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        DensityScale density = scope.density;
        long j = scope.constraints;
        // When the constraints are unbounded this is infinity, and the height cap below then
        // limits nothing.
        float m0 = PackedConstraints.isBounded(j) ? density.toDp(PackedConstraints.maxSize(j)) : Float.POSITIVE_INFINITY;
        SizeElement sizeElement = SizeModifiers.fillMaxSize;
        LayoutPolicy box = BoxLayout.policyFor(Alignments.start, false);
        long keyState = parcelWriter.compoundKeyHash;
        // Folds the 64-bit key into an int by XOR of its halves; e.g. 0x0000000100000002 gives 3.
        int keyHash = (int) (keyState ^ keyState >>> 32);
        LocalsMap locals = parcelWriter.currentLocals();
        Modifier2 prevApplier = ModifierHelper.materialize(parcelWriter, sizeElement);

        Theme.companion.getClass();
        Property property = Properties.factory;
        parcelWriter.startNode();
        if (parcelWriter.inserting) {
            parcelWriter.createNode(property);
        } else {
            parcelWriter.useNode();
        }
        Serializer.set(Properties.policySetter, parcelWriter, box);
        Serializer.set(Properties.localsSetter, parcelWriter, locals);
        Setter hashSetter = Properties.hashSetter;
        Serializer.set(hashSetter, parcelWriter, Integer.valueOf(keyHash));
        // The outer node updates extraSetter directly; the inner nodes get the same step through
        // applyKeyHash.
        Serializer.update(Properties.extraSetter, parcelWriter);
        Setter modifierSetter = Properties.modifierSetter;
        Serializer.set(modifierSetter, parcelWriter, prevApplier);
        BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
        boolean isChecked = this.checked;
        // An end padding of 46 when checked matches the 46-unit end box, so the surface does not
        // run under the icon button.
        float width = isChecked ? 46.0f : 0.0f;
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        // The max height is 80% of m0; e.g. 500 gives 400, and infinity stays infinity.
        Modifier2 b = SizeModifiers.heightIn(ModifierUtils.padding(emptyModifier, 0.0f, 0.0f, width, 0.0f, 11), 0.0f, m0 * 0.8f, 1);
        boolean isEnabled = this.enabled;
        // An enabled surface is aligned to the end; a disabled one uses the alternate alignment.
        Modifier2 o = boxScope.align(b, isEnabled ? end : Alignments.alternate);
        LayoutPolicy box2 = BoxLayout.policyFor(Alignments.start, false);
        long keyState2 = parcelWriter.compoundKeyHash;
        int keyHash2 = (int) (keyState2 ^ keyState2 >>> 32);
        LocalsMap locals2 = parcelWriter.currentLocals();
        Modifier2 prevApplier3 = ModifierHelper.materialize(parcelWriter, o);
        parcelWriter.startNode();
        if (parcelWriter.inserting) {
            parcelWriter.createNode(property);
        } else {
            parcelWriter.useNode();
        }
        Serializer.set(Properties.policySetter, parcelWriter, box2);
        Serializer.set(Properties.localsSetter, parcelWriter, locals2);
        Exceptions.applyKeyHash(keyHash2, parcelWriter, hashSetter, parcelWriter, Properties.extraSetter);
        Serializer.set(modifierSetter, parcelWriter, prevApplier3);
        CornerShape cornerShape = ((ShapeScheme) parcelWriter.consume(CompositionLocals.localShapes)).cardShape;
        long j2;
        // Each branch opens a replace group with its own key, so the composer tells the two colour
        // reads apart; both are closed by the end(false) below.
        if (isEnabled) {
            parcelWriter.startReplaceGroup(-2120541784);
            j2 = ((ThemeColors) parcelWriter.consume(ThemeTokens.localColors)).activeColor;
        } else {
            parcelWriter.startReplaceGroup(-2120540257);
            j2 = ((ThemeColors) parcelWriter.consume(ThemeTokens.localColors)).inactiveColor;
        }
        parcelWriter.end(false);
        long forScale = j2;
        long j3 = 0;
        BorderLine indicator;
        // With showIcon false, an empty group keeps the group structure even, and a null indicator
        // means the surface has no border.
        if (!(this.showIcon)) {
            parcelWriter.startReplaceGroup(-1312186043);
            parcelWriter.end(false);
            indicator = null;
        } else {
            parcelWriter.startReplaceGroup(-2120538125);
            indicator = CollectionUtils2.border(1.0f, ((ThemeColors) parcelWriter.consume(ThemeTokens.localColors)).outlineColor);
            parcelWriter.end(false);
        }
        AsyncAction trailingIcon;
        // The surface gets the enabled-dependent colour and 0 as its second colour; trailingIcon
        // is captured in a local so the icon button below can reuse it.
        SurfaceContainer.show(null, cornerShape, forScale, j3, 0.0f, 0.0f, indicator, ModifierUtils.composableLambda(1625886909, new ToggleRow(this.leadingIcon, trailingIcon = this.trailingIcon, this.label, 10), parcelWriter), parcelWriter, 12582912, 57);
        // Closes the surface's box node; the end box that follows is a sibling inside the outer
        // box.
        parcelWriter.end(true);

        Modifier2 o2 = boxScope.align(SizeModifiers.size(emptyModifier, 46.0f), end);
        LayoutPolicy box3 = BoxLayout.policyFor(Alignments.start, false);
        long keyState3 = parcelWriter.compoundKeyHash;
        int keyHash3 = (int) (keyState3 ^ keyState3 >>> 32);
        LocalsMap locals3 = parcelWriter.currentLocals();
        Modifier2 prevApplier4 = ModifierHelper.materialize(parcelWriter, o2);
        parcelWriter.startNode();
        if (parcelWriter.inserting) {
            parcelWriter.createNode(property);
        } else {
            parcelWriter.useNode();
        }
        Serializer.set(Properties.policySetter, parcelWriter, box3);
        Serializer.set(Properties.localsSetter, parcelWriter, locals3);
        Exceptions.applyKeyHash(keyHash3, parcelWriter, hashSetter, parcelWriter, Properties.extraSetter);
        Serializer.set(modifierSetter, parcelWriter, prevApplier4);
        // Only when checked does the end box get an icon button, with trailingIcon as its first
        // argument and an IndicatorIcon over state as its content.
        if (isChecked) {
            parcelWriter.startReplaceGroup(-274709893);
            SettingsSection.iconButton(trailingIcon, null, false, null, null, ModifierUtils.composableLambda(-2014357496, new IndicatorIcon(this.state, 0), parcelWriter), parcelWriter, 1572864, 62);
        } else {
            parcelWriter.startReplaceGroup(-280142271);
        }
        // Closes whichever replace group the checked branch opened.
        parcelWriter.end(false);
        // These two node ends close the end box and then the outer box opened first.
        parcelWriter.end(true);
        parcelWriter.end(true);
        return Unit.INSTANCE;
    }

    public ToggleContent(boolean checked, boolean enabled, boolean showIcon, AsyncAction leadingIcon, AsyncAction trailingIcon, TextSource label, IndicatorModel state) {
        this.checked = checked;
        this.enabled = enabled;
        this.showIcon = showIcon;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.label = label;
        this.state = state;
    }
}

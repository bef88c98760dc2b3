/*
 * Renders a horizontal row of a 24-unit icon, a 12-unit-wide spacer and the stored text, using the
 * composer passed to render. The mode chosen at construction picks the icon resource and its tint:
 * mode 0 uses the fixed Colors.tint, and any other mode uses the accent read from the palette
 * local. Both branches run the same sequence. They ask the composer whether to run, start a node,
 * create or reuse it, write its policy, locals, hash and modifier, emit the children and end the
 * node. Otherwise they skip the whole group.
 */
package unnamed;

public final class ComposeContent implements TriFunction {

    /**
     * Picks the branch in render: 0 selects the first icon with a fixed tint, and any other value
     * selects the second icon tinted with the palette accent.
     */
    public final int mode;
    public final String text;

    public ComposeContent(String str, int i) {
        this.mode = i;
        this.text = str;
    }

    @Override
    public final Object render(Object obj, Object obj2, Object obj3) {
        ComposeSession composer;
        Modifier2 fh2Var;
        Dimens dimens = Dimens.INSTANCE;
        switch (this.mode) {
            case 0: {
                composer = (ComposeSession) obj2;
                int intValue = ((Integer) obj3).intValue();
                // Bit 0 of the flags is forwarded, and the second argument is false only when bits
                // 0 and 4 together read exactly 16. For example, 16 gives false, while 0, 1 and 17
                // give true. When shouldExecute returns false, the group is skipped in the else
                // branch.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    RowAlignment alignment = Alignments.center;
                    RowPolicy rowPolicy = PainterDefaults.measurePolicy(Arrangements.start, alignment, composer, 48);
                    long j = composer.keyHash;
                    // Folds the 64-bit key hash into an int by XORing its high and low halves; for
                    // example, 0x0000000100000002 becomes 3.
                    int intBitsToFloat = (int) (j >>> 32 ^ j);
                    LocalMap l = composer.currentLocals();
                    fh2Var = ModifierHelper.materialize(composer, dimens);
                    NodeFactory factory = ThemeTokens.factory;
                    // startNode is matched by endNode(true) at the end of this branch, and the
                    // property writes in between apply to the node it opens.
                    composer.startNode();
                    // While inserting, a new node is built from the factory; otherwise the node
                    // already at this position is reused.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelper.set(ThemeTokens.setPolicy, composer, rowPolicy);
                    ComposeHelper.set(ThemeTokens.setLocals, composer, l);
                    ComposeHelper.set(ThemeTokens.setHash, composer, Integer.valueOf(intBitsToFloat));
                    ComposeHelper.apply(ThemeTokens.hashUpdater, composer);
                    ComposeHelper.set(ThemeTokens.setModifier, composer, fh2Var);
                    ImagePainter x = PainterResources.load(2131230826, composer, 6);
                    fh2Var = SizeModifiers.size(dimens, 24.0f);
                    long j2 = Colors.tint;
                    // Draws the icon at 24 units with a TintFilter built from the fixed
                    // Colors.tint; the two trailing ints are passed through as given.
                    SettingsSection.image(x, fh2Var, null, null, 0.0f, new TintFilter(j2, 5), composer, 1573304, 56);
                    // Puts a 12-unit-wide spacer between the icon and the text.
                    FontFileUtils.writeNodeState(composer, SizeModifiers.width(dimens, 12.0f));
                    // The text style is read from the ContentColor local in effect here, so the
                    // text follows whatever the enclosing content provides.
                    TextStyleSpec textStyle = ((TextColorHolder) composer.consume(ContentColor.local)).textStyle;
                    CopyrightText.text(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131070);
                    composer.endNode(true);
                } else {
                    // No node is started on this path, so no endNode is needed.
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            default: {
                composer = (ComposeSession) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                if (composer.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    RowAlignment alignment = Alignments.center;
                    RowPolicy rowPolicy = PainterDefaults.measurePolicy(Arrangements.start, alignment, composer, 48);
                    long j = composer.keyHash;
                    int intBitsToFloat = (int) (j >>> 32 ^ j);
                    LocalMap l = composer.currentLocals();
                    fh2Var = ModifierHelper.materialize(composer, dimens);
                    NodeFactory factory = ThemeTokens.factory;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelper.set(ThemeTokens.setPolicy, composer, rowPolicy);
                    ComposeHelper.set(ThemeTokens.setLocals, composer, l);
                    ComposeHelper.set(ThemeTokens.setHash, composer, Integer.valueOf(intBitsToFloat));
                    ComposeHelper.apply(ThemeTokens.hashUpdater, composer);
                    ComposeHelper.set(ThemeTokens.setModifier, composer, fh2Var);
                    ImagePainter painter = PainterResources.load(2131230937, composer, 6);
                    // Unlike mode 0, the tint comes from the palette local's accent, so it follows
                    // whichever palette is provided.
                    long color = ((ColorPalette) composer.consume(Palettes.local)).accent;
                    Modifier2 modifier = SizeModifiers.size(dimens, 24.0f);
                    TintFilter tintFilter = new TintFilter(color, 5);
                    SettingsSection.image(painter, modifier, null, null, 0.0f, tintFilter, composer, 440, 56);
                    FontFileUtils.writeNodeState(composer, SizeModifiers.width(dimens, 12.0f));
                    TextStyleSpec textStyle = ((TextColorHolder) composer.consume(ContentColor.local)).textStyle;
                    String str = this.text;
                    CopyrightText.text(str, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131070);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}

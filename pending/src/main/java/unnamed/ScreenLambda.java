/*
 * Holds one of twenty UI bodies selected by index, each drawing a button, menu item or other
 * control wired to the single ActionSupplier in content. invoke casts its arguments to the
 * ParcelWriter and the changed flags, then lets index pick the body. Most bodies run only when
 * shouldExecute allows and otherwise skip to their group end. Some wrap content in a cached action
 * that is rebuilt only when content changes or nothing is cached; the rest pass content straight
 * through.
 */
package unnamed;

public final class ScreenLambda implements FoldOperation {
    /**
     * Values 0 through 18 pick a case in invoke, and any other value falls through to the body
     * after the switch.
     */
    public final int index;
    /**
     * The one action every body uses, either directly or inside a cached wrapper.
     */
    public final ActionSupplier content;

    // Always selects the case 15 content; the int argument is not used.
    public ScreenLambda(int v, ActionSupplier actionSupplier) {
        this.index = 15;
        this.content = actionSupplier;
    }

    /**
     * The byte parameter is never read; it makes this signature differ from the (int,
     * ActionSupplier) constructor.
     */
    public ScreenLambda(ActionSupplier actionSupplier, int v, byte marker) {
        this.index = v;
        this.content = actionSupplier;
    }

    @Override
    public Object invoke(Object obj0, Object obj1) {
        ParcelWriter parcelWriter = (ParcelWriter) obj0;
        // This unboxing cast throws if obj1 is null or not an Integer.
        int changed = (int) obj1;
        // z3 and z feed the ternaries below, which make the second shouldExecute argument equal to
        // (changed & 3) != 2.
        boolean z3 = true;
        boolean z = false;
        switch(this.index) {
            case 0: {
                // The second argument is false only when the low two bits of changed are exactly
                // 2: changed 2 gives false, while 0, 1 and 3 give true. The same test guards every
                // body except case 15.
                if (parcelWriter.shouldExecute(changed & 1, ((changed & 3) != 2))) {
                    // Case 0 builds a padded layout node by hand, using the measure policy from
                    // Layouts.measurePolicy, and then places a button inside it.
                    Modifier modifierA = ModifierSpecs.padding(ModifierCompanion.instance, 0.0f, 12.0f, 1);
                    LayoutPolicy layouts = Layouts.measurePolicy(Alignments.boxAlignment, false);
                    long l = parcelWriter.compoundKeyHash;
                    // Folds the 64-bit key hash into an int by XOR of its halves, so
                    // 0x0000000100000002 gives 1 ^ 2 = 3.
                    int long2Int = (int) (l ^ (l >>> 32));
                    FloatValue variadicParamValue = parcelWriter.currentLocalMap();
                    // The modifier is materialized and the local map read before the node is
                    // started, so both values exist when the set calls below run.
                    Modifier modifierA2 = LayoutHelper.materialize(parcelWriter, modifierA);
                    SemanticsKeys.companion.getClass();
                    Property property = Properties.factory;
                    parcelWriter.startReusableNode();
                    // A new node is created only while the writer is inserting; otherwise the
                    // existing node is reused. The set calls that follow apply in both cases.
                    if (parcelWriter.inserting) {
                        parcelWriter.createNode(property);
                    } else {
                        parcelWriter.useNode();
                    }
                    Serializer.set(Properties.setPolicy, parcelWriter, layouts);
                    Serializer.set(Properties.setLocalMap, parcelWriter, variadicParamValue);
                    Integer long2Int1 = long2Int;
                    Serializer.set(Properties.setKeyHash, parcelWriter, long2Int1);
                    Serializer.update(Properties.nodeUpdate, parcelWriter);
                    Serializer.set(Properties.setModifier, parcelWriter, modifierA2);
                    boolean zChanged = parcelWriter.changed(this.content);
                    Object obj4 = parcelWriter.rememberedValue();
                    // The IndexedAction around content is rebuilt only when content changed or the
                    // slot is still empty.
                    if (zChanged || obj4 == Sentinels.empty) {
                        obj4 = new IndexedAction(11, this.content);
                        parcelWriter.updateRememberedValue(obj4);
                    }
                    // The click goes to the cached action, and the content slot is
                    // boxButtonContent.
                    ContextUtils.button((ActionSupplier) obj4, null, false, null, null, null, null, PlaybackActivityKt.boxButtonContent, parcelWriter, 0x30000000, 510);
                    // Closes the node group opened by startReusableNode above.
                    parcelWriter.end(true);
                } else {
                    parcelWriter.skipToGroupEnd();
                }
                return Unit.instance;
            }
            case 1: {
                if (parcelWriter.shouldExecute(changed & 1, ((changed & 3) == 2 ? z : z3))) {
                    // Cases 1 and 2 show a menu item with a string resource label, an icon and a
                    // cached IndexedAction for the click. They differ only in the resource, the
                    // icon and the first IndexedAction argument, 6 or 9.
                    String intResource = StringResources.stringResource(2131689857, parcelWriter);
                    ComposableContent menuIcon = MathUtils.primaryIcon;
                    boolean zChanged2 = parcelWriter.changed(this.content);
                    Object nativeParent = parcelWriter.rememberedValue();
                    if (zChanged2 || nativeParent == Sentinels.empty) {
                        nativeParent = new IndexedAction(6, this.content);
                        parcelWriter.updateRememberedValue(nativeParent);
                    }
                    Bounds.menuItem(intResource, null, 0L, null, null, false, menuIcon, (ActionSupplier) nativeParent, parcelWriter, 0x180000, 0x3E);
                } else {
                    parcelWriter.skipToGroupEnd();
                }
                return Unit.instance;
            }
            case 2: {
                if (parcelWriter.shouldExecute(changed & 1, ((changed & 3) == 2 ? z : z3))) {
                    String intResource1 = StringResources.stringResource(2131689548, parcelWriter);
                    ComposableContent menuIcon = MathUtils.secondaryIcon;
                    boolean zChanged3 = parcelWriter.changed(this.content);
                    Object nativeParent1 = parcelWriter.rememberedValue();
                    if (zChanged3 || nativeParent1 == Sentinels.empty) {
                        nativeParent1 = new IndexedAction(9, this.content);
                        parcelWriter.updateRememberedValue(nativeParent1);
                    }
                    Bounds.menuItem(intResource1, null, 0L, null, null, false, menuIcon, (ActionSupplier) nativeParent1, parcelWriter, 0x180000, 0x3E);
                } else {
                    parcelWriter.skipToGroupEnd();
                }
                return Unit.instance;
            }
            case 3: {
                if (parcelWriter.shouldExecute(changed & 1, ((changed & 3) == 2 ? z : z3))) {
                    ComposableContent buttonContent = SemanticsChecks.primaryContent;
                    // Passes content itself as the click action, with no cached wrapper. Cases 5,
                    // 7, 8, 10, 11, 13, 14, 16 to 18 and the default body do the same with
                    // different content slots; case 5 goes through actionButton instead.
                    ContextUtils.borderedButton(this.content, null, false, null, null, null, buttonContent, parcelWriter, 0x30000000, 510);
                } else {
                    parcelWriter.skipToGroupEnd();
                }
                return Unit.instance;
            }
            case 4: {
                if (parcelWriter.shouldExecute(changed & 1, ((changed & 3) == 2 ? z : z3))) {
                    // Cases 4, 9 and 12 wrap content in a cached action: IndexedAction 10,
                    // IndexedAction 26 and ChangeAction 1 respectively. Each is rebuilt only when
                    // content changes or nothing is cached.
                    boolean zChanged4 = parcelWriter.changed(this.content);
                    Object nativeParent2 = parcelWriter.rememberedValue();
                    if (zChanged4 || nativeParent2 == Sentinels.empty) {
                        nativeParent2 = new IndexedAction(10, this.content);
                        parcelWriter.updateRememberedValue(nativeParent2);
                    }
                    SettingsSection.actionButton((ActionSupplier) nativeParent2, null, false, null, null, PlaybackActivityKt.iconContent, parcelWriter, 0x180000, 0x3E);
                } else {
                    parcelWriter.skipToGroupEnd();
                }
                return Unit.instance;
            }
            case 5: {
                if (parcelWriter.shouldExecute(changed & 1, ((changed & 3) == 2 ? z : z3))) {
                    ComposableContent buttonContent = CoroutineActive.mainContent;
                    SettingsSection.actionButton(this.content, null, false, null, null, buttonContent, parcelWriter, 0x180000, 0x3E);
                } else {
                    parcelWriter.skipToGroupEnd();
                }
                return Unit.instance;
            }
            case 6: {
                if (parcelWriter.shouldExecute(changed & 1, ((changed & 3) == 2 ? z : z3))) {
                    // Passes the default border and the theme's borderColor, read through
                    // LocalColorScheme, to Border.copy.
                    Border border = Border.copy(BorderDefaults.defaultBorder(parcelWriter), 0L, ((ThemeColors) parcelWriter.consume(LocalColorScheme.local)).borderColor, 13);
                    ComposableContent buttonContent = CoroutineActive.borderedContent;
                    // This is the only borderedButton call here with a non-null fifth argument.
                    // Its last flag is 494 instead of 510, and the two values differ only in the
                    // 16 bit.
                    ContextUtils.borderedButton(this.content, null, false, null, border, null, buttonContent, parcelWriter, 0x30000000, 494);
                } else {
                    parcelWriter.skipToGroupEnd();
                }
                return Unit.instance;
            }
            case 7: {
                if (parcelWriter.shouldExecute(changed & 1, ((changed & 3) == 2 ? z : z3))) {
                    ComposableContent buttonContent = CoroutineActive.extraContent;
                    ContextUtils.borderedButton(this.content, null, false, null, null, null, buttonContent, parcelWriter, 0x30000000, 510);
                } else {
                    parcelWriter.skipToGroupEnd();
                }
                return Unit.instance;
            }
            case 8: {
                if (parcelWriter.shouldExecute(changed & 1, ((changed & 3) == 2 ? z : z3))) {
                    ComposableContent buttonContent = ShapeProvider.buttonContent;
                    ContextUtils.borderedButton(this.content, null, false, null, null, null, buttonContent, parcelWriter, 0x30000000, 510);
                } else {
                    parcelWriter.skipToGroupEnd();
                }
                return Unit.instance;
            }
            case 9: {
                if (parcelWriter.shouldExecute(changed & 1, ((changed & 3) == 2 ? z : z3))) {
                    boolean zChanged6 = parcelWriter.changed(this.content);
                    Object nativeParent3 = parcelWriter.rememberedValue();
                    if (zChanged6 || nativeParent3 == Sentinels.empty) {
                        nativeParent3 = new IndexedAction(26, this.content);
                        parcelWriter.updateRememberedValue(nativeParent3);
                    }
                    ContextUtils.borderedButton((ActionSupplier) nativeParent3, null, false, null, null, null, SemanticsChecks.secondaryContent, parcelWriter, 0x30000000, 510);
                } else {
                    parcelWriter.skipToGroupEnd();
                }
                return Unit.instance;
            }
            case 10: {
                if (parcelWriter.shouldExecute(changed & 1, ((changed & 3) == 2 ? z : z3))) {
                    ComposableContent buttonContent = ArrayCopy.buttonContent;
                    ContextUtils.borderedButton(this.content, null, false, null, null, null, buttonContent, parcelWriter, 0x30000000, 510);
                } else {
                    parcelWriter.skipToGroupEnd();
                }
                return Unit.instance;
            }
            case 11: {
                if (parcelWriter.shouldExecute(changed & 1, ((changed & 3) == 2 ? z : z3))) {
                    ComposableContent buttonContent = CoroutineUtils.buttonContent;
                    ContextUtils.borderedButton(this.content, null, false, null, null, null, buttonContent, parcelWriter, 0x30000000, 510);
                } else {
                    parcelWriter.skipToGroupEnd();
                }
                return Unit.instance;
            }
            case 12: {
                if (parcelWriter.shouldExecute(changed & 1, ((changed & 3) == 2 ? z : z3))) {
                    boolean zChanged8 = parcelWriter.changed(this.content);
                    Object nativeParent4 = parcelWriter.rememberedValue();
                    if (zChanged8 || nativeParent4 == Sentinels.empty) {
                        nativeParent4 = new ChangeAction(1, this.content);
                        parcelWriter.updateRememberedValue(nativeParent4);
                    }
                    SettingsSection.actionButton((ActionSupplier) nativeParent4, null, false, null, null, DelayUtil.secondaryContent, parcelWriter, 0x180000, 0x3E);
                } else {
                    parcelWriter.skipToGroupEnd();
                }
                return Unit.instance;
            }
            case 13: {
                if (parcelWriter.shouldExecute(changed & 1, ((changed & 3) == 2 ? z : z3))) {
                    ComposableContent buttonContent = FlowUtils.primaryContent;
                    ContextUtils.borderedButton(this.content, null, false, null, null, null, buttonContent, parcelWriter, 0x30000000, 510);
                } else {
                    parcelWriter.skipToGroupEnd();
                }
                return Unit.instance;
            }
            case 14: {
                if (parcelWriter.shouldExecute(changed & 1, ((changed & 3) == 2 ? z : z3))) {
                    ComposableContent buttonContent = FlowUtils.secondaryContent;
                    ContextUtils.borderedButton(this.content, null, false, null, null, null, buttonContent, parcelWriter, 0x30000000, 510);
                } else {
                    parcelWriter.skipToGroupEnd();
                }
                return Unit.instance;
            }
            case 15: {
                ((Integer) obj1).getClass();
                DividerHelper.show(this.content, parcelWriter, Sizes.changedFlags(7));
                return Unit.instance;
            }
            case 16: {
                if (parcelWriter.shouldExecute(changed & 1, ((changed & 3) == 2 ? z : z3))) {
                    ComposableContent buttonContent = Bounds.primaryContent;
                    ContextUtils.borderedButton(this.content, null, false, null, null, null, buttonContent, parcelWriter, 0x30000000, 510);
                } else {
                    parcelWriter.skipToGroupEnd();
                }
                return Unit.instance;
            }
            case 17: {
                if (parcelWriter.shouldExecute(changed & 1, ((changed & 3) == 2 ? z : z3))) {
                    ComposableContent buttonContent = Bounds.secondaryContent;
                    ContextUtils.borderedButton(this.content, null, false, null, null, null, buttonContent, parcelWriter, 0x30000000, 510);
                } else {
                    parcelWriter.skipToGroupEnd();
                }
                return Unit.instance;
            }
            case 18: {
                if (parcelWriter.shouldExecute(changed & 1, ((changed & 3) == 2 ? z : z3))) {
                    ComposableContent buttonContent = ContextUtils.primaryContent;
                    ContextUtils.borderedButton(this.content, null, false, null, null, null, buttonContent, parcelWriter, 0x30000000, 510);
                } else {
                    parcelWriter.skipToGroupEnd();
                }
                return Unit.instance;
            }
        }
        // Default body for every index outside 0 to 18, guarded by the same skip test as the
        // cases.
        if (parcelWriter.shouldExecute(changed & 1, ((changed & 3) == 2 ? z : z3))) {
            ComposableContent buttonContent = ContextUtils.secondaryContent;
            ContextUtils.borderedButton(this.content, null, false, null, null, null, buttonContent, parcelWriter, 0x30000000, 510);
        } else {
            parcelWriter.skipToGroupEnd();
        }
        return Unit.instance;
    }
}

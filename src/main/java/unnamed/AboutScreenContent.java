/*
 * Emits one of several groups of screen rows, chosen by the caseIndex given at construction, as a
 * two-argument function of a Composer and an Integer change mask. Each branch first asks the
 * composer whether it must run. If not, it skips to the end of the group; otherwise it emits rows
 * through Bounds.item, Bounds.itemWithIcon or SettingsSection.section, or calls other render
 * helpers. Click handlers are NavigationAction or PrivacyClickHandler objects wrapping the stored
 * Context with a per-row code. They are kept in the composer's remembered slots and rebuilt only
 * when the Context changes. Every path returns Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import app.eleven.com.fastfiletransfer.ui.LoginInWithAppleActivity;
import app.eleven.com.fastfiletransfer.ui.LoginWebViewActivity;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * One class serves many row groups: the branch is fixed by caseIndex, so each instance always
 * renders the same group.
 */
public final class AboutScreenContent implements Function2 {
    /**
     * Selects the switch branch; 0 to 17 have their own cases and any other value, including
     * negatives, falls to the default branch.
     */
    public final int caseIndex;
    /**
     * Passed to every click handler created here and compared by the composer to decide whether
     * remembered handlers must be rebuilt.
     */
    public final Context context;

    public AboutScreenContent(Context context, int caseIndex) {
        this.caseIndex = caseIndex;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Every branch follows the same shape: test shouldExecute, emit, or else skipToGroupEnd,
        // then return Unit.
        switch (this.caseIndex) {
            case 0: {
                // The second argument is false only when the low two bits of the mask equal
                // exactly 2; for example, mask 2 gives false while 0, 1 and 3 give true. Bit 0 is
                // passed separately as the first argument.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    String stringResource = StringResources.stringResource(2131689566, composer);
                    // Remember pattern: the slot's value is reused across runs and replaced only
                    // if the Context changed or the slot is still empty, so the click handler
                    // object stays the same between runs.
                    boolean changed = composer.changed(context);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == ComposerCompanion.Empty) {
                        // Code 2 tells NavigationAction which action this row performs; each row
                        // in this class uses its own code.
                        rememberedValue = new NavigationAction(context, 2);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The last int, 494, is 510 with bit 4 (value 16) cleared, which lines up with
                    // the fifth argument being given here while it is null in the 510 calls. The
                    // mask 24576 sets bits 13 and 14.
                    Bounds.item(stringResource, null, 0L, null, "26.10.0", null, false, false, null, (Function0) rememberedValue, composer, 24576, 494);
                    String stringResource2 = StringResources.stringResource(2131689853, composer);
                    boolean changed2 = composer.changed(context);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == ComposerCompanion.Empty) {
                        rememberedValue2 = new NavigationAction(context, 3);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    // Mask 510 has bits 1 to 8 set, used where only the title and click handler
                    // are supplied.
                    Bounds.item(stringResource2, null, 0L, null, null, null, false, false, null, (Function0) rememberedValue2, composer, 0, 510);
                } else {
                    // Taken when shouldExecute returns false: the composer keeps what this group
                    // emitted earlier instead of rebuilding it.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                // Two rows whose fifth and seventh arguments are given, each opening its own
                // action (codes 7 and 8).
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    String stringResource = StringResources.stringResource(2131689599, composer);
                    boolean changed = composer.changed(context);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == ComposerCompanion.Empty) {
                        rememberedValue = new NavigationAction(context, 7);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // 430 is 510 minus 80, clearing bits 4 and 6, which line up with the fifth and
                    // seventh arguments being supplied; 1572864 sets bits 19 and 20.
                    Bounds.item(stringResource, null, 0L, null, "support@mail.example", null, true, false, null, (Function0) rememberedValue, composer, 1572864, 430);
                    String stringResource2 = StringResources.stringResource(2131689600, composer);
                    boolean changed2 = composer.changed(context);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == ComposerCompanion.Empty) {
                        rememberedValue2 = new NavigationAction(context, 8);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Bounds.item(stringResource2, null, 0L, null, "123456789", null, true, false, null, (Function0) rememberedValue2, composer, 1572864, 430);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                // Two plain rows with only a title and a click handler, codes 4 and 5.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    String stringResource = StringResources.stringResource(2131689904, composer);
                    boolean changed = composer.changed(context);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == ComposerCompanion.Empty) {
                        rememberedValue = new NavigationAction(context, 4);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Bounds.item(stringResource, null, 0L, null, null, null, false, false, null, (Function0) rememberedValue, composer, 0, 510);
                    String stringResource2 = StringResources.stringResource(2131689903, composer);
                    boolean changed2 = composer.changed(context);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == ComposerCompanion.Empty) {
                        rememberedValue2 = new NavigationAction(context, 5);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Bounds.item(stringResource2, null, 0L, null, null, null, false, false, null, (Function0) rememberedValue2, composer, 0, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                // Two rows followed by a hand-built row node holding a single text; this is the
                // only branch that creates a layout node directly.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    String stringResource = StringResources.stringResource(2131689544, composer);
                    boolean changed = composer.changed(context);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == ComposerCompanion.Empty) {
                        rememberedValue = new NavigationAction(context, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Bounds.item(stringResource, null, 0L, null, "粤ICP备00000000号-1A", null, false, false, null, (Function0) rememberedValue, composer, 0, 494);
                    String stringResource2 = StringResources.stringResource(2131689803, composer);
                    boolean changed2 = composer.changed(context);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == ComposerCompanion.Empty) {
                        rememberedValue2 = new NavigationAction(context, 1);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Bounds.item(stringResource2, null, 0L, null, null, null, false, false, null, (Function0) rememberedValue2, composer, 0, 510);
                    // Row node holding the copyright line
                    CoroutineContextLike modifier = LayoutDefaults.padding(Dimens.standard, 16.0f, 12.0f);
                    // The measure policy is computed before the node starts, then attached to the
                    // node by the setter below.
                    RowMeasurer measurer = RowLayouts.rowMeasurer(LayoutDefaults.arrangement, Alignments.verticalAlignment, composer, 0);
                    long keyHash = composer.compoundKeyHash;
                    // Folds the 64-bit key hash into an int by XOR-ing its high and low halves;
                    // for example, 0x0000000100000002 becomes 1 ^ 2 = 3.
                    int hash = (int) (keyHash ^ keyHash >>> 32);
                    LocalsMap locals = composer.currentLocals();
                    // Materialized before startReusableNode so the result is ready to attach as
                    // soon as the node exists.
                    CoroutineContextLike materialized = ModifierMaterializer.materialize(composer, modifier);
                    NodeFactory factory = NodeSetters.nodeFactory;
                    // On first composition the node is created from the factory; on later runs the
                    // existing node is reused, and the setters below then update its properties.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // Setters run in order: measure policy, locals, key hash, key hash applier,
                    // then the modifier, all on the node just started.
                    NodeUpdater.set(NodeSetters.measurePolicySetter, composer, measurer);
                    NodeUpdater.set(NodeSetters.localsSetter, composer, locals);
                    Integer hashValue = hash;
                    NodeUpdater.set(NodeSetters.keyHashSetter, composer, hashValue);
                    NodeUpdater.update(NodeSetters.keyHashApplier, composer);
                    NodeUpdater.set(NodeSetters.modifierSetter, composer, materialized);
                    // Calendar.get(1) reads Calendar.YEAR, so the year is the current one on the
                    // device each time this branch runs.
                    TextRenderer.copyrightText("Copyright © " + Calendar.getInstance().get(1) + " Example Studio", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ColorValue) composer.consume(ContentColor.INSTANCE)).value, composer, 0, 0, 131070);
                    // Closes the node opened by startReusableNode; the text above becomes its
                    // child.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                // Branches 4 and 6 to 15 each emit one SettingsSection with a distinct handler
                // code and icon value; the trailing 62 and 1572864 are the same in all of them.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed = composer.changed(context);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == ComposerCompanion.Empty) {
                        rememberedValue = new NavigationAction(context, 6);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    SettingsSection.section((Function0) rememberedValue, null, false, null, null, SettingsSection.icon1, composer, 1572864, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Title and subtitle strings are looked up before the remember check so they
                    // update with the current resources.
                    String stringResource = StringResources.stringResource(2131689501, composer);
                    String stringResource2 = StringResources.stringResource(2131689963, composer);
                    RoundedCornerShape roundedCornerShape = NavigationUtils.defaultShape;
                    boolean changed = composer.changed(context);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == ComposerCompanion.Empty) {
                        rememberedValue = new NavigationAction(context, 9);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // Uses the rounded shape and a row with icon, unlike the plain items in the
                    // other branches.
                    Bounds.itemWithIcon(stringResource, null, 0L, null, stringResource2, false, roundedCornerShape, (Function0) rememberedValue, composer, 1572864, 46);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                // Same single-section pattern as branch 4, with code 10 and CoroutineActive.icon.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed = composer.changed(context);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == ComposerCompanion.Empty) {
                        rememberedValue = new NavigationAction(context, 10);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    SettingsSection.section((Function0) rememberedValue, null, false, null, null, CoroutineActive.icon, composer, 1572864, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                // Code 13 with ShapeProvider.small as the section content.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed = composer.changed(context);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == ComposerCompanion.Empty) {
                        rememberedValue = new NavigationAction(context, 13);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    SettingsSection.section((Function0) rememberedValue, null, false, null, null, ShapeProvider.small, composer, 1572864, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed = composer.changed(context);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == ComposerCompanion.Empty) {
                        rememberedValue = new NavigationAction(context, 15);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    SettingsSection.section((Function0) rememberedValue, null, false, null, null, CollectionUtils2.defaultCollection, composer, 1572864, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                // Code 16 with ContextUtils.defaultContext.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed = composer.changed(context);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == ComposerCompanion.Empty) {
                        rememberedValue = new NavigationAction(context, 16);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    SettingsSection.section((Function0) rememberedValue, null, false, null, null, ContextUtils.defaultContext, composer, 1572864, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed = composer.changed(context);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == ComposerCompanion.Empty) {
                        rememberedValue = new NavigationAction(context, 18);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    SettingsSection.section((Function0) rememberedValue, null, false, null, null, SettingsSection.icon2, composer, 1572864, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed = composer.changed(context);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == ComposerCompanion.Empty) {
                        rememberedValue = new NavigationAction(context, 20);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    SettingsSection.section((Function0) rememberedValue, null, false, null, null, CheckDefaults.defaultCheck, composer, 1572864, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                // Code 22 with LayoutDefaults.defaultKey.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed = composer.changed(context);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == ComposerCompanion.Empty) {
                        rememberedValue = new NavigationAction(context, 22);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    SettingsSection.section((Function0) rememberedValue, null, false, null, null, LayoutDefaults.defaultKey, composer, 1572864, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                int stability = LoginInWithAppleActivity.$stable;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed = composer.changed(context);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == ComposerCompanion.Empty) {
                        rememberedValue = new NavigationAction(context, 23);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    SettingsSection.section((Function0) rememberedValue, null, false, null, null, SettingsSection.icon3, composer, 1572864, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                int stability = LoginWebViewActivity.$stable;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed = composer.changed(context);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == ComposerCompanion.Empty) {
                        rememberedValue = new NavigationAction(context, 24);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    SettingsSection.section((Function0) rememberedValue, null, false, null, null, NavigationUtils.back, composer, 1572864, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                // Code 25 with ShapeProvider.large, the last of the single-section branches.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed = composer.changed(context);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == ComposerCompanion.Empty) {
                        rememberedValue = new NavigationAction(context, 25);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    SettingsSection.section((Function0) rememberedValue, null, false, null, null, ShapeProvider.large, composer, 1572864, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                // A list of toggles and sub-sections; its first row and an optional second row use
                // PrivacyClickHandler rather than NavigationAction.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    String stringResource = StringResources.stringResource(2131689538, composer);
                    boolean changed = composer.changed(context);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == ComposerCompanion.Empty) {
                        rememberedValue = new PrivacyClickHandler(context, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Bounds.item(stringResource, null, 0L, null, null, null, false, false, null, (Function0) rememberedValue, composer, 0, 510);
                    // API level 33 and above gets an extra row; older devices get none.
                    if (Build.VERSION.SDK_INT >= 33) {
                        // Each branch of the version check opens a replaceable group with its own
                        // key, so the composer does not mix the slots of the two layouts.
                        composer.startReplaceableGroup(1507447044);
                        String stringResource2 = StringResources.stringResource(2131689692, composer);
                        boolean changed2 = composer.changed(context);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changed2 || rememberedValue2 == ComposerCompanion.Empty) {
                            rememberedValue2 = new PrivacyClickHandler(context, 2);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        Bounds.item(stringResource2, null, 0L, null, null, null, false, false, null, (Function0) rememberedValue2, composer, 0, 510);
                    } else {
                        composer.startReplaceableGroup(1501742362);
                    }
                    // This one end closes whichever replaceable group the if or else opened, so
                    // both paths must open exactly one.
                    composer.end(false);
                    NetworkUtils.ClipboardSyncToggle(0, composer);
                    // Wraps the single CoroutineActive.render call in its own group, closed right
                    // after.
                    composer.startReplaceableGroup(1508259554);
                    CoroutineActive.render(0, composer);
                    composer.end(false);
                    // Remaining helpers all receive mask 0 and the same composer and render in
                    // this fixed order.
                    CollectionUtils2.render(0, composer);
                    SpacerHelper.render(0, composer);
                    Clamp.render(0, composer);
                    DividerHelper.render(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                // Header first, then four plain rows with handler codes 26 to 29 in display order.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    HeaderHelper.render(0, composer);
                    String stringResource = StringResources.stringResource(2131689673, composer);
                    boolean changed = composer.changed(context);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == ComposerCompanion.Empty) {
                        rememberedValue = new NavigationAction(context, 26);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Bounds.item(stringResource, null, 0L, null, null, null, false, false, null, (Function0) rememberedValue, composer, 0, 510);
                    String stringResource2 = StringResources.stringResource(2131689908, composer);
                    boolean changed2 = composer.changed(context);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == ComposerCompanion.Empty) {
                        rememberedValue2 = new NavigationAction(context, 27);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Bounds.item(stringResource2, null, 0L, null, null, null, false, false, null, (Function0) rememberedValue2, composer, 0, 510);
                    String stringResource3 = StringResources.stringResource(2131689647, composer);
                    boolean changed3 = composer.changed(context);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changed3 || rememberedValue3 == ComposerCompanion.Empty) {
                        rememberedValue3 = new NavigationAction(context, 28);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    Bounds.item(stringResource3, null, 0L, null, null, null, false, false, null, (Function0) rememberedValue3, composer, 0, 510);
                    String stringResource4 = StringResources.stringResource(2131689499, composer);
                    boolean changed4 = composer.changed(context);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (changed4 || rememberedValue4 == ComposerCompanion.Empty) {
                        rememberedValue4 = new NavigationAction(context, 29);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    Bounds.item(stringResource4, null, 0L, null, null, null, false, false, null, (Function0) rememberedValue4, composer, 0, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Reached for caseIndex values without their own case: seven helper renders followed
            // by one row that has a subtitle.
            default: {
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Preconditions.render(0, composer);
                    MediaUtils.AuthSettingsSection(0, composer);
                    CoroutineUtils.render(0, composer);
                    NavHelper.render(0, composer);
                    NavigationUtils.render(0, composer);
                    ArrayCopy.render(0, composer);
                    CollectionUtils2.renderEntry(0, composer);
                    String stringResource = StringResources.stringResource(2131689502, composer);
                    String stringResource2 = StringResources.stringResource(2131689503, composer);
                    boolean changed = composer.changed(context);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == ComposerCompanion.Empty) {
                        rememberedValue = new PrivacyClickHandler(context, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // 374 clears bits 3 and 7 of 510, which line up with the fourth argument (the
                    // subtitle) and the eighth argument (true) being supplied; 12582912 sets bits
                    // 22 and 23.
                    Bounds.item(stringResource, null, 0L, stringResource2, null, null, false, true, null, (Function0) rememberedValue, composer, 12582912, 374);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}

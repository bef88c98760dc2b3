/*
 * Builds settings-screen UI in a Compose-style runtime: the user row, a log-size card with a
 * bottom sheet, the access-option and directory-access screens, a directory dialog and a popup
 * host. It also holds runtime helpers for composition-local providers, layout-node emission,
 * coroutine resumption, a component dependency check and text-range adjustment. Each composable
 * follows one cycle. It opens a restart group and combines the caller's changed bits with fresh
 * comparisons to choose between running and skipToGroupEnd. It caches states and callbacks through
 * rememberedValue/updateRememberedValue, checked against Sentinels.EMPTY. It then closes the group
 * and attaches a restart block that repeats the call with the same arguments.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.eleven.com.fastfiletransfer.preference.AccessOption;
import app.eleven.com.fastfiletransfer.preference.AccessSetting;
import app.eleven.com.fastfiletransfer.preference.Directory;
import app.eleven.com.fastfiletransfer.repo.models.User;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public abstract class ComposeHelpers {
    public static final int SMALL_SIZE;
    public static final int MEDIUM_SIZE;
    public static StateHolder currentState;
    /**
     * Filled by getCloseIcon on its first call and returned as is afterwards; null until then.
     */
    public static VectorIcon cachedCloseIcon;
    public static BitmapImage cachedImage;
    public static Registry defaultRegistry;
    public static ScopeHolder defaultScope;
    public static final int DEFAULT_SPACING;
    /**
     * Framework attribute ids for vector, group, path and clip-path elements; each list starts
     * with android.R.attr.name, and the clip-path list holds only name and pathData.
     */
    public static final int[] VECTOR_ATTRIBUTES;
    public static final int[] GROUP_ATTRIBUTES;
    public static final int[] PATH_ATTRIBUTES;
    public static final int[] CLIP_PATH_ATTRIBUTES;
    /**
     * NO_USER_CONTENT is the trailing content UserNameLabel passes when there is no user; each
     * block pairs a fixed integer key with a lambda instance.
     */
    public static final ComposableBlock NO_USER_CONTENT;
    public static final ComposableBlock DEFAULT_CONTENT;
    public static final ComposableBlock ALTERNATE_CONTENT;
    public static final ComposableBlock SECONDARY_CONTENT;
    public static final ComposableBlock TERTIARY_CONTENT;
    public static final NamedMarker UNDEFINED_STATE;
    public static final NamedMarker REUSABLE_CLAIMED_STATE;
    public static final WrapperValue DEFAULT_FLOW;
    /**
     * One shared holder whose three fields are all null.
     */
    public static final StateHolder EMPTY_STATE;
    /**
     * Shared zero-length array, so a caller that needs an empty trace doesn't allocate one.
     */
    public static final StackTraceElement[] EMPTY_STACK_TRACE;
    public static final ColorRole ON_SURFACE_VARIANT_COLOR;
    public static final float DISABLED_ALPHA;
    /**
     * Fixed lists of event and parameter names; ad_impression appears in the first list and is the
     * sole entry of AD_IMPRESSION_EVENTS.
     */
    public static final String[] ANALYTICS_RESERVED_EVENTS;
    public static final String[] AD_IMPRESSION_EVENTS;
    public static final String[] RESERVED_PARAM_PREFIXES;
    public static final String[] ECOMMERCE_EVENTS;

    static {
        // Every final field gets its value here, in textual order; the ComposableBlock, marker and
        // holder objects are created once when the class loads and are shared by all callers.
        SMALL_SIZE = 10;
        MEDIUM_SIZE = 12;
        DEFAULT_SPACING = 9;
        VECTOR_ATTRIBUTES = new int[]{android.R.attr.name, android.R.attr.tint, android.R.attr.height,
                android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
                android.R.attr.viewportWidth, android.R.attr.viewportHeight};
        GROUP_ATTRIBUTES = new int[]{android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
                android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX,
                android.R.attr.translateY};
        PATH_ATTRIBUTES = new int[]{android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
                android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
                android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
                android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
                android.R.attr.fillAlpha, android.R.attr.fillType};
        CLIP_PATH_ATTRIBUTES = new int[]{android.R.attr.name, android.R.attr.pathData};
        PlaceholderContent placeholder = new PlaceholderContent(0);
        NO_USER_CONTENT = new ComposableBlock(-1377040227, placeholder, false);
        PlaceholderContent placeholder1 = new PlaceholderContent(1);
        new ComposableBlock(-1443725199, placeholder1, false);
        DefaultContentLambda defaultContent = new DefaultContentLambda(0);
        DEFAULT_CONTENT = new ComposableBlock(636288403, defaultContent, false);
        DefaultContentLambda defaultContent1 = new DefaultContentLambda(1);
        ALTERNATE_CONTENT = new ComposableBlock(-1357803046, defaultContent1, false);
        IndexedContentLambda indexedContent = new IndexedContentLambda(22);
        SECONDARY_CONTENT = new ComposableBlock(386350783, indexedContent, false);
        IndexedContentLambda indexedContent1 = new IndexedContentLambda(23);
        TERTIARY_CONTENT = new ComposableBlock(1553375426, indexedContent1, false);
        UNDEFINED_STATE = new NamedMarker("UNDEFINED", 3);
        REUSABLE_CLAIMED_STATE = new NamedMarker("REUSABLE_CLAIMED", 3);
        IndexedFunction function = new IndexedFunction(17);
        DEFAULT_FLOW = new WrapperValue(3, function);
        EMPTY_STATE = new StateHolder(null, null, null);
        EMPTY_STACK_TRACE = new StackTraceElement[0];
        ON_SURFACE_VARIANT_COLOR = ColorRole.OnSurfaceVariant;
        DISABLED_ALPHA = 0.38F;
        ANALYTICS_RESERVED_EVENTS = new String[]{"ad_activeview", "ad_click", "ad_exposure", "ad_query", "ad_reward",
                "adunit_exposure", "app_clear_data", "app_exception", "app_remove", "app_store_refund",
                "app_store_subscription_cancel", "app_store_subscription_convert", "app_store_subscription_renew",
                "app_upgrade", "app_update", "ga_campaign", "error", "first_open", "first_visit", "in_app_purchase",
                "notification_dismiss", "notification_foreground", "notification_open", "notification_receive",
                "os_update", "session_start", "session_start_with_rollout", "user_engagement", "ad_impression",
                "screen_view", "ga_extra_parameter", "app_background", "firebase_campaign"};
        AD_IMPRESSION_EVENTS = new String[]{"ad_impression"};
        RESERVED_PARAM_PREFIXES = new String[]{"_aa", "_ac", "_xa", "_aq", "_ar", "_xu", "_cd", "_ae", "_ui",
                "app_store_refund", "app_store_subscription_cancel", "app_store_subscription_convert",
                "app_store_subscription_renew", "_ug", "_au", "_cmp", "_err", "_f", "_v", "_iap", "_nd", "_nf", "_no",
                "_nr", "_ou", "_s", "_ssr", "_e", "_ai", "_vs", "_ep", "_ab", "_cmp"};
        ECOMMERCE_EVENTS = new String[]{"purchase", "refund", "add_payment_info", "add_shipping_info", "add_to_cart",
                "add_to_wishlist", "begin_checkout", "remove_from_cart", "select_item", "select_promotion", "view_cart",
                "view_item", "view_item_list", "view_promotion", "ecommerce_purchase", "purchase_refund",
                "set_checkout_option", "checkout_progress", "select_content", "view_search_results"};
    }

    /**
     * Shows one settings row for the user, with name and plan text when a user is given and fixed
     * strings otherwise. Bits 1-2 of n describe the user argument; when the caller left them at 0,
     * composer.changed(user) fills them with 4 (changed) or 2 (unchanged), and bit 0 forces a run.
     * Example: n = 0 with the same user as last time gives n2 = 2, so (n2 & 3) != 2 is false and
     * shouldExecute may skip the body.
     */
    public static final void UserNameLabel(User user, ParcelWriter composer, int n) {
        composer.startRestartGroup(-1650314670);
        int n2;
        if ((n & 6) == 0) {
            n2 = n | (composer.changed(user) ? 4 : 2);
        } else {
            n2 = n;
        }
        if (composer.shouldExecute(n2 & 1, (n2 & 3) != 2)) {
            // The navigation action is rebuilt only when the Context instance changes or nothing
            // is remembered yet, so the same callback object is reused across recompositions.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
            boolean contextChanged = composer.changed(context);
            Object remembered = composer.rememberedValue();
            if (contextChanged || remembered == Sentinels.EMPTY) {
                remembered = new NavigationAction(context, 12);
                composer.updateRememberedValue(remembered);
            }
            ActionSupplier actionSupplier = (ActionSupplier) remembered;
            // Null user: the title and subtitle are fixed resource strings and the trailing
            // content is the shared NO_USER_CONTENT block; the two branches run in replace groups
            // with different keys so their slots don't mix.
            if (user == null) {
                composer.startReplaceGroup(-33475750);
                SettingsRows.settingRow(ComposeValues.getString(2131689781, composer), null, 0L,
                        ComposeValues.getString(2131689550, composer), null, null, false, false, NO_USER_CONTENT,
                        actionSupplier, composer, 100663296, 246);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-33051825);
                String nickname = user.getNickname();
                // A null nickname falls back to a resource string read inside its own group; the
                // other branch opens and closes an empty group under a different key, so both
                // branches produce a group at this position.
                if (nickname == null) {
                    nickname = ComposeUtils.groupedString(composer, -1109443914, 2131689781, composer, false);
                } else {
                    composer.startReplaceGroup(-1109444441);
                    composer.end(false);
                }
                // The subtitle string depends on isVip, and the trailing content is a remembered
                // lambda that captures the user.
                SettingsRows.settingRow(nickname, null, 0L,
                        user.isVip() ? ComposeUtils.groupedString(composer, -1109441573, 2131689969, composer, false)
                        : ComposeUtils.groupedString(composer, -1109440073, 2131689550, composer, false), null, null,
                        false, false, ComposeLambdas.rememberLambda(-1761453260, new UserContentLambda(user, 2), composer),
                        actionSupplier, composer, 100663296, 246);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // When a scope comes back, its update block re-runs this composable with the same user and
        // flags.
        ComposerScope r = composer.endRestartGroup();
        if (r != null) {
            r.updateBlock = new UserLabelRestart(user, n, 0);
        }
    }

    /**
     * Settings row whose value is the current log file's size; tapping it opens a bottom sheet. n
     * carries only the force bit, and shouldExecute gets n != 0 as its run condition.
     */
    public static final void StorageUsageCard(int n, ParcelWriter parcelWriter) {
        parcelWriter.startRestartGroup(-394420707);
        if (parcelWriter.shouldExecute(n & 1, n != 0)) {
            Context context = (Context) parcelWriter.consume(AndroidCompositionLocals_androidKt.LocalContext);
            // This remembered Boolean is the only source of sheet visibility; the row's tap action
            // and the sheet's dismiss action both receive this same state object.
            Object l = parcelWriter.rememberedValue();
            EmptyMarker a = Sentinels.EMPTY;
            if (l == a) {
                l = StateFactory.mutableStateOf(Boolean.FALSE);
                parcelWriter.updateRememberedValue(l);
            }
            MutableValue state = (MutableValue) l;
            String q = ComposeValues.getString(2131689527, parcelWriter);
            String q2 = ComposeValues.getString(2131689880, parcelWriter);
            // With no log file the size is formatted from 0, so the row still shows a value; the
            // length is re-read on every run of the body, not remembered.
            File logFile = AppLog.logFile;
            String size = CoroutineActive.formatFileSize(logFile != null ? logFile.length() : 0L);
            Object l3 = parcelWriter.rememberedValue();
            // The tap action captures the remembered state and is created only once, because that
            // state object stays the same for this call site.
            if (l3 == a) {
                l3 = new StateToggleAction(state, 28);
                parcelWriter.updateRememberedValue(l3);
            }
            SettingsRows.settingRow(q, null, 0L, q2, size, null, false, false, null, (ActionSupplier) l3, parcelWriter,
                    805306368, 486);
            SheetStateHolder sheetState = SheetComponents.rememberSheetState(null, parcelWriter, 6, 2);
            // When the state is true, the sheet is composed with its own remembered dismiss
            // action; the false branch opens an empty replace group so the shared end(false) below
            // closes one group in either case.
            if ((Boolean) state.getValue()) {
                parcelWriter.startReplaceGroup(843890373);
                Object l4 = parcelWriter.rememberedValue();
                if (l4 == a) {
                    l4 = new StateToggleAction(state, 29);
                    parcelWriter.updateRememberedValue(l4);
                }
                SheetComponents.bottomSheet((ActionSupplier) l4, null, sheetState, 0.0F, false, null, 0L, 0L, 0L,
                        DelayUtil.composableStart, null, null,
                        ComposeLambdas.rememberLambda(1884101188, new ComposeSwitchLambda(5, context, state, false),
                                parcelWriter), parcelWriter, 6, 3078, 7162);
            } else {
                parcelWriter.startReplaceGroup(841162373);
            }
            parcelWriter.end(false);
        } else {
            parcelWriter.skipToGroupEnd();
        }
        ComposerScope r = parcelWriter.endRestartGroup();
        if (r != null) {
            r.updateBlock = new GroupRestartLambda(n, 15);
        }
    }

    /**
     * Wraps the bitmap in a painter whose size is packed into one long.
     */
    public static ImagePainter createBitmapPainter(BitmapImage image, int filterQuality) {
        Bitmap bitmap = image.bitmap;
        // width in the high 32 bits, height in the low 32 bits
        long size = (long) bitmap.getWidth() << 32 | bitmap.getHeight() & 0xffffffffL;
        // Example: a 640 by 480 bitmap gives size (640L << 32) | 480; masking the height with
        // 0xffffffffL stops an int's sign extension from overwriting the width half.
        ImagePainter painter = new ImagePainter(image, size);
        painter.filterQuality = filterQuality;
        return painter;
    }

    /**
     * Dropdown for the category access option, with extra content shown whenever the option isn't
     * FULLY_ACCESSIBLE. The three option labels are indexed by the AccessOption ordinal, so an
     * ordinal outside 0-2 makes options.get throw IndexOutOfBoundsException.
     */
    public static final void AccessSettingsDialog(int n, ParcelWriter parcelWriter) {
        parcelWriter.startRestartGroup(-818329215);
        if (parcelWriter.shouldExecute(n & 1, n != 0)) {
            List options = CollectionUtils2.listOf(new String[]{ComposeValues.getString(2131689667, parcelWriter),
                    ComposeValues.getString(2131689811, parcelWriter), ComposeValues.getString(2131689812, parcelWriter)});
            AccessSettingManager instance = AccessSettingManager.INSTANCE;
            // collectAsState subscribes to the setting flow, so each emission recomposes this
            // function with the new AccessSetting.
            AccessSetting accessSetting = (AccessSetting) StateFactory.collectAsState(
                    AccessSettingManager.getCurrentAccessSettingFlow(), parcelWriter).getValue();
            int ordinal = accessSetting.getCategoryAccessSetting().getAccessOption().ordinal();
            Object l = parcelWriter.rememberedValue();
            EmptyMarker a = Sentinels.EMPTY;
            if (l == a) {
                l = StateFactory.mutableStateOf(Boolean.FALSE);
                parcelWriter.updateRememberedValue(l);
            }
            // expanded is read from this remembered Boolean; the two StateSetterAction instances
            // built over it are created once and handed to the dialog as its selection-change and
            // dismiss callbacks.
            MutableValue state = (MutableValue) l;
            Context context = (Context) parcelWriter.consume(AndroidCompositionLocals_androidKt.LocalContext);
            String title = ComposeValues.getString(2131689564, parcelWriter);
            boolean expanded = (Boolean) state.getValue();
            String selected = (String) options.get(ordinal);
            Object l2 = parcelWriter.rememberedValue();
            if (l2 == a) {
                l2 = new StateSetterAction(state, 3);
                parcelWriter.updateRememberedValue(l2);
            }
            ActionSupplier onCurrentSelectChange = (ActionSupplier) l2;
            boolean h = parcelWriter.changed(accessSetting);
            Object l3 = parcelWriter.rememberedValue();
            // The finish callback is rebuilt whenever accessSetting changes, so the setting it
            // captures is the one currently shown.
            if (h || l3 == a) {
                l3 = new SettingUpdateAction(accessSetting, 5);
                parcelWriter.updateRememberedValue(l3);
            }
            Callback onSelectFinish = (Callback) l3;
            Object l4 = parcelWriter.rememberedValue();
            if (l4 == a) {
                l4 = new StateSetterAction(state, 4);
                parcelWriter.updateRememberedValue(l4);
            }
            MathUtils.selectionDialog(title, null, selected, expanded, options, ordinal, onCurrentSelectChange,
                    onSelectFinish, (ActionSupplier) l4, parcelWriter, 102236160, 2);
            // The extra content appears only for options other than FULLY_ACCESSIBLE, with enter
            // and exit transitions; its lambda captures the setting and the context.
            CollectionUtils2.animatedVisibility(
                    accessSetting.getCategoryAccessSetting().getAccessOption() != AccessOption.FULLY_ACCESSIBLE, null,
                    MathUtils.enterTransition(parcelWriter), MathUtils.exitTransition(parcelWriter), null,
                    ComposeLambdas.rememberLambda(380463017, new SettingContentLambda(accessSetting, context, 1),
                            parcelWriter), parcelWriter, 196608);
        } else {
            parcelWriter.skipToGroupEnd();
        }
        ComposerScope r = parcelWriter.endRestartGroup();
        if (r != null) {
            r.updateBlock = new GroupRestartLambda(n, 18);
        }
    }

    /**
     * Provides one composition-local value to the content. It keeps the held value in the group
     * slot, builds a locals scope containing it, records in providersInvalid whether that scope
     * differs from last time, and runs the content inside group 202 with that scope. The previous
     * providersInvalid flag is pushed on providersInvalidStack before the content and popped after
     * it, so nested providers restore their parent's flag.
     */
    public static final void rememberValueHolder(ProvidedEntry entry, Callback0 callback0, ParcelWriter c, int n) {
        c.startRestartGroup(-149765515);
        IntegerStack invalidStack = c.providersInvalidStack;
        LocalsMap valueContext = c.currentCompositionLocalScope();
        c.startGroup(201, GroupKeys.PROVIDER);
        Object l = c.rememberedValue();
        HeldValue previous;
        // No remembered value means this is the first composition at this slot, so updatedStateOf
        // gets null as the previous value.
        if (Equality.areEqual(l, Sentinels.EMPTY)) {
            previous = null;
        } else {
            previous = (HeldValue) l;
        }
        LocalKey local = (LocalKey) entry.local;
        HeldValue current = local.updatedStateOf(entry, previous);
        boolean equals = current.equals(previous);
        // The slot is rewritten only when the held value differs; an equal value leaves it
        // untouched.
        if (!equals) {
            c.updateRememberedValue(current);
        }
        boolean inserting = c.inserting;
        boolean invalid;
        // While inserting, the value is added to the inherited scope unless the scope already has
        // this local and the entry may not override it; nothing can be stale yet, so invalid is
        // false.
        if (inserting) {
            if (entry.canOverride || !valueContext.containsKey(local)) {
                valueContext = valueContext.putValue(local, current);
            }
            c.writerHasProvider = true;
            invalid = false;
        } else {
            // On recomposition the scope built last time is read back from the group's aux slot;
            // the checks below decide whether to keep it or to put the current value into the
            // inherited scope.
            GroupReader reader = c.reader;
            int group = reader.currentGroup;
            Object data = reader.auxAt(reader.groups, group);
            LocalsMap oldScope = (LocalsMap) data;
            if (c.isSkipping() && equals || !entry.canOverride && valueContext.containsKey(local)) {
                if (equals && !c.providersInvalid || !c.providersInvalid) {
                    valueContext = oldScope;
                }
            } else {
                valueContext = valueContext.putValue(local, current);
            }
            // Reusing, or a scope object that differs by reference from the stored one, marks
            // providers invalid so that readers of these locals learn of the update.
            if (c.reusing || oldScope != valueContext) {
                invalid = true;
            } else {
                invalid = false;
            }
        }
        // Provider updates are recorded only on recomposition; an inserting pass writes the scope
        // through the group start below.
        if (invalid && !c.inserting) {
            c.recordProviderUpdate(valueContext);
        }
        invalidStack.push(c.providersInvalid ? 1 : 0);
        c.providersInvalid = invalid;
        c.providerCache = valueContext;
        c.start(202, 0, GroupKeys.PROVIDER_VALUES, valueContext);
        // n >> 3 & 0xe moves the content's changed bits (bits 4-6 of n) down to bits 1-3; for
        // example, n = 0x30 gives 6.
        callback0.invoke(c, n >> 3 & 0xe);
        // The two ends close group 202 and then group 201, the reverse of the order they were
        // opened in.
        c.end(false);
        c.end(false);
        c.providersInvalid = invalidStack.pop() != 0;
        c.providerCache = null;
        ComposerScope r = c.endRestartGroup();
        if (r != null) {
            r.updateBlock = new RestartAction(n, 4, entry, callback0);
        }
    }

    /**
     * Same flow as rememberValueHolder, but for several entries at once. The group keeps the
     * resulting scope in slot 0 and the provided values in slot 1, and when skipping with equal
     * values the whole provider group is skipped.
     */
    public static final void rememberValues(ProvidedEntry[] array, Callback0 callback0, ParcelWriter c, int n) {
        c.startRestartGroup(415205898);
        IntegerStack invalidStack = c.providersInvalidStack;
        LocalsMap parentScope = c.currentCompositionLocalScope();
        c.startGroup(201, GroupKeys.PROVIDER);
        boolean inserting = c.inserting;
        LocalsMap snapshot;
        boolean invalid;
        if (inserting) {
            // First composition: the entries are merged over the inherited scope starting from
            // empty values, and updateProviderMapGroup stores and returns the combined scope.
            snapshot = c.updateProviderMapGroup(parentScope,
                    ProviderMaps.updateLocalsMap(array, parentScope, LocalsMap.EMPTY));
            c.writerHasProvider = true;
            invalid = false;
        } else {
            GroupReader reader = c.reader;
            Object scopeData = reader.groupGet(reader.currentGroup, 0);
            LocalsMap oldScope = (LocalsMap) scopeData;
            GroupReader reader1 = c.reader;
            Object valuesData = reader1.groupGet(reader1.currentGroup, 1);
            LocalsMap oldValues = (LocalsMap) valuesData;
            LocalsMap newValues = ProviderMaps.updateLocalsMap(array, parentScope, oldValues);
            // Nothing new and not reusing: the group is skipped, its node count is added to
            // groupNodeCount so the parent's node total stays right, and the old scope is kept
            // without invalidating.
            if (c.isSkipping() && !c.reusing && oldValues.equals(newValues)) {
                int count = c.groupNodeCount;
                c.groupNodeCount = c.reader.skipGroup() + count;
                snapshot = oldScope;
                invalid = false;
            } else {
                snapshot = c.updateProviderMapGroup(parentScope, newValues);
                // Compares with Equality.areEqual rather than by reference; reusing always
                // invalidates.
                if (c.reusing || !Equality.areEqual(snapshot, oldScope)) {
                    invalid = true;
                } else {
                    invalid = false;
                }
            }
        }
        if (invalid && !c.inserting) {
            c.recordProviderUpdate(snapshot);
        }
        invalidStack.push(c.providersInvalid ? 1 : 0);
        c.providersInvalid = invalid;
        c.providerCache = snapshot;
        c.start(202, 0, GroupKeys.PROVIDER_VALUES, snapshot);
        // Same shift as in rememberValueHolder: the content's changed bits move from bits 4-6 to
        // bits 1-3.
        callback0.invoke(c, n >> 3 & 0xe);
        c.end(false);
        c.end(false);
        c.providersInvalid = invalidStack.pop() != 0;
        c.providerCache = null;
        ComposerScope r = c.endRestartGroup();
        if (r != null) {
            r.updateBlock = new RestartAction(n, 5, array, callback0);
        }
    }

    /**
     * Dialog built from a directory, with a File made from its path and a dismiss action that
     * forwards to actionSupplier. n2 always ORs a fresh changedInstance result for the directory
     * into bits 1-2. shouldExecute's run condition is false only when bits 0, 1 and 4 of n2 equal
     * 18: directory unchanged (2) plus bit 4 set by the caller (16).
     */
    public static final void DirectoryItemPanel(Directory directory, ActionSupplier actionSupplier, ParcelWriter composer,
            int n) {
        composer.startRestartGroup(-1563784109);
        int n2 = n | (composer.changedInstance(directory) ? 4 : 2);
        if (composer.shouldExecute(n2 & 1, (n2 & 0x13) != 18)) {
            // new File only wraps the path string and doesn't touch the filesystem here.
            File file = new File(directory.getPath());
            Object l = composer.rememberedValue();
            // The forwarding dismiss action is created on first composition only and reused
            // afterwards.
            if (l == Sentinels.EMPTY) {
                l = new ClickForwardAction(25, actionSupplier);
                composer.updateRememberedValue(l);
            }
            ComposeLambdas.dialog((ActionSupplier) l,
                    ComposeLambdas.rememberLambda(86041355, new ForwardContentLambda(actionSupplier, 9, (byte) 0), composer),
                    null, null, DialogDefaults.ICON,
                    ComposeLambdas.rememberLambda(1040420134, new ComposeLambdaSwitch(file, 21, directory), composer),
                    null, 0L, 0L, 0L, 0L, null, composer, 1769520, 0, 16284);
        } else {
            composer.skipToGroupEnd();
        }
        ComposerScope r = composer.endRestartGroup();
        if (r != null) {
            r.updateBlock = new ComposeLambdaSwitch(n, 22, directory, actionSupplier);
        }
    }

    /**
     * Hosts content in a popup window tied to the current Android View. The changed bits are
     * onDismiss in bits 1-2 and config in bits 4-5, with bit 7 coming from the caller. The mask
     * 0x93 keeps bits 0, 1, 4 and 7, and the run condition passed to shouldExecute is false only
     * when they equal 146 (2 + 16 + 128).
     */
    public static final void AndroidViewHost(ActionSupplier onDismiss, PopupConfig config, ComposableBlock content,
            ParcelWriter c2, int n) {
        c2.startRestartGroup(826668973);
        int n1;
        if ((n & 6) == 0) {
            n1 = n | (c2.changed(onDismiss) ? 4 : 2);
        } else {
            n1 = n;
        }
        int n2 = (n & 0x30) == 0 ? n1 | (c2.changedInstance(config) ? 32 : 16) : n1;
        if (c2.shouldExecute(n2 & 1, (n2 & 0x93) != 146)) {
            View view = (View) c2.consume(AndroidCompositionLocals_androidKt.LocalView);
            Dispatcher dispatcher = (Dispatcher) c2.consume(CompositionLocals.LOCAL_DISPATCHER);
            LayoutDirection layoutDirection = (LayoutDirection) c2.consume(CompositionLocals.LOCAL_LAYOUT_DIRECTION);
            CompositionParent parent = CoroutineHelpers.rememberCompositionContext(c2);
            // rememberUpdatedState lets the popup's composition read the latest content without
            // rebuilding the host when only the content changes.
            MutableValue currentContent = StateFactory.rememberUpdatedState(content, c2);
            Object[] inputs = new Object[0];
            Object l = c2.rememberedValue();
            EmptyMarker a = Sentinels.EMPTY;
            if (l == a) {
                l = Suppliers.UUID_FACTORY;
                c2.updateRememberedValue(l);
            }
            // The UUID comes from the remembered factory and is kept by rememberSaveable, so the
            // same id is reused for as long as the saved state survives.
            UUID uuid = (UUID) StateFactory.rememberSaveable(inputs, (ActionSupplier) l, c2);
            int flags = config.flags;
            boolean configChanged = c2.changedInstance(view) | c2.changedInstance(dispatcher) | c2.changedInt(flags)
                    | c2.changedInstance(null);
            Object l2 = c2.rememberedValue();
            // A new host is built on first composition or when the view, dispatcher or config
            // flags change. Its layout gets this composition as its parent and content that reads
            // currentContent, and its composition is created at once, before the host is
            // remembered.
            if (configChanged || l2 == a) {
                PopupWindowHost newHost = new PopupWindowHost(onDismiss, config, view, layoutDirection, dispatcher, uuid);
                ContentHolderLambda holder = new ContentHolderLambda(1, currentContent);
                ComposableBlock block = new ComposableBlock(-1338939603, holder, true);
                PopupLayoutView layout = newHost.popupLayout;
                layout.setParentCompositionContext(parent);
                layout.content.setValue(block);
                layout.shouldCreateComposition = true;
                layout.createComposition();
                c2.updateRememberedValue(newHost);
                l2 = newHost;
            }
            PopupWindowHost host = (PopupWindowHost) l2;
            boolean hostChanged = c2.changed(host);
            Object l3 = c2.rememberedValue();
            // The disposal callback is recreated for each new host and registered through
            // disposableEffect, keyed on that host.
            if (hostChanged || l3 == a) {
                l3 = new DisposeEffect(host, 0);
                c2.updateRememberedValue(l3);
            }
            DelayUtil.disposableEffect(host, (Callback) l3, c2);
            // The update effect is rebuilt when the host changes, when onDismiss or config was
            // reported changed ((n2 & 0xe) == 4 or (n2 & 0x70) == 32), or when the layout
            // direction's ordinal changes; sideEffect then runs it.
            boolean updateNeeded = c2.changed(host) | (n2 & 0xe) == 4 | (n2 & 0x70) == 32
                    | c2.changedInt(layoutDirection.ordinal());
            Object l4 = c2.rememberedValue();
            if (updateNeeded || l4 == a) {
                l4 = new UpdateEffect(host, onDismiss, config, layoutDirection);
                c2.updateRememberedValue(l4);
            }
            DelayUtil.sideEffect((ActionSupplier) l4, c2);
        } else {
            c2.skipToGroupEnd();
        }
        ComposerScope r = c2.endRestartGroup();
        if (r != null) {
            r.updateBlock = new ComposeLambdaWrapper(onDismiss, config, content, n, 0);
        }
    }

    /**
     * Screen listing the directories in the access setting, with an add action that launches an
     * activity for a result and a prompt shown on demand. The setting flow is collected as state,
     * and each callback built over accessSetting is rebuilt whenever the setting changes, so none
     * of them captures an older setting.
     */
    public static final void DirectoryAccessList(int n, ParcelWriter parcelWriter) {
        parcelWriter.startRestartGroup(-1837111004);
        if (parcelWriter.shouldExecute(n & 1, n != 0)) {
            Context context = (Context) parcelWriter.consume(AndroidCompositionLocals_androidKt.LocalContext);
            AccessSettingManager instance = AccessSettingManager.INSTANCE;
            AccessSetting accessSetting = (AccessSetting) StateFactory.collectAsState(
                    AccessSettingManager.getCurrentAccessSettingFlow(), parcelWriter).getValue();
            // The directory count is computed on every run and passed to both scaffold slots,
            // together with the setting.
            int size = accessSetting.getDirectoryAccessSetting().getDirectories().size();
            Object l = parcelWriter.rememberedValue();
            EmptyMarker a = Sentinels.EMPTY;
            if (l == a) {
                l = StateFactory.mutableStateOf(Boolean.FALSE);
                parcelWriter.updateRememberedValue(l);
            }
            MutableValue state = (MutableValue) l;
            boolean h = parcelWriter.changed(accessSetting);
            Object l1 = parcelWriter.rememberedValue();
            InsetsValue insets = null;
            if (h || l1 == a) {
                l1 = new BackgroundJob(accessSetting, null, 2);
                parcelWriter.updateRememberedValue(l1);
            }
            // The background job is rebuilt for each new accessSetting and passed to
            // launchedEffect with accessSetting as its key.
            DelayUtil.launchedEffect((Callback0) l1, parcelWriter, accessSetting);
            ResultContract contract = new ResultContract(3);
            boolean h2 = parcelWriter.changed(accessSetting);
            Object l2 = parcelWriter.rememberedValue();
            if (h2 || l2 == a) {
                l2 = new SettingUpdateAction(accessSetting, 7);
                parcelWriter.updateRememberedValue(l2);
            }
            // The result callback is keyed on accessSetting; onAddClick is rebuilt when the
            // launcher or context changes and also receives the prompt state.
            ActivityLauncher launcher = CollectionUtils2.rememberLauncher(contract, (Callback) l2, parcelWriter, 0);
            boolean launcherChanged = parcelWriter.changed(launcher) | parcelWriter.changed(context);
            Object l3 = parcelWriter.rememberedValue();
            if (launcherChanged || l3 == a) {
                l3 = new LaunchAction(launcher, context, state, 15);
                parcelWriter.updateRememberedValue(l3);
            }
            ActionSupplier onAddClick = (ActionSupplier) l3;
            boolean h3 = parcelWriter.changed(accessSetting);
            Object l4 = parcelWriter.rememberedValue();
            if (h3 || l4 == a) {
                l4 = new SettingUpdateAction(accessSetting, 8);
                parcelWriter.updateRememberedValue(l4);
            }
            Callback callback2 = (Callback) l4;
            boolean h4 = parcelWriter.changed(accessSetting);
            Object l5 = parcelWriter.rememberedValue();
            if (h4 || l5 == a) {
                l5 = new AccessToggleUpdater(accessSetting, 1);
                parcelWriter.updateRememberedValue(l5);
            }
            Callback0 callback3 = (Callback0) l5;
            // When the prompt state is true, the prompt is shown with a dismiss action created
            // once; the other branch opens an empty group so the one end(false) fits both
            // branches.
            if ((Boolean) state.getValue()) {
                parcelWriter.startReplaceGroup(1397158478);
                Object l6 = parcelWriter.rememberedValue();
                if (l6 == a) {
                    l6 = new StateSetterAction(state, 25);
                    parcelWriter.updateRememberedValue(l6);
                }
                Prompts.prompt((ActionSupplier) l6, parcelWriter, 6);
            } else {
                parcelWriter.startReplaceGroup(1390502654);
            }
            parcelWriter.end(false);
            // Insets are read only in the non-expanded layout; in the expanded layout insets stays
            // null and both content lambdas receive null.
            if (!NavHelper.isExpandedLayout(parcelWriter)) {
                parcelWriter.startReplaceGroup(-232019354);
                insets = InsetDefaults.current(parcelWriter);
            } else {
                parcelWriter.startReplaceGroup(1397373369);
            }
            parcelWriter.end(false);
            long background = ColorValues.BACKGROUND;
            PointerUtils.scaffold(null,
                    ComposeLambdas.rememberLambda(-1758839832, new TopBarContent(insets, size, onAddClick, context),
                            parcelWriter), null, null, null, 0, background, 0L, null,
                    ComposeLambdas.rememberLambda(-1975337677, new DirectoryListContent(insets, size, onAddClick,
                            accessSetting, context, callback2, callback3), parcelWriter), parcelWriter, 806879280, 445);
        } else {
            parcelWriter.skipToGroupEnd();
        }
        ComposerScope r = parcelWriter.endRestartGroup();
        if (r != null) {
            r.updateBlock = new IndexedRestartLambda(n, 25);
        }
    }

    /**
     * Emits one reusable layout node with a fixed measure policy, the current locals, a hash of
     * the composition position and the modifier, then composes the children into it. The node is
     * created while inserting and reused otherwise. The property setters run in the order below,
     * then the content lambda runs, and end(true) closes the node group.
     */
    public static final void ComposeLayoutNode(CoroutineContextLike modifier, Callback0 callback0, ParcelWriter c,
            int n) {
        c.startRestartGroup(1090521195);
        int n2;
        if ((n & 6) == 0) {
            n2 = (c.changedInstance(modifier) ? 4 : 2) | n;
        } else {
            n2 = n;
        }
        if ((n & 0x30) == 0) {
            n2 |= c.changed(callback0) ? 32 : 16;
        }
        if (c.shouldExecute(n2 & 1, (n2 & 0x13) != 18)) {
            Object l = c.rememberedValue();
            if (l == Sentinels.EMPTY) {
                l = DefaultValue.INSTANCE;
                c.updateRememberedValue(l);
            }
            // DefaultValue.INSTANCE is remembered on first composition and used as the node's
            // measure policy.
            FrameCodec policy = (FrameCodec) l;
            long keyHash = c.compoundKeyHash;
            // Folds the 64-bit compound key into an int by XOR of its two halves; for example,
            // keyHash 0x0000000100000002 gives 1 ^ 2 = 3.
            int foldedHash = (int) (keyHash >>> 32 ^ keyHash);
            LocalsMap valueContext = c.currentCompositionLocalScope();
            CoroutineContextLike ctx = LayoutHelper.materializeModifier(c, modifier);
            Property constructor = Properties.CONSTRUCTOR;
            // Derives the changed bits for the content lambda. Trace with n2 = 0x12: (0x10 | (2 |
            // 0x180)) = 0x192; shifted left by 6 and masked with 0x380 that gives 0x80, and OR 6
            // gives 0x86. The call below then passes 0x86 >> 6 & 0xe = 2.
            int n3 = (n2 << 3 & 0x70 | (n2 >> 3 & 0xe | 0x180)) << 6 & 0x380 | 6;
            c.startReusableNode();
            if (c.inserting) {
                c.createNode(constructor);
            } else {
                c.useNode();
            }
            // The measure policy, locals and key hash are set before APPLY_ON_ATTACH runs, and the
            // modifier is set after it.
            Serializer.set(Properties.SET_MEASURE_POLICY, c, policy);
            Serializer.set(Properties.SET_LOCALS, c, valueContext);
            Integer hashValue = foldedHash;
            Serializer.set(Properties.SET_KEY_HASH, c, hashValue);
            Serializer.apply(Properties.APPLY_ON_ATTACH, c);
            Serializer.set(Properties.SET_MODIFIER, c, ctx);
            callback0.invoke(c, n3 >> 6 & 0xe);
            c.end(true);
        } else {
            c.skipToGroupEnd();
        }
        ComposerScope r = c.endRestartGroup();
        if (r != null) {
            r.updateBlock = new NodeRestartLambda(modifier, callback0, n);
        }
    }

    /**
     * Walks from the emitter's node to its layout node's interop holder; a missing holder or view
     * logs an error and returns null instead of throwing.
     */
    public static final View getInteropView(Emitter emitter) {
        InteropViewHolder holder = IdleState.requireLayoutNode(emitter.node).interopHolder;
        View interopView;
        if (holder != null) {
            interopView = holder.getInteropView();
        } else {
            interopView = null;
        }
        if (interopView != null) {
            return interopView;
        }
        Logger2.error("Could not fetch interop view");
        return null;
    }

    /**
     * Appends a pointer-input element to the end of the existing modifier chain.
     */
    public static final CoroutineContextLike applyPointerInput(CoroutineContextLike coroutineContextLike,
            InputHandler handler) {
        return coroutineContextLike.then(new InputModifierElement(handler));
    }

    // Topological sort over the component graph; throws when a dependency cycle remains.
    public static void sortComponentsByDependency(ArrayList list) {
        // The map key is the provided type plus a flag that is true for non-unique providers. A
        // component of type 0 provides unique bindings and must be alone under its key, while
        // other components may add many providers to one set. Example: two type-0 components both
        // providing X throw IllegalArgumentException.
        HashMap hashMap = new HashMap<>(list.size());
        int size = list.size();
        int processed = 0;
        int index = 0;
        while (index < size) {
            Object o = list.get(index);
            index++;
            Component component = (Component) o;
            ComponentNode node = new ComponentNode(component);
            for (TypeKey typeKey : (Set<TypeKey>) component.providedTypes) {
                boolean unique;
                TypeEntry entry = new TypeEntry(typeKey, !(unique = component.type == 0));
                if (!hashMap.containsKey(entry)) {
                    hashMap.put(entry, new HashSet<>());
                }
                Set providers = (Set) hashMap.get(entry);
                if (!providers.isEmpty() && unique) {
                    throw new IllegalArgumentException("Multiple components provide " + typeKey + ".");
                }
                providers.add(node);
            }
        }
        Iterator iterator = hashMap.values().iterator();
        while (iterator.hasNext()) {
            for (ComponentNode node : (Set<ComponentNode>) iterator.next()) {
                for (Dependency dependency : (Set<Dependency>) node.component.dependencies) {
                    // Only dependencies with injection 0 become edges, and a dependency of kind 2
                    // looks up the set-provider key; a dependency that nothing provides is
                    // skipped, not reported.
                    if (dependency.injection == 0) {
                        Set set2 = (Set) hashMap.get(new TypeEntry(dependency.type, dependency.kind == 2));
                        if (set2 == null) {
                            continue;
                        }
                        for (ComponentNode other : (Set<ComponentNode>) set2) {
                            node.dependencies.add(other);
                            other.dependents.add(node);
                        }
                    }
                }
            }
        }
        HashSet allNodes = new HashSet<>();
        for (Set set : (Collection<Set>) hashMap.values()) {
            allNodes.addAll(set);
        }
        // Starts from nodes that no other node depends on and peels them off. Removing a node
        // drops it from each of its dependencies' dependents, and a dependency left with no
        // dependents becomes a new root.
        HashSet roots = new HashSet<>();
        for (ComponentNode node : (HashSet<ComponentNode>) allNodes) {
            if (node.dependents.isEmpty()) {
                roots.add(node);
            }
        }
        while (!roots.isEmpty()) {
            ComponentNode node = (ComponentNode) roots.iterator().next();
            roots.remove(node);
            processed++;
            for (ComponentNode other : (HashSet<ComponentNode>) node.dependencies) {
                other.dependents.remove(node);
                if (other.dependents.isEmpty()) {
                    roots.add(other);
                }
            }
        }
        // Success is decided by comparing the number of peeled nodes with the input size; the list
        // itself is left in its original order.
        if (processed == list.size()) {
            return;
        }
        ArrayList cycle = new ArrayList<>();
        // Nodes that still have both dependents and dependencies are reported as cycle members.
        for (ComponentNode node : (HashSet<ComponentNode>) allNodes) {
            if (!node.dependents.isEmpty() && !node.dependencies.isEmpty()) {
                cycle.add(node.component);
            }
        }
        throw new ComponentGraphException("Dependency cycle detected: " + Arrays.toString(cycle.toArray()), 2);
    }

    /**
     * Runs the action continuation in its scope and passes the suspension marker through when it
     * suspends; otherwise it returns Unit and drops the block's own result.
     */
    public static final Object runSuspendBlock(StateStore store, ValueSink sink, Continuation continuation) {
        Object r = CoroutineActive.runInScope(new ActionContinuation(store, sink, null, 6), continuation);
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return r;
        }
        return Unit.INSTANCE;
    }

    /**
     * Treats n as a hint for where o sits in the map. If o is null, the map is empty or the key at
     * n already equals o, n is returned as is; otherwise the real index is looked up, with n as
     * the fallback when o is absent. Example: keys [a, b, c], n = 0, o = c returns 2, and o = z
     * returns 0.
     */
    public static final int indexOfKey(int n, KeyIndexMap map, Object o) {
        if (o != null && map.size() != 0 && (n >= map.size() || !o.equals(map.keyAt(n)))) {
            int index = map.indexOf(o);
            if (index != -1) {
                return index;
            }
        }
        return n;
    }

    /**
     * Appends a focus-target element to the end of the existing modifier chain.
     */
    public static final CoroutineContextLike withScrollAction(CoroutineContextLike coroutineContextLike,
            FocusTarget target) {
        return coroutineContextLike.then(new FocusModifierElement(target));
    }

    /**
     * Builds the 24 by 24 close icon on the first call and caches it in cachedCloseIcon; later
     * calls return that instance.
     */
    public static final VectorIcon getCloseIcon() {
        VectorIcon cached = ComposeHelpers.cachedCloseIcon;
        if (cached != null) {
            return cached;
        }
        VectorIconBuilder builder = new VectorIconBuilder("Filled.Close", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int fillType = VectorDefaults.FILL_TYPE;
        DrawStyleSource gs = new DrawStyleSource(ColorValues.BLACK);
        WrapperValue wrapperValue = new WrapperValue(12);
        // "X" shape: two crossing diagonal strokes
        wrapperValue.moveTo(19.0F, 6.41F);
        wrapperValue.lineTo(17.59F, 5.0F);
        wrapperValue.lineTo(12.0F, 10.59F);
        wrapperValue.lineTo(6.41F, 5.0F);
        wrapperValue.lineTo(5.0F, 6.41F);
        wrapperValue.lineTo(10.59F, 12.0F);
        wrapperValue.lineTo(5.0F, 17.59F);
        wrapperValue.lineTo(6.41F, 19.0F);
        wrapperValue.lineTo(12.0F, 13.41F);
        wrapperValue.lineTo(17.59F, 19.0F);
        wrapperValue.lineTo(19.0F, 17.59F);
        wrapperValue.lineTo(13.41F, 12.0F);
        // Twelve points trace the outline of both strokes; close joins the last point (13.41, 12)
        // back to the start (19, 6.41).
        wrapperValue.close();
        VectorIconBuilder.addPath(builder, (ArrayList) wrapperValue.nodes, gs);
        // The built icon is stored in the cache and returned in one step.
        return ComposeHelpers.cachedCloseIcon = builder.build();
    }

    /**
     * Resumes a continuation, going through its dispatcher when it is a DispatchedResume, and
     * stores a failed result as a FailedState. If the dispatcher needs dispatching, the state is
     * stored and the task handed over. Otherwise the task runs on the thread's event loop: it is
     * queued when unconfined tasks are already running there, or else resumed inline and the loop
     * drained.
     */
    public static final void resumeCoroutine(Continuation continuation, Object o) {
        if (continuation instanceof DispatchedResume) {
            DispatchedResume dispatched = (DispatchedResume) continuation;
            CoroutineDispatch dispatcher = dispatched.dispatcher;
            Continuation inner = dispatched.continuation;
            Throwable failure = Results.exceptionOrNull(o);
            Object state;
            if (failure == null) {
                state = o;
            } else {
                state = new FailedState(failure, false);
            }
            // resumeMode 1 is set together with the stored state before dispatch or enqueue, so
            // the task later resumes with that state.
            if (dispatcher.isDispatchNeeded(inner.getContext())) {
                dispatched.state = state;
                dispatched.resumeMode = 1;
                dispatcher.dispatch(inner.getContext(), dispatched);
                return;
            }
            EventLoopHandle loop = ThreadLoops.current();
            // an already running unconfined loop queues the task instead of resuming inline
            if (loop.useCount >= 4294967296L) {
                dispatched.state = state;
                dispatched.resumeMode = 1;
                loop.enqueue(dispatched);
            } else {
                // The use count is raised before the inline resume and lowered on every exit path,
                // including when handleFatalException itself throws.
                loop.incrementUseCount(true);
                try {
                    JobHandle job = (JobHandle) inner.getContext().get(JobKey.KEY);
                    // A cancelled job turns the resume into a failure carrying its cancellation
                    // exception, instead of delivering o.
                    if (job != null && !job.isActive()) {
                        dispatched.resumeWith(ResultUtil.createFailure(job.getCancellationException()));
                    } else {
                        Object countOrElement = dispatched.countOrElement;
                        CoroutineContextRef context = inner.getContext();
                        // Thread-context elements are installed for the resume and restored in
                        // finally; when there is an undispatched marker, they are restored only if
                        // clearThreadContext returns true.
                        Object oldValue = CoroutineUtils.prepareContext(context, countOrElement);
                        UndispatchedMarker marker;
                        if (oldValue != CoroutineUtils.noThreadElements) {
                            marker = CoroutineHelpers.updateUndispatched(inner, context, oldValue);
                        } else {
                            marker = null;
                        }
                        try {
                            inner.resumeWith(o);
                        } finally {
                            if (marker == null || marker.clearThreadContext()) {
                                CoroutineUtils.restoreThreadContext(context, oldValue);
                            }
                        }
                    }
                    // Drains the queued unconfined tasks, including any queued during this resume,
                    // before returning.
                    while (loop.processNextEvent()) {}
                } catch (Throwable e) {
                    try {
                        dispatched.handleFatalException(e);
                    } catch (Throwable e1) {
                        loop.decrementUseCount(true);
                        throw e1;
                    }
                }
                loop.decrementUseCount(true);
            }
            return;
        }
        // Any other continuation is resumed directly.
        continuation.resumeWith(o);
    }

    /**
     * Builds a selectable element and appends it to the chain. An IndicationNode or a null
     * indication goes into the element directly. Any other indication is applied separately: with
     * an interaction source, as an indication modifier followed by the element; without one,
     * through a composed factory.
     */
    public static final CoroutineContextLike applyBorder(CoroutineContextLike coroutineContextLike, boolean b,
            FlowSource source, IndicationProvider indication, boolean b2, RoleValue role,
            ActionSupplier actionSupplier) {
        CoroutineContextLike result;
        if (indication instanceof IndicationNode) {
            result = new SelectableElement(b, source, indication, b2, role, actionSupplier);
        } else if (indication == null) {
            result = new SelectableElement(b, source, null, b2, role, actionSupplier);
        } else {
            Dimens companion = Dimens.INSTANCE;
            result = source != null ? IndicationHelper.indication(companion, source, indication)
                    .then(new SelectableElement(b, source, null, b2, role, actionSupplier))
                    : LayoutHelper.composed(companion, new SelectableFactory(indication, b, b2, role, actionSupplier));
        }
        return coroutineContextLike.then(result);
    }

    /**
     * Moves and shrinks range n as if the characters of range n2 were deleted, both packed as
     * TextRanges longs, and returns the packed result. Examples with n = [10, 20]: n2 = [2, 5]
     * gives [7, 17]; [12, 15] gives [10, 17]; [5, 25] gives [5, 5]; [15, 25] gives [10, 15]; [5,
     * 15] gives [5, 10]; [25, 30] leaves n unchanged.
     */
    public static final long intersectRange(long n, long n2) {
        int start = TextRanges.start(n);
        int end = TextRanges.end(n);
        int otherStart = TextRanges.start(n2);
        int ownEnd = TextRanges.end(n);
        int i = 0;
        int length;
        // Overlap test: each range starts before the other ends, and the bitwise & of the 0/1
        // values evaluates both sides.
        if (((otherStart < ownEnd ? 1 : 0) & (TextRanges.start(n) < TextRanges.end(n2) ? 1 : 0)) != 0) {
            // n2 covers n, so n collapses to n2's start.
            if (((TextRanges.start(n2) <= TextRanges.start(n) ? 1 : 0)
                    & (TextRanges.end(n) <= TextRanges.end(n2) ? 1 : 0)) != 0) {
                start = TextRanges.start(n2);
                end = start;
            } else if (((TextRanges.start(n) <= TextRanges.start(n2) ? 1 : 0)
                    & (TextRanges.end(n2) <= TextRanges.end(n) ? 1 : i)) != 0) {
                // n contains n2, so only the end moves back by n2's length.
                length = TextRanges.length(n2);
                end -= length;
            } else {
                // Partial overlap: if n starts first, its end is cut back to n2's start; otherwise
                // n begins at n2's start and its end moves back by n2's length.
                int secondStart = TextRanges.start(n2);
                if (start >= TextRanges.end(n2) || secondStart > start) {
                    end = TextRanges.start(n2);
                } else {
                    start = TextRanges.start(n2);
                    length = TextRanges.length(n2);
                    end -= length;
                }
            }
        } else if (end > TextRanges.start(n2)) {
            // No overlap and n lies after n2, so both ends move back by n2's length.
            start -= TextRanges.length(n2);
            length = TextRanges.length(n2);
            end -= length;
        }
        return NavHelper.packRange(start, end);
    }
}

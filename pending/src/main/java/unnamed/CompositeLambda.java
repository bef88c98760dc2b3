/*
 * Bundles thirty callback bodies behind one two-argument invoke; the kind value given at
 * construction picks the body, and each body works on the single captured object. Several bodies
 * emit Compose-style UI through the composer passed as the first argument: they either run their
 * content or skip to the group end, depending on the changed flags. Others react to a set of
 * changed state objects. They record invalidations or signal waiting channels while holding the
 * owner's lock, and resume or send only after that lock is released. The rest compute plain
 * values: a flow-context fold check, rectangle and layout-order comparisons, bottom-sheet anchors,
 * and delimiter searches that return index and length pairs.
 */
package unnamed;

import android.content.Context;
import android.graphics.RectF;
import android.view.textclassifier.TextClassification;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.eleven.com.fastfiletransfer.models.AlbumDTO;
import app.eleven.com.fastfiletransfer.preference.Album;
import app.eleven.com.fastfiletransfer.ui.LoginInWithAppleActivity;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Any kind outside 0 to 28 falls through to the default branch, which treats captured as a
 * TextClassification. In every branch, captured must have the type that branch casts it to, or
 * invoke throws ClassCastException.
 */
public final class CompositeLambda implements FoldOperation {
    /**
     * Selects the branch run by invoke; it is final, so one instance always runs the same body.
     */
    public final int kind;
    /**
     * Receiver or data for the chosen branch; each branch casts it to its own type.
     */
    public final Object captured;

    /**
     * The tag argument is not stored, so this overload builds the same object as the two-argument
     * one.
     */
    public CompositeLambda(int tag, int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    public CompositeLambda(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * Body of kind 19. Under the scheduler's lock it copies the changed objects that qualify into
     * the pending invalidation set and takes any waiting continuation. The continuation is resumed
     * with Unit afterwards, outside the lock.
     */
    private final Object releaseEntries(Object obj, Object obj2) {
        RecomposeScheduler scheduler = (RecomposeScheduler) this.captured;
        Set changed = (Set) obj;
        PendingContinuation continuation;
        synchronized (scheduler.stateLock) {
            // Compares enum declaration order. A state declared before Idle drops the whole change
            // set and leaves continuation null, so nothing is resumed.
            if (((SchedulerState) scheduler.stateFlow.getValue()).compareTo(SchedulerState.Idle) >= 0) {
                MutableHashSet invalidations = scheduler.snapshotInvalidations;
                // For the wrapper type the backing hash table is walked directly. Any other Set
                // goes through its iterator below, with the same filter.
                if (changed instanceof ScatterSetWrapper) {
                    MutableHashSet backing = ((ScatterSetWrapper) changed).backingSet;
                    Object[] elements = backing.elements;
                    long[] metadata = backing.metadata;
                    // Words 0 through metadata.length minus 2 are scanned. An array of length 0 or
                    // 1 gives a negative value and skips the scan.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        // Scan each metadata word; a byte below 0x80 marks an occupied slot.
                        while (true) {
                            long word = metadata[group];
                            // The mask keeps each byte's high bit only when that byte's low bit is
                            // clear. When all eight bytes keep it, the word holds no occupied slot
                            // and is skipped. The decimal constant is 0x8080808080808080 written
                            // as a signed long.
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // Yields 8 for every word before the last. For the last word the
                                // difference is 0, its complement has the sign bit set, and the
                                // shift yields 1, so 7 slots are scanned. With lastGroup 2, groups
                                // 0 and 1 scan 8 slots and group 2 scans 7.
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // The current slot's control byte is always the low byte of
                                    // word, because of the shift below. The element index is group
                                    // times 8 plus slot, so group 1, slot 3 reads elements[11].
                                    if ((0xffL & word) < 128L) {
                                        Object element = elements[(group << 3) + slot];
                                        // A tracked state object is recorded only when isReadIn(1)
                                        // holds; every other element is recorded unconditionally.
                                        if (!(element instanceof TrackedStateObject) || ((TrackedStateObject) element).isReadIn(1)) {
                                            invalidations.add(element);
                                        }
                                    }
                                    word >>= 8;
                                }
                                // A count short of 8 means the final word was just scanned, so the
                                // scan ends.
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                } else {
                    // The iterator path applies the same filter as the table walk above.
                    for (Object element : changed) {
                        if (element instanceof TrackedStateObject && !((TrackedStateObject) element).isReadIn(1)) {
                            continue;
                        }
                        invalidations.add(element);
                    }
                }
                // Taken while still holding the lock, so the state check and the hand-off see the
                // same state. The null check below covers the case where none is returned.
                continuation = scheduler.takeContinuationLocked();
            } else {
                continuation = null;
            }
        }
        // Resumed only after the synchronized block ends, so the resumed work never runs while
        // stateLock is held.
        if (continuation != null) {
            UnitValue unit = UnitValue.INSTANCE;
            ((ResumableContinuation) continuation).resumeWith(unit);
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Body of kind 25. Under the observer's lock it decides whether the changed set touches
     * anything the observer watches, and picks the observer's channel on a hit. The Unit signal is
     * sent after the lock is released.
     */
    private final Object notifyIfContained(Object obj, Object obj2) {
        DerivedStateObserver observer = (DerivedStateObserver) this.captured;
        Set changed = (Set) obj;
        SignalChannel channel;
        synchronized (observer.lock) {
            MutableHashSet observed = observer.observedSet;
            // The labeled block lets the first hit inside the nested scan leave with channel
            // already set, bypassing the null assignments that follow the scan.
            search: {
                // With no observed set, the single observed object is tested for membership in
                // changed instead.
                if (observed == null) {
                    if (CollectionUtils.containsElement((Iterable) changed, observer.singleObserved)) {
                        channel = observer.channel;
                    } else {
                        channel = null;
                    }
                } else {
                    Object[] elements = observed.elements;
                    long[] metadata = observed.metadata;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        // Scan each metadata word; a byte below 0x80 marks an occupied slot.
                        while (true) {
                            long word = metadata[group];
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // Stops at the first occupied slot whose element is in
                                    // changed; one hit is enough to signal.
                                    if ((0xffL & word) < 128L && changed.contains(elements[(group << 3) + slot])) {
                                        channel = observer.channel;
                                        break search;
                                    }
                                    word >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                        // Reached only when the whole table was scanned and no element of changed
                        // was found.
                        channel = null;
                    } else {
                        channel = null;
                    }
                }
            }
        }
        // A null channel means nothing watched has changed, and no signal is sent.
        if (channel != null) {
            channel.trySend(UnitValue.INSTANCE);
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Returns Unit for the UI and side-effect branches. Other branches return a Boolean, the given
     * Long or null, a label String, a pair, an Integer count, or null when nothing is found.
     */
    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        int kind = this.kind;
        // Shared locals. result is the null return of several branches and also holds the pair or
        // helper that a branch fills in.
        TextRangeValue rangeValue = null;
        Object result = null;
        switch (kind) {
            case 0:
                {
                    ImagePainter painter = (ImagePainter) this.captured;
                    ParcelWriter composer = (ParcelWriter) obj;
                    int changed = (Integer) obj2;
                    // Low two bits equal to 2 mark unchanged inputs. shouldExecute then decides
                    // between emitting the content and skipping the whole group; every composer
                    // branch below uses the same test.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Draws only the captured painter, with the full-width modifier.
                        SettingsSection.image(painter, ToggleState.fillWidth, null, null, 0.0F, null, composer, 432, 120);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    SettingsHandler handler = (SettingsHandler) this.captured;
                    ParcelWriter composer = (ParcelWriter) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        BaseModifier modifier = BaseModifier.INSTANCE;
                        // The row modifier pads the full-width modifier by 16 and then makes it
                        // scrollable, using a scroll state remembered in this composer.
                        ModifierChain rowModifier = LayoutHelper.scrollable(
                                LayoutArrangement.padding(ToggleState.fillWidth, 16.0F, 0.0F, 2),
                                LayoutHelper.rememberScroll(composer), true);
                        VerticalAlignment alignment = Alignments.CENTER_VERTICALLY;
                        // The row lays children from the start and centers them vertically.
                        RowMeasurePolicy measurePolicy = RowPolicies.create(LayoutArrangement.START, alignment, composer, 48);
                        long keyHash = composer.compoundKeyHash;
                        // Folds the 64-bit key hash into an int by xoring its halves. For example,
                        // 0x0000000100000002 gives 3.
                        int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                        LocalMap localMap = composer.currentLocalMap();
                        ModifierChain materialized = LayoutHelper.materialize(composer, rowModifier);
                        NodeFactory factory = Properties.constructor;
                        composer.startReusableNode();
                        // On first composition a new node is built from the factory. On
                        // recomposition the existing node is reused, and the setters below update
                        // it.
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        // Measure policy, locals, key hash, initial key and modifier are applied
                        // in this order to the node just opened.
                        ComposeHelper.set(Properties.setMeasurePolicy, composer, measurePolicy);
                        ComposeHelper.set(Properties.setLocalMap, composer, localMap);
                        Integer keyHashValue = compositeKey;
                        ComposeHelper.set(Properties.setCompositeKeyHash, composer, keyHashValue);
                        ComposeHelper.applyIfNeeded(Properties.setInitialKey, composer);
                        ComposeHelper.set(Properties.setModifier, composer, materialized);
                        // Spacers of width 16 separate the text, the button and the two images.
                        FontFileUtils.spacer(composer, ToggleState.width(modifier, 16.0F));
                        CopyrightText.text(StringResources.string(2131689868, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 0, 0, 262142);
                        FontFileUtils.spacer(composer, ToggleState.width(modifier, 16.0F));
                        // The click callback is rebuilt only when the handler changed or the slot
                        // is still empty, so the same instance survives other recompositions.
                        boolean handlerChanged = composer.changed(handler);
                        Object onClick = composer.rememberedValue();
                        if (handlerChanged || onClick == Sentinels.EMPTY) {
                            onClick = new ClickCallback(handler, 2);
                            composer.updateRememberedValue(onClick);
                        }
                        // The button's container color comes from the current theme's accent; its
                        // label is a shared composable.
                        ImageProvider.filledButton((ClickAction) onClick, null, false, null,
                                ButtonColorDefaults.colors(ColorSchemes.current(composer),
                                        ((ThemeColors) composer.consume(ThemeLocals.COLORS)).accent, 0L, 14),
                                null, null, ComposableContents.buttonLabel, composer, 805306368, 494);
                        FontFileUtils.spacer(composer, ToggleState.width(modifier, 16.0F));
                        SettingsSection.image(Painters.resource(2131230925, composer, 6), null, null, null, 0.0F, null, composer, 56, 124);
                        FontFileUtils.spacer(composer, ToggleState.width(modifier, 16.0F));
                        SettingsSection.image(Painters.resource(2131230926, composer, 6), null, null, null, 0.0F, null, composer, 56, 124);
                        // Closes the node opened by startReusableNode; without it the group
                        // structure would be unbalanced.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            case 2:
                {
                    MainScreenState screenState = (MainScreenState) this.captured;
                    ParcelWriter composer = (ParcelWriter) obj;
                    // Restart body: re-runs renderScreen for the captured state with flags from
                    // updateChangedFlags(1). obj2 is not read.
                    SettingsSection.renderScreen(screenState, composer, EventAdapter.updateChangedFlags(1));
                    return UnitValue.INSTANCE;
                }
            case 3:
                {
                    Album album = (Album) this.captured;
                    ParcelWriter composer = (ParcelWriter) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        int groupKey;
                        int stringId;
                        // A writable album and a read-only one use different string resources
                        // under different group keys, so the two branches stay distinct groups.
                        if (album.getCanWrite()) {
                            groupKey = -1579278300;
                            stringId = 2131689893;
                        } else {
                            groupKey = -1579276892;
                            stringId = 2131689890;
                        }
                        CopyrightText.text(GroupedStrings.stringInGroup(composer, groupKey, stringId, composer, false), null, 0L, 0L,
                                null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            case 4:
                {
                    AlbumDTO file = (AlbumDTO) this.captured;
                    ParcelWriter composer = (ParcelWriter) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // A null file shows a placeholder text in its own replace group. Otherwise
                        // a row holds the display name and, in caption style, the path.
                        if (file != null) {
                            composer.startReplaceGroup(-1758111250);
                            BaseModifier modifier = BaseModifier.INSTANCE;
                            RowMeasurePolicy measurePolicy = RowPolicies.create(LayoutArrangement.START, Alignments.TOP, composer, 0);
                            long keyHash = composer.compoundKeyHash;
                            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                            LocalMap localMap = composer.currentLocalMap();
                            ModifierChain materialized = LayoutHelper.materialize(composer, modifier);
                            NodeFactory factory = Properties.constructor;
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            ComposeHelper.set(Properties.setMeasurePolicy, composer, measurePolicy);
                            ComposeHelper.set(Properties.setLocalMap, composer, localMap);
                            Integer keyHashValue = compositeKey;
                            ComposeHelper.set(Properties.setCompositeKeyHash, composer, keyHashValue);
                            ComposeHelper.applyIfNeeded(Properties.setInitialKey, composer);
                            ComposeHelper.set(Properties.setModifier, composer, materialized);
                            CopyrightText.text(file.getDisplayName(), LayoutHelper.fillRowWidth(), 0L, 0L, null, 0L, null, 0L, 0,
                                    false, 1, 0, null, composer, 48, 24576, 245756);
                            String path = file.getPath();
                            TextStyleSpec captionStyle = ((TypeScale) composer.consume(TypeScaleLocals.LOCAL)).caption;
                            CopyrightText.text(path, LayoutHelper.fillRowWidth(), 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0,
                                    captionStyle, composer, 48, 24576, 114684);
                            // The first endGroup closes the row node and the second closes the
                            // replace group opened above; the closes mirror the opens in reverse
                            // order.
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1757496086);
                            CopyrightText.text(StringResources.string(2131689510, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                    false, 0, 0, null, composer, 0, 0, 262142);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            case 5:
                {
                    // Compares two RectF values after conversion. Mode 6 requires the rectangles
                    // to overlap; any other mode requires the second to contain the first's
                    // center. The result is returned as a Boolean.
                    RectMatcher matcher = (RectMatcher) this.captured;
                    RectF rectF = (RectF) obj;
                    RectF rectF2 = (RectF) obj2;
                    RectBounds first = RectConversions.toBounds(rectF);
                    RectBounds second = RectConversions.toBounds(rectF2);
                    boolean matches;
                    switch (matcher.mode) {
                        case 6:
                            matches = first.overlaps(second);
                            break;
                        default:
                            matches = second.contains(first.center());
                            break;
                    }
                    return matches;
                }
            case 6:
                {
                    SelectionRegistry registry = (SelectionRegistry) this.captured;
                    Long selectableId = (Long) obj2;
                    // Returns the id itself when the registry reports it selectable, else null.
                    // obj is not read.
                    return SelectionChecks.isSelectable(registry, selectableId.longValue()) ? selectableId : result;
                }
            case 7:
                {
                    ContentHost host = (ContentHost) this.captured;
                    ParcelWriter composer = (ParcelWriter) obj;
                    // Restart body for the captured host, with flags from updateChangedFlags(1).
                    ContentRenderer.render(host, composer, EventAdapter.updateChangedFlags(1));
                    return UnitValue.INSTANCE;
                }
            case 8:
                {
                    // The three type checks are independent, so an object that is of several types
                    // is handled by each matching branch, in this order.
                    NodeDisposer disposer = (NodeDisposer) this.captured;
                    if (obj2 instanceof ObserverEntry) {
                        ObserverEntry entry = (ObserverEntry) obj2;
                        MutableHashSet retained = disposer.retainedObservers;
                        // The retained set is created lazily on the first observer entry and then
                        // stays on the disposer.
                        if (retained == null) {
                            MutableHashSet empty = EmptySets.EMPTY;
                            retained = new MutableHashSet();
                            disposer.retainedObservers = retained;
                        }
                        retained.put(entry);
                        // Each observer entry is both retained and queued on the disposer.
                        disposer.observerQueue.enqueue(entry);
                    }
                    if (obj2 instanceof LifecycleNode) {
                        disposer.deactivate((LifecycleNode) obj2);
                    }
                    if (obj2 instanceof ReleasableObject) {
                        ((ReleasableObject) obj2).release();
                    }
                    return UnitValue.INSTANCE;
                }
            case 9:
                {
                    TitleContent title = (TitleContent) this.captured;
                    ParcelWriter composer = (ParcelWriter) obj;
                    ComposeUtils.renderTitle(title, composer, EventAdapter.updateChangedFlags(1));
                    return UnitValue.INSTANCE;
                }
            case 10:
                {
                    LabeledItem item = (LabeledItem) this.captured;
                    ParcelWriter composer = (ParcelWriter) obj;
                    // Reads the label inside its own replace group and returns it as the result.
                    composer.startReplaceGroup(666084174);
                    String label = item.label;
                    composer.endGroup(false);
                    return label;
                }
            case 11:
                {
                    FileReceiveViewModel viewModel = (FileReceiveViewModel) this.captured;
                    ParcelWriter composer = (ParcelWriter) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The click action is rebuilt only when the view model changed or the slot
                        // is empty.
                        boolean viewModelChanged = composer.changed(viewModel);
                        Object onClick = composer.rememberedValue();
                        if (viewModelChanged || onClick == Sentinels.EMPTY) {
                            onClick = new ReceiveAction(viewModel, 2);
                            composer.updateRememberedValue(onClick);
                        }
                        // A text button whose click runs the remembered ReceiveAction; its label
                        // comes from a shared composable.
                        ImageProvider.textButton((ClickAction) onClick, null, false, null, null, null, TextButtonContents.label,
                                composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            case 12:
                {
                    ParcelWriter composer = (ParcelWriter) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        throw null;
                    }
                    composer.skipToGroupEnd();
                    return UnitValue.INSTANCE;
                }
            case 13:
                {
                    DialogContent content = (DialogContent) this.captured;
                    ParcelWriter composer = (ParcelWriter) obj;
                    // Restart body for the captured dialog content; the flags come first and the
                    // composer second.
                    content.show(EventAdapter.updateChangedFlags(1), composer);
                    return UnitValue.INSTANCE;
                }
            case 14:
                {
                    AppleLoginCallback callback = (AppleLoginCallback) this.captured;
                    ParcelWriter composer = (ParcelWriter) obj;
                    int changed = (Integer) obj2;
                    int stability = LoginInWithAppleActivity.STABILITY;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The Context from the composition locals is passed on to the login
                        // content below.
                        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
                        // Outside inspection mode the sign-in helper is remembered in one group.
                        // In inspection mode a group with a different key is opened and left
                        // empty, so the helper passed on stays null.
                        if (!EnvironmentChecks.isInspecting(composer)) {
                            composer.startReplaceGroup(480948178);
                            result = SignInHelpers.rememberHelper(composer);
                        } else {
                            composer.startReplaceGroup(2024530381);
                        }
                        composer.endGroup(false);
                        // The visibility flag is created as false on first composition and reused
                        // afterwards, so its value persists across recompositions.
                        Object visible = composer.rememberedValue();
                        if (visible == Sentinels.EMPTY) {
                            visible = StateFactory.mutableStateOf(Boolean.FALSE);
                            composer.updateRememberedValue(visible);
                        }
                        MutableValue visibleState = (MutableValue) visible;
                        // The themed content lambda receives the helper, the visibility state, the
                        // context and the callback.
                        DefaultSchemeColors.theme(false, false, false, null, false, false,
                                LayoutArrangement.composableLambda(1075313293,
                                        new LoginContentLambda(result, visibleState, context, callback, 5), composer),
                                composer, 1572864, 63);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            case 15:
                {
                    PositionTracker tracker = (PositionTracker) this.captured;
                    // Passes the packed value from the second argument to the tracker; obj is not
                    // read.
                    tracker.onMove(((KeyValue) obj2).value);
                    return UnitValue.INSTANCE;
                }
            case 16:
                {
                    SheetContent content = (SheetContent) this.captured;
                    ParcelWriter composer = (ParcelWriter) obj;
                    // Restart body for the captured sheet content; the flags come first and the
                    // composer second.
                    content.present(EventAdapter.updateChangedFlags(1), composer);
                    return UnitValue.INSTANCE;
                }
            case 17:
                {
                    SheetPosition partial = SheetPosition.PartiallyExpanded;
                    SheetPosition expanded = SheetPosition.Expanded;
                    SheetStateModel sheet = (SheetStateModel) this.captured;
                    IntSizeHolder size = (IntSizeHolder) obj;
                    // Anchors are offsets from the top of the available height. The Hidden
                    // position is placed at maxHeight.
                    float maxHeight = ConstraintsBox.maxHeightOf(((ConstraintsBox) obj2).value);
                    Map anchors = new LinkedHashMap<>();
                    SheetPosition hidden = SheetPosition.Hidden;
                    anchors.put(hidden, maxHeight);
                    // The measured sheet height is read from the low 32 bits of the packed size.
                    float sheetHeight = (int) (size.packed & 0xffffffffL);
                    float halfHeight = maxHeight / 2.0F;
                    // An anchor at half the height is added only when the sheet is taller than
                    // half and partial expansion is not skipped.
                    if (sheetHeight > halfHeight && !sheet.skipPartiallyExpanded) {
                        anchors.put(partial, halfHeight);
                    }
                    int height = (int) (size.packed & 0xffffffffL);
                    // A zero-height sheet gets no expanded anchor. With maxHeight 1000: height 700
                    // gives hidden 1000, partial 500 and expanded 300. Height 400 gives hidden
                    // 1000 and expanded 600 only. Height 1200 clamps expanded to 0.
                    if (height != 0) {
                        anchors.put(expanded, Math.max(0.0F, maxHeight - height));
                    }
                    AnchorMap anchorMap = new AnchorMap(anchors);
                    // The ordinal of the current value picks the target. 0 gives hidden. 1 gives
                    // the expanded anchor when present, else hidden. 2 tries partial, then
                    // expanded, then hidden. Any other ordinal reports a missing branch and
                    // returns null.
                    int ordinal = ((SheetPosition) sheet.draggableState.currentValue.getValue()).ordinal();
                    SheetPosition target;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                Errors.noWhenBranchMatched();
                                return result;
                            }
                            if (anchors.containsKey(partial)) {
                                target = partial;
                            } else if (anchors.containsKey(expanded)) {
                                target = expanded;
                            } else {
                                target = hidden;
                            }
                        } else if (anchors.containsKey(expanded)) {
                            target = expanded;
                        } else {
                            target = hidden;
                        }
                    } else {
                        target = hidden;
                    }
                    // Returns the new anchors together with the position the sheet should take
                    // within them.
                    result = new PairHolder(anchorMap, target);
                    return result;
                }
            case 18:
                {
                    ChangeNotifier notifier = (ChangeNotifier) this.captured;
                    Set changed = (Set) obj;
                    // All work, including the channel signals and the clear, happens while the
                    // notifier's lock is held.
                    synchronized (notifier.lock) {
                        ScatterSetView tracked = notifier.trackedSet;
                        SetChangeVisitor visitor = new SetChangeVisitor(changed, 28, notifier);
                        // Checks that the visitor accepts one argument before it is used as the
                        // per-element callback.
                        ArityChecks.ensureArity(1, visitor);
                        Object[] elements = tracked.elements;
                        long[] metadata = tracked.metadata;
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            // Scan each metadata word; a byte below 0x80 marks an occupied slot.
                            while (true) {
                                long word = metadata[group];
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        if ((word & 0xffL) < 128L) {
                                            // The visitor runs once for each occupied slot of the
                                            // tracked set; it was built with the changed set and
                                            // the notifier.
                                            visitor.visit(elements[(group << 3) + slot]);
                                        }
                                        word >>= 8;
                                    }
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        // Every registered channel gets one Unit signal, and then the set is
                        // cleared. A channel must register again to be signalled on a later
                        // change.
                        MutableHashSet channels = notifier.channels;
                        Object[] channelElements = channels.elements;
                        long[] channelMetadata = channels.metadata;
                        int lastChannelGroup = channelMetadata.length - 2;
                        if (lastChannelGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = channelMetadata[group];
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    int slotCount = 8 - (~(group - lastChannelGroup) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        if ((word & 0xffL) < 128L) {
                                            ((SignalChannel) channelElements[(group << 3) + slot]).trySend(UnitValue.INSTANCE);
                                        }
                                        word >>= 8;
                                    }
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastChannelGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        notifier.channels.clear();
                    }
                    return UnitValue.INSTANCE;
                }
            case 19:
                return releaseEntries(obj, obj2);
            case 20:
                {
                    // Folds over the elements of an emission context. count is the running total
                    // and element is the next element. Each element is compared with the element
                    // under the same key in the collector's context.
                    FlowCollectorState state = (FlowCollectorState) this.captured;
                    int count = (Integer) obj;
                    ContextElement element = (ContextElement) obj2;
                    ContextKey key = element.getKey();
                    ContextElement collectElement = state.collectContext.get(key);
                    if (key == JobKeys.JOB) {
                        JobHandle collectJob = (JobHandle) collectElement;
                        JobHandle emissionJob = (JobHandle) element;
                        // Walks up from the emitting job through ScopedJob parents until it
                        // reaches the collector's job or a job that is not scoped. A missing
                        // parent handle ends the walk with null.
                        while (emissionJob != null) {
                            if (emissionJob == collectJob || !(emissionJob instanceof ScopedJob)) {
                                result = emissionJob;
                                break;
                            }
                            ParentHandle parentHandle = ((ScopedJob) emissionJob).parentHandle();
                            if (parentHandle != null) {
                                emissionJob = parentHandle.getParent();
                                continue;
                            }
                            emissionJob = null;
                        }
                        // Emission from any job other than the collector's throws. This includes a
                        // walk that ends in null while the collector has a job; when both are
                        // null, the check passes.
                        if (result != collectJob) {
                            String message = ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                    + result + ", expected child of " + collectJob
                                    + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                    .toString();
                            throw new IllegalStateException(message);
                        }
                        // A job element counts only when the collector has a job of its own.
                        if (collectJob != null) {
                            count++;
                        }
                    } else if (element != collectElement) {
                        // A differing element resets the count to Integer.MIN_VALUE, which keeps
                        // the total far negative. After one mismatch followed by two matches it is
                        // Integer.MIN_VALUE plus 2.
                        count = Integer.MIN_VALUE;
                    } else {
                        count++;
                    }
                    return count;
                }
            case 21:
                {
                    ScrollController controller = (ScrollController) this.captured;
                    float x = (Float) obj;
                    float y = (Float) obj2;
                    // Starts the scroll in the controller's coroutine scope and returns true at
                    // once, before the scroll has run.
                    CoroutineLaunchers.launch(controller.coroutineScope(), null, new ScrollTask(controller, x, y, null), 3);
                    return Boolean.TRUE;
                }
            case 22:
                {
                    DragOffsetHolder holder = (DragOffsetHolder) this.captured;
                    PointerInput change = (PointerInput) obj;
                    KeyValue delta = (KeyValue) obj2;
                    // Marks the pointer change consumed, then stores the drag delta's packed value
                    // as the holder's offset.
                    change.consume();
                    holder.offset = delta.value;
                    return UnitValue.INSTANCE;
                }
            case 23:
                {
                    SelectionManagerState state = (SelectionManagerState) this.captured;
                    MenuScope scope = (MenuScope) obj;
                    Context context = (Context) obj2;
                    // Without a selection, both the text and the range stay null and the menu is
                    // built without them.
                    PairHolder selection = state.selectionPair();
                    AnnotatedText text = selection != null ? (AnnotatedText) selection.first : null;
                    if (selection != null) {
                        rangeValue = (TextRangeValue) selection.second;
                        result = rangeValue;
                    }
                    ContextMenuBuilder.build(scope, context, false, text, rangeValue, state.menuItems,
                            new ShareAction(state, 10, context));
                    return UnitValue.INSTANCE;
                }
            case 24:
                {
                    NodeCoordinates coordinates = (NodeCoordinates) this.captured;
                    LayoutNodeRef firstNode = (LayoutNodeRef) obj;
                    LayoutNodeRef secondNode = (LayoutNodeRef) obj2;
                    // Each node's bounds are measured in the captured coordinates. A node without
                    // coordinates becomes a zero box at the origin.
                    NodeCoordinates firstCoords = firstNode.coordinates();
                    NodeCoordinates secondCoords = secondNode.coordinates();
                    long secondTopLeft = 0L;
                    long firstBottomRight;
                    long firstTopLeft;
                    if (firstCoords != null) {
                        firstTopLeft = coordinates.localPositionOf(firstCoords, 0L);
                        // Positions pack x as float bits in the high 32 bits and y in the low 32
                        // bits. Sizes pack an integer width high and height low. Right is left
                        // plus width and bottom is top plus height, repacked in the same layout.
                        float right = Float.intBitsToFloat((int) (firstTopLeft >> 32)) + (int) (firstCoords.size() >> 32);
                        float bottom = Float.intBitsToFloat((int) (firstTopLeft & 0xffffffffL)) + (int) (firstCoords.size() & 0xffffffffL);
                        firstBottomRight = (long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL;
                    } else {
                        firstBottomRight = 0L;
                        firstTopLeft = 0L;
                    }
                    long secondBottomRight;
                    if (secondCoords != null) {
                        secondTopLeft = coordinates.localPositionOf(secondCoords, 0L);
                        float right = Float.intBitsToFloat((int) (secondTopLeft >> 32)) + (int) (secondCoords.size() >> 32);
                        float bottom = Float.intBitsToFloat((int) (secondTopLeft & 0xffffffffL)) + (int) (secondCoords.size() & 0xffffffffL);
                        secondBottomRight = (long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL;
                    } else {
                        secondBottomRight = 0L;
                    }
                    float firstBottom = Float.intBitsToFloat((int) (firstBottomRight & 0xffffffffL));
                    float firstTop = Float.intBitsToFloat((int) (firstTopLeft & 0xffffffffL));
                    float firstHeight = firstBottom - firstTop;
                    float firstRight = Float.intBitsToFloat((int) (firstBottomRight >> 32));
                    float firstLeft = Float.intBitsToFloat((int) (firstTopLeft >> 32));
                    float firstWidth = firstRight - firstLeft;
                    float secondBottom = Float.intBitsToFloat((int) (secondBottomRight & 0xffffffffL));
                    float secondTop = Float.intBitsToFloat((int) (secondTopLeft & 0xffffffffL));
                    float secondHeight = secondBottom - secondTop;
                    float secondRight = Float.intBitsToFloat((int) (secondBottomRight >> 32));
                    float secondLeft = Float.intBitsToFloat((int) (secondTopLeft >> 32));
                    float secondWidth = secondRight - secondLeft;
                    // Overlaps are clamped at zero, so disjoint boxes give 0. Example: first box
                    // spans left 0 to 50 and top 0 to 100, second spans left 60 to 110 and top 10
                    // to 110. Vertical overlap 90 is at least half of either height and horizontal
                    // overlap 0 is below half of both widths, so the pair of lefts (0, 60) is
                    // returned.
                    float overlapTop = Math.max(firstTop, secondTop);
                    float verticalOverlap = Math.max(0.0F, Math.min(firstBottom, secondBottom) - overlapTop);
                    float overlapLeft = Math.max(firstLeft, secondLeft);
                    float horizontalOverlap = Math.max(0.0F, Math.min(firstRight, secondRight) - overlapLeft);
                    // Side by side in a row: compare horizontal positions, otherwise vertical ones.
                    return (verticalOverlap >= firstHeight * 0.5F || verticalOverlap >= secondHeight * 0.5F)
                            && (horizontalOverlap < firstWidth * 0.5F && horizontalOverlap < secondWidth * 0.5F)
                            ? ComposeUtils.pairOf(Float.valueOf(firstLeft), Float.valueOf(secondLeft))
                            : ComposeUtils.pairOf(Float.valueOf(firstTop), Float.valueOf(secondTop));
                }
            case 25:
                return notifyIfContained(obj, obj2);
            case 26:
                {
                    ApplyObserverState state = (ApplyObserverState) this.captured;
                    Set changed = (Set) obj;
                    // The pending reference holds null, one Set, or a List of Sets. Each new set
                    // is added with a compare-and-set loop, so a notification racing with another
                    // is not dropped.
                    AtomicReference pending = (AtomicReference) state.pendingChanges;
                    retry: while (true) {
                        Object current = pending.get();
                        Collection updated;
                        // A null value becomes the set itself, a single Set becomes a two-element
                        // list, and a List gets the new set appended.
                        if (current == null) {
                            updated = (Collection) changed;
                        } else if (current instanceof Set) {
                            updated = (Collection) ListFactory.ofAll(new Set[]{(Set) current, changed});
                        } else {
                            // Any other stored type is reported, and null is returned without
                            // changing the reference.
                            if (!(current instanceof List)) {
                                ComposerErrors.report("Unexpected notification");
                                ControlFlow.unreachable();
                                return result;
                            }
                            updated = CollectionUtils.plusAll((Collection) current, (Iterable) ListFactory.ofOne(changed));
                        }
                        // A failed compare-and-set with an unchanged reference retries the same
                        // update. If another thread replaced the reference, the outer loop
                        // restarts with a fresh read and rebuilds the value.
                        while (!pending.compareAndSet(current, updated)) {
                            if (pending.get() != current) {
                                continue retry;
                            }
                        }
                        // Once the update lands, a drain task is submitted only when
                        // shouldSchedule agrees.
                        if (state.shouldSchedule()) {
                            ((TaskExecutor) state.scheduler).execute(new DrainTask(6, state));
                        }
                        result = UnitValue.INSTANCE;
                        return result;
                    }
                }
            case 27:
                {
                    char[] chars = (char[]) this.captured;
                    CharSequence text = (CharSequence) obj;
                    int startIndex = (Integer) obj2;
                    // Finds the first of the captured chars at or after startIndex,
                    // case-sensitively, and returns (index, 1); it returns null when none occurs.
                    int index = TextSearch.indexOfAnyChar(text, chars, startIndex, false);
                    if (index >= 0) {
                        Integer foundIndex = index;
                        Integer matchLength = 1;
                        result = new PairHolder(foundIndex, matchLength);
                    }
                    return result;
                }
            case 28:
                {
                    List delimiters = (List) this.captured;
                    CharSequence text = (CharSequence) obj;
                    int startIndex = (Integer) obj2;
                    Collection collection = (Collection) delimiters;
                    PairHolder match;
                    search: {
                        // A single delimiter is searched for directly with indexOfString. An empty
                        // list or several delimiters use the position scan below; with an empty
                        // list nothing can match, so the result is null.
                        if (collection.size() == 1) {
                            Iterable iterable = (Iterable) collection;
                            Object single;
                            if (iterable instanceof List) {
                                single = CollectionUtils.single((List) iterable);
                            } else {
                                Iterator iterator = iterable.iterator();
                                if (!iterator.hasNext()) {
                                    RectMatcher.throwNoSuchElement("Collection is empty.");
                                    return result;
                                }
                                single = iterator.next();
                                if (iterator.hasNext()) {
                                    Errors.illegalArgument("Collection has more than one element.");
                                    return result;
                                }
                            }
                            String delimiter = (String) single;
                            // A match yields the pair (index, delimiter); no match yields null.
                            int index = TextSearch.indexOfString(text, delimiter, startIndex, false, 4);
                            if (index >= 0) {
                                Integer foundIndex = index;
                                match = new PairHolder(foundIndex, delimiter);
                            } else {
                                match = null;
                            }
                        } else {
                            Object emptyRange = StepRange.EMPTY;
                            // A negative start is clamped to 0. The scan then covers positions
                            // from startIndex up to range.last, in steps of 1.
                            if (startIndex < 0) {
                                startIndex = 0;
                            }
                            int length = text.length();
                            ProgressionBase range = new StepRange(startIndex, length, 1);
                            int step = range.step;
                            int last = range.last;
                            // A String compares regions with String.regionMatches; other sequences
                            // use the library region check. Both loops try positions in the same
                            // order.
                            if (text instanceof String) {
                                if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                    while (true) {
                                        // At each position the delimiters are tried in list order.
                                        // The earliest position wins, and at the same position the
                                        // first listed delimiter wins. Text "a,b;c" with
                                        // delimiters [";", ","] from 0 matches "," at 1.
                                        Iterator iterator = ((Iterable) collection).iterator();
                                        Object candidate;
                                        String delimiter;
                                        do {
                                            if (!iterator.hasNext()) {
                                                candidate = null;
                                                break;
                                            }
                                            candidate = iterator.next();
                                            delimiter = (String) candidate;
                                        } while (!delimiter.regionMatches(0, (String) text, startIndex, delimiter.length()));
                                        String found = (String) candidate;
                                        if (found != null) {
                                            Integer foundIndex = startIndex;
                                            match = new PairHolder(foundIndex, found);
                                            break search;
                                        }
                                        if (startIndex == last) {
                                            break;
                                        }
                                        startIndex += step;
                                    }
                                    match = null;
                                } else {
                                    match = null;
                                }
                            } else if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                while (true) {
                                    Iterator iterator = ((Iterable) collection).iterator();
                                    Object candidate;
                                    String delimiter;
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                        delimiter = (String) candidate;
                                    } while (!TextSearch.regionMatchesAt(delimiter, 0, text, startIndex, delimiter.length(), false));
                                    String found = (String) candidate;
                                    if (found != null) {
                                        Integer foundIndex = startIndex;
                                        match = new PairHolder(foundIndex, found);
                                        break search;
                                    }
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex += step;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        }
                    }
                    // Converts (index, delimiter) into (index, length), so the example above gives
                    // (1, 1).
                    if (match != null) {
                        Object foundIndex = match.first;
                        Integer matchLength = ((String) match.second).length();
                        result = new PairHolder(foundIndex, matchLength);
                    }
                    return result;
                }
            default:
                {
                    TextClassification classification = (TextClassification) this.captured;
                    ParcelWriter composer = (ParcelWriter) obj;
                    // Reads the classification label inside a replace group. A null label becomes
                    // the string "null" through String.valueOf.
                    composer.startReplaceGroup(950061013);
                    String label = String.valueOf(classification.getLabel());
                    composer.endGroup(false);
                    return label;
                }
        }
    }
}

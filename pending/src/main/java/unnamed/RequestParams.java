/*
 * Packs one of many UI callbacks into a single no-argument ActionSupplier, chosen by kind and run
 * on invoke. Each branch of invoke casts first, second and third to its own types. It then updates
 * state holders, launches coroutines, starts activities or permission requests, drives focus or
 * bring-into-view work, or builds a result value. Most branches return UnitValue.INSTANCE.
 * Branches 7, 18, 19, 21 and 22 return a computed value instead, and branch 1 returns null when
 * its buffer size is not positive. Every Throwable thrown inside invoke reaches the caller
 * unchanged through sneakyRethrow.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import app.eleven.com.fastfiletransfer.preference.AccessSettingConfig;
import app.eleven.com.fastfiletransfer.preference.Album;
import app.eleven.com.fastfiletransfer.preference.Directory;
import app.eleven.com.fastfiletransfer.ui.AlbumPickerActivity;
import app.eleven.com.fastfiletransfer.ui.DirectoryPickerActivity;

import io.github.pritavio.pay.PaySDK;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class RequestParams implements ActionSupplier {
    /**
     * Selects the branch invoke runs. Values 0 to 23 have their own cases, and any other value
     * runs the default branch.
     */
    public final int kind;
    public final Object third;
    public final Object first;
    public final Object second;

    /**
     * Always builds kind 17. The owner argument is not stored.
     */
    public RequestParams(ParcelWriter first, ChangeBatch second, LocalValueMap third, ScopeOwner owner) {
        this.kind = 17;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The state holders arrive as third then first, so callers can pass them in their own order
     * while each field keeps the role that invoke expects.
     */
    public RequestParams(MutableValueState third, MutableValueState first, Object second, int kind) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * Same purpose as the other overloads, but the states here land in third and second, with the
     * object in first.
     */
    public RequestParams(Object first, MutableValueState third, MutableValueState second, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    public RequestParams(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // unnamed.ActionSupplier
    public final Object invoke() {
        try {
            int kind = this.kind;
            UnitValue unit = UnitValue.INSTANCE;
            Object result = null;
            Object third = this.third;
            Object second = this.second;
            Object first = this.first;
            // Each case names the three generic fields by its own roles. Only the casts inside a
            // case tie a kind to the argument types its constructor call supplied.
            switch (kind) {
                // Hides the dialog held in third, then applies the access setting found in the
                // holder on the view model's scope in a coroutine.
                case 0: {
                    SettingsViewModel settingsViewModel = (SettingsViewModel) first;
                    ObjectHolder holder = (ObjectHolder) second;
                    ((MutableValueState) third).setValue(Boolean.FALSE);
                    AccessSettingConfig config = (AccessSettingConfig) holder.value;
                    // getClass here only forces a NullPointerException if the view model is null.
                    settingsViewModel.getClass();
                    CoroutineUtils.startCoroutineWithDefaults(ViewModelScopes.scopeOf(settingsViewModel), null, new ApplyAccessSettingTask(config, settingsViewModel, null), 3);
                    return unit;
                }
                // Closes the dialog, then submits the entered code through PaySDK activeApp. The
                // result is observed on a scheduler worker, and the subscription is kept in the
                // view model's disposables.
                case 1: {
                    ActivationViewModel viewModel = (ActivationViewModel) first;
                    MutableValueState dialogState = (MutableValueState) third;
                    ValueState codeState = (MutableValueState) second;
                    Boolean bool = Boolean.FALSE;
                    dialogState.setValue(bool);
                    // The code is read after the dialog is closed. getClass throws if the state
                    // holds null.
                    String str = (String) codeState.getValue();
                    str.getClass();
                    final Application application = viewModel.application;
                    application.getClass();
                    ReactiveSource<Boolean> activeApp = PaySDK.getInstance(application).activeApp(str);
                    activeApp.getClass();
                    ConstantFunction fallback = new ConstantFunction(bool);

                    // The SDK's Boolean stream is paired with a constant-false ConstantFunction,
                    // which DerivedSource receives alongside it.
                    final ReactiveSource source = new DerivedSource(activeApp, fallback, 1);
                    TaskScheduler scheduler = SchedulerProvider.get();
                    int bufferSize = BufferConfig.bufferSize;
                    // A buffer size of zero or less skips subscribing, reports through
                    // Logger2.fail, and leaves result as null.
                    if (bufferSize > 0) {
                        final ViewModelCallback callback = new ViewModelCallback(viewModel, 0);

                        final ObserverStarter starter = new ObserverStarter(1, callback);

                        CompletionAction onComplete = EmojiInputHelper.emptyAction;
                        ConsumerObserver observer = new ConsumerObserver(starter, onComplete);
                        try {
                            SchedulerWorker worker = scheduler.createWorker();
                            source.subscribe(new ScheduledObserver(observer, worker, bufferSize));
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            AppUtils.rethrowIfFatal(e);
                            ErrorHandlers.onError(e);
                            NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                            wrapped.initCause(e);
                            throw wrapped;
                        }

                        // Registering the observer lets the view model dispose of the subscription
                        // together with its other disposables.
                        viewModel.disposables.add(observer);
                        result = unit;
                    } else {
                        Logger2.fail(Strings.concat(bufferSize, "bufferSize > 0 required but it was "));
                    }
                    return result;
                }
                case 2: {
                    FoldOperation foldOperation = (FoldOperation) first;
                    Album album = (Album) second;
                    MutableValueState dialogState = (MutableValueState) third;
                    // The callback gets the album and the opposite of its current canWrite flag,
                    // so a writable album is passed with false and a read-only one with true.
                    foldOperation.invoke(album, !album.getCanWrite());
                    dialogState.setValue(Boolean.FALSE);
                    return unit;
                }
                // Opens the album picker only once every needed storage permission is granted.
                // Otherwise it requests the missing ones instead.
                case 3: {
                    Context context = (Context) first;
                    ResultLauncher permissionLauncher = (ResultLauncher) second;
                    ResultLauncher pickerLauncher = (ResultLauncher) third;
                    AppLog.debug("AlbumAccessibleScreen", "handleClickAlbum");
                    final ArrayList arrayList = new ArrayList();
                    // API 33 and above check the two media-read permissions, and older releases
                    // check write access to external storage. A nonzero result means not granted.
                    // On API 34 with images granted but video not, the list becomes just
                    // READ_MEDIA_VIDEO.
                    if (Build.VERSION.SDK_INT >= 33) {
                        if (EmojiInputHelper.checkPermission(context, "android.permission.READ_MEDIA_IMAGES") != 0) {
                            arrayList.add("android.permission.READ_MEDIA_IMAGES");
                        }
                        if (EmojiInputHelper.checkPermission(context, "android.permission.READ_MEDIA_VIDEO") != 0) {
                            arrayList.add("android.permission.READ_MEDIA_VIDEO");
                        }
                    } else if (EmojiInputHelper.checkPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
                    }
                    if (!arrayList.isEmpty()) {
                        // The picker is not launched in the same call when permissions are
                        // requested.
                        permissionLauncher.launch((String[]) arrayList.toArray(new String[0]));
                        return unit;
                    }
                    pickerLauncher.launch(new Intent(context, AlbumPickerActivity.class));
                    return unit;
                }
                // Runs the supplied action, then tries to move focus to the first focus target
                // reachable from each registered requester. The search stops at the first tryFocus
                // that succeeds, and finally the input controller is activated if one was given.
                case 4: {
                    ActionSupplier actionSupplier = (ActionSupplier) first;
                    final FocusRequestHandle handle = (FocusRequestHandle) second;
                    InputController inputController = (InputController) third;
                    actionSupplier.invoke();
                    ObjectVector modifiers = handle.nodes;
                    int count = modifiers.size;
                    // With no requesters registered, a warning is printed and no focus attempt is
                    // made.
                    if (count == 0) {
                        System.out.println((Object) "FocusRelatedWarning: \n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n");
                    } else {
                        Object[] items = modifiers.content;
                        requestLoop:
                        for (int i = 0; i < count; i++) {
                            FocusRequestModifier modifier = (FocusRequestModifier) items[i];
                            // Try the requester's own node and its delegates first
                            NodeElement current = ((NodeElement) modifier).node;
                            ObjectVector stack = null;
                            while (current != null) {
                                if (current instanceof FocusTargetElement) {
                                    if (SemanticsChecks.tryFocus((FocusTargetElement) current)) {
                                        break requestLoop;
                                    }
                                } else if ((current.kindSet & 1024) != 0 && current instanceof DelegatingElement) {
                                    NodeElement delegate = ((DelegatingElement) current).delegate;
                                    int matches = 0;
                                    for (; delegate != null; delegate = delegate.child) {
                                        if ((delegate.kindSet & 1024) != 0) {
                                            // The first match replaces current in place. From the
                                            // second match on, the first match and each later one
                                            // go onto the stack and current is cleared. With
                                            // delegates A (match), B (no match) and C (match),
                                            // both A and C end up on the stack.
                                            if (++matches == 1) {
                                                current = delegate;
                                            } else {
                                                if (stack == null) {
                                                    stack = new ObjectVector(new NodeElement[16]);
                                                }
                                                if (current != null) {
                                                    stack.add(current);
                                                    current = null;
                                                }
                                                stack.add(delegate);
                                            }
                                        }
                                    }
                                    // Exactly one match means the loop continues directly with
                                    // that delegate. Otherwise the next node comes from the stack,
                                    // which ends the loop when the stack is null or empty.
                                    if (matches == 1) {
                                        continue;
                                    }
                                }
                                current = IdleState.pop(stack);
                            }

                            // Then walk the children depth-first
                            NodeElement element = (NodeElement) modifier;
                            // Visiting children requires the requester's node to be attached.
                            if (!element.node.isAttached) {
                                InternalErrors.fail("visitChildren called on an unattached node");
                            }
                            ObjectVector branches = new ObjectVector(new NodeElement[16]);
                            NodeElement root = element.node;
                            NodeElement firstChild = root.child;
                            // A node without a child chain has its children queued by addChildren.
                            // Otherwise the search starts from its first child.
                            if (firstChild == null) {
                                IdleState.addChildren(branches, root);
                            } else {
                                branches.add(firstChild);
                            }
                            while (true) {
                                int branchCount = branches.size;
                                if (branchCount == 0) {
                                    break;
                                }
                                branchCount--;
                                NodeElement branch = (NodeElement) branches.removeAt(branchCount);
                                // If no descendant of this branch carries bit 1024, the branch
                                // itself is skipped and only its children are queued.
                                if ((branch.aggregateChildKindSet & 1024) == 0) {
                                    IdleState.addChildren(branches, branch);
                                    continue;
                                }
                                // Walks down the child chain to the first node with bit 1024 and
                                // searches that node and its delegates. The break after this
                                // search stops the walk, so deeper nodes on this chain are not
                                // visited from here.
                                for (; branch != null; branch = branch.child) {
                                    if ((branch.kindSet & 1024) != 0) {
                                        ObjectVector pending = null;
                                        while (branch != null) {
                                            if (branch instanceof FocusTargetElement) {
                                                if (SemanticsChecks.tryFocus((FocusTargetElement) branch)) {
                                                    break requestLoop;
                                                }
                                            } else if ((branch.kindSet & 1024) != 0 && branch instanceof DelegatingElement) {
                                                NodeElement delegate = ((DelegatingElement) branch).delegate;
                                                int matches = 0;
                                                for (; delegate != null; delegate = delegate.child) {
                                                    if ((delegate.kindSet & 1024) != 0) {
                                                        if (++matches == 1) {
                                                            branch = delegate;
                                                        } else {
                                                            if (pending == null) {
                                                                pending = new ObjectVector(new NodeElement[16]);
                                                            }
                                                            if (branch != null) {
                                                                pending.add(branch);
                                                                branch = null;
                                                            }
                                                            pending.add(delegate);
                                                        }
                                                    }
                                                }
                                                if (matches == 1) {
                                                    continue;
                                                }
                                            }
                                            branch = IdleState.pop(pending);
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // The controller is activated whether or not any focus attempt succeeded.
                    if (inputController != null) {
                        ((InputControllerImpl) inputController).activate();
                    }
                    return unit;
                }
                // Runs the task, then atomically decrements the counter only when its 4-bit field
                // at bits 27 to 30 equals the expected value.
                case 5: {
                    TaskRunner taskRunner = (TaskRunner) first;
                    TaskState taskState = (TaskState) second;
                    IntHolder intHolder = (IntHolder) third;
                    taskRunner.run();
                    AtomicInteger counter = taskState.counter;
                    int expected = intHolder.value;
                    while (true) {
                        int current = counter.get();
                        // For a counter of 0x18000005, shifting right by 27 and masking with 15
                        // gives 3. If 3 is expected, the counter becomes 0x18000004, and otherwise
                        // it is written back unchanged.
                        int state = (current >>> 27) & 15;
                        // compareAndSet fails only if another thread changed the counter since
                        // get. The loop then re-reads it, so the decision is always made on a
                        // current value.
                        if (counter.compareAndSet(current, state == expected ? current - 1 : current)) {
                            return unit;
                        }
                    }
                }
                case 6: {
                    LoadingStateHolder loadingStateHolder = (LoadingStateHolder) first;
                    TaskScope scope = (TaskScope) second;
                    MutableValueState dialogState = (MutableValueState) third;
                    // Nothing happens unless loading is in progress. In that case a background job
                    // is started and the dialog is closed.
                    if (loadingStateHolder.isLoading()) {
                        CoroutineUtils.startCoroutineWithDefaults(scope, null, new BackgroundJob(loadingStateHolder, null, 1), 3);
                        dialogState.setValue(Boolean.FALSE);
                    }
                    return unit;
                }
                // Computes the rectangle that would bring the target bounds into view, or returns
                // null when no bounds can be resolved.
                case 7: {
                    BringRequesterNodeAdapter bringRequesterNodeAdapter = (BringRequesterNodeAdapter) first;
                    Rect2 bounds = BringRequesterNodeAdapter.resolveBounds(bringRequesterNodeAdapter, (Coordinator) second, (CacheKey) third);
                    if (bounds != null) {
                        ScrollContainerNode container = bringRequesterNodeAdapter.container;
                        // A viewport size of -1 means the container has not been placed yet, so
                        // the request is rejected at that point.
                        if (SizeUtils.sizeEquals(container.viewportSize, -1L)) {
                            StateChecks.fail("Expected BringIntoViewRequester to not be used before parents are placed.");
                        }
                        // The destination offset from the container has the top bit of each 32-bit
                        // half flipped before the bounds are translated by it.
                        result = bounds.translateOffset(container.computeDestination(bounds, container.getContainerSize(), 0L) ^ 0x8000000080000000L);
                    }
                    return result;
                }
                case 8: {
                    TextConsumer textConsumer = (TextConsumer) first;
                    String text = (String) second;
                    ActionSupplier actionSupplier = (ActionSupplier) third;
                    // The text is delivered before the follow-up action runs.
                    textConsumer.accept(text);
                    actionSupplier.invoke();
                    return unit;
                }
                case 9: {
                    String text = (String) first;
                    Context context = (Context) second;
                    ActionSupplier actionSupplier = (ActionSupplier) third;
                    // The text is handled in the given context, and then the follow-up action
                    // runs.
                    AppUtils.handleText(context, text);
                    actionSupplier.invoke();
                    return unit;
                }
                case 10: {
                    TaskScope scope = (TaskScope) first;
                    ToggleState toggleState = (ToggleState) second;
                    MutableValueState state = (MutableValueState) third;
                    CoroutineUtils.startCoroutineWithDefaults(scope, null, new CoroutineTask(toggleState, state, null, 16), 3);
                    return unit;
                }
                case 11: {
                    Module module = (Module) first;
                    Request request = (Request) second;
                    ActionSupplier actionSupplier = (ActionSupplier) third;
                    // The module is reset before the request is handled, and the callback runs
                    // last.
                    module.reset();
                    module.handle(request);
                    actionSupplier.invoke();
                    return unit;
                }
                // Completes pending bring-into-view requests that are already satisfied, then
                // recomputes the scroll target. Requests are taken from the end of the list.
                case 12: {
                    final ScrollContainerNode containerNode = (ScrollContainerNode) first;
                    TargetHolder targetHolder = (TargetHolder) second;
                    ScrollBehavior scrollBehavior = (ScrollBehavior) third;
                    final ScrollSpec scrollSpec = containerNode.bringRequests;
                    while (true) {
                        ObjectVector requests = scrollSpec.requests;
                        int requestCount = requests.size;
                        if (requestCount == 0) {
                            break;
                        }
                        if (requestCount == 0) {
                            ThrowHelper2.throwEmpty("MutableVector is empty.");
                            return result;
                        }
                        requestCount--;
                        Rect2 bounds = (Rect2) ((BringRequest) requests.content[requestCount]).boundsProvider.invoke();
                        boolean visible;
                        // A request whose bounds resolve to null counts as visible and is
                        // completed at once.
                        if (bounds == null) {
                            visible = true;
                        } else {
                            visible = ScrollContainerNode.isInViewport(containerNode, bounds, 0L, 0L, 3);
                        }
                        // The drain stops at the first request still outside the viewport, which
                        // leaves it and all earlier entries pending.
                        if (!visible) {
                            break;
                        }
                        ObjectVector remaining = scrollSpec.requests;
                        ((BringRequest) remaining.removeAt(remaining.size - 1)).continuation.resumeWith(unit);
                    }
                    // Tracking of the focused child ends once its bounds are inside the viewport.
                    if (containerNode.trackFocusedChild) {
                        Rect2 focusedBounds = (Rect2) containerNode.focusedChildBounds.invoke();
                        if (focusedBounds != null && ScrollContainerNode.isInViewport(containerNode, focusedBounds, 0L, 0L, 3)) {
                            containerNode.trackFocusedChild = false;
                        }
                    }
                    targetHolder.target = ScrollContainerNode.computeTarget(containerNode, scrollBehavior, 0L);
                    result = unit;
                    return result;
                }
                // The text is stored before the visibility flag is raised, so the text state is
                // already set when it becomes visible.
                case 13: {
                    String text = (String) first;
                    MutableValueState textState = (MutableValueState) third;
                    MutableValueState visibleState = (MutableValueState) second;
                    textState.setValue(text);
                    visibleState.setValue(Boolean.TRUE);
                    return unit;
                }
                case 14: {
                    Mapper callback = (Mapper) first;
                    Directory directory = (Directory) second;
                    ((MutableValueState) third).setValue(Boolean.FALSE);
                    callback.map(directory);
                    return unit;
                }
                case 15: {
                    ResultLauncher launcher = (ResultLauncher) first;
                    Context context = (Context) second;
                    MutableValueState dialogState = (MutableValueState) third;
                    // On API 30 and above, the picker opens only with all-files access. Older
                    // releases are treated as already having access.
                    boolean hasAccess = Build.VERSION.SDK_INT >= 30 ? Environment.isExternalStorageManager() : true;
                    if (hasAccess) {
                        launcher.launch(new Intent(context, DirectoryPickerActivity.class));
                        return unit;
                    }
                    // Without access, the dialog is shown instead of the picker.
                    dialogState.setValue(Boolean.TRUE);
                    return unit;
                }
                case 16: {
                    List list = (List) first;
                    Context context = (Context) second;
                    ActionSupplier actionSupplier = (ActionSupplier) third;
                    // With exactly one entry, the activity is finished rather than the action
                    // invoked. Two entries, or none, run the action instead. The context must be
                    // an Activity, or the cast fails.
                    if (list.size() == 1) {
                        context.getClass();
                        ((Activity) context).finish();
                        return unit;
                    }
                    actionSupplier.invoke();
                    return unit;
                }
                case 17: {
                    ParcelWriter parcelWriter = (ParcelWriter) first;
                    ChangeBatch changes = (ChangeBatch) second;
                    LocalValueMap values = (LocalValueMap) third;
                    ChangeRecorder recorder = parcelWriter.recorder;
                    ChangeBatch previousChanges = recorder.changes;
                    // Each field swapped below is saved first and put back in a finally block in
                    // reverse order, so the writer and recorder regain their previous state even
                    // when the body throws.
                    try {
                        recorder.changes = changes;
                        LocalValueMap previousValues = parcelWriter.localValues;
                        final int[] previousCounts = parcelWriter.groupCounts;
                        IntKeyMap previousGroups = parcelWriter.groupMap;
                        // Group counts and the group map are cleared for the duration of the
                        // block.
                        parcelWriter.groupCounts = null;
                        parcelWriter.groupMap = null;
                        try {
                            parcelWriter.localValues = values;
                            boolean previousActive = recorder.active;
                            try {
                                recorder.active = false;
                                throw null;
                            } finally {
                                recorder.active = previousActive;
                            }
                        } finally {
                            parcelWriter.localValues = previousValues;
                            parcelWriter.groupCounts = previousCounts;
                            parcelWriter.groupMap = previousGroups;
                        }
                    } finally {
                        recorder.changes = previousChanges;
                    }
                }
                case 18: {
                    // The config is built from the current values of both states and the count
                    // from the supplier, which must return a Number.
                    ValueState modelState = (MutableValueState) third;
                    ValueState callbackState = (MutableValueState) first;
                    ActionSupplier countSupplier = (ActionSupplier) second;
                    return new SelectionConfig((SelectionModel) modelState.getValue(), (Mapper) callbackState.getValue(), ((Number) countSupplier.invoke()).intValue());
                }
                case 19: {
                    DerivedValue derivedValue = (DerivedValue) first;
                    ViewerState viewerState = (ViewerState) second;
                    ItemCallback itemCallback = (ItemCallback) third;
                    // The item pairs the derived content with its measured form at the viewer's
                    // current layout size.
                    ViewerContent content = (ViewerContent) derivedValue.getValue();
                    MeasuredContent measuredContent = new MeasuredContent((ContentSize) viewerState.layout.size.getValue(), content);
                    return new ViewerItem(viewerState, content, itemCallback, measuredContent);
                }
                case 20: {
                    Module module = (Module) first;
                    List list = (List) second;
                    Context context = (Context) third;
                    list.getClass();
                    boolean initialized = Analytics.initialized;
                    Iterable iterable = (Iterable) list;
                    // The list is presized from the collection's size, and one id per request is
                    // copied into it.
                    ArrayList ids = new ArrayList(CollectionUtils2.collectionSizeOrDefault(iterable));
                    for (Request request : (Iterable<Request>) iterable) {
                        ids.add(request.id);
                    }
                    Analytics.deleteMessages(ids);
                    module.reset();
                    // The toast uses a string resource id and duration 0, which is
                    // Toast.LENGTH_SHORT.
                    Toast.makeText(context, 2131689630, 0).show();
                    return unit;
                }
                case 21: {
                    ToggleState toggleState = (ToggleState) first;
                    TaskScope scope = (TaskScope) second;
                    ToggleState targetState = (ToggleState) third;
                    // The toggle task is launched only when the anchors include Expanded. The
                    // branch returns TRUE either way.
                    if ((Boolean) toggleState.swipeState.anchors.hasAnchor(ExpansionState.Expanded)) {
                        CoroutineUtils.startCoroutineWithDefaults(scope, null, new ToggleTask(targetState, null, 6), 3);
                    }
                    return Boolean.TRUE;
                }
                case 22: {
                    Anchor anchor = (Anchor) first;
                    TextPager pager = (TextPager) second;
                    SegmentSource segmentSource = (SegmentSource) third;
                    // With an anchor, the pager seeks by the distance from its current position to
                    // the anchor's offset, and the collection starts from the updated position.
                    if (anchor != null) {
                        pager.seekTo(pager.offsetOf(anchor) - pager.position);
                    }
                    List segments = SettingsSection.collectSegments(pager, null, pager.position, null);
                    Segment last = (Segment) CollectionUtils.lastOrNull(segments);
                    Integer index;
                    // The last collected segment's index, or null when none were collected,
                    // selects which following segments the source returns.
                    if (last != null) {
                        index = last.index;
                    } else {
                        index = null;
                    }
                    List following = segmentSource.segmentsAfter(index);
                    // When there is a previous index and at least one following segment, the head
                    // is replaced by a Segment with the head's start, a null middle field and that
                    // index. The rest follow unchanged.
                    if (index != null && !following.isEmpty()) {
                        Segment head = (Segment) CollectionUtils.first(following);
                        List rest = CollectionUtils.withoutFirst((Iterable) following);
                        int start = head.start;
                        following = CollectionUtils.plus((Collection) CollectionUtils2.listOf(new Segment(start, null, index)), (Iterable) rest);
                    }
                    // The page is the collected segments followed by the adjusted following
                    // segments, together with the source's extras.
                    return new SegmentPage(CollectionUtils.plus((Collection) segments, (Iterable) following), segmentSource.extras());
                }
                case 23: {
                    final MutableValueState isLoading = (MutableValueState) third;
                    final PageTracker pageTracker = (PageTracker) first;

                    final MutableValueState selectedIndex = (MutableValueState) second;
                    // Loading is flagged, and the current page is stored as decimal text.
                    isLoading.setValue(Boolean.TRUE);
                    selectedIndex.setValue(String.valueOf(pageTracker.getCurrentPage()));

                    return unit;
                }
                default: {

                    final Mapper onSelectionCallback = (Mapper) first;
                    final ValueState selectedIndex = (MutableValueState) third;
                    final MutableValueState isLoading = (MutableValueState) second;
                    // The stored text is parsed as an int, so a non-numeric value throws
                    // NumberFormatException before loading is cleared.
                    onSelectionCallback.map(Integer.parseInt((String) selectedIndex.getValue()));
                    isLoading.setValue(Boolean.FALSE);
                    return unit;
                }
            }
        } catch (Throwable th) {
            // Any throwable, checked or not, is rethrown unchanged rather than wrapped.
            throw sneakyRethrow(th);
        }
    }

    /**
     * Type erasure turns the cast into a no-op, so checked exceptions escape without a throws
     * clause. The return type exists only so callers can write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

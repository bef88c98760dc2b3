/*
 * Runs one of many short suspend tasks, chosen by stateId, each of which reads its inputs by
 * casting the three constructor arguments and, for some tasks, the receiver passed to invoke. The
 * tasks include publishing results of background loads into observable values, forwarding event
 * flows to handlers, queueing bring-into-view requests, building a channel-backed flow, binding a
 * session lifecycle service and draining a channel of snapshot signals. The runner holds no
 * mutable state of its own. Each task's effects land on the objects it is given or on singletons
 * such as ServiceHostHolder. If an argument has the wrong type for the chosen stateId, the cast
 * throws ClassCastException.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Messenger
import android.os.PowerManager
import android.util.Log
import app.eleven.com.fastfiletransfer.models.AlbumDTO
import app.eleven.com.fastfiletransfer.models.MediaDTO
import app.eleven.com.fastfiletransfer.preference.AccessSettingConfig
import app.eleven.com.fastfiletransfer.preference.Album
import app.eleven.com.fastfiletransfer.preference.toEntity
import app.eleven.com.fastfiletransfer.repo.PayRepo
import com.google.firebase.sessions.SessionLifecycleService
import java.util.concurrent.CancellationException
import java.util.concurrent.LinkedBlockingDeque
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Several small suspend tasks sharing one class; [stateId] selects the task.
 * The receiver passed to [invoke] is only read by the tasks that need it.
 */
class SuspendTaskRunner(
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val stateId: Int
) : suspend (Any?) -> Unit {

    /**
     * Leaves firstArg null, so it suits only tasks that never read firstArg; task 20 uses it to
     * build task 19, which reads only secondArg and thirdArg.
     */
    constructor(secondArg: Any?, thirdArg: Any?, stateId: Int) : this(null, secondArg, thirdArg, stateId)

    /**
     * Fixes stateId to 26 and stores the channel in thirdArg, the only slot task 26 reads.
     */
    constructor(channel: EventChannel) : this(null, null, channel, 26)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?) {
        when (stateId) {
            // Task 0 sends the transform first and completes the optional handle only after send
            // returns; a null handle is skipped.
            0 -> {
                val sink = firstArg as InteractionSink
                sink.send(secondArg as ElementTransform)
                val handle = thirdArg as CompletionHandle?
                handle?.complete()
            }

            // Task 1 renames the settings snapshot. A null settings value ends the task without
            // emitting anything, and an unchanged name emits the continuation command without
            // touching storage.
            1 -> {
                val name = thirdArg as String
                val viewModel = secondArg as SettingsViewModel
                val current = viewModel.settings.value ?: return
                val snapshot = current as AccessSettingConfig
                if (snapshot.name == name) {
                    val command = ActionContinuation()
                    viewModel.commands.emit(command)
                    return
                }
                // Writes the renamed copy through DbUtils.perform on the dao's database, then
                // notifies AccessRegistry with the entity key; the command is emitted only after
                // both steps.
                val entity = snapshot.copy(name = name).toEntity()
                val dao = viewModel.dao
                DbUtils.perform(AccountQuery(dao, entity, 0), dao.database, false, true)
                AccessRegistry.update(entity.key)
                val command = ActionContinuation()
                viewModel.commands.emit(command)
            }

            // Tasks 2 and 3 and the final else branch share one shape: they collect one of the
            // controller's event flows into a handler built from the other arguments, and only the
            // flow and the handler variant differ.
            2 -> {
                val repo = firstArg as LoginController
                val context = secondArg as Context
                val live = thirdArg as MutableValue<*>
                FlowUtils.collectFlow(repo.responseEvents, RepoAction(context, live, null, 1))
            }

            3 -> {
                val repo = firstArg as LoginController
                val live = secondArg as MutableValue<*>
                val status = thirdArg as MutableValue<*>
                FlowUtils.collectFlow(repo.statusEvents, RepoAction(live, status, null, 2))
            }

            // Task 4 marks the UI state as in progress while keeping the previous response, then
            // runs the code through PayRepo. It refreshes the account only on success, emits the
            // response either way and finally clears the progress flag, storing that response.
            4 -> {
                val repo = secondArg as LoginController
                val progressFlow = repo.uiState
                progressFlow.value = ActivationState(true, progressFlow.value.response)
                val code = thirdArg as String
                val response = PayRepo.unlockVipWithActiveCode(code)
                if (response.isSuccessful()) {
                    repo.refreshAccount()
                }
                repo.responseEvents.emit(response)
                progressFlow.value = ActivationState(false, response)
            }

            // Tasks 5 and 6 differ only in the loader: 5 reads an Album and 6 reads an AlbumDTO.
            // Both run on IoScheduler.shared and publish a wrapped bitmap, or null when the loader
            // yields none.
            5, 6 -> {
                val context = firstArg as Context
                val bmp = if (stateId == 5) {
                    CoroutineBuilders.runWithContext(
                        IoScheduler.shared,
                        AlbumCoverLoader(context, secondArg as Album, null, 0)
                    ) as Bitmap?
                } else {
                    CoroutineBuilders.runWithContext(
                        IoScheduler.shared,
                        AlbumDtoCoverLoader(context, secondArg as AlbumDTO, null, 0)
                    ) as Bitmap?
                }
                val live = thirdArg as MutableValue<Any?>
                if (bmp != null) {
                    live.value = ObjectHolder(ComposableSlotLambda(bmp))
                } else {
                    live.value = null
                }
            }

            // Task 7 runs the block with secondArg, then cancels the scope in thirdArg; the cancel
            // is not in a finally, so it is reached only when the block returns normally.
            7 -> {
                val block = firstArg as suspend (Any?) -> Any?
                block(secondArg)
                ScopeUtils.cancel(thirdArg as TaskScope, ScopeCancellation())
            }

            // Task 8 collects the supplier's flow into ChangeCollector variant 0, which shares the
            // receiver scope, the callback and a ValueRef that starts fresh on every invoke.
            8 -> {
                val previous = ValueRef()
                val flow = FlowBuilders.fromSupplier(secondArg as ActionSupplier)
                val callback = thirdArg as suspend (Any?) -> Any?
                flow.collect(ChangeCollector(previous, receiver as TaskScope, callback, 0))
            }

            // Task 9 passes the host's target and the raw receiver to the callback.
            9 -> {
                val callback = secondArg as GestureCallback
                val host = thirdArg as GestureHost
                callback.handle(host.target, receiver)
            }

            // Task 10 unpacks the receiver pair into its two values for the selection callback, so
            // the receiver must be a PairHolder.
            10 -> {
                val pair = receiver as PairHolder<*, *>
                val callback = secondArg as PopupSelection
                val host = thirdArg as GestureHost
                callback.handle(host.target, pair.first, pair.second)
            }

            // Task 11 builds a flow from ConstantFlow variant 2 over the adapter and collects it
            // with the receiver, the adapter and the result holder.
            11 -> {
                val adapter = secondArg as AlbumAdapter
                val flow = FlowBuilders.fromSupplier(ConstantFlow(2, adapter))
                val result = thirdArg as MutableValue<*>
                flow.collect(ChangeCollector(receiver, adapter, result, 1))
            }

            // Task 12 sets the shown flag before showing the popup. The finally block runs whether
            // show returns or throws, including on cancellation, and it starts collecting the flag
            // with ErrorRecovery variant 1 only if the popup still reports itself shown.
            12 -> {
                val shown = secondArg as StateStream<Any?>
                val popup = thirdArg as PopupState
                try {
                    shown.value = true
                    popup.show(NetAction.PreventUserInput)
                } finally {
                    if (popup.isShown()) {
                        FlowUtils.collectFlow(shown, ErrorRecovery(popup, null, 1))
                    }
                }
            }

            // Task 13 waits one second, then stores whether the package named by secondArg is
            // exempt from battery optimizations.
            13 -> {
                Delays.pause(1000L)
                val live = thirdArg as MutableValue<Any?>
                live.value = (firstArg as PowerManager).isIgnoringBatteryOptimizations(secondArg as String)
            }

            // Task 14 brings a view's bounds into the viewport. Nothing is queued when the bounds
            // are null or already fully visible. Otherwise the coroutine suspends until the queued
            // BringRequest's continuation is resumed or cancelled.
            14 -> {
                val pipe = firstArg as Pipeline
                val viewport = pipe.viewport
                val req = RequestHolder(pipe, secondArg as ViewController, thirdArg as BoundsSource)
                val parentRef = req.computeBounds() as Rect2?
                if (parentRef != null && !viewport.isFullyVisible(parentRef)) {
                    suspendCancellableCoroutine<Unit> { cont ->
                        val item = BringRequest(req, cont)
                        val requester = viewport.requests
                        val queue = requester.queue
                        // Bounds are recomputed inside the suspend block; if they have become
                        // null, the caller resumes at once and nothing is queued.
                        val parentRect = req.computeBounds() as Rect2?
                        if (parentRect == null) {
                            cont.resume(Unit)
                        } else {
                            // Registers the cancellation handler, DispatchWrapper variant 8 over
                            // the requester and the item, before the item enters the queue.
                            cont.invokeOnCancellation(DispatchWrapper(requester, 8, item))
                            // Walk the queue from the newest entry and place the request after the first one that contains it.
                            run enqueue@{
                                val range = 0 until queue.size
                                val first = range.first
                                var idx = range.last
                                if (first <= idx) {
                                    while (true) {
                                        val curr = queue.content[idx] as BringRequest
                                        val rect = curr.boundsProvider.computeBounds() as Rect2?
                                        if (rect != null) {
                                            // Example: if parentRect lies inside rect, the
                                            // intersection equals parentRect, so the new item is
                                            // placed right after that entry and the walk stops.
                                            val combined = parentRect.intersect(rect)
                                            if (combined == parentRect) {
                                                queue.add(idx + 1, item)
                                                return@enqueue
                                            }
                                            // If the intersection equals neither rect, as with
                                            // disjoint or partly overlapping bounds, every entry
                                            // from idx to the newest is cancelled with the same
                                            // exception, and the walk then continues toward older
                                            // entries.
                                            if (combined != rect) {
                                                val e = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                                // Example: with three queued entries and idx 1, rem
                                                // starts at 2 and cancels entry 2, then entry 1,
                                                // stopping when rem equals idx.
                                                var rem = queue.size - 1
                                                if (idx <= rem) {
                                                    while (true) {
                                                        val old = queue.content[rem] as BringRequest
                                                        old.continuation.cancel(e)
                                                        if (rem == idx) break
                                                        rem--
                                                    }
                                                }
                                            }
                                        }
                                        if (idx == first) break
                                        idx--
                                    }
                                }
                                // Reached when no entry contains the new bounds, including when
                                // the queue is empty; the item becomes the oldest entry at index
                                // 0.
                                queue.add(0, item)
                            }
                            // Starts the animation only when none is running; a running animation
                            // is left alone.
                            if (!viewport.isAnimating) {
                                viewport.launchAnimation(0L)
                            }
                        }
                    }
                }
            }

            // Task 15 builds a buffer channel from the config, runs a ClockTracker over it in a
            // context derived from the receiver scope, and passes the collector and the node to
            // emitAll. A configured capacity of -3 is passed to BufferFactory as -2, and any other
            // capacity passes unchanged.
            15 -> {
                val scope = receiver as TaskScope
                val collector = secondArg as FlowSource
                val cfg = thirdArg as ChannelConfig
                val context = cfg.context
                val cap = if (cfg.capacity == -3) -2 else cfg.capacity
                val strategy = cfg.overflow
                val factory = ChannelFactory2(cfg, null, 14)
                val channel = BufferFactory.create(cap, 4, strategy)
                val coroutineContext = ContextUtils.newContext(scope, context)
                val node = ClockTracker(coroutineContext, channel)
                // The node is started with StartMode.ATOMIC and the ChannelFactory2 variant 14
                // body before emitAll is called.
                node.start(StartMode.ATOMIC, node, factory)
                FlowEmitters.emitAll(collector, node, true)
            }

            // Task 16 calls refresh only when the list has grown past the stored count and is
            // non-empty, and it always records the new size. Example: with 10 stored, a list of 15
            // triggers a refresh, while a list of 8 only stores 8.
            16 -> {
                val pageState = thirdArg as ItemCountState
                val list = firstArg as List<*>
                if (list.size > pageState.count() && list.isNotEmpty()) {
                    val loader = secondArg as PageLoader
                    loader.refresh()
                }
                pageState.updateCount(list.size)
            }

            // Task 17 stores the encoded bitmap first and sets the loading flag true only after
            // the bitmap is in place.
            17 -> {
                val live = secondArg as MutableValue<Any?>
                val bitmap = QrCodeEncoder.encode("http://share-app.example")
                live.value = bitmap as Bitmap
                val loading = thirdArg as MutableValue<Any?>
                loading.value = true
            }

            // Task 18 copies the provider's current value into the holder.
            18 -> {
                val holder = secondArg as ValueRef
                val provider = thirdArg as ValueProvider
                holder.value = provider.provide()
            }

            // Task 19 keeps the active flag true only while the function runs on the receiver; the
            // finally block resets it even if the function throws or is cancelled.
            19 -> {
                val loading = (secondArg as ContextHolder).isActive
                loading.value = true
                try {
                    val func = thirdArg as suspend (Any?) -> Any?
                    func(receiver)
                } finally {
                    loading.value = false
                }
            }

            // Task 20 wraps thirdArg in task 19, with the holder as secondArg. It hands that
            // wrapper to RunnableSource together with the NetAction, the holder's mutex and its
            // scope.
            20 -> {
                val data = firstArg as ContextHolder
                val mutex = data.mutex
                val scope = data.scope
                val block = SuspendTaskRunner(data, thirdArg, 19)
                ScopeUtils.withScope(RunnableSource(secondArg as NetAction, mutex, block, scope, null))
            }

            // Task 21 hands the callback a DispatchWrapper variant 13 over the receiver and the
            // drag state.
            21 -> {
                val callback = secondArg as DragAction
                val state = thirdArg as DragState
                callback.invoke(DispatchWrapper(receiver, 13, state))
            }

            // Task 22 scales the stop velocity by 1.0 and passes onDragStopped only the component
            // along the state's orientation; any orientation other than Vertical uses the
            // horizontal component.
            22 -> {
                val item = secondArg as DragState
                val scope = receiver as TaskScope
                val handler = item.onDragStopped
                val velocity = VelocityUtils.scaled(1.0f, (thirdArg as DragStopEvent).velocity)
                val axis = item.orientation
                val deltaPx = if (axis == OrientationKind.Vertical) {
                    VelocityUtils.vertical(velocity)
                } else {
                    VelocityUtils.horizontal(velocity)
                }
                handler.handle(scope, deltaPx)
            }

            // Task 23 sets up session lifecycle tracking. It returns early when no registered
            // subscriber has collection enabled. Otherwise it refreshes the settings and resolves
            // the enabled flag: a local override wins, then the remote value, and if both are null
            // the flag defaults to true.
            23 -> {
                val sessions = firstArg as SessionsCoordinator
                val config = sessions.settings
                val subscribers = (SessionDependencies.fetchSubscribers() as Map<*, *>).values
                if (subscribers.none { (it as SubscriberEntry).subscriber.isCollectionEnabled() }) {
                    Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                    return
                }
                config.updateSettings()
                val enabled = config.localOverrides.sessionsEnabled()
                    ?: config.remoteSettings.sessionsEnabled()
                    ?: true
                if (enabled) {
                    val listener = secondArg as TaskContext
                    val builder = ImageLoaderBuilder()
                    builder.context = listener
                    // The builder starts with a fresh pending-event deque bounded at 20 entries
                    // and a connection that refers back to the builder.
                    builder.pendingEvents = LinkedBlockingDeque(20)
                    builder.connection = LifecycleServiceConnection(builder)
                    val worker = ServiceStatusHolder(listener)
                    val messenger = Messenger(worker)
                    val client = builder.connection as LifecycleServiceConnection
                    val appHost = thirdArg as ApplicationHolder
                    val app = appHost.app
                    app.ensureActive()
                    val context = app.context.applicationContext
                    // The intent carries this process's id as its action and the callback
                    // messenger as an extra, and it is limited to the app's own package.
                    val intent = Intent(context, SessionLifecycleService::class.java)
                    Log.d("LifecycleServiceBinder", "Binding service to application.")
                    intent.action = android.os.Process.myPid().toString()
                    intent.putExtra("ClientCallbackMessenger", messenger)
                    intent.setPackage(context.packageName)
                    // A SecurityException from bindService counts as a failed bind. On failure the
                    // connection is unbound anyway, and an IllegalArgumentException from that
                    // unbind is logged and ignored.
                    val bound = try {
                        context.bindService(intent, client, 65)
                    } catch (e: SecurityException) {
                        val msg = "Failed to bind session lifecycle service to application."
                        Log.w("LifecycleServiceBinder", msg, e)
                        false
                    }
                    if (!bound) {
                        try {
                            context.unbindService(client)
                        } catch (e: IllegalArgumentException) {
                            val msg = "Session lifecycle service binding failed."
                            Log.w("LifecycleServiceBinder", msg, e)
                        }
                        val msg = "Session lifecycle service binding failed."
                        Log.i("LifecycleServiceBinder", msg)
                    }
                    // The builder is published to ServiceHostHolder even when binding failed. A
                    // pending flag set earlier is consumed here: it is cleared once and turned
                    // into sendEvent(1).
                    ServiceHostHolder.client = builder
                    if (ServiceHostHolder.isPending) {
                        ServiceHostHolder.isPending = false
                        builder.sendEvent(1)
                    }
                    // After ensureActive, a MutableFlagHolder variant 24 is added to the app's
                    // lifecycle listeners.
                    val lifecycle = sessions.app
                    val observer = MutableFlagHolder(24)
                    lifecycle.ensureActive()
                    lifecycle.lifecycleListeners.add(observer)
                } else {
                    Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
                }
            }

            // Task 24 follows the same order as task 0 but sends a PendingWork.
            24 -> {
                val sink = firstArg as InteractionSink
                sink.send(secondArg as PendingWork)
                val handle = thirdArg as CompletionHandle?
                handle?.complete()
            }

            // Task 25 sets the loading flag, loads the list on IoScheduler.shared with ListLoader
            // variant 6, stores the list, then clears the flag.
            25 -> {
                val target = firstArg as MutableValue<Any?>
                target.value = true
                val input = secondArg as String
                val list = CoroutineBuilders.runWithContext(IoScheduler.shared, ListLoader(input, null, 6)) as List<*>
                val result = thirdArg as MutableValue<Any?>
                result.value = list
                target.value = false
            }

            // Task 26 drains the channel. For each element it clears the pending write flag,
            // checks under the snapshot lock whether the global snapshot has modified entries, and
            // advances the global snapshot outside the lock only when it does.
            26 -> {
                val channel = thirdArg as EventChannel
                try {
                    val iter = ChannelReader(channel)
                    while (iter.hasNext()) {
                        iter.next()
                        SnapshotWriteTracker.pending.set(false)
                        val changed = synchronized(SnapshotState.lock) {
                            SnapshotState.globalSnapshot.modified?.hasEntries() == true
                        }
                        if (changed) {
                            SnapshotState.advanceGlobal()
                        }
                    }
                } catch (e: Throwable) {
                    // Any failure cancels the channel before rethrowing. A CancellationException
                    // is reused as the cause, and any other error is wrapped with the original
                    // attached as its cause; a normal end cancels with null.
                    val cause = e as? CancellationException
                        ?: CancellationException("Channel was consumed, consumer had failed").also { it.initCause(e) }
                    channel.cancel(cause)
                    throw e
                }
                channel.cancel(null)
            }

            // Task 27 works like task 5, but the thumbnail comes from MediaThumbnailLoader for one
            // media item.
            27 -> {
                val media = firstArg as MediaDTO
                val context = secondArg as Context
                val bmp = CoroutineBuilders.runWithContext(
                    IoScheduler.shared,
                    MediaThumbnailLoader(media, context, null, 9, false)
                ) as Bitmap?
                val target = thirdArg as MutableValue<Any?>
                if (bmp != null) {
                    target.value = ObjectHolder(ComposableSlotLambda(bmp))
                } else {
                    target.value = null
                }
            }

            // Task 28 animates the offset back to 0 with the spec, using Function2Wrap variant 1
            // as the per-frame block. isSettled turns true only when animateTo returns, while the
            // finally block clears the animating flag even on cancellation.
            28 -> {
                val state = firstArg as SwipeAnimationState
                try {
                    val spec = secondArg as MotionSpec
                    val listener = thirdArg as FrameListener
                    val update = Function2Wrap(listener, state, 1)
                    state.offset.animateTo(0.0f, spec, block = update)
                    state.isSettled.value = true
                } finally {
                    state.setAnimating(false)
                }
            }

            else -> {
                // Every stateId not matched above lands here and collects the notice events into
                // ViewerState variant 1.
                val repo = firstArg as LoginController
                val host = secondArg as MessageHost
                val supplier = thirdArg as ActionSupplier
                FlowUtils.collectFlow(repo.noticeEvents, ViewerState(host, supplier, null, 1))
            }
        }
    }
}

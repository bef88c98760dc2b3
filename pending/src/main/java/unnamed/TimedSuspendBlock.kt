/*
 * Bundles six small suspend actions behind one invoke, chosen by kind: emitting a press and
 * release after an await, animating a placement offset, running text classification, running a
 * fling, finishing a drag, and replacing a stored press. The constructors store two untyped
 * operands and a Long, and each branch casts first, second and sometimes the invoke receiver to
 * the types it needs, so the caller must pair each kind with matching arguments. Only the drag
 * constructor sets dragNode, and it fixes kind at 4.
 */
package unnamed

import android.view.textclassifier.TextClassifier

import java.util.concurrent.CancellationException

/**
 * Holds several small suspend blocks in one class; [kind] selects the block that [invoke] runs.
 */
class TimedSuspendBlock {
    /**
     * Any value outside 0 to 4 runs the press-replacement branch.
     */
    private val kind: Int
    private val first: Any?
    private val second: Any?
    private val position: Long
    /**
     * Kind 4 dereferences this with !!, so that branch depends on the drag constructor having set
     * it.
     */
    private var dragNode: DragNode? = null

    constructor(dragNode: DragNode, velocity: Long, eventSink: DragEventSink, event: DragEvent) {
        kind = 4
        this.dragNode = dragNode
        position = velocity
        first = eventSink
        second = event
    }

    constructor(first: Any?, position: Long, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.position = position
        this.second = second
    }

    /**
     * It sets the same fields as the previous constructor but takes second and position in swapped
     * order.
     */
    constructor(first: Any?, second: Any?, position: Long, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.position = position
    }

    suspend operator fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                val interactions = second as InteractionSink
                (first as Awaitable).await()
                // The release wraps the press it ends, and both are emitted only after first has
                // finished its await.
                val press = PressEvent(position)
                val release = ReleaseEvent(press)
                interactions.emit(press)
                interactions.emit(release)
            }
            1 -> {
                val animator = first as PlacementAnimator
                val animatable = animator.offsetAnimatable
                try {
                    var spec = second as MotionSpec
                    // If an animation is already running and the requested spec is not a spring,
                    // the spec is replaced by DefaultMotionSpecs.INTERRUPTION, while a spring spec
                    // is kept.
                    if (animatable.isRunningState.value as Boolean) {
                        if (spec !is SpringMotionSpec) {
                            spec = DefaultMotionSpecs.INTERRUPTION
                        }
                    }
                    // When idle, the animatable first snaps to position and notifies the change
                    // listener, so the animation starts from that offset.
                    if (!(animatable.isRunningState.value as Boolean)) {
                        animatable.snapTo(OffsetValue(position))
                        animator.changeListener.onChanged()
                    }
                    val target = (animatable.value as OffsetValue) - OffsetValue(position)
                    animator.offsetAnimatable.animateTo(
                        target,
                        spec,
                        block = PlacementProgress(animator, target)
                    )
                    // These flags are reset only when animateTo returns normally, and a
                    // cancellation skips them through the catch below.
                    animator.setAnimationInProgress(false)
                    animator.hasPendingAnimation = false
                } catch (e: CancellationException) {
                    // A cancelled animation ends quietly.
                }
            }
            2 -> {
                // The receiver passed to invoke must be a TextClassifier for this branch.
                val classifier = receiver as TextClassifier
                val helper = first as TextClassificationHelper
                val text = second as CharSequence
                helper.classify(text, position, classifier)
            }
            3 -> {
                val handler = first as ScrollHandler
                val scrollReceiver = receiver as ScrollReceiver
                // The handler converts position to an axis value before the fling starts from it.
                val initialValue = handler.toAxisValue(position)
                val state = second as FlingState
                animateFling(initialValue, null, block = FlingStep(state, handler, scrollReceiver, 16))
            }
            4 -> {
                // The optional stop callback gets the velocity before the event is sent to the
                // sink.
                val onDragStopped = dragNode!!.onDragStopped
                if (onDragStopped != null) {
                    onDragStopped(VelocityValue(position))
                }
                val eventSink = first as DragEventSink
                val event = second as DragEvent
                eventSink.send(event)
            }
            else -> {
                val interactions = second as InteractionSink?
                val pressState = first as MutableValue<PressEvent?>
                // A stored press is cancelled and cleared before the new one is recorded, and with
                // a null sink the state still updates while emissions are skipped.
                val previous = pressState.value
                if (previous != null) {
                    val cancel = CancelEvent(previous)
                    if (interactions != null) {
                        interactions.emit(cancel)
                    }
                    pressState.value = null
                }
                val press = PressEvent(position)
                if (interactions != null) {
                    interactions.emit(press)
                }
                pressState.value = press
            }
        }
    }
}

/*
 * Collects pointer positions from touch events into a channel and turns them into a selection drag
 * with a release velocity. hasSelectionOverlap queues the first pointer's historic and current
 * positions. The companion invoke seeds x and y velocity trackers from a start point, merges
 * whatever the channel yields, runs a SelectionAction with the merged point, and then passes the
 * tracked velocity to block. The channel is the only state those two paths share.
 */
package unnamed

class TextSelectionController(textMeasurer: TextMeasurer, outputPool: ScopeHolder, runner: Dispatcher) : ObserverBase(textMeasurer, outputPool, runner) {
    companion object {
        @JvmStatic
        suspend operator fun invoke(controller: TextSelectionController, measurer: TextMeasurer, start: SelectionPoint) {
            val trackers = controller.callbacks
            val current = ObjectHolder()
            current.value = start
            val startTime = start.uptimeMillis
            val startPosition = start.position
            // The position packs x in the high 32 bits and y in the low 32 bits
            (trackers.xAxis as FloatAnimation).addDataPoint(Float.fromBits((startPosition shr 32).toInt()), startTime)
            (trackers.yAxis as FloatAnimation).addDataPoint(Float.fromBits((startPosition and 0xffffffffL).toInt()), startTime)
            // A null result means no points were yielded, so the start point is used alone.
            val pending = mergeSelections(controller.pointerChannel)
            if (pending != null) {
                val pendingTime = pending.uptimeMillis
                val pendingPosition = pending.position
                (trackers.xAxis as FloatAnimation).addDataPoint(Float.fromBits((pendingPosition shr 32).toInt()), pendingTime)
                (trackers.yAxis as FloatAnimation).addDataPoint(Float.fromBits((pendingPosition and 0xffffffffL).toInt()), pendingTime)
                current.value = (current.value as SelectionPoint).merge(pending)
            }
            val action = SelectionAction(controller, measurer, current, null, 9)
            controller.runWithBlock(action)
            // block receives both axis velocities packed into one Offset, and only after
            // runWithBlock has returned.
            controller.block(IntUtils(Offset((trackers.xAxis as FloatAnimation).calculateVelocity(Float.MAX_VALUE), (trackers.yAxis as FloatAnimation).calculateVelocity(Float.MAX_VALUE))))
        }

        @JvmStatic
        fun mergeSelections(channel: Channel<Any?>): SelectionPoint? {
            val source = FlowSource(channel, 1)
            var merged: SelectionPoint? = null
            val iterator = PointerUtils.sequenceIterator(FlowBuilderBlock(source, null, 2))
            while (iterator.hasNext()) {
                var next = iterator.next() as SelectionPoint
                if (merged != null) {
                    next = merged.merge(next)
                }
                merged = next
            }
            return merged
        }
    }

    var dragJob: JobHandle? = null
    val pointerChannel: Channel<Any?> = createChannel(Int.MAX_VALUE)

    fun hasSelectionOverlap(q: PointerEventState): Boolean {
        var selOverlap = false
        q.pointers.firstOrNull()?.let { change ->
            val history = change.historical ?: emptyList()
            for (historic in history) {
                // Flips the sign bit of both packed coordinates
                val offset = historic.position xor -0x7fffffff80000000L
                if (textMeasurer.measure(textMeasurer.toOffset(offset)) != 0.0f) {
                    // Only a closed channel counts as a failure, and once any send succeeds,
                    // selOverlap stays true.
                    selOverlap = (pointerChannel.trySend(SelectionPoint(offset, historic.uptimeMillis, false)) !is Closed) || selOverlap
                }
            }
            val l = change.position xor -0x7fffffff80000000L
            // An action type of 12 sends the current point even when the measure is zero, with its
            // flag set.
            val top = q.actionType == 12
            if (textMeasurer.measure(textMeasurer.toOffset(l)) != 0.0f || top) {
                selOverlap = (pointerChannel.trySend(SelectionPoint(l, change.uptimeMillis, top)) !is Closed) || selOverlap
            }
        }
        // This is also true while running, even if nothing was queued.
        return selOverlap || running
    }
}

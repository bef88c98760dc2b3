/*
 * Holds the state for running an observer block. runWithBlock wraps the given block in an
 * ObserverBlock and starts it undispatched, keeping running set while it is in progress. The
 * continuation's label records whether the start has already suspended, so a resumed call skips
 * straight to clearing running.
 */
package unnamed

abstract class ObserverBase(
    val dispatchScope: DispatchScope,
    val block: Function2<Any?, Continuation<*>, Any?>,
    var listener: ObserverListener?
) {
    var running = false

    val callbacks = ResultCallback(14)

    companion object {
        // consumes every pointer of the event
        @JvmStatic
        fun consumeAll(q: PointerEventState) {
            val pointers = q.pointers
            val size = pointers.size
            for (i in 0 until size) {
                pointers[i].consume()
            }
        }
    }

    // Starts `block` undispatched; `running` stays true until it completes.
    fun runWithBlock(block: Function2<Any?, Continuation<*>, Any?>, bk: BaseContinuation): Any? {
        // A set high bit means this continuation is being resumed; clearing it leaves label 1.
        val cont: ObserverContinuation = if (bk is ObserverContinuation && (bk.label and Int.MIN_VALUE) != 0) {
            bk.label -= Int.MIN_VALUE
            bk
        } else {
            ObserverContinuation(this, bk)
        }
        val outcome = cont.result
        when (cont.label) {
            0 -> {
                checkResult(outcome)
                running = true

                val observer = ObserverBlock(this, block, null, 7)
                // label becomes 1 before starting, so the resume path only checks the result and
                // then clears running.
                cont.label = 1
                val wrapper = ObserverWrapper(cont, cont.context)
                val started = CoroutineStarts.startUndispatchedOrReturn(wrapper, wrapper, observer)

                if (started === CoroutineSingletons.COROUTINE_SUSPENDED) return started
            }
            1 -> checkResult(outcome)
            else -> {
                Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        running = false
        return Unit
    }
}

/*
 * Works as a resumable suspend lambda that loops over pointer events, awaiting each event first on
 * the Main pass and then on the Final pass of the same handler. count is the resume point, while
 * event, finished and callerArg carry the loop's locals across each suspension, so they are saved
 * before every await. Each round may set finished. The tracked change lives in changed, the latest
 * matching change in state, and result is raised by one event classification. The call returns
 * Unit once a round ends with finished set.
 */
package unnamed

// Follows the tracked pointer over the Main and Final passes until it is released, consumed or leaves the bounds.
class SelectionUpdateCoroutine(
    val result: BooleanHolder,
    val changed: ObjectHolder,
    val state: ObjectHolder,
    completion: Continuation<*>?
) : SuspendLambdaBase(completion), FoldOperation {

    /**
     * Main-pass event, kept across the Final-pass await because the last step still reads its
     * changes.
     */
    var event: PointerEvent? = null
    var finished: Int = 0
    /**
     * Resume point: 0 on first entry, 1 after the Main-pass await, 2 after the Final-pass await.
     * Any other value fails with an illegal-state error.
     */
    var count: Int = 0
    /**
     * Starts as the PointerEventHandler passed to create and is rewritten before each await, so
     * the resumed call can recover it.
     */
    var callerArg: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val cont = SelectionUpdateCoroutine(result, changed, state, completion)
        cont.callerArg = value
        return cont
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o, o1 as Continuation<*>) as SelectionUpdateCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val label = this.count
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var finished: Int
        var event: PointerEvent? = null
        lateinit var scope: PointerEventHandler
        var finalResult: Any? = null
        lateinit var current: PointerEventHandler
        var mainResult: Any? = null
        var step: Int
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    StateGuard.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                finished = this.finished
                event = this.event
                scope = this.callerArg as PointerEventHandler
                ResultUtil.throwOnFailure(o)
                finalResult = o
                step = 2
            } else {
                finished = this.finished
                current = this.callerArg as PointerEventHandler
                ResultUtil.throwOnFailure(o)
                mainResult = o
                step = 1
            }
        } else {
            ResultUtil.throwOnFailure(o)
            current = this.callerArg as PointerEventHandler
            finished = 0
            step = 0
        }
        while (true) {
            when (step) {
                0 -> {
                    // Once any check has set finished, the loop ends here instead of waiting for
                    // another event.
                    if (finished == 0) {
                        this.callerArg = current
                        this.event = null
                        this.finished = finished
                        this.count = 1
                        mainResult = current.awaitPointerEvent(PointerEventPass.Main, this)
                        if (mainResult === suspended) {
                            return suspended
                        }
                        step = 1
                        continue
                    }
                    return Unit
                }
                1 -> {
                    event = mainResult as PointerEvent
                    val changes = event.changes
                    val size = changes.size
                    var i1 = 0
                    // finished is set only when every change is up. An empty change list counts
                    // too, since the size check comes first. The first change that is still down
                    // stops the scan.
                    while (true) {
                        if (i1 >= size) {
                            finished = 1
                            break
                        }
                        if (!PointerChanges.changedToUp(changes[i1])) {
                            break
                        }
                        i1++
                    }
                    val changes1 = event.changes
                    val size1 = changes1.size
                    for (i2 in 0 until size1) {
                        val change = changes1[i2]
                        if (change.isConsumed()
                            || PointerChanges.isOutOfBounds(change, current.node.boundsSize, current.extendedTouchPadding())) {
                            finished = 1
                            break
                        }
                    }
                    if (event.classification == 2) {
                        // Classification 2 additionally raises the shared result flag before
                        // marking the loop to finish.
                        this.result.value = true
                        finished = 1
                    }
                    this.callerArg = current
                    this.event = event
                    this.finished = finished
                    this.count = 2
                    finalResult = current.awaitPointerEvent(PointerEventPass.Final, this)
                    if (finalResult === suspended) {
                        return suspended
                    }
                    scope = current
                    step = 2
                    continue
                }
                else -> {
                    // Only consumption is read from the Final-pass event; the pointer bookkeeping
                    // below uses the saved Main-pass changes.
                    val finalChanges = (finalResult as PointerEvent).changes
                    val finalSize = finalChanges.size
                    for (i1 in 0 until finalSize) {
                        if (finalChanges[i1].isConsumed()) {
                            finished = 1
                            break
                        }
                    }
                    val currentDown = this.changed
                    val pointerUp = DragGestures.isPointerUp(event, (currentDown.value as PointerInputChange).id)
                    val changes = event!!.changes
                    val latest = this.state
                    // When the tracked id is reported up, the first change still pressed takes
                    // over. For example, with pointers A and B, A lifts while B stays down, so B
                    // becomes both changed and state, and the loop goes on unless an earlier check
                    // finished it.
                    if (pointerUp) {
                        val size1 = changes.size
                        var i1 = 0
                        var pressed: PointerInputChange?
                        while (true) {
                            if (i1 >= size1) {
                                pressed = null
                                break
                            }
                            pressed = changes[i1]
                            if (pressed.pressed) {
                                break
                            }
                            i1++
                        }
                        // No pointer is still pressed, for example because both lifted in the same
                        // event, so the loop ends on the next round.
                        if (pressed == null) {
                            finished = 1
                            current = scope
                            step = 0
                            continue
                        }
                        currentDown.value = pressed
                        latest.value = pressed
                    } else {
                        // Otherwise state gets the change carrying the tracked id, or null if that
                        // id is absent from this event; changed is left as it is.
                        val size1 = changes.size
                        var i1 = 0
                        while (true) {
                            val match: PointerInputChange?
                            if (i1 < size1) {
                                match = changes[i1]
                                if (!PointerIds.same(match.id, (currentDown.value as PointerInputChange).id)) {
                                    i1++
                                    continue
                                }
                            } else {
                                match = null
                            }
                            latest.value = match
                            break
                        }
                    }
                    current = scope
                    step = 0
                    continue
                }
            }
        }
    }
}

/*
 * Runs a suspending action against a StateProducerScope that wraps the source state with the
 * caller's coroutine context, packaged as a resumable two-argument suspend lambda. invoke builds a
 * fresh copy through create, which keeps the first argument, the CoroutineScope, in data, and then
 * drives invokeSuspend. label records whether the action has started, so a later resume only
 * checks the result for failure.
 */
package unnamed

class FlowForwardCoroutine(
    val action: FoldOperation,
    val source: ObservableState,
    completion: Continuation<*>?,
    val kind: Int
) : BaseSuspendLambda(2, completion), FoldOperation {

    var label: Int = 0
    var data: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return when(kind) {
            0 -> {
                val that = FlowForwardCoroutine(action, source, completion, 0)
                that.data = value
                that
            }
            else -> {
                val that = FlowForwardCoroutine(action, source, completion, 1)
                that.data = value
                return that
            }
        }
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o, o1 as Continuation<*>) as FlowForwardCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var a2: Any? = Unit

        when(this.label) {
            0 -> {
                ResultUtil.throwOnFailure(result)
                val scope = this.data as CoroutineScope
                val producerScope = StateProducerScope(this.source, scope.coroutineContext)

                val action = this.action
                // Set before the call so that, if the action suspends, the resume lands in branch
                // 1 instead of starting the action again.
                this.label = 1

                if (action.invoke(producerScope, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    a2 = CoroutineSingletons.COROUTINE_SUSPENDED
                }
            }
            1 -> ResultUtil.throwOnFailure(result)
            else -> {
                StateGuard.illegalState("call to 'resume' before 'invoke' with coroutine")
                a2 = null
            }
        }

        return a2
    }
}

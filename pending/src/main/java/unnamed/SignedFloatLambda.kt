/*
 * Scrolls by a single float through the owner's scrollBy action and returns how far the scroll
 * actually moved, with both values signed according to the direction of the scroll range. invoke
 * builds a fresh copy holding the amount, and invokeSuspend then runs it as a two-step state
 * machine. The reversed flag is saved in a field so it survives a suspension of the action.
 */
package unnamed

class SignedFloatLambda(val negate: FloatHolder, completion: Continuation<*>?) :
    SuspendLambda(2, completion), Function2<Float?, Continuation<Float>?, Any?> {
    var negative: Boolean = false
    var label: Int = 0
    var amount: Float = 0f

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lf = SignedFloatLambda(negate, completion)
        // amount is set only here, so invokeSuspend must run on a copy made by create, as invoke
        // does.
        lf.amount = (value as Number).toFloat()
        return lf
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val input = (p1 as Number).toFloat()
        return (create(input, p2 as Continuation<*>) as SignedFloatLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val negative: Boolean
        when (label) {
            0 -> {
                checkResult(result)
                val input = amount
                val holder = negate
                val config = holder.owner.config
                val action = config.props.getOrNull(ActionKeys.scrollBy) as Function2<Any?, Any?, Any?>?
                    ?: throw ExceptionFactory.illegalState("Required value was null.")
                negative = (holder.owner.config.get(Keys.scrollRange) as Progress).reversed
                val adjusted = if (negative) -input else input
                // The offset is packed with 0 in the high 32 bits and the adjusted float's bits in
                // the low 32. Example: input 10 with a reversed range sends -10 as the low half.
                val packed = (0.0f.toRawBits().toLong() shl 32) or
                    (adjusted.toRawBits().toLong() and 0xFFFFFFFFL)
                this.negative = negative
                label = 1
                outcome = action.invoke(KeyValue(packed), this)
                if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) return outcome
            }
            1 -> {
                negative = this.negative
                checkResult(result)
            }
            else -> {
                Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Only the low 32-bit float of the result is read, and its sign is undone again;
        // continuing the example, a returned -8 becomes 8.
        val rawBits = (outcome as KeyValue).packed
        var value = Float.fromBits((rawBits and 0xFFFFFFFFL).toInt())
        if (negative) {
            value = -value
        }
        return value
    }
}

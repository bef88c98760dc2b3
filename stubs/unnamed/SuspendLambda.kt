// Stand-in for the Kotlin stdlib's internal kotlin.coroutines.jvm.internal.SuspendLambda, in the form
// the decompiled merged lambdas use it (create(value, completion), invokeSuspend(result: Any?),
// checkResult(result)). The stdlib class can't be joined here: Kotlin code outside the stdlib can't
// extend it, and its invokeSuspend takes a Result. Launching one goes through invoke(scope,
// continuation) of its Function2, which runs invokeSuspend at once.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class SuspendLambda(val arity: Int, val completion: Continuation<*>?) : Continuation<Any?> {

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    abstract fun create(value: Any?, completion: Continuation<*>): Continuation<*>

    abstract fun invokeSuspend(result: Any?): Any?

    /** Rethrows the failure a resumed result carries; a plain value passes. */
    protected fun checkResult(result: Any?) {
        if (result is Result<*>) {
            result.getOrThrow()
        }
    }

    /** Runs the body with the result it is resumed with and hands its outcome to completion. */
    @Suppress("UNCHECKED_CAST")
    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = invokeSuspend(result)
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        (completion as Continuation<Any?>?)?.resumeWith(outcome)
    }
}

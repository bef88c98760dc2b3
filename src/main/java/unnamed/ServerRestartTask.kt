/*
 * Runs one of two jobs for the server holder service, chosen by taskType. Types 0 and 1 wait one
 * second and then refresh the server notification. Any other type collects the access-setting
 * event flow with a MediaThumbnailLoader collector bound to the service. label holds the step, so
 * after a suspension the resumed call only checks the result and finishes.
 */
package unnamed

import app.eleven.com.fastfiletransfer.services.ServerHolderService
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ServerRestartTask(val service: ServerHolderService, completion: Continuation<*>?, val taskType: Int) :
    SuspendLambda(2, completion), Function2<CoroutineScope?, Continuation<*>?, Any?> {
    var label: Int = 0

    /**
     * Every type other than 0 and 1 is normalised to 2, which takes the collecting branch.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (taskType) {
        0 -> ServerRestartTask(service, completion, 0)
        1 -> ServerRestartTask(service, completion, 1)
        else -> ServerRestartTask(service, completion, 2)
    }

    override fun invoke(p1: CoroutineScope?, p2: Continuation<*>?): Any? {
        return (create(p1, p2 as Continuation<*>) as ServerRestartTask).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (taskType) {
            0, 1 -> {
                when (label) {
                    0 -> {
                        checkResult(result)
                        // label is set before the delay, so a resume lands on step 1 and goes
                        // straight to the notification refresh.
                        label = 1
                        if (DelayUtil.delay(1000L, this) === suspended) return suspended
                    }
                    1 -> checkResult(result)
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                service.refreshServerNotification()
                return Unit
            }
            else -> {
                return when (label) {
                    0 -> {
                        checkResult(result)
                        // The flow is read from eventFlow's current value once, at step 0; label
                        // is set to 1 before collecting so a resume only checks the result.
                        val shared = AccessSettingManager.eventFlow.value as Flow<*>
                        val collector = MediaThumbnailLoader(service, null, 15)
                        label = 1
                        if (FlowUtils.collect(shared, collector, this) === suspended) suspended else Unit
                    }
                    1 -> {
                        checkResult(result)
                        Unit
                    }
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
        }
    }
}

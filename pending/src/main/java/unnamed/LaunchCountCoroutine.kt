/*
 * Holds two launch-time jobs selected by kind, each written as a resumable suspend lambda whose
 * label marks whether its one suspending call has started. Kind 0 seeds flow with the premium
 * state, then collects UserRepo.userEvent through a BackgroundTaskLambda that shares the same
 * context and flow. Kind 1 bumps the stored launch count, may raise flow, and then waits for
 * UserRepo.getUserInfo. create ignores its value argument and only copies context, flow and kind.
 */
package unnamed

import android.content.Context
import app.eleven.com.fastfiletransfer.repo.UserRepo

class LaunchCountCoroutine(
    val context: Context,
    val flow: ObservableState,
    completion: Continuation<*>?,
    val kind: Int
) : BaseSuspendLambda(2, completion), FoldOperation {

    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return when(kind) {
            0 -> LaunchCountCoroutine(context, flow, completion, 0)
            else -> LaunchCountCoroutine(context, flow, completion, 1)
        }
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o, o1 as Continuation<*>) as LaunchCountCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var a5: Any?
        when(kind) {
            0 -> {
                a5 = Unit
                when(this.label) {
                    0 -> {
                        ResultUtil.throwOnFailure(result)
                        // Set before collecting, so flow holds the current premium state before
                        // any user event arrives.
                        flow.value = UserUtil.isPremium(context)
                        val event = UserRepo.userEvent
                        val backgroundTaskLambda = BackgroundTaskLambda(context, flow, null, 0)
                        this.label = 1
                        if (CoroutineUtils.collect(event, backgroundTaskLambda, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultUtil.throwOnFailure(result)
                    else -> {
                        StateGuard.illegalState("call to 'resume' before 'invoke' with coroutine")
                        a5 = null
                    }
                }
                return a5
            }
            else -> {
                a5 = Unit
                when (this.label) {
                    0 -> {
                        ResultUtil.throwOnFailure(result)
                        // Counts from the in-memory value. For example, a held 4 becomes 5, is
                        // written under app_launch_count, and then meets the check below.
                        val newLaunchCount: Int = AccessSettingManager.appLaunchCount.value + 1

                        val spref = AccessSettingManager.sp
                        val editor = spref.edit()
                        editor.putInt("app_launch_count", newLaunchCount)
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background, so this step does not block.
                        editor.apply()

                        AccessSettingManager.appLaunchCount.value = newLaunchCount

                        // Ask for a review once the app has been launched five times and no review was given yet
                        if (AccessSettingManager.appLaunchCount.value >= 5
                            && !AccessSettingManager.reviewPrompted.value) {
                            // This branch only raises the flag; it never sets it back to false.
                            flow.value = true
                        }
                        val repo = UserRepo
                        this.label = 1
                        // The result is not kept; the coroutine only waits for the call to finish
                        // before returning Unit.
                        if (repo.getUserInfo(context, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultUtil.throwOnFailure(result)
                    else -> {
                        StateGuard.illegalState("call to 'resume' before 'invoke' with coroutine")
                        a5 = null
                    }
                }
                return a5
            }
        }
    }
}

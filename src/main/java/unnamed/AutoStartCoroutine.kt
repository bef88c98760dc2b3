package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Work of the main screen's view model, run in its scope. Kind 1: the auto start on the first
 * launch of the app, which starts the server (off the main thread, as it opens sockets).
 */
class AutoStartCoroutine(val viewModel: MainViewModel, completion: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // startServer runs on the IO dispatcher, and the scope resumes on its own context
            // after it returns.
            1 -> withContext(Dispatchers.IO) { viewModel.startServer() }
            else -> throw IllegalStateException("no auto start work for kind $kind")
        }
    }
}

package unnamed

import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Removes received files from the view model's list; each item is a ReceivedFile or a path. With
 * the view model passed first the files are deleted from storage along with their records and the
 * messages that announced them; with the list passed first only the records go and the files
 * stay. The list is then loaded again.
 */
class FileTransferJob private constructor(
    private val viewModel: FileReceiveViewModel,
    private val files: List<*>,
    private val deleteFiles: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /** Deletes the files, their records and messages; completion is unused. */
    constructor(viewModel: FileReceiveViewModel, files: List<*>, completion: Continuation<*>?) : this(viewModel, files, true)

    /** Removes the records only; completion is unused. */
    constructor(files: List<*>, viewModel: FileReceiveViewModel, completion: Continuation<*>?) : this(viewModel, files, false)

    override suspend fun invoke(scope: CoroutineScope) {
        // Record lookups and deletes run on the IO dispatcher; the Files come back so their
        // messages can be removed afterwards.
        val deleted = withContext(Dispatchers.IO) {
            files.map { item ->
                val path = if (item is ReceivedFile) item.path else item as String
                // The record is removed in both modes, so the file leaves the list even when it
                // stays on storage.
                CacheRecord.findByPath(path)?.delete()
                // A file already gone (deleted through the server) only loses its record and message.
                File(path).also { if (deleteFiles) it.delete() }
            }
        }
        // Message listeners are told back on the caller's (main) thread.
        if (deleteFiles) {
            deleted.forEach { Analytics.deleteMessageByFile(it) }
        }
        // Reloads in both modes, only after every record is gone.
        viewModel.loadFiles()
    }
}

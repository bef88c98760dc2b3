package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/**
 * Each instance runs one fixed branch chosen at construction, so one class serves both the image
 * and the video loader.
 */
class ThumbnailLoader(
    private val context: Context,
    private val uri: Uri,
    private val name: String,
    private val target: MutableValue<Bitmap>,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {

    // Loads a bitmap for the uri and publishes it to the target; the index picks the loader.
    override suspend fun invoke(scope: CoroutineScope) {
        when (index) {
            // Index 0 selects the image loader; every other index, including negatives, falls
            // through to the video loader.
            0 -> target.value = MediaUtils.loadImageThumbnail(context, uri)
            else -> target.value = MediaUtils.loadVideoThumbnail(context, uri)
        }
    }
}

/*
 * Loads a preview bitmap for a received file and writes it into a Compose state holder. load()
 * returns at once when disabled, then picks a decoder by file kind: image, video (decodeFile with
 * type 2) or app package icon; each decode runs on Dispatchers.IO.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IconLoader(
    private val isDisabled: Boolean,
    private val params: ReceivedFile,
    private val context: Context,
    private val bitmapHolder: MutableState<Bitmap?>
) {

    suspend fun load() {
        val pathname = params.pathname
        val fileName = params.fileName
        if(isDisabled) return
        if (isImage(fileName)) {
            val bitmap  = withContext(Dispatchers.IO) {
                decodeFile(fileName, context)
            }
            bitmapHolder.value = bitmap
            return
        }

        if(isVideo(pathname)) {
            val bitmap = withContext(Dispatchers.IO) {
                decodeFile(fileName, context, type = 2)
            }
            bitmapHolder.value = bitmap
        } else if(getExtension(pathname).contains("apk")){
            val bitmap = withContext(Dispatchers.IO) {
                appBitmap(context, fileName)
            }
            bitmapHolder.value = bitmap
        }
    }
}

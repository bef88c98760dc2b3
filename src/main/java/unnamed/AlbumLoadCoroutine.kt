/*
 * Loads either an album's cover (mode 0) or its gallery (any other mode) from the repository,
 * using the album id.
 */
package unnamed

import android.content.Context
import app.eleven.com.fastfiletransfer.models.AlbumDTO
import app.eleven.com.fastfiletransfer.repo.AlbumRepo

class AlbumLoadCoroutine(val context: Context, val album: AlbumDTO, val mode: Int) {
    suspend operator fun invoke(): Any? {
        return when (mode) {
            0 -> AlbumRepo.getAlbumCover(context, album.albumId)
            else -> {
                // The first entry of the configuration locale list, the primary locale, supplies
                // the language code for the gallery query.
                val lang = context.resources.configuration.locales[0].language
                // The repository keeps no cache: each call reads the media store afresh.
                AlbumRepo.getGallery(context, album.albumId, language = lang)
            }
        }
    }
}

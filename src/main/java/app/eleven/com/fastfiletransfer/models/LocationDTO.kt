package app.eleven.com.fastfiletransfer.models

/**
 * A place shown in the browser's side list: a storage root, a listed directory or one of the
 * user's custom locations (isCustom), which may stand for an album (isAlbum, albumId). remarkName
 * is the user's own label for it.
 */
data class LocationDTO(
    val name: String,
    val path: String,
    val isCustom: Boolean = false,
    val isAlbum: Boolean = false,
    val albumId: String? = null,
    val remarkName: String? = null
) : BaseDTO()

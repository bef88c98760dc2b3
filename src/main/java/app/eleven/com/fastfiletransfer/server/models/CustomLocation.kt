package app.eleven.com.fastfiletransfer.server.models

/**
 * One of the user's custom locations, stored by CustomLocationManager: a folder, or an album's
 * folder (isAlbum with its albumId), with an optional label of the user's own (remarkName).
 * Equal when every field is equal.
 */
data class CustomLocation(
    val name: String,
    val path: String,
    val isAlbum: Boolean = false,
    val albumId: String? = null,
    val remarkName: String? = null
)

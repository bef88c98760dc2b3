/*
 * Names an album and a list of photo ids; isCopy stays null unless it is given.
 */
package app.eleven.com.fastfiletransfer.models

data class AddPhotoToAlbumRequestDTO(
    val albumId: String = "",
    val photoIds: List<String> = emptyList(),
    val isCopy: Boolean? = null
)

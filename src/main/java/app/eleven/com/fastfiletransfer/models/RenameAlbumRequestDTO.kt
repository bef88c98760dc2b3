/*
 * Holds an album id and new name, both defaulting null, and isFolder defaulting false.
 */
package app.eleven.com.fastfiletransfer.models

data class RenameAlbumRequestDTO(
    val albumId: String? = null,
    val newName: String? = null,
    val isFolder:Boolean = false
)

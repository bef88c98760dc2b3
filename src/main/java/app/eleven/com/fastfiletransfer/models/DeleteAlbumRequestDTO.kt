/*
 * Holds two id lists, one for albums and one for folders, and each is empty unless supplied.
 */
package app.eleven.com.fastfiletransfer.models

data class DeleteAlbumRequestDTO(
    val albumIds: List<String> = emptyList(),
    val folderIds: List<String> = emptyList()
)

/*
 * Holds an album id, path and display name, each defaulting empty, and extends BaseDTO.
 */
package app.eleven.com.fastfiletransfer.models

data class RenameAlbumResponseDTO(
    var albumId: String = "",
    var path: String = "",
    var displayName: String = "",
): BaseDTO()

/*
 * A mutable album record that extends BaseDTO; children holds nested AlbumDTO values, so albums
 * can form a tree.
 */
package app.eleven.com.fastfiletransfer.models

/**
 * Every property has a default, so the no-argument form produces an empty album whose fields can
 * be set later.
 */
data class AlbumDTO(
    var albumId: String = "",
    var displayName: String = "",
    var path: String = "",
    var count: Int = 0,
    var lastModified: Long = 0L,
    var parentId: String? = null,
    var isFolder: Boolean = false,
    var isSmartAlbum: Boolean = false,
    var isSystemAlbum: Boolean = false,
    var children: List<AlbumDTO> = emptyList()
) : BaseDTO()

package unnamed

/**
 * One album of an album download: the folder name it gets in the archive and the paths of its
 * photos and videos.
 */
data class AlbumFiles(val name: String, val paths: List<String>)

/*
 * Carries a gallery result: status code and message, optional album location, media items grouped
 * into sections, photo and video counts, and timeline positions.
 */
package app.eleven.com.fastfiletransfer.models

import kotlinx.serialization.Serializable

/**
 * Fields without defaults must be present when decoding; the others may be omitted.
 */
@Serializable
data class GalleryDTO(
    val code: Int,
    val message: String,
    val albumId: String? = null,
    val path: String? = null,
    val parentId: String? = null,
    val disableRenameAlbum: Boolean = false,
    val mediaList: List<MediaDTO>,
    val mediaIdForSectionMap: Map<String, String>,
    val sectionNames: List<String>,
    val sections: List<String>,
    val mediaIdsInSection: Map<String, List<String>>,
    val photoCount: Int,
    val videoCount: Int,
    val monthTimelinePositions: List<TimeLinePosition> = emptyList(),
    val yearTimelinePositions: List<TimeLinePosition> = emptyList(),
    val name: String? = null
)

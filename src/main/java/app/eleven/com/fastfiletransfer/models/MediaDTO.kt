package app.eleven.com.fastfiletransfer.models

import kotlinx.serialization.Serializable

/**
 * One photo or video of the gallery: its MediaStore id, date_modified in seconds, whether it is a
 * video, the video's duration in milliseconds (0 for photos) and its file path.
 */
@Serializable
data class MediaDTO(
    val id: String,
    val dateModified: Long,
    val isVideo: Boolean,
    val duration: Long,
    val path: String,
)

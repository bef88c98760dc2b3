/*
 * Describes one media item with read-only values; data class equality compares all seven fields.
 */
package app.eleven.com.fastfiletransfer.server.routes.v2.model

import app.eleven.com.fastfiletransfer.models.BaseDTO

data class MediaDTO(
    val id: Long,
    val dateModified: Long,
    val isVideo: Boolean,
    val duration: Long,
    val width: Int,
    val height: Int,
    val path: String
) : BaseDTO()

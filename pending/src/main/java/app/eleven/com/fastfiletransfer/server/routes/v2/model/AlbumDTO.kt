/*
 * Holds one album as read-only values; data class equality compares all five fields.
 */
package app.eleven.com.fastfiletransfer.server.routes.v2.model

import app.eleven.com.fastfiletransfer.models.BaseDTO

data class AlbumDTO(
    val albumId: String,
    val displayName: String,
    val path: String,
    val count: Int,
    val lastModified: Long
) : BaseDTO()

/*
 * Bundles media items, section lists and maps, and photo and video counts; consistency between
 * them is not checked here.
 */
package app.eleven.com.fastfiletransfer.server.routes.v2.model

import app.eleven.com.fastfiletransfer.models.BaseDTO

data class GalleryDTO(
    val mediaList: List<MediaDTO>,
    val mediaIdForSectionMap: Map<Long, Long>,
    val sectionNames: List<String>,
    val sections: List<Long>,
    val mediaIdsInSection: Map<Long, List<Long>>,
    val photoCount: Int,
    val videoCount: Int
) : BaseDTO()

/*
 * Groups one root location with custom and SD card location lists, each possibly empty.
 */
package app.eleven.com.fastfiletransfer.server.routes.v2.model

import app.eleven.com.fastfiletransfer.models.BaseDTO

data class LocationListDTO(
    val rootLocation: LocationDTO,
    val customLocationList: List<LocationDTO>,
    val sdCardLocationList: List<LocationDTO>
) : BaseDTO()

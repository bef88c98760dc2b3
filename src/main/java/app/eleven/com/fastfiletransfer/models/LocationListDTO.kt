package app.eleven.com.fastfiletransfer.models

/**
 * The browser's location list: the internal storage root, the accessible directories followed by
 * the custom locations, and the storage volumes such as SD cards.
 */
data class LocationListDTO(
    val rootLocation: LocationDTO,
    val customLocationList: List<LocationDTO>,
    val sdCardLocationList: List<LocationDTO>
) : BaseDTO()

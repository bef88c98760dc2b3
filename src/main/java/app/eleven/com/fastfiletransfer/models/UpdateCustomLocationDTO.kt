/*
 * Wraps a list of LocationDTO entries, defaulting to an empty list.
 */
package app.eleven.com.fastfiletransfer.models

data class UpdateCustomLocationDTO(
    val customLocationList: List<LocationDTO> = emptyList()
)

/*
 * Pairs an index, which defaults to -1, with a list of LocationDTO entries that is empty unless
 * supplied.
 */
package app.eleven.com.fastfiletransfer.models

data class AddCustomLocationDTO(
    val index: Int = -1,
    val customLocationList: List<LocationDTO> = emptyList()
)

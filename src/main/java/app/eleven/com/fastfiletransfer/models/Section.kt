/*
 * Pairs a Long section value with a name; neither has a default, so both must be given.
 */
package app.eleven.com.fastfiletransfer.models

data class Section(
    val section: Long,
    val name: String,
)

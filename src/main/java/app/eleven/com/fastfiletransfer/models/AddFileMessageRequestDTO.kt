/*
 * Describes a file by name and size, with overwrite avoidance off unless it is set.
 */
package app.eleven.com.fastfiletransfer.models

data class AddFileMessageRequestDTO(
    val fileName: String,
    val fileSize: Long,
    val avoidOverwrite: Boolean = false
)

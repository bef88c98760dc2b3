/*
 * Pairs a file path with its new name; both default to empty strings.
 */
package app.eleven.com.fastfiletransfer.models

data class RenameRequestDTO(
    val filePath: String = "",
    val newName: String = ""
)

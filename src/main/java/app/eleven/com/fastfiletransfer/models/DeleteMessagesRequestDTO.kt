/*
 * Holds a list of Long message ids that must always be given, because it has no default.
 */
package app.eleven.com.fastfiletransfer.models

data class DeleteMessagesRequestDTO(
    val messageIds: List<Long>
)

/*
 * Returns a file name together with its upload folder and a Long message id, and extends BaseDTO.
 */
package app.eleven.com.fastfiletransfer.models

data class AddFileMessageResponseDTO(
    val fileName: String,
    val uploadFolder: String,
    val msgId: Long
) : BaseDTO()

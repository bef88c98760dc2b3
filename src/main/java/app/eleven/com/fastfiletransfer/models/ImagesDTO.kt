package app.eleven.com.fastfiletransfer.models

/**
 * The images picked for a download, by their MediaStore ids.
 */
data class ImagesDTO(
    val imageIds: List<String> = emptyList()
) : BaseDTO()

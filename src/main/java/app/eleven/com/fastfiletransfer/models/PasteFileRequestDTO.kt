package app.eleven.com.fastfiletransfer.models

/**
 * A copy or move: the file or folder to paste, the folder to paste into, and what to do when the
 * name is taken there (the EXISTS_ACTION_ codes of PasteFileRequestDTOKt; asks by default).
 */
data class PasteFileRequestDTO(
    val srcFilePath: String = "",
    val destFolderPath: String = "",
    val existsAction: Int = PasteFileRequestDTOKt.EXISTS_ACTION_ASK
)

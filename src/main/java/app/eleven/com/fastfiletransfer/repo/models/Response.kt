package app.eleven.com.fastfiletransfer.repo.models

/**
 * The backend's answer envelope: code 0 means success, message explains a failure, data is the
 * payload (null on failure). The repositories also build one with code -1 for a client failure.
 */
data class Response<T>(
    val code: Int,
    val message: String?,
    val data: T?
) {
    /**
     * Only code 0 counts as success; the client failure code -1 and every other code do not.
     */
    fun isSuccessful(): Boolean = code == 0
}

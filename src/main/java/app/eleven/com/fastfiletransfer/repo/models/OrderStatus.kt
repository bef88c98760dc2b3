/*
 * Wraps a status string; isPaid is true only for an exact "PAID".
 */
package app.eleven.com.fastfiletransfer.repo.models

data class OrderStatus(
    val status: String, // "PAID" 或其他状态
) {
    val isPaid: Boolean
        get() = status == "PAID"
}

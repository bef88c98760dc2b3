/*
 * Wraps a single order ID and has no other fields or logic.
 */
package app.eleven.com.fastfiletransfer.repo.models

data class OrderRequest(
    val orderId: String
)

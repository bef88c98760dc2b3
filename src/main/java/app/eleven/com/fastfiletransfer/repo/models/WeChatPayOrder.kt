/*
 * Groups seven required string fields of a payment order, with the timestamp kept as text.
 */
package app.eleven.com.fastfiletransfer.repo.models

data class WeChatPayOrder(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val packageValue: String,
    val noncestr: String,
    val timestamp: String,
    val sign: String
)

/*
 * Pairs a URL used to connect with a separate URL used to ping.
 */
package app.eleven.com.fastfiletransfer.repo.models

data class ConnectionAddress(
    val connectUrl: String,
    val pingUrl: String
)

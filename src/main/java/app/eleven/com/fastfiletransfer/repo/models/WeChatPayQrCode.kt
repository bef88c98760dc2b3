/*
 * Holds optional QR code content, which stays null when not supplied.
 */
package app.eleven.com.fastfiletransfer.repo.models

data class WeChatPayQrCode(val qrcodeContent: String? = null)

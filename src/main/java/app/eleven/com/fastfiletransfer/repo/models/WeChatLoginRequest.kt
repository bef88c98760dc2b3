/*
 * Carries a login code and device id; fromWeb is false unless given.
 */
package app.eleven.com.fastfiletransfer.repo.models

data class WeChatLoginRequest(val code: String, val deviceId: String, val fromWeb: Boolean = false)

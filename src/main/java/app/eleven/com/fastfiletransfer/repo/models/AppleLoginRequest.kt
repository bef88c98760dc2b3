/*
 * Carries an Apple identity token together with the device ID for login.
 */
package app.eleven.com.fastfiletransfer.repo.models

data class AppleLoginRequest(
    val identityToken: String,
    val deviceId: String
)

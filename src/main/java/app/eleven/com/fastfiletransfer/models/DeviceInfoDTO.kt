/*
 * @JvmOverloads lets Java callers pass only deviceName and take the defaults for the other fields.
 */
package app.eleven.com.fastfiletransfer.models

data class DeviceInfoDTO @JvmOverloads constructor(
    val deviceName: String,
    val system: String = "Android",
    val appVersion: String = "26.10.0",
    val apiVersion: Int = 1
) : BaseDTO()

/*
 * Describes a device; defaults give type "android", no addresses and version "26.10.0".
 */
package app.eleven.com.fastfiletransfer.repo.models

data class DeviceInfo(
    val deviceId: String,
    val name: String,
    val deviceType: String = "android",
    val connectionAddress: List<ConnectionAddress> = emptyList(),
    val token: String,
    val appVersion: String = "26.10.0"
)

/*
 * Pairs an access setting with an id, a name and a default flag.
 */
package app.eleven.com.fastfiletransfer.preference

data class AccessSettingConfig(
    val id: Long,
    val name: String,
    val isDefault: Boolean,
    val accessSetting: AccessSetting
)

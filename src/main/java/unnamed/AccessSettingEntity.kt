package unnamed

import app.eleven.com.fastfiletransfer.preference.AccessSetting
import app.eleven.com.fastfiletransfer.preference.AccessSettingConfig
import com.google.gson.Gson

/** One row of the access_setting table: the access setting stored as JSON (column dataJson). */
data class AccessSettingEntity(
    val id: Long,
    val name: String,
    val isDefault: Boolean,
    val json: String
)

/** The config of a stored row; a row whose JSON does not parse gives the default AccessSetting(). */
fun toAccessSettingConfig(entity: AccessSettingEntity): AccessSettingConfig {
    val setting = try {
        Gson().fromJson(entity.json, AccessSetting::class.java)
    } catch (e: Exception) {
        // Any parse failure, malformed JSON included, falls back to the defaults instead of
        // failing the load.
        null
    }
    /**
     * A null result from Gson also falls back to AccessSetting().
     */
    return AccessSettingConfig(entity.id, entity.name, entity.isDefault, setting ?: AccessSetting())
}

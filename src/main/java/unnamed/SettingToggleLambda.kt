/*
 * Maps a toggled Boolean to a saved access setting. It copies the current category flags with the
 * one flag picked by option set, saves the rebuilt setting and returns Unit.
 */
package unnamed

import app.eleven.com.fastfiletransfer.preference.AccessSetting

class SettingToggleLambda(val setting: AccessSetting, val enabled: Boolean, val option: Int) : Mapper {
    override fun map(p0: Any?): Any {
        val aBoolean = p0 as Boolean
        val cur = setting.categoryAccessSetting
        // With enabled true the input is inverted, so an input of true stores false. With enabled
        // false the input is stored as given.
        val newflag = if (enabled) !aBoolean else aBoolean
        val updatedFlags = when (option) {
            0 -> cur.copy(applicationAccessible = newflag)
            1 -> cur.copy(textMessageAccessible = newflag)
            2 -> cur.copy(galleryAccessible = newflag)
            3 -> cur.copy(albumAccessible = newflag)
            4 -> cur.copy(allPhotoAccessible = newflag)
            5 -> cur.copy(allVideoAccessible = newflag)
            6 -> cur.copy(musicAccessible = newflag)
            7 -> cur.copy(documentAccessible = newflag)
            8 -> cur.copy(zipAccessible = newflag)
            else -> cur.copy(apkAccessible = newflag)
        }
        val newSetting = setting.copy(categoryAccessSetting = updatedFlags)
        AccessSettingManager.saveAccessSetting(newSetting)
        return Unit
    }
}

/*
 * Acts as a two-argument callback that replaces one album (kind 0) or one directory (any other
 * kind) inside the captured AccessSetting with a copy taking the given Boolean. It then saves the
 * result through AccessSettingManager.saveAccessSetting and returns Unit. The first argument is
 * the item to change and the second is the new Boolean.
 */
package unnamed

import app.eleven.com.fastfiletransfer.preference.AccessSetting
import app.eleven.com.fastfiletransfer.preference.Album
import app.eleven.com.fastfiletransfer.preference.Directory

class AccessToggleUpdater(
    val setting: AccessSetting,
    val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        return when(kind) {
            0 -> {
                val original = o as Album
                val album = original.copy(o1 as Boolean)
                val list = setting.albumAccessSetting.albums.map {
                    // Entries are matched by equality, so every entry equal to the original is
                    // replaced. If none matches, the list is unchanged, but the setting is still
                    // saved.
                    if(it == original) {
                        album
                    } else {
                        it
                    }
                }
                val s = setting.copy(albumAccessSetting = setting.albumAccessSetting.copy(albums = list))
                AccessSettingManager.saveAccessSetting(s)
                Unit
            }
            else -> {
                val original = o as Directory
                val directory = original.copy(o1 as Boolean)
                val list = setting.directoryAccessSetting.directories.map {
                    if(it == original) {
                        directory
                    } else {
                        it
                    }
                }
                val s = setting.copy(directoryAccessSetting = setting.directoryAccessSetting.copy(directories = list))

                AccessSettingManager.saveAccessSetting(s)
                Unit
            }
        }
    }
}

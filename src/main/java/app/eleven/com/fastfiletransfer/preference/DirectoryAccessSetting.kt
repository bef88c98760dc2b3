/*
 * A Gson-mapped access setting: an access option, defaulting to fully accessible, plus an
 * initially empty directory list.
 */
package app.eleven.com.fastfiletransfer.preference

import com.google.gson.annotations.SerializedName

data class DirectoryAccessSetting(
    @SerializedName("accessOption")
    val accessOption: AccessOption = AccessOption.FULLY_ACCESSIBLE,
    @SerializedName("directories")
    val directories: List<Directory> = emptyList()
)

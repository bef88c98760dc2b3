/*
 * Holds the permission tree for transfers: upload and delete switches plus category, album and
 * directory rules, all defaulting to allowed.
 */
package app.eleven.com.fastfiletransfer.preference

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and Gson keeps keys
 * missing from JSON at these values.
 */
data class AccessSetting(
    @SerializedName("allowUploadFile")
    val allowUploadFile: Boolean = true,
    @SerializedName("allowDeleteAction")
    val allowDeleteAction: Boolean = true,
    @SerializedName("categoryAccessSetting")
    val categoryAccessSetting: CategoryAccessSetting = CategoryAccessSetting(),
    @SerializedName("albumAccessSetting")
    val albumAccessSetting: AlbumAccessSetting = AlbumAccessSetting(),
    @SerializedName("directoryAccessSetting")
    val directoryAccessSetting: DirectoryAccessSetting = DirectoryAccessSetting()
)

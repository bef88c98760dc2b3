/*
 * An album-level access option with the albums it covers; both default, so missing JSON keys keep
 * them.
 */
package app.eleven.com.fastfiletransfer.preference

import com.google.gson.annotations.SerializedName

data class AlbumAccessSetting(
    @SerializedName("accessOption")
    val accessOption: AccessOption = AccessOption.FULLY_ACCESSIBLE,
    @SerializedName("albums")
    val albums: List<Album> = emptyList()
)

/*
 * One album's entry in an album access rule: its id, display name, path and whether writing is
 * allowed.
 */
package app.eleven.com.fastfiletransfer.preference

import com.google.gson.annotations.SerializedName

data class Album(
    @SerializedName("canWrite")
    val canWrite: Boolean = true,
    @SerializedName("albumId")
    val albumId: String = "",
    @SerializedName("albumDisplayName")
    val albumDisplayName: String = "",
    @SerializedName("albumPath")
    val albumPath: String = ""
)

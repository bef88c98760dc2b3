/*
 * A directory path and whether writing to it is allowed.
 */
package app.eleven.com.fastfiletransfer.preference

import com.google.gson.annotations.SerializedName

data class Directory(
    @SerializedName("canWrite")
    val canWrite: Boolean = true,
    @SerializedName("path")
    val path: String = ""
)

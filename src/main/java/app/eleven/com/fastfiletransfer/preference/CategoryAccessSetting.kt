/*
 * Sets which content categories are reachable, through an overall access option and one boolean
 * per category, such as gallery, music, documents, apps or text messages.
 */
package app.eleven.com.fastfiletransfer.preference

import com.google.gson.annotations.SerializedName

/**
 * The defaults open everything, and because the annotations fix the JSON keys, renaming a property
 * leaves stored data readable.
 */
data class CategoryAccessSetting(
    @SerializedName("accessOption")
    val accessOption: AccessOption = AccessOption.FULLY_ACCESSIBLE,
    @SerializedName("galleryAccessible")
    val galleryAccessible: Boolean = true,
    @SerializedName("albumAccessible")
    val albumAccessible: Boolean = true,
    @SerializedName("musicAccessible")
    val musicAccessible: Boolean = true,
    @SerializedName("documentAccessible")
    val documentAccessible: Boolean = true,
    @SerializedName("zipAccessible")
    val zipAccessible: Boolean = true,
    @SerializedName("apkAccessible")
    val apkAccessible: Boolean = true,
    @SerializedName("applicationAccessible")
    val applicationAccessible: Boolean = true,
    @SerializedName("textMessageAccessible")
    val textMessageAccessible: Boolean = true,
    @SerializedName("allPhotoAccessible")
    val allPhotoAccessible: Boolean = true,
    @SerializedName("allVideoAccessible")
    val allVideoAccessible: Boolean = true
)

package app.eleven.com.fastfiletransfer.models

/**
 * One installed app of the /installedAppListV2 list; path is its APK (empty when unreadable) and
 * size the APK's length.
 */
data class AppDTO(
    val name: String,
    val packageName: String,
    val versionName: String?,
    val versionCode: Long,
    val path: String,
    val size: Long,
    val lastUpdateTime: Long,
    val isSystemApp: Boolean,
)

/*
 * Reads the installed packages from the PackageManager and turns them into DTOs that describe each
 * app and its APK file. Both methods first drop packages without applicationInfo, then use the
 * FLAG_SYSTEM bit to pick apps by the filter string. Any value other than "system" or "all"
 * selects user apps. getAppList builds mutable FileDTOs named by label and version, while
 * getAppInfoList builds AppDTOs sorted by label. The object keeps no state between calls.
 */
package app.eleven.com.fastfiletransfer.repo

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import app.eleven.com.fastfiletransfer.models.AppDTO
import app.eleven.com.fastfiletransfer.models.FileDTO

import java.io.File

import unnamed.AppLog

object InstalledAppRepo {
    private val TAG = "InstalledAppRepo"
    fun getAppList(context: Context, filter: String = "user"): List<FileDTO> {
        val list =
            context.packageManager.getInstalledPackages(0).filter { it.applicationInfo != null }
                .filter {
                        when (filter) {
                    "system" -> (it.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) != 0          // system only
                    "all"    -> true                                                                       // all
                    else     -> (it.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) <= 0           // user only
                }
            }
        return list.map {

            val appFile = FileDTO()
            // For label Maps, versionName 1.2 and versionCode 5, the name becomes "Maps 1.2(5)".
            appFile.name =
                context.packageManager.getApplicationLabel(it.applicationInfo!!).toString() + " " + it.versionName + "(" + it.versionCode + ")"

            val file = File(it.applicationInfo!!.sourceDir)
            // Size and path are set only when the APK file exists; otherwise the FileDTO keeps its
            // default values.
            if (file.exists()) {
                appFile.size = file.length()
                appFile.absoultePath = file.absolutePath
            }

            appFile.updateTimestamp = it.lastUpdateTime
            appFile.isApplication = true
            AppLog.log(TAG, "name = ${appFile.name}")
            return@map appFile
        }
    }
    /**
     * The installed apps with their package names, for /installedAppListV2; filter as in
     * getAppList ("user" by default, "system", "all"), sorted by label.
     */
    fun getAppInfoList(context: Context, filter: String = "user"): List<AppDTO> {
        val pm = context.packageManager
        return pm.getInstalledPackages(0).filter { it.applicationInfo != null }
            .filter {
                val system = (it.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) != 0
                when (filter) {
                    "system" -> system
                    "all" -> true
                    else -> !system
                }
            }
            .map {
                val info = it.applicationInfo!!
                val apk = info.sourceDir?.let { dir -> File(dir) }
                // A null sourceDir or a missing file gives an empty path and size 0 rather than an
                // error.
                val readable = apk != null && apk.exists()
                AppDTO(
                    name = pm.getApplicationLabel(info).toString(),
                    packageName = it.packageName,
                    versionName = it.versionName,
                    versionCode = it.longVersionCode,
                    path = if (readable) apk!!.absolutePath else "",
                    size = if (readable) apk!!.length() else 0L,
                    lastUpdateTime = it.lastUpdateTime,
                    isSystemApp = (info.flags and ApplicationInfo.FLAG_SYSTEM) != 0,
                )
            }
            .sortedBy { it.name.lowercase() }
    }
}

/*
 * Static wrappers around platform calls. They return SDK extension versions for extension 30 and
 * for id 1000000, and historical process exit reasons for the caller's own package with no pid
 * filter and no count limit. They also call getMediaStoreVolumeName on a storage volume.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.ext.SdkExtensions;
import android.os.storage.StorageVolume;

import java.util.List;

public abstract class SdkExtensionCompat {

    public static int getSdkExtensionVersion30() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static List getHistoricalProcessExitReasons(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void requestMediaStoreVolumeName(StorageVolume storageVolume) {
        storageVolume.getMediaStoreVolumeName();
    }

    public static int getDevSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }
}

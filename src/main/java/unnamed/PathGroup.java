package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import app.eleven.com.fastfiletransfer.models.BaseDTO;
import app.eleven.com.fastfiletransfer.preference.AccessSettingKt;

import java.util.ArrayList;

/**
 * A filter over a list of request paths (exact match). Mode 0 (reading paths): refused with -4
 * while the app lacks the storage permission (the media permissions from API 33, write storage
 * before; all-files access also counts). Mode 1 (writing paths): refused with -10 when the folder
 * given in the path parameter is read-only in the access setting.
 */
public final class PathGroup extends RequestFilter {
    /**
     * Any mode other than 0 is treated as the read-only check of mode 1.
     */
    public final int mode;
    public ArrayList<String> paths = new ArrayList<>();
    public Context context;

    public PathGroup(int mode) {
        this.mode = mode;
    }

    public void addPath(String path) {
        this.paths.add(path);
    }

    @Override
    public HttpResponse handleRequest(HttpSession httpSession) {
        // The uri must match a listed path exactly. Any other path passes this filter unchecked.
        if (!this.paths.contains(httpSession.uri)) {
            return null;
        }
        BaseDTO baseDTO = new BaseDTO();
        if (this.mode == 0) {
            // Mode 0 refuses only when the permission is missing. The access setting is not
            // consulted.
            if (hasStoragePermission(this.context)) {
                return null;
            }
            Exceptions.setError(baseDTO, -4, ErrorCode.NO_EXTERNAL_STORAGE_PERMISSION, language(httpSession));
            return createResponse(baseDTO);
        }
        // Only the path parameter is checked against the access setting.
        if (!AccessSettingKt.isPathReadOnly(this.context, httpSession.params.get("path"))) {
            return null;
        }
        Exceptions.setError(baseDTO, -10, ErrorCode.READ_ONLY, language(httpSession));
        return createResponse(baseDTO);
    }

    public static boolean hasStoragePermission(Context context) {
        // All-files access is checked first. On API 30 and later it covers every file, so the
        // other checks are skipped.
        if (Build.VERSION.SDK_INT >= 30 && isStorageManager(context)) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= 33) {
            // From API 33 both images and video must be granted. Either one alone counts as no
            // permission.
            return context.checkSelfPermission("android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED
                    && context.checkSelfPermission("android.permission.READ_MEDIA_VIDEO") == PackageManager.PERMISSION_GRANTED;
        }
        return context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    // All-files access of this app (what Environment.isExternalStorageManager checks), asked
    // through the context's package.
    private static boolean isStorageManager(Context context) {
        AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = ops.unsafeCheckOpNoThrow("android:manage_external_storage", Process.myUid(), context.getPackageName());
        // MODE_DEFAULT means the op was never set for this app, so the declared permission decides
        // instead.
        if (mode == AppOpsManager.MODE_DEFAULT) {
            return context.checkSelfPermission("android.permission.MANAGE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
        }
        return mode == AppOpsManager.MODE_ALLOWED;
    }
}

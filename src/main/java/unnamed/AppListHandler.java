package unnamed;

import android.content.Context;

import app.eleven.com.fastfiletransfer.models.AppDTO;
import app.eleven.com.fastfiletransfer.models.AppListDTO;
import app.eleven.com.fastfiletransfer.preference.AccessSettingKt;
import app.eleven.com.fastfiletransfer.repo.InstalledAppRepo;

import java.util.List;

/**
 * /installedAppListV2: the installed apps as an AppListDTO. The "filter" parameter picks "user"
 * (the default), "system" or "all" apps. Refused with code -9 when access control hides the app
 * category.
 */
public final class AppListHandler extends RequestHandler {
    /** Serialises the package manager scans: one listing at a time. */
    public static final Object LOCK = new Object();

    public final Context context;

    public AppListHandler(Context context) {
        this.context = context;
    }

    @Override
    public HttpResponse handle(HttpSession session) {
        // Access is checked before any scan, so a refused request never touches the package
        // manager.
        if (!AccessSettingKt.checkApkAccessPermission(context)) {
            String lang = session.headers.get("lang");
            // Without a "lang" header, the message is given in zh-CN.
            return errorResponse(-9, ErrorCode.NO_ACCESS_PERMISSION.getLocalizedMessage(lang == null ? "zh-CN" : lang));
        }
        String filter = session.params.get("filter");
        List<AppDTO> apps;
        // LOCK is held only for the scan; the JSON is built after it is released.
        synchronized (LOCK) {
            // With no filter, "user" is used; any other value is passed on as given.
            apps = InstalledAppRepo.INSTANCE.getAppInfoList(context, filter == null ? "user" : filter);
        }
        return jsonResponse(new AppListDTO(apps));
    }
}

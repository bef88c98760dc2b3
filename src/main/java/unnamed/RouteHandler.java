/*
 * Request filter that answers selected HTTP paths with a permission error, in one of two modes
 * fixed by the constructor. The Context constructor (type 0) blocks category routes according to
 * the current category access setting. The no-argument constructor (type 1) holds a list of paths,
 * filled by addPath, that are blocked while all-files access is missing. Both modes read the
 * "lang" parameter for the error text and return null when the request is not blocked.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import app.eleven.com.fastfiletransfer.models.BaseDTO;
import app.eleven.com.fastfiletransfer.preference.AccessOption;
import app.eleven.com.fastfiletransfer.preference.AccessSetting;
import app.eleven.com.fastfiletransfer.preference.CategoryAccessSetting;
import app.eleven.com.fastfiletransfer.repo.UserRepo;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class RouteHandler extends RequestFilter {
    public final int type;
    /**
     * Holds a Context in type 0 and an ArrayList of path strings in type 1. The casts in
     * handleRequest and addPath depend on this pairing.
     */
    public Object data;

    public RouteHandler(Context context) {
        this.type = 0;
        context.getClass();
        this.data = context;
    }

    @Override
    public final HttpResponse handleRequest(HttpSession httpSession) {
        int i = this.type;
        int index = 0;
        switch (i) {
            case 0: {
                AccessSettingManager accessSettingManager = AccessSettingManager.INSTANCE;
                CategoryAccessSetting categoryAccessSetting = ((AccessSetting) AccessSettingManager.getCurrentAccessSettingFlow().getValue()).getCategoryAccessSetting();
                String path = httpSession.uri;
                String localeCode = (String) httpSession.params.get("lang");
                File baseDirectory = StoragePaths.baseDirectory;
                // Each route is paired with a CategoryAccessCheck whose index selects the
                // category. The map is rebuilt on every request from the current setting.
                Pair albumRoute = new Pair("/album/list", new CategoryAccessCheck(categoryAccessSetting, 0));
                Pair musicRoute = new Pair("/musicsV2", new CategoryAccessCheck(categoryAccessSetting, 1));
                Pair appRoute = new Pair("/installedAppListV2", new CategoryAccessCheck(categoryAccessSetting, 2));
                Pair messageListRoute = new Pair("/messageList", new CategoryAccessCheck(categoryAccessSetting, 3));
                Pair deleteMessageRoute = new Pair("/deleteMessage", new CategoryAccessCheck(categoryAccessSetting, 4));
                Pair addFileMessageRoute = new Pair("/addFileMessage", new CategoryAccessCheck(categoryAccessSetting, 5));
                Pair imageRoute = new Pair("/images/list", new CategoryAccessCheck(categoryAccessSetting, 6));
                Map routes = MapsKt.mapOf(albumRoute, musicRoute, appRoute, messageListRoute, deleteMessageRoute,
                        addFileMessageRoute, imageRoute, new Pair("/videos", new CategoryAccessCheck(categoryAccessSetting, 7)));
                BaseDTO baseDTO = new BaseDTO();
                // Route checks run only when the category option is not FULLY_ACCESSIBLE and
                // UserRepo reports isVip for the stored Context. Otherwise every request passes.
                if (categoryAccessSetting.getAccessOption() != AccessOption.FULLY_ACCESSIBLE
                        && UserRepo.INSTANCE.isVip((Context) this.data)) {
                    Iterator it = routes.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        // The path must match a route key exactly, and the request is blocked only
                        // if that route's check returns true. The error carries code -9.
                        if (FlowUtils.areEqual(entry.getKey(), path)
                                && (Boolean) ((Function0) entry.getValue()).invoke()) {
                            Exceptions.setError(baseDTO, -9, ErrorCode.NO_ACCESS_PERMISSION, localeCode);
                            return createResponse(baseDTO);
                        }
                    }
                    return null;
                }
                return null;
            }
            default: {
                String localeCode2 = (String) httpSession.params.get("lang");
                // Blocking applies only on API 30 and above when
                // Environment.isExternalStorageManager is false, so below 30 no path is blocked.
                if (Build.VERSION.SDK_INT >= 30 && !Environment.isExternalStorageManager()) {
                    String path2 = httpSession.uri;
                    ArrayList paths = (ArrayList) this.data;
                    int size = paths.size();
                    while (index < size) {
                        // Compares the path by exact string match against each registered path,
                        // returning on the first match.
                        if (((String) paths.get(index)).equals(path2)) {
                            BaseDTO dto = new BaseDTO();
                            Exceptions.setError(dto, -2, ErrorCode.NO_FILE_MANAGE_PERMISSION, localeCode2);
                            return createResponse(dto);
                        }
                        index++;
                    }
                    return null;
                }
                return null;
            }
        }
    }

    /**
     * Only valid for a handler built with the no-argument constructor. On a type 0 handler, data
     * holds a Context and the cast throws ClassCastException.
     */
    public void addPath(String str) {
        ((ArrayList) this.data).add(str);
    }

    public RouteHandler() {
        this.type = 1;
        this.data = new ArrayList();
    }
}

/*
 * Handles activity and permission results chosen by classId, using the stored Context for toasts,
 * service starts and broadcasts. Cases 0 and 2 both read a "code" string extra from a successful
 * result and hand it to ScopeLauncher.loader, showing a toast when the code is missing or empty.
 * Case 1 starts the screen streaming service with the result intent. Case 3 logs a notification
 * permission result and, when granted, broadcasts a notification update. The default case persists
 * access to a returned document tree URI and finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import app.eleven.com.fastfiletransfer.services.ScreenStreamService;
import app.eleven.com.fastfiletransfer.services.ServerHolderService;

import java.io.File;

import kotlin.Unit;

public final class PermissionResultHandler implements Mapper {
    public final int classId;
    public final Context context;

    public PermissionResultHandler(Context context, int i) {
        this.classId = i;
        this.context = context;
    }

    @Override
    public final Object map(Object obj) {
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        switch (this.classId) {
            case 0: {
                ResultData result = (ResultData) obj;
                result.getClass();
                // -1 is Activity.RESULT_OK; other result codes are ignored.
                if (result.resultCode == -1) {
                    Intent data = result.data;
                    String stringExtra = data != null ? data.getStringExtra("code") : null;
                    // A missing intent or extra becomes an empty string, so both take the toast
                    // path.
                    if (stringExtra == null) {
                        stringExtra = "";
                    }
                    if (TextUtils.isEmpty(stringExtra)) {
                        Toast.makeText(context, "授权失败", 0).show();
                    } else {
                        LoginCodeLauncher eventDataLoader = ScopeLauncher.loader;
                        // When no loader is set, the code is dropped without notice.
                        if (eventDataLoader != null) {
                            eventDataLoader.launchUpdate(stringExtra, true);
                        }
                    }
                }
                break;
            }
            case 1: {
                ResultData result = (ResultData) obj;
                result.getClass();
                if (result.resultCode == -1) {
                    Intent intent = new Intent(context, ScreenStreamService.class);
                    // The whole result intent is forwarded as the "data" extra.
                    intent.putExtra("data", result.data);
                    // From API 29 the service is started as a foreground service; older levels use
                    // startService.
                    if (Build.VERSION.SDK_INT >= 29) {
                        context.startForegroundService(intent);
                    } else {
                        context.startService(intent);
                    }
                }
                break;
            }
            case 2: {
                ResultData result2 = (ResultData) obj;
                result2.getClass();
                if (result2.resultCode == -1) {
                    Intent data2 = result2.data;
                    String stringExtra2 = data2 != null ? data2.getStringExtra("code") : null;
                    if (stringExtra2 == null) {
                        stringExtra2 = "";
                    }
                    if (TextUtils.isEmpty(stringExtra2)) {
                        Toast.makeText(context, "授权失败", 0).show();
                    } else {
                        LoginCodeLauncher eventDataLoader2 = ScopeLauncher.loader;
                        if (eventDataLoader2 != null) {
                            eventDataLoader2.launchUpdate(stringExtra2, true);
                        }
                    }
                }
                break;
            }
            case 3: {
                // Unboxing throws if the result is null.
                boolean granted = (Boolean) obj;
                File logDir = AppLog.getDirectory();
                AppLog.log("MainScreen", "请求通知权限结果：" + granted);
                if (granted) {
                    int notificationId = ServerHolderService.sentinelZero;
                    Intent intent = new Intent("action_update_notification");
                    // Restricts the broadcast to this app's own package.
                    intent.setPackage(context.getPackageName());
                    context.sendBroadcast(intent);
                }
                break;
            }
            default: {
                ResultData result = (ResultData) obj;
                result.getClass();
                if (result.resultCode == -1) {
                    Intent resultIntent = result.data;
                    Uri data;
                    if (resultIntent != null) {
                        data = resultIntent.getData();
                    } else {
                        data = null;
                    }
                    if (data != null) {
                        File logDir = AppLog.getDirectory();
                        AppLog.log("SdCardPermissionGuideScreen", "grantDocumentTreePermission: " + data);
                        // Flag 3 combines read and write URI permission, persisted across
                        // restarts.
                        context.getContentResolver().takePersistableUriPermission(data, 3);
                        Toast.makeText(context, 2131690006, 1).show();
                        ((Activity) context).finish();
                    }
                }
                break;
            }
        }
        return unit;
    }
}

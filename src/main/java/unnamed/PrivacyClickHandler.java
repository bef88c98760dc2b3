package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The settings page's rows that open this app's pages in the system settings (AboutScreenContent's
 * case 16 and default section): kind 0 its all-files access (the app details before API 30, as
 * FileApiHandler's route 15 does), kind 1 its details with the permissions, kind 2 its language,
 * a page of API 33 and later, where that row is shown.
 */
public final class PrivacyClickHandler implements Function0<Object> {
    public final Context context;
    public final int kind;

    public PrivacyClickHandler(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Every settings page is opened for this app's own package.
        Uri uri = Uri.parse("package:" + this.context.getPackageName());
        String action;
        switch (this.kind) {
            case 0:
                // There is no all-files access page before API 30, so the app details page stands
                // in.
                action = Build.VERSION.SDK_INT >= 30 ? Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION : Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
                break;
            case 1:
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
                break;
            default:
                // Every kind other than 0 and 1 opens the language page, which exists only from
                // API 33. Callers show that row only there.
                action = Settings.ACTION_APP_LOCALE_SETTINGS;
                break;
        }
        // No FLAG_ACTIVITY_NEW_TASK is set, so the context must be an Activity.
        this.context.startActivity(new Intent(action, uri));
        return Unit.INSTANCE;
    }
}

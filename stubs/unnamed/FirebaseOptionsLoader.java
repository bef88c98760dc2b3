package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

/**
 * Stands in for Firebase's {@code FirebaseOptions.fromResource}: reads the app id, API key and
 * project id from the string resources the google-services plugin would generate; null when the
 * app has no {@code google_app_id} resource.
 */
public final class FirebaseOptionsLoader {
    public final String applicationId;
    public final String apiKey;
    public final String projectId;

    public FirebaseOptionsLoader(String applicationId, String apiKey, String projectId) {
        this.applicationId = applicationId;
        this.apiKey = apiKey;
        this.projectId = projectId;
    }

    public static FirebaseOptionsLoader fromResource(Context context) {
        String applicationId = read(context, "google_app_id");
        if (TextUtils.isEmpty(applicationId)) {
            return null;
        }
        return new FirebaseOptionsLoader(applicationId, read(context, "google_api_key"), read(context, "project_id"));
    }

    private static String read(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : resources.getString(id);
    }
}

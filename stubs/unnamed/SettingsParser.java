// Stand-in for Firebase Crashlytics' SettingsJsonTransform: turns the settings JSON into settings.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsParser {
    CrashSettings parseSettings(ProcessHelper policy, JSONObject json) throws JSONException;
}

package unnamed;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;

/**
 * The result callback of a sign-in screen (LoginWebViewActivity, LoginInWithAppleActivity): the
 * credential that the sign-in page handed over (the WeChat code, the Apple identity token) goes
 * back to the screen that started it, as the extra named key with RESULT_OK, and the sign-in screen
 * closes. (The first commit holds these two callbacks as kinds 25 and 27 of SwitchFunction, a
 * merged class whose other kinds are Compose internals and which stays out of the build.)
 */
public final class LoginResultCallback implements Mapper {
    public final String key;
    public final Activity activity;

    public LoginResultCallback(String key, Activity activity) {
        this.key = key;
        this.activity = activity;
    }

    @Override
    public Object map(Object value) {
        Intent intent = new Intent();
        // The value must be a String, or the cast throws before any result is set.
        intent.putExtra(this.key, (String) value);
        // The result is set before finish, so the calling screen gets RESULT_OK with the extra.
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}

package unnamed;

import android.app.Activity;

/**
 * The base of every screen of the app. The screens build on the platform Activity only (content,
 * intents, permissions, receivers), so this adds nothing of its own yet.
 */
public abstract class BaseActivity extends Activity {
}

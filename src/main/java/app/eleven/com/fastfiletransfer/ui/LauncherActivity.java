/*
 * Routes start-up with no UI of its own. It reads the "agree_privacy" preference, which defaults
 * to false when unset. If true it opens ComposeActivity, otherwise WelcomeActivity, then finishes
 * itself so it does not stay on the back stack.
 */
package app.eleven.com.fastfiletransfer.ui;

import android.content.Intent;
import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.CoroutineUtils;

public final class LauncherActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(CoroutineUtils.preferences(this).getBoolean("agree_privacy", false)) {
            this.startActivity(new Intent(this, ComposeActivity.class));
        }
        else {
            this.startActivity(new Intent(this, WelcomeActivity.class));
        }
        this.finish();
    }
}

/*
 * Hosts the Apple sign-in screen. It builds a LoginResultCallback for this activity, turns on
 * edge-to-edge drawing, and passes the callback into AppleLoginContent, which is wrapped in a
 * ComposableContent and set as the whole UI.
 */
package app.eleven.com.fastfiletransfer.ui;

import android.os.Bundle;

import unnamed.AppleLoginContent;
import unnamed.BaseActivity;
import unnamed.ComposableContent;
import unnamed.ComposeHost;
import unnamed.EdgeToEdgeHelper;
import unnamed.LoginResultCallback;

public final class LoginInWithAppleActivity extends BaseActivity {
    public static final int DEFAULT_REQUEST_CODE = 0x00;
    public static final int $stable = 8;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback is created with the key "id_token", where the web view login screen uses
        // "code". It is built before the content so it can be handed to AppleLoginContent.
        LoginResultCallback onLoginResult = new LoginResultCallback("id_token", this);
        EdgeToEdgeHelper.installExt(this);
        AppleLoginContent appleLoginContent = new AppleLoginContent(14, onLoginResult);
        ComposeHost.setContent(this, new ComposableContent(1618375760, appleLoginContent, true));
    }
}

/*
 * Hosts the web view login screen. It builds a LoginResultCallback for this activity, turns on
 * edge-to-edge drawing, and passes the callback into WebViewLoginContent, which is wrapped in a
 * ComposableContent and set as the whole UI.
 */
package app.eleven.com.fastfiletransfer.ui;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.ComposableContent;
import unnamed.ComposeHost;
import unnamed.EdgeToEdgeHelper;
import unnamed.LoginResultCallback;
import unnamed.WebViewLoginContent;

public final class LoginWebViewActivity extends BaseActivity {
    public static final int DEFAULT_REQUEST_CODE = 0x00;
    public static final int $stable = 8;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created with the key "code", where the Apple sign-in screen uses "id_token". It is built
        // first because WebViewLoginContent takes it as its first argument.
        LoginResultCallback onLoginResult = new LoginResultCallback("code", this);
        EdgeToEdgeHelper.installExt(this);
        WebViewLoginContent webViewLoginContent = new WebViewLoginContent(onLoginResult, 0);
        ComposeHost.setContent(this, new ComposableContent(577640592, webViewLoginContent, true));
    }
}

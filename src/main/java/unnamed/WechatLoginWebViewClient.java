/*
 * Watches WebView navigations for a fixed login callback URL. When that URL appears, the code
 * query parameter, if present, is logged and passed to the callback, and the WebView is told not
 * to load the page.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;

public final class WechatLoginWebViewClient extends WebViewClient {
    public final Mapper callback;

    public WechatLoginWebViewClient(Mapper callbackFn) {
        this.callback = callbackFn;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The prefix match is case-sensitive because ignoreCase is false. Every other URL goes to
        // WebViewClient's default handling.
        if (kotlin.text.StringsKt.startsWith(
                url,
                "https://www.filesend.example/fsend/user/wechat_login_callback",
                false
        )) {
            Uri uri = Uri.parse(url);
            String queryParameter = uri.getQueryParameter("code");
            if (queryParameter != null) {
                File logcat = AppLog.logFile;
                AppLog.log("LoginWebViewActivity", "login result code received");
                this.callback.map(queryParameter);
            }
            File logcat = AppLog.logFile;
            // Returning true cancels the load even when no code parameter is present, so the
            // callback page is never shown.
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}

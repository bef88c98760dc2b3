package unnamed;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.eleven.com.fastfiletransfer.repo.BackendServices;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The Apple sign-in screen of LoginInWithAppleActivity: a web view on Apple's authorize page for
 * the app's client id, which sends the browser to the backend's redirect address with the identity
 * token; the token ("id_token") is taken there, never loaded, and handed to onLoginResult. The kind
 * is 14, the only one the code uses.
 */
public final class AppleLoginContent implements Function2<Object, Object, Object> {
    public final int kind;
    public final Mapper onLoginResult;

    public AppleLoginContent(int kind, Mapper onLoginResult) {
        this.kind = kind;
        this.onLoginResult = onLoginResult;
    }

    /** Apple's authorize address for the app, answering to the backend's redirect address. */
    static String authorizeUrl() {
        // appendQueryParameter encodes each value, including the space in "code id_token".
        return Uri.parse(BackendServices.appleLoginBaseUrl).buildUpon()
                .appendQueryParameter("client_id", BackendServices.appleClientId)
                .appendQueryParameter("redirect_uri", BackendServices.appleRedirectUri)
                .appendQueryParameter("response_type", "code id_token")
                .build().toString();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            String url = authorizeUrl();
            WebView view = (WebView) ComposeWidgets.startNode(-1861, WebView::new, composer);
            // Settings, client and load run only when the URL is new, so a recomposition doesn't
            // reload the page or drop the client.
            if (composer.changed(url)) {
                view.getSettings().setJavaScriptEnabled(true);
                view.setWebViewClient(new RedirectClient(this.onLoginResult));
                view.loadUrl(url);
            }
            ComposeWidgets.endNode(composer);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** Takes the identity token from the redirect address; other addresses load as usual. */
    static final class RedirectClient extends WebViewClient {
        final Mapper onLoginResult;

        RedirectClient(Mapper onLoginResult) {
            this.onLoginResult = onLoginResult;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Matching is by prefix, so any query string on the redirect address is accepted.
            if (!url.startsWith(BackendServices.appleRedirectUri)) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            // getQueryParameter decodes the value. A redirect without "id_token" gives null.
            String idToken = Uri.parse(url).getQueryParameter("id_token");
            if (idToken != null) {
                // Only a present token reaches onLoginResult.
                this.onLoginResult.map(idToken);
            }
            // true stops the web view from loading the redirect address, even when no token was
            // found.
            return true;
        }
    }
}

package unnamed;

import android.webkit.WebView;

import app.eleven.com.fastfiletransfer.repo.BackendServices;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The WeChat sign-in screen of LoginWebViewActivity: a web view on the backend's QR-code sign-in
 * page (BackendServices' web login URL); when the page sends the browser to the WeChat callback
 * with a code, WechatLoginWebViewClient takes the code and hands it to onLoginResult. The variant
 * is 0, the only one the code uses.
 */
public final class WebViewLoginContent implements Function2<Object, Object, Object> {
    public final Mapper onLoginResult;
    public final int variant;

    public WebViewLoginContent(Mapper onLoginResult, int variant) {
        this.onLoginResult = onLoginResult;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // When the composer reports nothing to redo, the group is skipped and the existing web
        // view is kept.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            String url = BackendServices.INSTANCE.getWebLoginUrl();
            WebView view = (WebView) ComposeWidgets.startNode(-1860, WebView::new, composer);
            // The setup runs only when the URL is new to the composer, so recomposition does not
            // reload the page. JavaScript and the client are set before loadUrl so the first load
            // already has them.
            if (composer.changed(url)) {
                view.getSettings().setJavaScriptEnabled(true);
                view.setWebViewClient(new WechatLoginWebViewClient(this.onLoginResult));
                view.loadUrl(url);
            }
            ComposeWidgets.endNode(composer);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Click action that starts a login flow chosen by mode. Mode 0 tries the WeChat open SDK and falls
 * back to LoginWebViewActivity when the app is not installed. Mode 1 opens LoginWebViewActivity,
 * and any other value opens LoginInWithAppleActivity. Activity intents go through the navigator,
 * not the context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import app.eleven.com.fastfiletransfer.ui.LoginInWithAppleActivity;
import app.eleven.com.fastfiletransfer.ui.LoginWebViewActivity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class LoginAction implements ActionSupplier {
   public final Navigator navigator;
   public final Context context;

   public final int mode;

   /**
    * The two-argument form fixes mode to 0, the SDK login path.
    */
   public LoginAction(Context context, Navigator navigator) {
      this.mode = 0;
      this.context = context;
      this.navigator = navigator;
   }

   public LoginAction(Navigator navigator, Context context, int mode) {
      this.mode = mode;
      this.navigator = navigator;
      this.context = context;
   }

   @Override
   public final Object get() {
      int mode = this.mode;
      Unit unit = Unit.a;
      Context context = this.context;
      Navigator navigator = this.navigator;
      switch (mode) {
         case 0:
            // Throws a NullPointerException here if context is null, before any logging or SDK
            // call.
            context.getClass();
            AppLog.log("AccountViewModel", "loginWithWeiXin");
            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
            if (api.isWXAppInstalled()) {
               SendAuth.Req request = new SendAuth.Req();
               // Asks for the user-info scope; the state string travels with the request.
               request.scope = "snsapi_userinfo";
               request.state = "fast_file_transfer";
               api.sendReq(request);
            } else {
               Intent webIntent = new Intent(context, LoginWebViewActivity.class);
               navigator.navigate(webIntent);
            }
            break;
         case 1:
            Intent webViewIntent = new Intent(context, LoginWebViewActivity.class);
            navigator.navigate(webViewIntent);
            break;
         default:
            Intent appleIntent = new Intent(context, LoginInWithAppleActivity.class);
            navigator.navigate(appleIntent);
            break;
      }

      return unit;
   }
}

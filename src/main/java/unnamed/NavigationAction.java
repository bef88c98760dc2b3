/*
 * A zero-argument action that maps mode to one navigation step on the context: opening a URI
 * through DelayUtil, finishing the context as an Activity, starting an activity of the app,
 * composing email or share intents, or launching through ContextUtils. Many modes share the same
 * behavior. Modes that finish cast the context to Activity, so a non-Activity context throws
 * ClassCastException there.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.eleven.com.fastfiletransfer.ui.AboutActivity;
import app.eleven.com.fastfiletransfer.ui.AccountActivity;
import app.eleven.com.fastfiletransfer.ui.AlbumAccessibleSettingActivity;
import app.eleven.com.fastfiletransfer.ui.CategoryAccessibleSettingActivity;
import app.eleven.com.fastfiletransfer.ui.DirectoryAccessibleSettingActivity;
import app.eleven.com.fastfiletransfer.ui.GetProActivity;
import app.eleven.com.fastfiletransfer.ui.LoginInWithAppleActivity;
import app.eleven.com.fastfiletransfer.ui.LoginWebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0<Object> {

   /**
    * Modes 0 to 28 each have their own case; any other value opens AboutActivity.
    */
   public final int mode;

   public final Context context;

   public NavigationAction(Context context, int mode) {
      this.mode = mode;
      this.context = context;
   }

   @Override
   public final Object invoke() {
      int mode = this.mode;
      Unit unit = Unit.INSTANCE;
      Context context = this.context;
      switch (mode) {
         case 0:
            // getClass() only forces a null check on the parsed URI before it is passed on.
            Uri uri = Uri.parse("https://beian.miit.gov.cn/");
            uri.getClass();
            DelayUtil.openUri(context, uri);
            return unit;
         case 1:
            Uri uri2 = Uri.parse("");
            uri2.getClass();
            DelayUtil.openUri(context, uri2);
            return unit;
         case 2:
            // Mode 2 tries tryLaunch first and opens the URI only when it returns false.
            if (!ContextUtils.tryLaunch(context)) {
               Uri uri3 = Uri.parse("");
               uri3.getClass();
               DelayUtil.openUri(context, uri3);
            }
            return unit;
         case 3:
            Uri uri4 = Uri.parse("");
            uri4.getClass();
            DelayUtil.openUri(context, uri4);
            return unit;
         case 4:
            Uri uri5 = Uri.parse("");
            uri5.getClass();
            DelayUtil.openUri(context, uri5);
            return unit;
         case 5:
            Uri uri6 = Uri.parse("");
            uri6.getClass();
            DelayUtil.openUri(context, uri6);
            return unit;
         case 6:
            // Modes 6, 10, 13, 15, 16, 18 and 20 to 25 all just finish the context after a null
            // check.
            context.getClass();
            ((Activity) context).finish();
            return unit;
         case 7:
            context.getClass();
            // SENDTO with mailto: data limits the chooser to email apps; subject and chooser title
            // come from string resources.
            Intent intent = new Intent("android.intent.action.SENDTO");
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra("android.intent.extra.EMAIL", new String[] {""});
            intent.putExtra("android.intent.extra.SUBJECT", context.getString(2131689649));
            context.startActivity(Intent.createChooser(intent, context.getString(2131689879)));
            return unit;
         case 8:
            Uri uri7 = Uri.parse("mqqapi://qzone/add_group?group_id=100000000");
            uri7.getClass();
            DelayUtil.openUri(context, uri7);
            DelayUtil.showToast(context, "");
            // Opens the URI, then shows a toast.
            return unit;
         case 9:
            // Modes 9 and 11 both start GetProActivity; mode 11 adds a null check on the context
            // first.
            context.startActivity(new Intent(context, GetProActivity.class));
            return unit;
         case 10:
            context.getClass();
            ((Activity) context).finish();
            return unit;
         case 11:
            context.getClass();
            context.startActivity(new Intent(context, GetProActivity.class));
            return unit;
         case 12:
            context.startActivity(new Intent(context, AccountActivity.class));
            return unit;
         case 13:
            context.getClass();
            ((Activity) context).finish();
            return unit;
         case 14:
            context.startActivity(new Intent(context, AlbumAccessibleSettingActivity.class));
            return unit;
         case 15:
            context.getClass();
            ((Activity) context).finish();
            return unit;
         case 16:
            context.getClass();
            ((Activity) context).finish();
            return unit;
         case 17:
            context.startActivity(new Intent(context, CategoryAccessibleSettingActivity.class));
            return unit;
         case 18:
            context.getClass();
            ((Activity) context).finish();
            return unit;
         case 19:
            context.startActivity(new Intent(context, DirectoryAccessibleSettingActivity.class));
            return unit;
         case 20:
            context.getClass();
            ((Activity) context).finish();
            return unit;
         case 21:
            context.getClass();
            ((Activity) context).finish();
            return unit;
         case 22:
            context.getClass();
            ((Activity) context).finish();
            return unit;
         case 23:
            int appleRequestCode = LoginInWithAppleActivity.DEFAULT_REQUEST_CODE;
            context.getClass();
            ((Activity) context).finish();
            return unit;
         case 24:
            int webRequestCode = LoginWebViewActivity.DEFAULT_REQUEST_CODE;
            context.getClass();
            ((Activity) context).finish();
            return unit;
         case 25:
            context.getClass();
            ((Activity) context).finish();
            return unit;
         case 26:
            // Unlike mode 2, the tryLaunch result is ignored, so there is no fallback.
            ContextUtils.tryLaunch(context);
            return unit;
         case 27:
            // Plain-text share intent started without a chooser; if no app handles it,
            // startActivity throws ActivityNotFoundException.
            Intent intent2 = new Intent("android.intent.action.SEND");
            intent2.setType("text/plain");
            intent2.putExtra("android.intent.extra.TEXT", context.getString(2131689907));
            context.startActivity(intent2);
            return unit;
         case 28:
            // Mode 28 opens the URI without the getClass() null check the other URI modes use.
            DelayUtil.openUri(context, Uri.parse(""));
            return unit;
         default:
            // Every mode above 28, and any negative one, ends here.
            context.startActivity(new Intent(context, AboutActivity.class));
            return unit;
      }
   }
}

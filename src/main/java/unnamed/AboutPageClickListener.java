/*
 * Click handler for the about screen whose action code chooses what happens: 0 opens a feedback
 * mail chooser, 1 opens the app's store listing if some activity can show it, 2 and any code
 * outside 0 to 4 open web pages, 3 copies the installed APK into the external cache and shares it,
 * and 4 copies a fixed text to the clipboard. Every case uses the holder's owner as an
 * AboutActivity.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.eleven.com.fastfiletransfer.ui.AboutActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class AboutPageClickListener implements View.OnClickListener {
    public final IntArrayHolder holder;
    public final int action;

    public AboutPageClickListener(final IntArrayHolder holder, final int action) {
        super();
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                final Intent intent = new Intent("android.intent.action.SEND");
                // The chooser lets the user pick a mail app; recipient and subject are fixed.
                intent.setType("message/rfc822");
                intent.putExtra("android.intent.extra.EMAIL", new String[] { "contact@mail.example" });
                intent.putExtra("android.intent.extra.SUBJECT", "Feedback");
                ((AboutActivity)this.holder.owner).startActivity(Intent.createChooser(intent, "Feedback"));
                return;
            }
            case 1: {
                final Context context = (AboutActivity)this.holder.owner;
                Log.d("AboutPage", "package " + context.getPackageName());
                final Intent intent5 = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + context.getPackageName()));
                // The activity is started only when at least one can handle the intent, so a
                // device without a store app does nothing instead of throwing
                // ActivityNotFoundException.
                if (context.getPackageManager().queryIntentActivities(intent5, 65536).size() > 0) {
                    context.startActivity(intent5);
                }
                return;
            }
            case 2: {
                final Intent intent4 = new Intent("android.intent.action.VIEW", Uri.parse("https://blog.example/index.html?about.md"));
                ((AboutActivity)this.holder.owner).startActivity(intent4);
                return;
            }
            case 3: {
                final Context context = (AboutActivity)this.holder.owner;
                final ApplicationInfo applicationInfo = context.getApplicationInfo();
                final File externalCacheDir = context.getExternalCacheDir();
                try {
                    final File file = new File(externalCacheDir, applicationInfo.packageName + ".apk");
                    // An existing copy is reused as is, so the APK is read from sourceDir only
                    // when no cached file exists.
                    if (!file.exists()) {
                        final FileInputStream fileInputStream = new FileInputStream(new File(applicationInfo.sourceDir));
                        final FileOutputStream fileOutputStream = new FileOutputStream(file);
                        final byte[] array = new byte[1024];
                        // Copies in 1024-byte chunks until read returns 0 or -1 at end of stream.
                        while (true) {
                            final int read = fileInputStream.read(array);
                            if (read <= 0) {
                                break;
                            }
                            fileOutputStream.write(array, 0, read);
                        }
                        fileInputStream.close();
                        fileOutputStream.close();
                    }
                    final Intent intent3 = new Intent("android.intent.action.SEND");
                    intent3.setType("application/vnd.android.package-archive");
                    // The cached file goes in the stream extra as a file URI with the
                    // package-archive MIME type.
                    intent3.putExtra("android.intent.extra.STREAM", Uri.fromFile(file));
                    context.startActivity(Intent.createChooser(intent3, "\u5206\u4eab"));
                }
                catch (IOException ex) {
                    ex.printStackTrace();
                }
                return;
            }
            case 4: {
                final Context context = (AboutActivity)this.holder.owner;
                ((ClipboardManager)context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText((CharSequence)"\u652f\u4ed8\u5b9d\u8d26\u53f7", (CharSequence)"contact@mail.example"));
                Toast.makeText(context, (CharSequence)"\u5df2\u590d\u5236\u652f\u4ed8\u5b9d\u8d26\u53f7", 1).show();
                return;
            }
            // Any action code other than 0 to 4 opens the second web page.
            default: {
                final Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://blog.example/index.html?/donate.md"));
                ((AboutActivity)this.holder.owner).startActivity(intent2);
                return;
            }
        }
    }
}

/*
 * Shows a QR code payment screen built from two intent extras, a code URL and a price. If either
 * is unusable, it returns result 2 and closes before drawing anything. Otherwise it builds a
 * WechatPayContent with this activity, the URL and the price, and sets it as the whole UI.
 */
package app.eleven.com.fastfiletransfer.ui;

import android.os.Bundle;

import java.io.File;

import unnamed.AppLog;
import unnamed.BaseActivity;
import unnamed.ComposableContent;
import unnamed.ComposeHost;
import unnamed.EdgeToEdgeHelper;
import unnamed.WechatPayContent;

public final class WechatQrCodePayActivity extends BaseActivity {
    public static final int DEFAULT_REQUEST_CODE = 0x00;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File logFile = AppLog.logFile;
        String codeUrl = this.getIntent().getStringExtra("extra_code_url");
        int price = this.getIntent().getIntExtra("extra_price", 0);
        // getIntExtra returns 0 when "extra_price" is missing, so a missing price and a price of 0
        // both end here. For example, a URL with no price gives price 0, which sets result 2 and
        // finishes the activity.
        if(codeUrl == null || price == 0) {
            this.setResult(2);
            this.finish();
            return;
        }
        EdgeToEdgeHelper.installExt(this);
        ComposeHost.setContent(this, new ComposableContent(1971991574, new WechatPayContent(this, codeUrl, price, 0), true));
    }
}

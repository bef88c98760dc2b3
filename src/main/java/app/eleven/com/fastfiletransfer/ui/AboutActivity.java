/*
 * Shows the about screen: after the BaseActivity setup it turns on edge-to-edge drawing and hands
 * the whole UI to AboutScreens.ABOUT, keeping no state of its own.
 */
package app.eleven.com.fastfiletransfer.ui;

import android.os.Bundle;

import unnamed.AboutScreens;
import unnamed.BaseActivity;
import unnamed.ComposeHost;
import unnamed.EdgeToEdgeHelper;

public final class AboutActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.installExt(this);
        ComposeHost.setContent(this, AboutScreens.ABOUT);
    }
}

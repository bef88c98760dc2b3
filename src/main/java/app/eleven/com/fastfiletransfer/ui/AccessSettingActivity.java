/*
 * Shows the access settings screen: after the BaseActivity setup it turns on edge-to-edge drawing
 * and sets LayoutHelper.ACCESS_SETTING as its whole Compose content, with no state of its own.
 */
package app.eleven.com.fastfiletransfer.ui;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.ComposeHost;
import unnamed.EdgeToEdgeHelper;
import unnamed.LayoutHelper;

public final class AccessSettingActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.installExt(this);
        ComposeHost.setContent(this, LayoutHelper.ACCESS_SETTING);
    }
}

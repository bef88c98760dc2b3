/*
 * Shows the account screen: after the BaseActivity setup it turns on edge-to-edge drawing and sets
 * FlowUtils.ACCOUNT as the whole Compose content, holding no state.
 */
package app.eleven.com.fastfiletransfer.ui;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.ComposeHost;
import unnamed.EdgeToEdgeHelper;
import unnamed.FlowUtils;

public final class AccountActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.installExt(this);
        ComposeHost.setContent(this, FlowUtils.ACCOUNT);
    }
}

/*
 * Shows the directory access setting screen: after the BaseActivity setup it turns on edge-to-edge
 * drawing and sets EmojiInputHelper.DIRECTORY_ACCESSIBLE as the whole Compose content, holding no
 * state.
 */
package app.eleven.com.fastfiletransfer.ui;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.ComposeHost;
import unnamed.EdgeToEdgeHelper;
import unnamed.EmojiInputHelper;

public final class DirectoryAccessibleSettingActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.installExt(this);
        ComposeHost.setContent(this, EmojiInputHelper.DIRECTORY_ACCESSIBLE);
    }
}

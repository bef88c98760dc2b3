/*
 * Shows the album access setting screen: after the BaseActivity setup it turns on edge-to-edge
 * drawing and sets ArrayCopy.ALBUM_ACCESSIBLE as its whole Compose content, holding no state.
 */
package app.eleven.com.fastfiletransfer.ui;

import android.os.Bundle;

import unnamed.ArrayCopy;
import unnamed.BaseActivity;
import unnamed.ComposeHost;
import unnamed.EdgeToEdgeHelper;

public final class AlbumAccessibleSettingActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.installExt(this);
        ComposeHost.setContent(this, ArrayCopy.ALBUM_ACCESSIBLE);
    }
}

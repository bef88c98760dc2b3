/*
 * Hosts the album picker. After the BaseActivity setup and edge-to-edge drawing, it builds an
 * AlbumPickerContent with this activity and 0, wraps it in a ComposableContent with a fixed key,
 * and sets that as the whole UI.
 */
package app.eleven.com.fastfiletransfer.ui;

import android.os.Bundle;

import unnamed.AlbumPickerContent;
import unnamed.BaseActivity;
import unnamed.ComposableContent;
import unnamed.ComposeHost;
import unnamed.EdgeToEdgeHelper;

public final class AlbumPickerActivity extends BaseActivity {
    public static final int DEFAULT_REQUEST_CODE = 0x00;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.installExt(this);
        ComposeHost.setContent(this, new ComposableContent(1528078880, new AlbumPickerContent(this, 0), true));
    }
}

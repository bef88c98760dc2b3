/*
 * Hosts the directory picker. After the BaseActivity setup and edge-to-edge drawing, it builds a
 * DirectoryPickerScreen with this activity, wraps it in a ComposableContent with a fixed key, and
 * sets that as the whole UI.
 */
package app.eleven.com.fastfiletransfer.ui;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.ComposableContent;
import unnamed.ComposeHost;
import unnamed.DirectoryPickerScreen;
import unnamed.EdgeToEdgeHelper;

public final class DirectoryPickerActivity extends BaseActivity {
    public static final int DEFAULT_REQUEST_CODE = 0x00;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.installExt(this);
        ComposeHost.setContent(this, new ComposableContent(1660628900, new DirectoryPickerScreen(this), true));
    }
}

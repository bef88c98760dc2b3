package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.eleven.com.fastfiletransfer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The SD card access screen: explains why the app needs the SD card and asks the system picker
 * for the SD card's document tree; the chosen tree is granted for good and the screen closes
 * (PermissionResultHandler's default kind).
 */
public final class SdCardGrantContent implements Function2<Object, Object, Object> {
    /** The PermissionResultHandler kind that persists a document tree grant. */
    static final int GRANT_TREE = 4;

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // Runs the body unless the composer says this call can be skipped; when it is skipped,
        // skipToGroupEnd keeps the composition's groups in step.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The cast throws unless the local context is an Activity.
            Activity activity = (Activity) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
            // Remembered, so the launcher and its result handler survive recomposition.
            ResultLauncher launcher = ResultLauncher.remember(new PermissionResultHandler(activity, GRANT_TREE), composer);
            ComposeWidgets.Column(composer, () -> {
                ComposeWidgets.Text(StringResources.stringResource(R.string.sd_card_grant_title, composer), composer);
                ComposeWidgets.Text(StringResources.stringResource(R.string.sd_card_grant_message, composer), composer);
                ComposeWidgets.Button(StringResources.stringResource(R.string.sd_card_grant_button, composer), true,
                        () -> launcher.launch(openSdCardTree(activity)), composer);
            });
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The document tree picker, opened at the removable volume (the SD card) where the system can
     * say which one it is (API 29+), else at the picker's own start.
     */
    static Intent openSdCardTree(Activity activity) {
        if (Build.VERSION.SDK_INT >= 29) {
            StorageManager storageManager = activity.getSystemService(StorageManager.class);
            if (storageManager != null) {
                for (StorageVolume volume : storageManager.getStorageVolumes()) {
                    // The first removable volume is taken; when there are several, the others are
                    // not offered.
                    if (volume.isRemovable()) {
                        return volume.createOpenDocumentTreeIntent();
                    }
                }
            }
        }
        // In this case the user has to browse to the SD card in the picker.
        return new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
    }
}

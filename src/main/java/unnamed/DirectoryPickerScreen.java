package unnamed;

import android.app.Activity;
import android.os.Environment;

import app.eleven.com.fastfiletransfer.R;
import app.eleven.com.fastfiletransfer.ui.DirectoryPickerActivity;

import java.io.File;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The folder picker (DirectoryPickerActivity): shows a folder of the external storage (its root
 * first) with its visible subfolders; a subfolder's button opens it, Up goes back to the parent (not
 * above the root), and Choose this folder gives the shown folder back to the caller as
 * "extra_path" with RESULT_OK and closes the picker.
 */
public final class DirectoryPickerScreen implements Function2<Object, Object, Object> {
    final DirectoryPickerActivity activity;

    public DirectoryPickerScreen(DirectoryPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            File root = Environment.getExternalStorageDirectory();
            Object remembered = composer.rememberedValue();
            // The first pass stores the root in a state; later passes keep the folder the user
            // moved to.
            if (remembered == ComposerCompanion.Empty) {
                remembered = StateFactory.mutableStateOf(root);
                composer.updateRememberedValue(remembered);
            }
            MutableValue<File> folder = (MutableValue<File>) remembered;
            File shown = folder.getValue();
            // Plain files and names with a leading dot are left out.
            File[] children = shown.listFiles(child -> child.isDirectory() && !child.getName().startsWith("."));
            // listFiles gives null for an unreadable folder or an I/O error; such a folder is
            // shown as empty.
            if (children == null) {
                children = new File[0];
            }
            // File order compares the path names, so subfolders appear alphabetically and
            // case-sensitively on Android.
            Arrays.sort(children);
            File[] subfolders = children;
            ComposeWidgets.Column(composer, () -> {
                ComposeWidgets.Text(StringResources.stringResource(R.string.directory_picker_title, composer), composer);
                ComposeWidgets.Text(shown.getAbsolutePath(), composer);
                // Up is disabled at the root, so the picker never climbs above external storage.
                ComposeWidgets.Button(StringResources.stringResource(R.string.directory_picker_up, composer), !shown.equals(root),
                        () -> folder.setValue(shown.getParentFile()), composer);
                ComposeWidgets.Button(StringResources.stringResource(R.string.directory_picker_choose, composer), true, () -> {
                    // The path goes back on the activity's own intent, under "extra_path", the key
                    // picked reads.
                    this.activity.setResult(Activity.RESULT_OK, this.activity.getIntent().putExtra("extra_path", shown.getAbsolutePath()));
                    this.activity.finish();
                }, composer);
                for (File subfolder : subfolders) {
                    ComposeWidgets.Button(subfolder.getName(), true, () -> folder.setValue(subfolder), composer);
                }
            });
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

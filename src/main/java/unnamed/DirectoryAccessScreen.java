package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.eleven.com.fastfiletransfer.R;
import app.eleven.com.fastfiletransfer.preference.AccessSetting;
import app.eleven.com.fastfiletransfer.preference.Directory;
import app.eleven.com.fastfiletransfer.preference.DirectoryAccessSetting;
import app.eleven.com.fastfiletransfer.ui.DirectoryPickerActivity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

/**
 * The folder screen (DirectoryAccessibleSettingActivity): the access option of the current
 * AccessSetting's folder list (see AccessSettingKt.checkPathAccessPermission), the listed folders,
 * each with its Writable box (AccessToggleUpdater kind 1; off makes it read-only) and Remove
 * button, and Add folder, which opens DirectoryPickerActivity and lists the folder it gives back.
 */
public final class DirectoryAccessScreen implements Function2<Object, Object, Object> {
    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // When the flags say nothing changed ((changed & 3) == 2), the body may be skipped and
        // only skipToGroupEnd runs.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Activity activity = (Activity) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
            // This is null until the setting flow has a value; the column then shows only the
            // loading text.
            AccessSetting setting = StateFactory.collectAsState(AccessSettingManager.getCurrentAccessSettingFlow(), composer).getValue();
            // picked reads the current setting when the answer arrives, not the value captured in
            // this pass.
            ResultLauncher picker = ResultLauncher.remember(DirectoryAccessScreen::picked, composer);
            ComposeWidgets.Column(composer, () -> {
                ComposeWidgets.Text(StringResources.stringResource(R.string.directory_access_title, composer), composer);
                if (setting == null) {
                    ComposeWidgets.Text(StringResources.stringResource(R.string.access_setting_loading, composer), composer);
                    return;
                }
                DirectoryAccessSetting folders = setting.getDirectoryAccessSetting();
                AccessSettingScreen.accessOptionRows(folders.getAccessOption(),
                        option -> AccessSettingScreen.save(with(setting, folders.copy(option, folders.getDirectories()))), composer);
                for (Directory directory : folders.getDirectories()) {
                    ComposeWidgets.Row(composer, () -> {
                        ComposeWidgets.Text(directory.getPath(), composer);
                        ComposeWidgets.Text(StringResources.stringResource(R.string.access_writable, composer), composer);
                        // Kind 1 updates this directory's write flag; unchecking makes the folder
                        // read-only.
                        ComposeWidgets.Checkbox(directory.getCanWrite(), canWrite -> new AccessToggleUpdater(setting, 1).invoke(directory, canWrite),
                                composer);
                        // Removal goes by Directory equality through minus, which drops the first
                        // equal entry.
                        ComposeWidgets.Button(StringResources.stringResource(R.string.access_remove, composer), true,
                                () -> AccessSettingScreen.save(with(setting, folders.copy(folders.getAccessOption(),
                                        CollectionsKt.minus(folders.getDirectories(), directory)))), composer);
                    });
                }
                ComposeWidgets.Button(StringResources.stringResource(R.string.access_add_folder, composer), true,
                        () -> picker.launch(new Intent(activity, DirectoryPickerActivity.class)), composer);
            });
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** The setting with another folder setting. */
    static AccessSetting with(AccessSetting s, DirectoryAccessSetting folders) {
        // Every other field is carried over as it is, so a field added to AccessSetting must be
        // passed on here too.
        return s.copy(s.getAllowUploadFile(), s.getAllowDeleteAction(), s.getCategoryAccessSetting(), s.getAlbumAccessSetting(), folders);
    }

    /** The picker's answer: its folder ("extra_path") is added to the current list, writable, unless listed already. */
    static Object picked(Object result) {
        ResultData answer = (ResultData) result;
        AccessSetting current = AccessSettingManager.getCurrentAccessSettingFlow().getValue();
        // Only a RESULT_OK answer with data carries a path; a cancelled picker leaves the list
        // unchanged.
        String path = answer.resultCode == Activity.RESULT_OK && answer.data != null ? answer.data.getStringExtra("extra_path") : null;
        if (path == null || current == null) {
            return Unit.INSTANCE;
        }
        DirectoryAccessSetting folders = current.getDirectoryAccessSetting();
        for (Directory directory : folders.getDirectories()) {
            // Paths are compared as exact strings, so the same folder spelled differently is added
            // again.
            if (directory.getPath().equals(path)) {
                return Unit.INSTANCE;
            }
        }
        // A new folder starts writable (the first Directory argument is true).
        return AccessSettingScreen.save(with(current, folders.copy(folders.getAccessOption(),
                CollectionsKt.plus(folders.getDirectories(), new Directory(true, path)))));
    }
}

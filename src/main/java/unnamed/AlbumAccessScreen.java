package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.eleven.com.fastfiletransfer.R;
import app.eleven.com.fastfiletransfer.preference.AccessSetting;
import app.eleven.com.fastfiletransfer.preference.Album;
import app.eleven.com.fastfiletransfer.preference.AlbumAccessSetting;
import app.eleven.com.fastfiletransfer.ui.AlbumPickerActivity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

/**
 * The album screen (AlbumAccessibleSettingActivity): the access option of the current
 * AccessSetting's album list (see AccessSettingKt.isAlbumAccessible), the listed albums, each with
 * its Writable box (AccessToggleUpdater kind 0) and Remove button, and Add album, which opens
 * AlbumPickerActivity and lists the album it gives back.
 */
public final class AlbumAccessScreen implements Function2<Object, Object, Object> {
    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // When shouldExecute refuses, the body is skipped and the group's earlier output stays as
        // it was.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Activity activity = (Activity) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
            // The value is null until the current setting has been loaded; the screen shows only
            // the loading line then.
            AccessSetting setting = StateFactory.collectAsState(AccessSettingManager.getCurrentAccessSettingFlow(), composer).getValue();
            // The picker's answer goes to picked, which saves the album it names.
            ResultLauncher picker = ResultLauncher.remember(AlbumAccessScreen::picked, composer);
            ComposeWidgets.Column(composer, () -> {
                ComposeWidgets.Text(StringResources.stringResource(R.string.album_access_title, composer), composer);
                // With no setting yet, only the title and the loading line are shown.
                if (setting == null) {
                    ComposeWidgets.Text(StringResources.stringResource(R.string.access_setting_loading, composer), composer);
                    return;
                }
                AlbumAccessSetting albums = setting.getAlbumAccessSetting();
                // A new access option keeps the album list as it is.
                AccessSettingScreen.accessOptionRows(albums.getAccessOption(),
                        option -> AccessSettingScreen.save(with(setting, albums.copy(option, albums.getAlbums()))), composer);
                for (Album album : albums.getAlbums()) {
                    ComposeWidgets.Row(composer, () -> {
                        ComposeWidgets.Text(album.getAlbumDisplayName(), composer);
                        ComposeWidgets.Text(StringResources.stringResource(R.string.access_writable, composer), composer);
                        // Kind 0 of AccessToggleUpdater changes the writable flag of this album in
                        // the current setting.
                        ComposeWidgets.Checkbox(album.getCanWrite(), canWrite -> new AccessToggleUpdater(setting, 0).invoke(album, canWrite), composer);
                        ComposeWidgets.Button(StringResources.stringResource(R.string.access_remove, composer), true,
                                () -> AccessSettingScreen.save(with(setting, albums.copy(albums.getAccessOption(),
                                        CollectionsKt.minus(albums.getAlbums(), album)))), composer);
                    });
                }
                ComposeWidgets.Button(StringResources.stringResource(R.string.access_add_album, composer), true,
                        () -> picker.launch(new Intent(activity, AlbumPickerActivity.class)), composer);
            });
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** The setting with another album setting. */
    static AccessSetting with(AccessSetting s, AlbumAccessSetting albums) {
        // Arguments go by position in copy's order, so every field except the album setting is
        // carried over unchanged.
        return s.copy(s.getAllowUploadFile(), s.getAllowDeleteAction(), s.getCategoryAccessSetting(), albums, s.getDirectoryAccessSetting());
    }

    /** The picker's answer: its album is added to the current list, writable, unless listed already (by id). */
    static Object picked(Object result) {
        ResultData answer = (ResultData) result;
        AccessSetting current = AccessSettingManager.getCurrentAccessSettingFlow().getValue();
        // Any result code other than RESULT_OK, or an answer without an intent, gives no id, and
        // nothing is saved.
        String id = answer.resultCode == Activity.RESULT_OK && answer.data != null ? answer.data.getStringExtra("album_id") : null;
        // A pick that arrives before the setting is loaded is dropped.
        if (id == null || current == null) {
            return Unit.INSTANCE;
        }
        AlbumAccessSetting albums = current.getAlbumAccessSetting();
        for (Album album : albums.getAlbums()) {
            // An album that is already listed keeps its entry and its writable flag, and nothing
            // is saved.
            if (album.getAlbumId().equals(id)) {
                return Unit.INSTANCE;
            }
        }
        // New albums are writable. A missing name or path becomes "" so the Album never holds
        // null.
        Album album = new Album(true, id, Objects.toString(answer.data.getStringExtra("album_display_name"), ""),
                Objects.toString(answer.data.getStringExtra("album_path"), ""));
        // The result of save is handed back as the launcher callback's result.
        return AccessSettingScreen.save(with(current, albums.copy(albums.getAccessOption(), CollectionsKt.plus(albums.getAlbums(), album))));
    }
}

package unnamed;

import android.app.Activity;
import android.content.Intent;

import app.eleven.com.fastfiletransfer.R;
import app.eleven.com.fastfiletransfer.models.AlbumDTO;
import app.eleven.com.fastfiletransfer.repo.AlbumRepo;
import app.eleven.com.fastfiletransfer.ui.AlbumPickerActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The album picker (AlbumPickerActivity): one button per album of the phone (AlbumRepo's album
 * list, read when the screen opens); a tap gives that album back to the caller ("album_id",
 * "album_display_name", "album_path") with RESULT_OK and closes the picker.
 */
public final class AlbumPickerContent implements Function2<Object, Object, Object> {
    final AlbumPickerActivity activity;

    /** level is the first commit's composable level of this content; 0, the whole screen, is the one built here. */
    public AlbumPickerContent(AlbumPickerActivity activity, int level) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The album list is read only when this slot is first filled. Later recompositions
            // reuse it, so albums added while the picker is open don't appear.
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerCompanion.Empty) {
                // The read runs inside composition, on the thread that composes.
                remembered = AlbumRepo.INSTANCE.getAlbumList(this.activity, null, null).getChildren();
                composer.updateRememberedValue(remembered);
            }
            List<AlbumDTO> albums = (List<AlbumDTO>) remembered;
            ComposeWidgets.Column(composer, () -> {
                ComposeWidgets.Text(StringResources.stringResource(R.string.album_picker_title, composer), composer);
                for (AlbumDTO album : albums) {
                    ComposeWidgets.Button(album.getDisplayName(), true, () -> {
                        Intent intent = new Intent();
                        // These extra keys must match the ones AlbumAccessScreen.picked reads.
                        intent.putExtra("album_id", album.getAlbumId());
                        intent.putExtra("album_display_name", album.getDisplayName());
                        intent.putExtra("album_path", album.getPath());
                        // setResult comes before finish, so the caller gets RESULT_OK with this
                        // album's intent.
                        this.activity.setResult(Activity.RESULT_OK, intent);
                        this.activity.finish();
                    }, composer);
                }
            });
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

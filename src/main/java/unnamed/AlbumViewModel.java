package unnamed;

import android.app.Application;

/**
 * The albums screen's view model: it holds the application, whose context the album list
 * (AlbumRepo.getAlbumList) is read with.
 */
public final class AlbumViewModel extends ApplicationViewModel {
    /**
     * The model holds the Application, not an activity, as its context.
     */
    public AlbumViewModel(Application application) {
        super(application);
    }
}

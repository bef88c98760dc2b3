package unnamed;

import android.app.Application;

/**
 * Stands in for androidx's {@code AndroidViewModel}: a view model that holds the application.
 */
public abstract class ApplicationViewModel extends BaseViewModel {
    private final Application application;

    public ApplicationViewModel(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return this.application;
    }
}

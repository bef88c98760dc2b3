package unnamed;

import android.app.Service;
import android.media.projection.MediaProjection;

/**
 * Ends the screen stream service when the system stops its projection (the user revoked it or
 * another app took the screen).
 */
public final class ProjectionCallback extends MediaProjection.Callback {
    public final Service service;
    public final MediaProjection projection;

    public ProjectionCallback(Service service, MediaProjection projection) {
        this.service = service;
        this.projection = projection;
    }

    @Override
    public void onStop() {
        AppLog.info("ScreenStreamService", "projection stopped");
        // When onStop arrives the projection is already over, so only the service is left to end.
        this.service.stopSelf();
    }
}

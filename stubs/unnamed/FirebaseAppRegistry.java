package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for Firebase's {@code FirebaseApp} registry: named apps created from their options,
 * guarded by {@link #LOCK}; the default app is "[DEFAULT]". Nothing connects to Firebase.
 */
public final class FirebaseAppRegistry {
    public static final Object LOCK = new Object();
    public static final Map<String, FirebaseAppRegistry> INSTANCES = new HashMap<>();

    public final String name;
    public final Context context;
    public final FirebaseOptionsLoader options;

    private FirebaseAppRegistry(String name, Context context, FirebaseOptionsLoader options) {
        this.name = name;
        this.context = context;
        this.options = options;
    }

    /** The default app; throws when it was never initialized. */
    public static FirebaseAppRegistry getInstance() {
        synchronized (LOCK) {
            FirebaseAppRegistry app = INSTANCES.get("[DEFAULT]");
            if (app == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
            }
            return app;
        }
    }

    public static FirebaseAppRegistry initializeApp(Context context, FirebaseOptionsLoader options) {
        synchronized (LOCK) {
            if (INSTANCES.containsKey("[DEFAULT]")) {
                throw new IllegalStateException("FirebaseApp name [DEFAULT] already exists!");
            }
            Context appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
            FirebaseAppRegistry app = new FirebaseAppRegistry("[DEFAULT]", appContext, options);
            INSTANCES.put("[DEFAULT]", app);
            return app;
        }
    }
}

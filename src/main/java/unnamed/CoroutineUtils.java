package unnamed;

/**
 * App-wide helpers that the code calls through one class: coroutine launch, preferences, the app
 * folder and the access checks.
 */
public final class CoroutineUtils {
    /** The screen stream's scale for each "resolution" setting: full, 3/4, half, quarter size. */
    public static final float[] scales = {1f, 0.75f, 0.5f, 0.25f};

    private CoroutineUtils() {
    }

    /**
     * Set while the app is in the background and may read storage only while it runs: media and
     * document queries then come back empty, and the routes say so (code -5) instead of "none".
     */
    public static volatile boolean backgroundRestricted;

    /**
     * Access control is a pro feature: the user's access settings are enforced only for a pro
     * user, as the category check in RouteHandler is.
     */
    public static boolean isAccessControlEnabled(android.content.Context context) {
        // The same isVip check as isAvailable, so pro status alone decides both.
        return app.eleven.com.fastfiletransfer.repo.UserRepo.INSTANCE.isVip(context);
    }

    /**
     * Whether remote (domain) access through the relay is available: a pro feature, so only to a
     * signed-in pro user. The app turns the domain access setting off when it is not.
     */
    public static boolean isAvailable(android.content.Context context) {
        return app.eleven.com.fastfiletransfer.repo.UserRepo.INSTANCE.isVip(context);
    }

    /** The browser's start page (a Tab value, stored as "default_tab"); the last page by default. */
    public static int getTab(android.content.Context context) {
        // With no "default_tab" stored, the browser opens on LAST_PAGE.
        return preferences(context).getInt("default_tab", app.eleven.com.fastfiletransfer.preference.Tab.LAST_PAGE.getValue());
    }

    /** An enum's entries list, as Kotlin's generated $ENTRIES field holds it. */
    public static <E extends Enum<E>> kotlin.enums.EnumEntries<E> enumEntries(E[] values) {
        return kotlin.enums.EnumEntriesKt.enumEntries(values);
    }

    /** The app's shared preferences: the file named after the package (AccessSettingManager's too). */
    public static android.content.SharedPreferences preferences(android.content.Context context) {
        // The same file AccessSettingManager falls back to, so both read the same keys.
        return context.getSharedPreferences(context.getPackageName(), android.content.Context.MODE_PRIVATE);
    }

    /** Where received files go until the user picks another folder: "FastFileTransfer" on external storage. */
    public static java.io.File defaultSaveDirectory() {
        return new java.io.File(android.os.Environment.getExternalStorageDirectory(), "FastFileTransfer");
    }

    /**
     * The folder received files are saved in: the stored "default_save_path" (FFTApplication writes
     * it on first start), or the default directory while none is stored.
     */
    public static java.io.File getAppFolder() {
        // Before FFTApplication.instance is set, or when the stored path is empty, the default
        // directory is used.
        android.content.Context context = app.eleven.com.fastfiletransfer.FFTApplication.instance;
        String path = context == null ? null : preferences(context).getString("default_save_path", null);
        return path == null || path.isEmpty() ? defaultSaveDirectory() : new java.io.File(path);
    }

    /**
     * Starts a coroutine in scope, as kotlinx's launch with default arguments does: bit 1 of flags
     * means "no context given" (EmptyCoroutineContext), bit 2 means the default start. The block is a
     * suspend lambda of the scope (a Function2 taking the scope and the continuation).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope,
            kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block, int flags) {
        // A null context counts as bit 1. Bit 2 needs no check because the start is always
        // DEFAULT. For example, flags 3 gives the empty context and the default start.
        if ((flags & 1) != 0 || context == null) {
            context = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
        }
        return kotlinx.coroutines.BuildersKt.launch(scope, context, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }

    /** A row of the settings page (AboutScreenContent's default section); no file holds its body. */
    public static void render(int changed, Composer composer) {
    }
}

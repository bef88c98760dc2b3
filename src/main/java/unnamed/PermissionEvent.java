package unnamed;

/**
 * Posted on the app's EventBus when storage permission is wanted (for example when the browser
 * asks through /openExternalStoragePermissionRequest); the main screen asks the user for it.
 */
public final class PermissionEvent {
}

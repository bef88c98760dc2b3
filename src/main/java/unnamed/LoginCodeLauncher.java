package unnamed;

/**
 * Takes the code a sign-in screen hands back (WeChat or Apple) and starts the update of the
 * signed-in user with it; PermissionResultHandler hands codes to the one registered in
 * ScopeLauncher.loader.
 */
public interface LoginCodeLauncher {
    /**
     * value is the code handed back by the sign-in screen.
     */
    void launchUpdate(String value, boolean flag);
}

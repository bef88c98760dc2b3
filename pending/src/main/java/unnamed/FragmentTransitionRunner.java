/*
 * Runs a mode-selected step once a context is ready. Mode 0 attaches the fragment host's
 * controller to its fragment manager. Any other mode forwards the ready context to BaseActivity.
 */
package unnamed;

public final class FragmentTransitionRunner implements ContextReadyListener {
    public final int mode;
    public final BaseActivity activity;

    public FragmentTransitionRunner(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCompleted(BaseActivity context) {
        int mode = this.mode;
        BaseActivity activity = this.activity;
        switch (mode) {
            case 0:
                {
                    // Mode 0 requires the stored activity to be a FragmentHostActivity. The same
                    // host is passed as both of the first two arguments.
                    HostCallback host = ((FragmentHostActivity) activity).mFragments.host;
                    host.fragmentManager.attachController(host, host, null);
                    return;
                }
            default:
                BaseActivity.notifyContextReady(activity, context);
                return;
        }
    }
}

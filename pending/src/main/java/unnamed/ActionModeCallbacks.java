/*
 * Declares hooks to create a support action mode from a callback and to observe when one starts or
 * finishes.
 */
package unnamed;

public interface ActionModeCallbacks {
    SupportActionMode onWindowStartingSupportActionMode(SupportActionModeCallback xm);

    void onSupportActionModeStarted(SupportActionMode amode);

    void onSupportActionModeFinished(SupportActionMode amode);
}

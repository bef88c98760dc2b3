/*
 * Callback for a transfer, reporting when it starts, finishes or fails.
 */
package unnamed;

public interface TransferCallback {
    void onFailure();
    void onFinish();
    void onStart();
}

/*
 * Fires the PendingIntent of a RemoteAction when its menu item is clicked and reports the click as
 * handled. On API 34 and above, the intent is sent with a basic ActivityOptions bundle prepared by
 * a helper, and a cancelled intent is only logged. Below API 34, a plain send is used, and any
 * exception, including the checked CanceledException, leaves the method through sneakyRethrow.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;

public final class RemoteActionClickListener implements MenuItem.OnMenuItemClickListener {
    public final RemoteAction remoteAction;

    public RemoteActionClickListener(RemoteAction remoteAction) {
        this.remoteAction = remoteAction;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        try {
            PendingIntent actionIntent = this.remoteAction.getActionIntent();
            // Only API 34 and above get the options bundle. Older releases use the no-argument
            // send.
            if (Build.VERSION.SDK_INT >= 34) {
                try {
                    actionIntent.send(ActivityOptionsHelper.configure(ActivityOptions.makeBasic()).toBundle());
                } catch (PendingIntent.CanceledException e) {
                    // A cancelled intent is logged rather than thrown, so on this path the click
                    // still counts as handled.
                    Log.e("TextClassification", "error sending pendingIntent: " + actionIntent + " error: " + e);
                }
            } else {
                actionIntent.send();
            }
            // Returning true tells the menu the click was consumed.
            return true;
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, is thrown as is
     * without a throws clause. The RuntimeException return type only lets callers write throw
     * sneakyRethrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

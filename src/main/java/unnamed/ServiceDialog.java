package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * The small dialog a tile shows on Android 14 so that it may start a foreground service while the
 * dialog is in front.
 */
public final class ServiceDialog extends Dialog {
    /**
     * Adds nothing to Dialog. Only the constructor that takes a context is offered.
     */
    public ServiceDialog(Context context) {
        super(context);
    }
}

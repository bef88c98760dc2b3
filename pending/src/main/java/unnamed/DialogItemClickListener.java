/*
 * Forwards a list item click to the dialog's listener with the clicked position, then dismisses
 * the dialog unless keepOpen is set.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final DialogParams params;
    public final DialogRef dialog;

    public DialogItemClickListener(DialogParams params, DialogRef dialog) {
        this.params = params;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The dialog is read from its holder at click time, so it must be set before any click.
        params.listener.onClick(dialog.dialog, position);
        if (params.keepOpen) {
            return;
        }
        dialog.dialog.dismiss();
    }
}

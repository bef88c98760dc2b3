package unnamed;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;

/**
 * Gets the broadcast that the system chooser sends when the user picks a target for a share that
 * ForwardActivity started, and posts a ForwardFinishEvent so that ForwardActivity closes.
 */
public final class ForwardChooserReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The chosen component is only logged; the finish event is posted even when it or the
        // intent is null.
        ComponentName chosen = intent == null ? null : intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
        Log.d("ForwardChooserReceiver", "chosen=" + chosen);
        EventBus.getDefault().post(new ForwardFinishEvent());
    }
}

package app.eleven.com.fastfiletransfer;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ForwardChooserReceiver;
import unnamed.ForwardFinishEvent;

/**
 * Re-shares the incoming URI through a system chooser and closes itself once the user has left and
 * come back.
 */
public class ForwardActivity extends Activity {

    public final String logTag = "ForwardActivity";

    public boolean flagFinish = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = this.getIntent();
        Log.d(logTag, "action=" + intent.getAction());
        Log.d(logTag, "data=" + intent.getData());

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // Lets the chosen target read the forwarded content URI.
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sendIntent.setType(intent.getType());
        // The incoming intent's data URI becomes the stream to share, with its MIME type copied
        // over.
        sendIntent.putExtra(Intent.EXTRA_STREAM, intent.getData());

        // Broadcast sent back when the user picks a target in the chooser
        Intent startActivityIntent = new Intent(this, ForwardChooserReceiver.class);
        // FLAG_UPDATE_CURRENT with request code 0 reuses one pending intent across launches and
        // refreshes its extras each time.
        PendingIntent pendingIntent =
                PendingIntent.getBroadcast(
                        this, 0, startActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        startActivity(
            Intent.createChooser(sendIntent, getResources().getString(2131689665), pendingIntent.getIntentSender()));

        // Registered after the chooser starts, so a finish event can close this screen from
        // elsewhere.
        EventBus.getDefault().register(this);

    }

    @Override
    public final void onDestroy() {
        // Unregister before super.onDestroy so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForwardFinish(ForwardFinishEvent cmd){
        Log.d(logTag, "onForwardFinish");
        finish();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Set on every pause; the next resume treats returning from the chooser as done.
        flagFinish = true;
        Log.d(logTag, "onPause mFlagFinish=" + flagFinish);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d(logTag, "onResume mFlagFinish=" + flagFinish);
        // The first resume comes before any pause, so the activity stays open until the chooser
        // has been shown and dismissed.
        if (flagFinish) {
            flagFinish = false;
            finish();
        }
    }

}

package app.eleven.com.fastfiletransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import unnamed.ForwardChooserReceiver;
import unnamed.ForwardFinishEvent;

@RunWith(RobolectricTestRunner.class)
public class ForwardActivityTest {
    static final Uri URI = Uri.parse("content://com.example.files/document/42");

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds the VIEW intent with an explicit class, as a file opened with the app arrives;
     * setup() runs create, start and resume, so the chooser has already been started when this
     * returns.
     */
    private ActivityController<ForwardActivity> start() {
        Intent intent = new Intent(Intent.ACTION_VIEW).setClassName(context, ForwardActivity.class.getName())
                .setDataAndType(URI, "image/png");
        return Robolectric.buildActivity(ForwardActivity.class, intent).setup();
    }

    @Test
    public void reSharesTheUriThroughAChooser() {
        ForwardActivity activity = start().get();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(URI, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("image/png", send.getType());
        // Without the read grant the app picked in the chooser could not open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The activity stays open while the chooser shows; each of the tests below covers one
        // signal that closes it.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFinishEventClosesTheActivity() {
        ActivityController<ForwardActivity> controller = start();
        // The activity must have registered on the default bus during setup for this post to reach
        // it.
        EventBus.getDefault().post(new ForwardFinishEvent());
        assertTrue(controller.get().isFinishing());
        controller.destroy();
        // After destroy the activity must be off the bus, or the default bus would keep holding
        // it.
        assertFalse(EventBus.getDefault().isRegistered(controller.get()));
    }

    @Test
    public void theChoosersBroadcastClosesTheActivity() {
        ActivityController<ForwardActivity> controller = start();
        // FLAG_NO_CREATE returns only a PendingIntent that already exists, so this matches only if
        // the activity made one with request code 0 and an intent naming the receiver; otherwise
        // it is null.
        PendingIntent pending = PendingIntent.getBroadcast(context, 0, new Intent(context, ForwardChooserReceiver.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        assertNotNull("the chooser's pending broadcast", pending);
        // Copies the saved intent and adds the picked target, as the chooser's callback broadcast
        // carries it.
        Intent broadcast = new Intent(shadowOf(pending).getSavedIntent())
                .putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName("com.example.mail", "com.example.mail.Compose"));
        assertEquals(ForwardChooserReceiver.class.getName(), broadcast.getComponent().getClassName());
        new ForwardChooserReceiver().onReceive(context, broadcast);
        assertTrue(controller.get().isFinishing());
        controller.destroy();
    }

    @Test
    public void returningFromTheChooserClosesTheActivity() {
        ActivityController<ForwardActivity> controller = start();
        assertFalse(controller.get().isFinishing());
        // Pausing for the chooser and resuming again means the user came back from it, which must
        // finish the activity.
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void aContentUriOpenedWithTheAppReachesForwardActivity() {
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(URI, "image/png").setPackage(context.getPackageName());
        List<String> found = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(view, 0)) {
            found.add(info.activityInfo.name);
        }
        assertTrue(found.toString(), found.contains(ForwardActivity.class.getName()));
        // A share (SEND) goes to the main screen, which takes it in; ForwardActivity only forwards a VIEW.
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").setPackage(context.getPackageName());
        // Only the first match is checked, so ComposeActivity has to be the first SEND handler the
        // package manager lists.
        assertEquals("app.eleven.com.fastfiletransfer.ui.ComposeActivity",
                context.getPackageManager().queryIntentActivities(send, 0).get(0).activityInfo.name);
    }
}

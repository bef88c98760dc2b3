package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.eleven.com.fastfiletransfer.ui.ComposeActivity;
import app.eleven.com.fastfiletransfer.ui.WelcomeActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The welcome screen asks for consent before the main screen opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WelcomeActivityTest {
    /**
     * Depth-first search for a TextView, buttons included, whose text matches exactly; returns
     * null if there is none.
     */
    static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void agreeingStoresConsentAndOpensTheMainScreen() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        View content = activity.findViewById(android.R.id.content);
        assertNotNull(find(content, activity.getString(app.eleven.com.fastfiletransfer.R.string.welcome_title)));
        // Consent is stored as "agree_privacy" in these preferences and starts out false.
        assertFalse(CoroutineUtils.preferences(activity).getBoolean("agree_privacy", false));

        find(content, activity.getString(app.eleven.com.fastfiletransfer.R.string.welcome_agree)).performClick();

        assertTrue(CoroutineUtils.preferences(activity).getBoolean("agree_privacy", false));
        // The click must start the main screen and finish the welcome screen.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ComposeActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void disagreeingAsksInADialogThatBackCloses() {
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        WelcomeActivity activity = controller.get();
        View content = activity.findViewById(android.R.id.content);
        find(content, activity.getString(app.eleven.com.fastfiletransfer.R.string.welcome_disagree)).performClick();
        // Idling the main looper lets the dialog show before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button only closes the dialog: the activity stays, no consent is stored and
        // nothing is started.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertFalse(CoroutineUtils.preferences(activity).getBoolean("agree_privacy", false));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

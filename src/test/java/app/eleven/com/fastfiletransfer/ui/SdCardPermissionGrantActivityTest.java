package app.eleven.com.fastfiletransfer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SdCardPermissionGrantActivityTest {
    /**
     * A document-tree URI of the kind the picker returns; it is both the result data and the grant
     * expected to be persisted.
     */
    static final Uri TREE = Uri.parse("content://com.android.externalstorage.documents/tree/1A2B-3C4D%3A");

    /**
     * Every view, depth-first, root first, ViewGroups included; AppearanceActivityTest reuses it.
     */
    static List<View> views(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    static Button grantButton(Activity activity) {
        for (View view : views(activity.getWindow().getDecorView(), new ArrayList<>())) {
            if (view instanceof Button && "Grant access to the SD card".contentEquals(((Button) view).getText())) {
                return (Button) view;
            }
        }
        throw new AssertionError("no grant button");
    }

    @Test
    public void explainsAndOpensTheDocumentTreePicker() {
        Activity activity = Robolectric.setupActivity(SdCardPermissionGrantActivity.class);
        boolean explained = false;
        for (View view : views(activity.getWindow().getDecorView(), new ArrayList<>())) {
            // contains, not equals: the phrase is only part of the longer explanation text.
            explained |= view instanceof TextView && ((TextView) view).getText().toString().contains("needs access to the SD card");
        }
        assertTrue(explained);

        grantButton(activity).performClick();
        // The started intent is needed later to route the picker's result back to this screen.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, started.getAction());
    }

    @Test
    public void grantedTreeIsPersistedAndTheScreenCloses() {
        Activity activity = Robolectric.setupActivity(SdCardPermissionGrantActivity.class);
        grantButton(activity).performClick();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;

        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().setData(TREE));
        // Runs the result handling (persisting, toast, finish) before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        List<UriPermission> grants = activity.getContentResolver().getPersistedUriPermissions();
        assertEquals(1, grants.size());
        assertEquals(TREE, grants.get(0).getUri());
        // The grant is persisted with both read and write access.
        assertTrue(grants.get(0).isReadPermission() && grants.get(0).isWritePermission());
        assertEquals("Access to the SD card granted", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelledPickerKeepsTheScreenOpen() {
        Activity activity = Robolectric.setupActivity(SdCardPermissionGrantActivity.class);
        grantButton(activity).performClick();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;

        // A cancelled picker returns no data.
        shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();

        // Nothing persisted, the screen stays open and still offers the button.
        assertTrue(activity.getContentResolver().getPersistedUriPermissions().isEmpty());
        assertFalse(activity.isFinishing());
        assertNotNull(grantButton(activity));
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The plain composition runtime: state writes recompose what read them, unchanged content is skipped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ComposerTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own root, composer and state.
     */
    final FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
    final Composer composer = new Composer(RuntimeEnvironment.getApplication(), root);
    final MutableValue<String> title = StateFactory.mutableStateOf("first");
    final MutableValue<Boolean> on = StateFactory.mutableStateOf(Boolean.FALSE);
    int staticRuns;

    /** A part whose only input is itself: it runs once, then is skipped. */
    final ComposableContent staticPart = new ComposableContent(2, (c, changed) -> {
        Composer composer = (Composer) c;
        int flags = (Integer) changed;
        // The parent invokes this part with 0, so the first argument is 0 and the second is true;
        // staticRuns shows whether the composer ran or skipped it.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // The first test expects this to stay 1 after the title changes, so a recomposition of
            // the screen must skip this part.
            this.staticRuns++;
            ComposeWidgets.Text("static", composer);
        }
        else {
            // When the part is not executed, skipToGroupEnd is called in its place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }, true);

    final ComposableContent screen = new ComposableContent(1, (c, changed) -> {
        Composer composer = (Composer) c;
        int flags = (Integer) changed;
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // The column's children in order are title text, static text, switch; the tests read
            // them by index 0, 1 and 2.
            ComposeWidgets.Column(composer, () -> {
                // Reading the title state here is what makes a write to it recompose this scope.
                ComposeWidgets.Text(this.title.getValue(), composer);
                this.staticPart.invoke(composer, 0);
                // The switch shows on's value and hands clicks to setValue; it shows the new value
                // only after a recomposition.
                ComposeWidgets.Switch(this.on.getValue(), this.on::setValue, composer);
            });
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }, true);

    LinearLayout column() {
        // The composed content's outer view is root's first child.
        return (LinearLayout) this.root.getChildAt(0);
    }

    @Test
    public void stateWriteRecomposesTheShownText() {
        this.composer.setContent(this.screen);
        TextView text = (TextView) column().getChildAt(0);
        assertEquals("first", text.getText().toString());
        assertEquals("static", ((TextView) column().getChildAt(1)).getText().toString());

        this.title.setValue("second");
        // The write alone leaves the view unchanged; the recomposition runs only when the main
        // looper is idled.
        assertEquals("first", text.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("second", ((TextView) column().getChildAt(0)).getText().toString());
        // The same TextView is updated in place, not replaced.
        assertTrue(column().getChildAt(0) == text);
        // Still three children: recomposing adds no duplicates.
        assertEquals(3, column().getChildCount());
        assertEquals("static", ((TextView) column().getChildAt(1)).getText().toString());
        assertEquals(1, this.staticRuns);
    }

    @Test
    public void switchShowsTheStateItHandsClicksTo() {
        this.composer.setContent(this.screen);
        Switch toggle = (Switch) column().getChildAt(2);
        assertFalse(toggle.isChecked());

        toggle.performClick();
        // A click changes the state but not the shown check; the switch follows the state only
        // after recomposition.
        assertFalse(toggle.isChecked());
        assertTrue(this.on.getValue());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(toggle.isChecked());
    }

    @Test
    public void disposeForgetsRememberedObservers() {
        boolean[] forgotten = {false};
        this.composer.setContent(new ComposableContent(3, (c, changed) -> {
            Composer composer = (Composer) c;
            // Empty marks a slot with nothing remembered yet, so the observer is stored on the
            // first composition only.
            if (composer.rememberedValue() == ComposerCompanion.Empty) {
                composer.updateRememberedValue((RememberObserver) () -> forgotten[0] = true);
            }
            return Unit.INSTANCE;
        }, true));
        assertFalse(forgotten[0]);
        this.composer.dispose();
        // dispose reaches the remembered observer and sets the flag.
        assertTrue(forgotten[0]);
    }

    /** A ParcelWriter composable runs through Composer; a state write recomposes its group alone through its scope. */
    @Test
    public void clipboardSyncSwitchWritesItsPreference() {
        int[] contentRuns = {0};
        this.composer.setContent((c, changed) -> {
            contentRuns[0]++;
            // contentRuns stays 1 below, so the toggle's click recomposes only its own group, not
            // this content.
            NetworkUtils.ClipboardSyncToggle(0, (ParcelWriter) c);
            return Unit.INSTANCE;
        });
        LinearLayout row = (LinearLayout) this.root.getChildAt(0);
        assertEquals("Copy received text", ((TextView) ((LinearLayout) row.getChildAt(0)).getChildAt(0)).getText().toString());
        Switch toggle = (Switch) row.getChildAt(1);
        assertFalse(toggle.isChecked());
        SharedPreferences preferences = CoroutineUtils.preferences(RuntimeEnvironment.getApplication());
        // The default passed is true, so a false result means false is stored, not just absent.
        assertFalse(preferences.getBoolean("sync_msg_to_clipboard", true));

        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // With a default of false, only a stored true passes.
        assertTrue(preferences.getBoolean("sync_msg_to_clipboard", false));
        assertTrue(toggle.isChecked());
        // The row is the same view after the click.
        assertTrue(this.root.getChildAt(0) == row);
        assertEquals(1, contentRuns[0]);
    }

    /** The password settings: "use password" opens them, and a saved edit is stored as "password". */
    @Test
    public void passwordEditIsSaved() {
        this.composer.setContent((c, changed) -> {
            MediaUtils.AuthSettingsSection(0, (ParcelWriter) c);
            return Unit.INSTANCE;
        });
        assertEquals(1, this.root.getChildCount());
        ((Switch) ((LinearLayout) this.root.getChildAt(0)).getChildAt(1)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences(
                RuntimeEnvironment.getApplication().getPackageName(), 0);
        // "use_auth" lives in the preferences file named after the package, opened in mode 0.
        assertTrue(preferences.getBoolean("use_auth", false));
        LinearLayout part = (LinearLayout) this.root.getChildAt(1);
        // The password is shown masked, not in plain text.
        assertEquals("Password: \u2022\u2022\u2022\u2022\u2022\u2022", ((TextView) part.getChildAt(0)).getText().toString());

        ((Button) ((LinearLayout) part.getChildAt(1)).getChildAt(2)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        part = (LinearLayout) this.root.getChildAt(1);
        EditText field = (EditText) part.getChildAt(0);
        // The first password is read from the store before any edit.
        String first = preferences.getString("password", null);
        // No fixed, widely known default: the first password is drawn and stored.
        assertNotEquals("123456", first);
        // The edit field opens with the stored password.
        assertEquals(first, field.getText().toString());
        field.setText("s3cret");
        // Idled after setText so the edit reaches state before save is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ((Button) ((LinearLayout) part.getChildAt(2)).getChildAt(1)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("s3cret", preferences.getString("password", null));
        part = (LinearLayout) this.root.getChildAt(1);
        // After saving, the masked view comes back.
        assertEquals("Password: \u2022\u2022\u2022\u2022\u2022\u2022", ((TextView) part.getChildAt(0)).getText().toString());
    }

    /** The radio dot's Canvas is a view of the icon size and its padding, drawn by RadioDotPainter, clickable through its selectable modifier. */
    @Test
    public void radioDotCanvasIsADrawingView() {
        int[] clicks = {0};
        this.composer.setContent((c, changed) -> {
            MediaUtils.ElevatedSurface(true, () -> clicks[0]++, null, false, null, (ParcelWriter) c, 0);
            return Unit.INSTANCE;
        });
        CanvasHelper.DrawView dot = (CanvasHelper.DrawView) this.root.getChildAt(0);
        assertTrue(dot.onDraw instanceof RadioDotPainter);
        float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        // Width is round((iconSize + 4) * density); an iconSize of 20 at density 1.5 would give
        // round(24 * 1.5) = 36 px.
        assertEquals(Math.round((IdleState.iconSize + 4.0F) * density), dot.getLayoutParams().width);
        // Drawing on a 48 by 48 bitmap runs the painter; the test passes only if it doesn't throw.
        dot.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(48, 48, android.graphics.Bitmap.Config.ARGB_8888)));
        dot.performClick();
        assertEquals(1, clicks[0]);
    }
}

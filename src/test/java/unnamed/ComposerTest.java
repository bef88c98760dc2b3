package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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
    final FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
    final Composer composer = new Composer(RuntimeEnvironment.getApplication(), root);
    final MutableValue<String> title = StateFactory.mutableStateOf("first");
    final MutableValue<Boolean> on = StateFactory.mutableStateOf(Boolean.FALSE);
    int staticRuns;

    /** A part whose only input is itself: it runs once, then is skipped. */
    final ComposableContent staticPart = new ComposableContent(2, (c, changed) -> {
        Composer composer = (Composer) c;
        int flags = (Integer) changed;
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            this.staticRuns++;
            ComposeWidgets.Text("static", composer);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }, true);

    final ComposableContent screen = new ComposableContent(1, (c, changed) -> {
        Composer composer = (Composer) c;
        int flags = (Integer) changed;
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            ComposeWidgets.Column(composer, () -> {
                ComposeWidgets.Text(this.title.getValue(), composer);
                this.staticPart.invoke(composer, 0);
                ComposeWidgets.Switch(this.on.getValue(), this.on::setValue, composer);
            });
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }, true);

    LinearLayout column() {
        return (LinearLayout) this.root.getChildAt(0);
    }

    @Test
    public void stateWriteRecomposesTheShownText() {
        this.composer.setContent(this.screen);
        TextView text = (TextView) column().getChildAt(0);
        assertEquals("first", text.getText().toString());
        assertEquals("static", ((TextView) column().getChildAt(1)).getText().toString());

        this.title.setValue("second");
        assertEquals("first", text.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("second", ((TextView) column().getChildAt(0)).getText().toString());
        assertTrue(column().getChildAt(0) == text);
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
            if (composer.rememberedValue() == ComposerCompanion.Empty) {
                composer.updateRememberedValue((RememberObserver) () -> forgotten[0] = true);
            }
            return Unit.INSTANCE;
        }, true));
        assertFalse(forgotten[0]);
        this.composer.dispose();
        assertTrue(forgotten[0]);
    }
}

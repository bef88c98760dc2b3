// Stands in for Compose material3's IconButton (section), and for the back arrows that the screens'
// top bars put in it (icon1 to icon3, Icon(Icons.AutoMirrored.Filled.ArrowBack), one content under
// several names): a clickable view holding its content, emitted through Composer.
package unnamed;

import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsSection {
    public static final Function2 icon1 = new ComposableContent(-1812, (c, changed) -> {
        ComposeWidgets.Icon("Back", (Composer) c);
        return Unit.INSTANCE;
    }, false);
    public static final Function2 icon2 = icon1;
    public static final Function2 icon3 = icon1;

    private SettingsSection() {
    }

    /** Bit 4 of defaults: enabled takes its default, true. */
    public static void section(Function0 onClick, CoroutineContextLike modifier, boolean enabled, Object colors, Object interactionSource,
            Function2 content, Composer composer, int changed, int defaults) {
        boolean isEnabled = (defaults & 4) != 0 || enabled;
        FrameLayout button = (FrameLayout) ComposeWidgets.startNode(-1811, FrameLayout::new, composer);
        button.setOnClickListener(v -> onClick.invoke());
        button.setEnabled(isEnabled);
        content.invoke(composer, 0);
        ComposeWidgets.endNode(composer);
    }
}

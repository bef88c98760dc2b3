package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A view that always reports no system UI visibility flags.
 */
public final class NoSystemUiView extends View {
    /**
     * Always zero, so callers reading this view never see any system UI flags.
     */
    @Override
    public final int getWindowSystemUiVisibility() {
        return 0;
    }

    public NoSystemUiView(Context context) {
        super(context);
    }
}

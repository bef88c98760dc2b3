/*
 * Looks up the RootView supplied through localRootView. When none is supplied, it builds one with
 * Clamp.fromView from the Android View held in the composition locals.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class ComposeViewProvider {
    public final static Converter localRootView = new Converter(new ViewFactory(11));

    public static RootView rememberRootView(ParcelWriter parcelWriter) {
        RootView v;
        RootView view = (RootView) parcelWriter.consume(localRootView);
        if (view == null) {
            parcelWriter.startReplaceGroup(1260197609);
            View localView = (View) parcelWriter.consume(AndroidCompositionLocals_androidKt.f);
            v = Clamp.fromView(localView);
        } else {
            v = view;
            parcelWriter.startReplaceGroup(1260196493);
        }
        // Closes whichever replace group the branch above opened.
        parcelWriter.end(false);
        return v;
    }
}

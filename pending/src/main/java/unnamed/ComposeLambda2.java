/*
 * Evaluates one of four host-view actions, chosen by kind, each time it is invoked: reading the
 * layout-bounds flag from the view's state, building a list of the view's locales, scheduling a
 * hover resend after a hover event, or flushing the view's pending updates. Every call reads the
 * view's current state, so results reflect the moment of invocation rather than construction. Only
 * kind 2 writes to the view directly, storing the hover timestamp before posting its runnable.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public final class ComposeLambda2 extends LambdaBase implements NoArgFunction {
    public final int kind;
    public final ComposeHostView view;

    public ComposeLambda2(ComposeHostView view, int kind) {
        super(0);
        this.kind = kind;
        this.view = view;
    }

    @Override // unnamed.NoArgFunction
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Boolean showLayoutBounds = (Boolean) this.view.showLayoutBoundsState.getValue();
                // getClass() throws NullPointerException when the state holds null, so a null flag
                // fails here instead of reaching the caller.
                showLayoutBounds.getClass();
                return showLayoutBounds;
            case 1:
                Configuration configuration = this.view.getConfiguration();
                LocaleListHolder configurationLocales;
                // LocaleList exists from API 24 on; older releases expose only the single
                // configuration.locale.
                if (Build.VERSION.SDK_INT >= 24) {
                    LocaleList locales = LocaleApi24.getLocales(configuration);
                    configurationLocales = new LocaleListHolder(new LocaleListWrapper(locales));
                } else {
                    configurationLocales = LocaleListHolder.create(configuration.locale);
                }
                // An empty configuration list falls back to the system default locales, again
                // split by API level.
                if (configurationLocales.localeList.isEmpty()) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        configurationLocales = new LocaleListHolder(new LocaleListWrapper(LocaleApi24.getDefaultLocales()));
                    } else {
                        Locale locale = Locale.getDefault();
                        configurationLocales = LocaleListHolder.create(locale);
                    }
                }
                LocaleList2 localeList = configurationLocales.localeList;
                int size = localeList.size();
                ArrayList arrayList = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    arrayList.add(new LocaleItem(Objects.requireNonNull(localeList.get(i))));
                }
                return new LocaleItemList(arrayList);
            case 2:
                MotionEvent motionEvent = this.view.previousMotionEvent;
                if (motionEvent != null) {
                    int actionMasked = motionEvent.getActionMasked();
                    // 7 and 9 are MotionEvent.ACTION_HOVER_MOVE and ACTION_HOVER_ENTER; only these
                    // record a new timestamp and post sendHoverRunnable, and any other or missing
                    // previous event leaves the view untouched.
                    if (actionMasked == 7 || actionMasked == 9) {
                        this.view.lastHoverEventTime = SystemClock.uptimeMillis();
                        ComposeHostView view = this.view;
                        view.post(view.sendHoverRunnable);
                    }
                }
                return UnitValue.INSTANCE;
            default:
                // Any other kind flushes the view's pending updates and yields null instead of
                // UnitValue.
                ComposeHostView.runPendingUpdates(this.view);
                return null;
        }
    }
}

// Stands in for androidx.appcompat's AppCompatActivity. The real AAR needs the fragment, activity,
// lifecycle and savedstate AARs beside it and AppCompat's own resources and theme run through aapt;
// this host has none of them, so the stand-in is the platform Activity with the support action bar
// calls, which set and wrap the platform action bar (a Toolbar in the layout becomes the bar).
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar, or null where the window has none. */
    public ActionBar getSupportActionBar() {
        // This stub returns a new wrapper on each call, unlike AppCompat, which keeps one.
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }
}

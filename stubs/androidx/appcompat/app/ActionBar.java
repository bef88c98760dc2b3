// Stands in for androidx.appcompat's ActionBar (see AppCompatActivity): the calls the code makes,
// passed to the platform action bar it wraps.
package androidx.appcompat.app;

public class ActionBar {
    final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setTitle(CharSequence title) {
        this.bar.setTitle(title);
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        this.bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}

// Stands in for androidx.appcompat's Toolbar (see AppCompatActivity): the platform Toolbar, so that
// a layout naming androidx.appcompat.widget.Toolbar inflates and can become the action bar.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

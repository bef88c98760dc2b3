// Stands in for an obfuscated library internal that MediaSupportManager's non-database kinds use:
// a source of the display density for a context.
package unnamed;

import android.content.Context;

public interface i6 {
    float j(Context context);
}

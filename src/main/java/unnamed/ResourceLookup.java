/*
 * Looks up an int for a named resource through a Context; the second form also takes a boolean.
 */
package unnamed;

import android.content.Context;

public interface ResourceLookup {
    int lookupResource(Context context, String name);

    int lookupResourceFlag(Context context, String name, boolean flag);
}

/*
 * Declares one method that returns a Bundle built from the implementer.
 */
package unnamed;

import android.os.Bundle;

public interface BundleProvider {
    Bundle toBundle();
}

/*
 * Applies a transform described by a float array to a given View.
 */
package unnamed;

import android.view.View;

public interface ViewTransformer {
    void applyTransform(View view, float[] values);
}

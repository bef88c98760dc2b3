// Stands in for helpers the merged code calls under this name: the view tree's parent walk
// (ViewTreeLifecycleOwner's getParentOrViewTreeDisjointParent) and the Row/Column parent data
// readers (RowColumnParentData weight). Called members only.
package unnamed;

import android.view.View;
import android.view.ViewParent;

public final class Serializer {
    private Serializer() {
    }

    public static ViewParent parentOf(View view) {
        return view.getParent();
    }

    /** The Row/Column parent data of a child, null when it has none. */
    public static ChildLayoutData layoutDataOf(ChildMeasurable child) {
        Object data = child.getParentData();
        return data instanceof ChildLayoutData ? (ChildLayoutData) data : null;
    }

    /** A child's weight, 0 when it has no parent data. */
    public static float weightOf(ChildLayoutData data) {
        return data != null ? data.weight : 0.0F;
    }
}

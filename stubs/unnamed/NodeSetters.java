// Stands in for Compose UI's ComposeUiNode.Companion: the node constructor and the setters a layout
// hands its node. A node is a LinearLayout here: a Row's measure policy makes it horizontal and the
// padding of its modifier becomes the view's padding; the composition locals and the key hash are
// not used by views.
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NodeSetters {
    public static final NodeFactory nodeFactory = LinearLayout::new;

    public static final Function2<View, Object, Unit> measurePolicySetter = (node, policy) -> {
        // Other policies keep LinearLayout's default vertical orientation; Compose stores any
        // policy on the node.
        if (policy instanceof RowMeasurer) {
            ((LinearLayout) node).setOrientation(LinearLayout.HORIZONTAL);
        }
        return Unit.INSTANCE;
    };

    public static final Function2<View, Object, Unit> localsSetter = (node, locals) -> Unit.INSTANCE;

    public static final Function2<View, Object, Unit> keyHashSetter = (node, hash) -> Unit.INSTANCE;

    public static final Function1<View, Unit> keyHashApplier = node -> Unit.INSTANCE;

    public static final Function2<View, Object, Unit> modifierSetter = (node, modifier) -> {
        float density = node.getResources().getDisplayMetrics().density;
        float[] padding = {0.0F, 0.0F};
        paddings((CoroutineContextLike) modifier, padding);
        int horizontal = Math.round(padding[0] * density);
        int vertical = Math.round(padding[1] * density);
        node.setPadding(horizontal, vertical, horizontal, vertical);
        return Unit.INSTANCE;
    };

    private NodeSetters() {
    }

    /** Sums the horizontal and vertical padding (dp) of the chain's padding elements. */
    static void paddings(CoroutineContextLike modifier, float[] padding) {
        // Elements other than padding are ignored; Compose applies every element.
        if (modifier instanceof CombinedModifier) {
            paddings(((CombinedModifier) modifier).outer, padding);
            paddings(((CombinedModifier) modifier).inner, padding);
        }
        else if (modifier instanceof LayoutDefaults.Padding) {
            padding[0] += ((LayoutDefaults.Padding) modifier).horizontal;
            padding[1] += ((LayoutDefaults.Padding) modifier).vertical;
        }
    }
}

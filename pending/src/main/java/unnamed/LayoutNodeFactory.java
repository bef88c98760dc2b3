/*
 * Defers creating a layout node: each create() call builds a new LayoutNodeBuilder from the stored
 * context, mapper, handlers, key and view, and returns that builder's node.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class LayoutNodeFactory
extends LambdaBase
implements ActionSupplier {
    public final Context CoroutineSingletons;
    public final FocusHandler focusHandler;
    public final KeyboardHandler keyboardHandler;
    public final int key;
    public final Mapper mCurrentTabPos;
    public final View mFragmentManager;

    public LayoutNodeFactory(Context context, Mapper mapper, KeyboardHandler keyboardHandler, FocusHandler focusHandler, int n, View view) {
        this.CoroutineSingletons = context;
        this.mCurrentTabPos = mapper;
        this.keyboardHandler = keyboardHandler;
        this.focusHandler = focusHandler;
        this.key = n;
        this.mFragmentManager = view;
        super(0);
    }

    @Override
    public final Object create() {
        // The stored View must be a LayoutView, or this cast throws ClassCastException on every
        // create() call.
        LayoutView view = (LayoutView) this.mFragmentManager;
        return new LayoutNodeBuilder(this.CoroutineSingletons, this.mCurrentTabPos, this.keyboardHandler, this.focusHandler, this.key, view).getLayoutNode();
    }
}

package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Stands in for the node factory that Compose's emit passes to Composer.createNode; here a node is
 * a plain Android view.
 */
public interface NodeFactory {
    View create(Context context);
}

package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * RouteHandler under the name the server set-up uses: with a context it blocks the categories the
 * access setting closes; without, it blocks the listed paths while all-files access is missing.
 * The caller gives the path list in paths.
 */
public final class RouteList extends RouteHandler {
    public ArrayList<String> paths;

    public RouteList() {
        super();
    }

    public RouteList(Context context) {
        super(context);
    }

    @Override
    public void addPath(String path) {
        // Re-pointed on every call, so it always uses the list paths holds at that moment.
        this.data = this.paths;
        super.addPath(path);
    }
}

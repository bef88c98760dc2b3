// Stands in for androidx.compose.runtime.CompositionLocalMap (currentCompositionLocalMap): the
// values that the composition provides where a node is emitted.
package unnamed;

import java.util.Map;

public final class LocalsMap {
    public final Map<LocalKey, Object> values;

    LocalsMap(Map<LocalKey, Object> values) {
        this.values = values;
    }
}

/*
 * Adapts a sidecar display feature by casting it and passing it to `SidecarAdapter.translate`.
 */
package unnamed;

import androidx.window.sidecar.SidecarDisplayFeature;

public final class DisplayFeatureMapper implements Mapper {
  @Override
  public final Object map(Object obj) {
    return SidecarAdapter.translate((SidecarDisplayFeature) obj);
  }
}

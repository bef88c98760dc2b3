package unnamed;

import android.os.IInterface;

/**
 * Service interface for cross-instance table invalidation.
 */
public interface MultiInstanceInvalidationService extends IInterface {
  /** Remote interface descriptor. */
  static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');

  /**
   * Notifies other instances of an invalidation.
   *
   * @param clientId the id of the client that triggered the invalidation
   * @param tables the invalidated tables
   */
  void notifyInvalidation(int clientId, String[] tables);
}

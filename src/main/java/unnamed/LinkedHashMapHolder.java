/*
 * BaseViewModel holding one insertion-ordered LinkedHashMap, which is empty when the instance is
 * created.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LinkedHashMapHolder extends BaseViewModel {
  public final LinkedHashMap entries = new LinkedHashMap();

  public LinkedHashMapHolder() {}
}

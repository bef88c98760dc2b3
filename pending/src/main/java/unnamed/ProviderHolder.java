package unnamed;

public abstract class ProviderHolder {
  /**
   * Returns the held instance.
   *
   * @return the instance
   */
  public abstract ProvidedInstance getProvider();
}

package unnamed;

/**
 * A provider backed by configuration flags.
 *
 * <p>The {@code kind} discriminator selects which flag is read; its flag set's supplier is
 * touched first.
 */
public final class FlagValueProvider implements ValueProvider {
  /** Selects which flag is read. */
  public final int kind;

  /**
   * Creates a flag-backed provider for the given kind.
   *
   * @param kind the provider kind selector
   */
  public FlagValueProvider(int kind) {
    this.kind = kind;
  }

  @Override
  public Object provide() {
    switch (kind) {
      case 0:
        {
          BooleanFeature.SUPPLIER.get();
          Boolean value = (Boolean) BooleanFeatureFlags.ENABLED.read();
          value.getClass();
          return value;
        }
      case 1:
        {
          ConfigFeature.SUPPLIER.get();
          Long value = (Long) ConfigFeatureFlags.LONG_SETTING.read();
          value.getClass();
          return value;
        }
      case 2:
        {
          DoubleFeature.SUPPLIER.get();
          Double value = (Double) DoubleFeatureFlags.VALUE.read();
          value.getClass();
          return value;
        }
      case 3:
        {
          ConfigFeature.SUPPLIER.get();
          return (String) ConfigFeatureFlags.STRING_SETTING.read();
        }
      case 4:
        {
          ToggleFeature.SUPPLIER.get();
          Boolean value = (Boolean) ToggleFeatureFlags.FIRST.read();
          value.getClass();
          return value;
        }
      case 5:
        {
          ToggleFeature.SUPPLIER.get();
          Boolean value = (Boolean) ToggleFeatureFlags.SECOND.read();
          value.getClass();
          return value;
        }
      case 6:
        {
          SwitchFeature.SUPPLIER.get();
          Boolean value = (Boolean) SwitchFeatureFlags.ENABLED.read();
          value.getClass();
          return value;
        }
      default:
        {
          ConfigFeature.SUPPLIER.get();
          return (int) ((Long) ConfigFeatureFlags.COUNT_SETTING.read()).longValue();
        }
    }
  }
}

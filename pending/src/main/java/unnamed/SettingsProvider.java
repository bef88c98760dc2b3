/*
 * Singleton provider whose get returns the single AppSettings built with the instance, kept inside
 * a ProviderValue.
 */
package unnamed;

public final class SettingsProvider implements LazyProvider {

   public static final SettingsProvider INSTANCE = new SettingsProvider();
   public final ProviderValue provider;

   public SettingsProvider() {
      AppSettings instance = new AppSettings();
      provider = new ProviderValue(instance);
   }

   @Override
   public final Object get() {
      return (AppSettings)this.provider.value;
   }
}

/*
 * Creates a new SettingsSignal on each call around the SettingsSource its provider returns.
 */
package ads.core;

public final class SettingsSignalFactory implements Factory {

  public final Provider<SettingsSource> provider;

  public SettingsSignalFactory(Provider<SettingsSource> provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return new SettingsSignal(this.provider.get());
  }
}

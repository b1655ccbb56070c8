/*
 * Builds a new AdLoaderMap on each call around the map of named loader entries supplied by its
 * provider.
 */
package ads.core;

import java.util.Map;

public final class AdMapFactory<AdT> implements Factory {

  public final Provider<Map<String, AdLoaderEntry<AdT>>> mapProvider;

  public AdMapFactory(Provider<Map<String, AdLoaderEntry<AdT>>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  @Override
  public final Object get() {
    return new AdLoaderMap(mapProvider.get());
  }
}

/*
 * Builds a new AdInstance on every call from the context, the zzazo value and the request config,
 * each read fresh from its provider. The null check applies the dependency-injection rule that a
 * provides method not marked nullable may not return null.
 */
package ads.core;

import android.content.Context;

import ads.common.support.SdkUtils;

import com.google.android.gms.internal.ads.zzazo;

public final class AdInstanceFactory implements Factory {

  public final Provider<Context> contextProvider;
  public final Provider<zzazo> zzazoProvider;
  public final Provider<AdRequestConfig> configProvider;

  public AdInstanceFactory(
      Provider<Context> contextProvider,
      Provider<zzazo> zzazoProvider,
      Provider<AdRequestConfig> configProvider) {
    this.contextProvider = contextProvider;
    this.zzazoProvider = zzazoProvider;
    this.configProvider = configProvider;
  }

  @Override
  public final Object get() {
    Context context = this.contextProvider.get();

    // The context is fetched before the zzazo value, and the config is fetched last as a
    // constructor argument.
    zzazo safeBrowsingProvider = this.zzazoProvider.get();

    AdInstance instance = new AdInstance(
        context, safeBrowsingProvider, this.configProvider.get());
    SdkUtils.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}

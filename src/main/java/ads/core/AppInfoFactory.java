/*
 * Returns the AppInfo that the session module's delegate yields on each call, and fails with the
 * provides-method message when it is null.
 */
package ads.core;

import ads.common.support.SdkUtils;

public final class AppInfoFactory implements Factory {

  public final SessionModule holder;

  public AppInfoFactory(SessionModule holder) {
    this.holder = holder;
  }

  @Override
  public final Object get() {
    AppInfo token = this.holder.delegate.appInfo();
    SdkUtils.checkNotNull(token, "Cannot return null from a non-@Nullable @Provides method");

    return token;
  }
}

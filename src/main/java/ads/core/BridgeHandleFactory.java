/*
 * Creates a new BridgeHandle on each call from the connection of the SignalBridge its provider
 * returns, checking the result against the provides-method null rule.
 */
package ads.core;

import ads.common.support.SdkUtils;

public final class BridgeHandleFactory implements Factory {

  public final Provider<SignalBridge> provider;

  public BridgeHandleFactory(Provider<SignalBridge> provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    BridgeHandle handle = new BridgeHandle(this.provider.get().connection);
    SdkUtils.checkNotNull(handle, "Cannot return null from a non-@Nullable @Provides method");

    return handle;
  }
}

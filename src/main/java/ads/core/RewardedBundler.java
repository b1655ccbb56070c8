package ads.core;

import android.os.Bundle;

/** <p>Writes values to be displayed alongside rewarded ads into a bundle.</p>*/
public final class RewardedBundler implements BundleWriter {

  public final RewardedSignalSource handler;

  public RewardedBundler(RewardedSignalSource configHandler) {
    this.handler = configHandler;
  }

  @Override
  public final void writeTo(Object bundle) {
    ((Bundle) bundle).putString("rewarded_sku_package", handler.context.getPackageName());
  }
}

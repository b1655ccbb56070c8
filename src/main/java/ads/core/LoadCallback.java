/*
 * Records in the owner's state whether a load succeeded. A success value that is not a zzaqx makes
 * the cast throw before the state is set.
 */
package ads.core;

import com.google.android.gms.internal.ads.zzaqx;

/** load callback*/
public final class LoadCallback implements ResultCallback {

  public final AdInfoLoader owner;

  public LoadCallback(AdInfoLoader owner) {
    this.owner = owner;
  }

  @Override
  public final void onLoadFailure(Throwable throwable) {
    owner.state.setLoaded(false);
  }

  @Override
  public final void onLoadSuccess(Object config) {
    zzaqx adInfo = (zzaqx) config;
    owner.state.setLoaded(true);
  }
}

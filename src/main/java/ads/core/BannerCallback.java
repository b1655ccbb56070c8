/*
 * Handles the result of a banner load while holding the shim's lock. On success it destroys the
 * previous ad, puts the new view in the container, records an impression and schedules a refresh
 * from the ad type. On failure it reports the error and schedules a refresh with a fixed value of
 * 60. Both paths clear pendingLoad first.
 */
package ads.core;

import android.view.ViewGroup;
import android.view.ViewParent;

import ads.common.support.SdkUtils;

/* Callback for banner ad loads.*/
public final class BannerCallback implements ResultCallback {

  public final BannerAdManagerShim adView;
  public final BannerListener listener;

  public BannerCallback(BannerAdManagerShim adView, BannerListener listener) {
    this.adView = adView;
    this.listener = listener;
  }

  @Override
  public final void onLoadSuccess(Object ad) {
    BannerAd shim = (BannerAd) ad;
    // Other code that synchronizes on the same shim cannot see a half-swapped ad.
    synchronized (this.adView) {
      this.adView.pendingLoad = null;
      if (this.adView.currentAd != null) {
        this.adView.currentAd.destroy();
      }
      this.adView.currentAd = shim;
      // The container is emptied before the new view is added, so it holds at most the one banner
      // view.
      this.adView.container.removeAllViews();
      if (shim.getAdView() != null) {
        // A view still attached to another ViewGroup is detached first, because Android's addView
        // throws when the child already has a parent.
        ViewParent parent = shim.getAdView().getParent();
        if (parent instanceof ViewGroup) {
          String amlClassName = this.adView.getAdapterName();

          // The builder's capacity is the name length plus the fixed message text; String.valueOf
          // makes a null name count as "null".
          int nameLength = String.valueOf(amlClassName).length();
          StringBuilder sb =
              new StringBuilder(nameLength + 78);

          sb.append("Banner view provided from ");
          sb.append(amlClassName);
          sb.append(" already has a parent view. Removing its old parent.");
          SdkUtils.logWarning(sb.toString());
          ((ViewGroup) parent).removeView(shim.getAdView());
        }
      }

      this.adView.container.addView(shim.getAdView());
      shim.recordImpression();
      // The refresh interval is chosen from the new ad's type.
      this.adView.refreshScheduler.schedule(shim.getAdType());
    }
  }

  @Override
  public final void onLoadFailure(Throwable throwable) {
    synchronized (this.adView) {
      this.adView.pendingLoad = null;
      ((BannerListenerComponent) this.listener).errorListenerProvider.get().onError(AdErrors.fromThrowable(throwable));
      this.adView.refreshScheduler.schedule(60);
      SdkUtils.reportError(throwable, "BannerAdManagerShim.onFailure");
    }
  }
}

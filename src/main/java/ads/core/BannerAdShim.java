/*
 * Banner ad wrapper that ties a view, renderer, video source and trackers to the base BannerAd.
 * Impressions are handed to the executor and reported to the lifecycle listener. Sizing prefers
 * the size last given to applyAdSize; otherwise it comes from the ad response or from the live
 * view dimensions.
 */
package ads.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import ads.common.support.SdkUtils;

import com.google.android.gms.internal.ads.zzuk;

import java.util.Iterator;
import java.util.concurrent.Executor;

public final class BannerAdShim extends BannerAd {

  public final Executor executor;

  public final Lazy<AdListenerProxy> adListener;
  public final AdSizeSpec adSize;
  public final AdRenderer adResponder;
  public final VideoSource videoSource;
  public final AdUnitTracker adUnitTracker;
  public final View adView;
  public final ImpressionTracker impressionTracker;
  public final Context context;
  /**
   * Size recorded by the last successful applyAdSize; while it is null, getAdSize falls back to
   * the response.
   */
  public zzuk lastParams;

  public BannerAdShim(
      AdShimConfig parent,
      Context context,
      AdSizeSpec adSize,
      View adView,
      AdRenderer adResponder,
      VideoSource videoSource,
      ImpressionTracker impressionTracker,
      AdUnitTracker adUnitTracker,
      Lazy<AdListenerProxy> adListener,
      Executor executor) {

    super(parent);

    this.context = context;
    this.adView = adView;
    this.adResponder = adResponder;
    this.adSize = adSize;
    this.videoSource = videoSource;
    this.impressionTracker = impressionTracker;
    this.adUnitTracker = adUnitTracker;
    this.adListener = adListener;
    this.executor = executor;
  }

  @Override
  public final void applyAdSize(ViewGroup container, zzuk adSize) {
    // When the container or the renderer is null, nothing is applied and lastParams keeps its
    // earlier value.
    if (container != null && this.adResponder != null) {
      this.adResponder.setSize(AdSizeConverter.convert(adSize));
      // Minimum height comes from field d and minimum width from field g of the zzuk size.
      container.setMinimumHeight(adSize.d);
      container.setMinimumWidth(adSize.g);
      this.lastParams = adSize;
    }
  }

  @Override
  public final void recordImpression() {
    // The impression runnable is handed to the executor, while the lifecycle listener is told
    // about the impression directly in this call.
    this.executor.execute(new ImpressionRunnable(this));
    lifecycleListener.onAdImpression();
  }

  @Override
  public final VideoControllerHandle getVideoController() {
    try {
      return this.videoSource.getVideoController();
    } catch (AdapterException e) {
      return null;
    }
  }

  @Override
  public final AdSizeSpec getAdSize() {
    if (this.lastParams != null) {
      // An applied size always wins over anything in the response.
      return SdkUtils.toAdSize(this.lastParams);
    }
    AdResponseInfo signal = this.response;
    // With matchViewSize set, the view's current width and height are returned unless an adapter
    // name contains FirstParty. For example, names [null, "AFirstParty"] skip the null, match the
    // second name, and fall through to the response size.
    if (signal.matchViewSize) {
      // A first-party adapter keeps the size from the response.
      boolean firstParty = false;
      Iterator<String> baseAdapters = signal.adapterNames.iterator();
      while (baseAdapters.hasNext()) {
        String baseAdapter = baseAdapters.next();
        if (baseAdapter != null && baseAdapter.contains("FirstParty")) {
          firstParty = true;
          break;
        }
      }

      if (!firstParty) {
        AdSizeSpec currentAdSize =
            new AdSizeSpec(
                this.adView.getWidth(), this.adView.getHeight(), false);
        return currentAdSize;
      }
    }
    // This is reached when matchViewSize is off or a FirstParty adapter was found, and it takes
    // the first listed response size.
    return this.response.adSizes.get(0);
  }

  @Override
  public final View getAdView() {
    return this.adView;
  }

  @Override
  public final int getAdType() {
    // The ad type comes from the server response in the ad config, not from this shim's fields.
    return adConfig.serverResponse.adInfo.adType;
  }

  @Override
  public final void onPause() {
    this.adUnitTracker.pause();
  }
}

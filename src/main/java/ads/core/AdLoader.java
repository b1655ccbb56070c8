/*
 * Declares a loader that reports whether it is busy and starts loads of AdT for a listener.
 */
package ads.core;

import ads.core.tt0;
import ads.core.ut0;

import com.google.android.gms.internal.ads.zzuh;

public interface AdLoader<AdT> {
    boolean isLoading();

    boolean loadAd(zzuh request, String str, ut0 config, tt0<? super AdT> listener);
}

// Stand-in for the native-ad-loaded listener.
package k5;

import com.google.android.gms.internal.ads.dt;

public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(dt nativeAd);
}

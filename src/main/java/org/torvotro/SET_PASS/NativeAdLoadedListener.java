/*
 * Receives a loaded unified native ad and inflates the ad_unified layout into a
 * UnifiedNativeAdView. It lets the owning activity fill that view through populateNativeAdView,
 * then shows it as the container's only child.
 */
package org.torvotro.SET_PASS;

import android.widget.LinearLayout;

import com.dalnenex.torchgalleryvaulthiddenmedia.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    final TourchActivity activity;
    final LinearLayout adContainer;

    NativeAdLoadedListener(TourchActivity activity, LinearLayout adContainer) {

        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {

        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        activity.populateNativeAdView(nativeAd, adView);

        // Clearing first keeps only the newest ad in the container, so each later load replaces
        // the old view instead of stacking views.
        adContainer.removeAllViews();
        adContainer.addView(adView);

    }
}

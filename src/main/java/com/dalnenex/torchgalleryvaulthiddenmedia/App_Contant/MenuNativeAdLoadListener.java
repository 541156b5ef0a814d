/*
 * Puts a newly loaded native ad into the layout given at construction: it inflates the ad view,
 * lets the activity fill it, then swaps it into the layout.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.widget.LinearLayout;

import com.dalnenex.torchgalleryvaulthiddenmedia.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

    class MenuNativeAdLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
        final MenuActivity activity;
        final LinearLayout layout;

        MenuNativeAdLoadListener(MenuActivity activity, LinearLayout layout) {
            this.activity = activity;
            this.layout = layout;
        }

        @Override
        public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
            UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_unified_native_tablica, null);
            this.activity.populateNativeAd(nativeAd, unifiedNativeAdView);
            // Clearing the layout first means a later successful load replaces the earlier ad, so
            // only one ad view is ever held there.
            this.layout.removeAllViews();
            this.layout.addView(unifiedNativeAdView);
        }
    }

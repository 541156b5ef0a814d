/*
 * Handles the menu's full-screen ad: on load it closes the progress dialog and shows the ad, and
 * on an error it closes the dialog two seconds later; the other callbacks do nothing.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

    class MenuInterstitialAdListener implements InterstitialAdListener {
        final MenuActivity activity;

        MenuInterstitialAdListener(MenuActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdClicked(Ad ad) {
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // The ad shows only if the activity still holds it and it reports itself loaded;
            // otherwise the progress dialog stays open.
            if (this.activity.interstitialAd != null && this.activity.interstitialAd.isAdLoaded()) {
                this.activity.progressDialog.dismiss();
                this.activity.interstitialAd.show();
            }
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            // After logging, the dismissal is posted 2000 ms later on a Handler bound to the
            // calling thread's looper.
            Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
            (new Handler()).postDelayed(new MenuDismissAdRunnable(this), 2000L);
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }
    }

/*
 * Ad listener for the menu screen that only logs the error code when an ad fails to load; every
 * other event keeps the base behaviour.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

    class MenuAdListener extends AdListener {
        final MenuActivity activity;

        MenuAdListener(MenuActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
        }
    }

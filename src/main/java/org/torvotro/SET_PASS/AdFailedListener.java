/*
 * Ad listener that holds a TourchActivity reference; its only override logs the error code under
 * the dsityadmobnative tag when an ad fails to load.
 */
package org.torvotro.SET_PASS;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class AdFailedListener extends AdListener {

    final TourchActivity activity;
    AdFailedListener(TourchActivity activity){

        this.activity = activity;

    }
    @Override
    public void onAdFailedToLoad(int errorCode) {

        Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);

    }
}

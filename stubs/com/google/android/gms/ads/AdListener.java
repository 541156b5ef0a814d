// Stand-in for the ads SDK's AdListener: ads are not served here, so only failures arrive.
package com.google.android.gms.ads;

/**
 * Keeps only the failure callback; the SDK class also has onAdLoaded and others.
 */
public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }
}

// Stand-in for the ads SDK's banner view: it stays empty and answers "no fill" to each load.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {

    private AdListener adListener;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Unlike the SDK, shows nothing; the listener only gets a posted no-fill failure.
     */
    public void loadAd(AdRequest request) {
        NoFill.answer(adListener);
    }
}

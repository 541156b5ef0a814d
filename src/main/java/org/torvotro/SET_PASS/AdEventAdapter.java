/*
 * Video lifecycle callback that holds a TourchActivity reference; its only override, onVideoEnd,
 * just calls the base implementation.
 */
package org.torvotro.SET_PASS;

import com.google.android.gms.ads.VideoController;

class AdEventAdapter extends VideoController.VideoLifecycleCallbacks {


    final TourchActivity activity;

    AdEventAdapter(TourchActivity activity){


        this.activity = activity;
    }
    @Override
    public void onVideoEnd() {

        super.onVideoEnd();
    }


}

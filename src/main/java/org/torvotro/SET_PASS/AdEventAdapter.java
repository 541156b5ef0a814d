package org.torvotro.SET_PASS;

class AdEventAdapter extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {


    final TourchActivity activity;

    AdEventAdapter(TourchActivity activity){


        this.activity = activity;
    }
    @Override
    public void onVideoEnd() {

        super.onVideoEnd();
    }


}

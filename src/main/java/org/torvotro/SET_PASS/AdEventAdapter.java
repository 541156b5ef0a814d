package org.torvotro.SET_PASS;

class AdEventAdapter extends com.google.android.gms.ads.l_2.a_2 {


    final TourchActivity activity;

    AdEventAdapter(TourchActivity activity){


        this.activity = activity;
    }
    @Override
    public void a() {

        super.a();
    }


}

package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

    class MenuAdCallback extends com.google.android.gms.ads.l_2.a_2 {
        final MenuActivity activity;

        MenuAdCallback(MenuActivity activity) {
            this.activity = activity;
        }

        @Override
        public void a() {
            // Defers entirely to the inherited behaviour.
            super.a();
        }
    }

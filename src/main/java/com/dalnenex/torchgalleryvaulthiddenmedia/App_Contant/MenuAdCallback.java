package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

    class MenuAdCallback extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
        final MenuActivity activity;

        MenuAdCallback(MenuActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onVideoEnd() {
            // Defers entirely to the inherited behaviour.
            super.onVideoEnd();
        }
    }

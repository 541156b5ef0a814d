/*
 * Video lifecycle callback for the menu's ad that only forwards onVideoEnd to the base class; the
 * activity field is not read.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import com.google.android.gms.ads.VideoController;

    class MenuAdCallback extends VideoController.VideoLifecycleCallbacks {
        final MenuActivity activity;

        MenuAdCallback(MenuActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onVideoEnd() {
            super.onVideoEnd();
        }
    }

/*
 * Runnable that closes the menu's progress dialog through the interstitial listener that owns it;
 * that listener posts it with a delay after an ad error.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

    class MenuDismissAdRunnable implements Runnable {
        final MenuInterstitialAdListener owner;

        MenuDismissAdRunnable(MenuInterstitialAdListener owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            this.owner.activity.progressDialog.dismiss();
        }
    }

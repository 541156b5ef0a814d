/*
 * Runnable that dismisses the menu activity's progress dialog when it runs, reading the dialog
 * field at that moment rather than when it was built.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

    class MenuDismissDialogRunnable implements Runnable {
        final MenuActivity activity;

        MenuDismissDialogRunnable(MenuActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            this.activity.progressDialog.dismiss();
        }
    }

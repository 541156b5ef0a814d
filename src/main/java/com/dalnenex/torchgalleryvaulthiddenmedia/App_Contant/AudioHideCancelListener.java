/*
 * Dialog button handler for the audio hide screen that only cancels the dialog it belongs to; the
 * activity reference it keeps is never read.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.content.DialogInterface;

    class AudioHideCancelListener implements DialogInterface.OnClickListener {
        final AudioHideActivity activity;

        AudioHideCancelListener(AudioHideActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }

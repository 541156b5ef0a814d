/*
 * Dialog button handler for the multi-audio selection screen that only cancels its dialog; the
 * activity reference it keeps is never read.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.content.DialogInterface;

    class MultiAudioCancelListener implements DialogInterface.OnClickListener {
        final MultiAudioSelectActivity activity;

        MultiAudioCancelListener(MultiAudioSelectActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }

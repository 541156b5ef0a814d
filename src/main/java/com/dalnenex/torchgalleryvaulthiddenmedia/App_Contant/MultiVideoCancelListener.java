/*
 * Dialog button handler for the multi-video selection screen that only cancels its dialog; the
 * activity reference it keeps is never read.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.content.DialogInterface;

    class MultiVideoCancelListener implements DialogInterface.OnClickListener {
        final MultiVideoSelectActivity activity;

        MultiVideoCancelListener(MultiVideoSelectActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }

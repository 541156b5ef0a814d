/*
 * Closes its dialog by cancelling it, which also triggers any cancel listener registered on that
 * dialog.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.content.DialogInterface;

class ImageCancelDialogListener implements DialogInterface.OnClickListener {
    final ImageActivity activity;

    ImageCancelDialogListener(ImageActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}

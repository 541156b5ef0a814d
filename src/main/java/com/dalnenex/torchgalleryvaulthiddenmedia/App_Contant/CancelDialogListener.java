/*
 * Dialog button listener for VideoHideActivity that cancels the dialog, so the dialog's cancel
 * listener, if it has one, runs along with the dismissal.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.content.DialogInterface;

class CancelDialogListener
implements DialogInterface.OnClickListener {
    final VideoHideActivity activity;

    CancelDialogListener(VideoHideActivity videoHideActivity) {
        this.activity = videoHideActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}

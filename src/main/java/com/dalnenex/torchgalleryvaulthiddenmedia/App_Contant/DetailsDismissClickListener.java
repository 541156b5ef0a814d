/*
 * The button that closes a details dialog. It keeps the FileOptionListener it was made for, but on
 * a click it only dismisses the dialog.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.content.DialogInterface;

class DetailsDismissClickListener implements DialogInterface.OnClickListener {
    final FileOptionListener owner;

    DetailsDismissClickListener(FileOptionListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the dialog. Nothing else happens for this button.
        dialog.dismiss();
    }
}

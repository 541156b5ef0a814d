/*
 * Closes the dialog when its button is pressed; owner is stored but not read here.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final FileLongClickListener owner;

    DismissClickListener(FileLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

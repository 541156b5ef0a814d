package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final FileOptionListener owner;

    CancelClickListener(FileOptionListener owner) {
        this.owner = owner;
    }

    /**
     * Does nothing. AlertDialog buttons already dismiss the dialog after the click.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

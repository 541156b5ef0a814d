package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.content.DialogInterface;

import java.io.File;

class CancelClickListener implements DialogInterface.OnClickListener {
    final FileOptionListener owner;

    CancelClickListener(FileOptionListener owner) {
        this.owner = owner;
    }

    /**
     * Moves selectedFile back to the listed folder. AlertDialog buttons already dismiss the
     * dialog after the click.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.owner.activity.selectedFile = new File(this.owner.owner.activity.selectedFile.getParent());
    }
}

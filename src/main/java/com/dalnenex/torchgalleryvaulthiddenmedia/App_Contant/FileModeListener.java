/*
 * Stores the index of the tapped dialog item in the owner activity's mode field, which
 * FileOptionListener then reads to pick its action.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.content.DialogInterface;

class FileModeListener
implements DialogInterface.OnClickListener {
    final FileLongClickListener owner;

    FileModeListener(FileLongClickListener fileLongClickListener) {
        this.owner = fileLongClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.owner.activity.mode = which;
    }
}

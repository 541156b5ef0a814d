/*
 * Negative button handler for the new folder dialog that does nothing; AlertDialog closes itself
 * when any of its buttons is tapped.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.content.DialogInterface;

    class NewFolderCancelListener implements DialogInterface.OnClickListener {
        final FileMoveNewFolderListener owner;

        NewFolderCancelListener(FileMoveNewFolderListener owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    }

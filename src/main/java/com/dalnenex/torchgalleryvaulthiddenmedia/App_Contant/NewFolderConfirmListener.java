/*
 * OK handler of the new folder dialog: it reads the typed name, creates that folder inside the
 * file move screen's current directory, and reloads the list.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.content.DialogInterface;
import android.widget.EditText;

import java.io.File;

    class NewFolderConfirmListener implements DialogInterface.OnClickListener {
        final FileMoveNewFolderListener owner;
        final EditText input;

        NewFolderConfirmListener(FileMoveNewFolderListener owner, EditText input) {
            this.owner = owner;
            this.input = input;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            String folderName = this.input.getText().toString();
            // An empty name does nothing; e.g. "Music" typed in /sdcard/Vault makes
            // /sdcard/Vault/Music, and mkdirs also builds missing parents for a name such as
            // "a/b".
            if (folderName != null && folderName.length() > 0) {
                (new File(this.owner.activity.currentDir.getPath() + "/" + folderName + "/")).mkdirs();
                // The list reloads whatever mkdirs returns, so it also reloads when the folder
                // already existed.
                this.owner.activity.refreshFileList();
            }

        }
    }

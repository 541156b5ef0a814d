/*
 * Deletes the item chosen from a file options dialog, reaching the activity through owner.owner.
 * Directories go through BannerAdHelper.deleteDirectory, and other files through File.delete. In
 * both cases the activity's selectedFile then becomes its parent folder and refreshFileList runs,
 * so the list returns to the containing folder even when the delete failed.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.content.DialogInterface;

import java.io.File;

class FileDeleteClickListener implements DialogInterface.OnClickListener {
    final FileOptionListener owner;

    FileDeleteClickListener(FileOptionListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Checked before deleting, because once the path is gone isDirectory would return false.
        if (this.owner.owner.activity.selectedFile.isDirectory()) {
            if (BannerAdHelper.deleteDirectory(this.owner.owner.activity.selectedFile)) {
                // Whatever the outcome, selectedFile moves to the parent, so refreshFileList shows the
                // containing folder.
                this.owner.owner.activity.selectedFile = new File(this.owner.owner.activity.selectedFile.getParent());
            } else {
                this.owner.owner.activity.selectedFile = new File(this.owner.owner.activity.selectedFile.getParent());
            }
            this.owner.owner.activity.refreshFileList();
            return;
        }
        // As with directories, the parent becomes selectedFile whether or not delete succeeded.
        if (this.owner.owner.activity.selectedFile.delete()) {
            this.owner.owner.activity.selectedFile = new File(this.owner.owner.activity.selectedFile.getParent());
        } else {
            this.owner.owner.activity.selectedFile = new File(this.owner.owner.activity.selectedFile.getParent());
        }
        this.owner.owner.activity.refreshFileList();
    }
}

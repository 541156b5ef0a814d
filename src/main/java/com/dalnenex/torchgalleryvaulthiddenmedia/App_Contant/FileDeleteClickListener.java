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
        // Directories go through deleteDirectory, and plain files through delete.
        if (this.owner.owner.activity.currentFile.isDirectory()) {
            if (this.owner.owner.activity.deleteDirectory(this.owner.owner.activity.currentFile)) {
                // Whatever the outcome, currentFile moves to the parent, so refreshFiles shows the
                // containing folder.
                this.owner.owner.activity.currentFile = new File(this.owner.owner.activity.currentFile.getParent());
            } else {
                this.owner.owner.activity.currentFile = new File(this.owner.owner.activity.currentFile.getParent());
            }
            this.owner.owner.activity.refreshFiles();
            return;
        }
        // As with directories, the parent becomes currentFile whether or not delete succeeded.
        if (this.owner.owner.activity.currentFile.delete()) {
            this.owner.owner.activity.currentFile = new File(this.owner.owner.activity.currentFile.getParent());
        } else {
            this.owner.owner.activity.currentFile = new File(this.owner.owner.activity.currentFile.getParent());
        }
        this.owner.owner.activity.refreshFiles();
    }
}

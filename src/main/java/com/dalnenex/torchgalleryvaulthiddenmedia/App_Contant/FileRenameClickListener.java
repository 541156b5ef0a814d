/*
 * Renames the activity's selectedFile to the name typed in the dialog and keeps the original
 * extension. Afterwards selectedFile points at the parent folder and the list is refreshed.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.content.DialogInterface;
import android.widget.EditText;

import com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant.lockerdemo.FileNameUtils;

import java.io.File;

class FileRenameClickListener implements DialogInterface.OnClickListener {
    final FileOptionListener owner;
    final EditText nameInput;

    FileRenameClickListener(FileOptionListener owner, EditText nameInput) {
        this.owner = owner;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String filename = this.nameInput.getText().toString();
        // Empty input does nothing: no rename, no refresh, and selectedFile is left as it was.
        if (filename != null && filename.length() > 0) {
            String ext = FileNameUtils.getExtension(this.owner.owner.activity.selectedFile);
            // Every ".ext" inside the typed name is stripped before the extension is added back.
            // For example, with ext "mp3", "song.mp3" becomes "song", which gives "song.mp3".
            if (filename.contains("." + ext)) {
                filename = filename.replace("." + ext, "");
            }
            // The new file stays in the same folder, at parent + "/" + name + "." + ext.
            this.owner.owner.activity.selectedFile.renameTo(new File(this.owner.owner.activity.selectedFile.getParent() + "/" + filename + "." + ext));
            // Whether or not renameTo succeeded, selectedFile moves to the parent folder so
            // refreshFileList lists the directory.
            this.owner.owner.activity.selectedFile = new File(this.owner.owner.activity.selectedFile.getParent());
            this.owner.owner.activity.refreshFileList();
        }
    }
}

/*
 * Handles the OK button of the create-folder dialog: it turns the typed name into a subfolder of
 * videoHideDir, creates it on disk, and adds it to the activity's grid. The path is videoHideDir +
 * "/." + name + "/", so "Trips" becomes ".Trips" inside that directory, and the dot prefix hides
 * it on the file system. An empty name and a failed mkdir show the same toast and leave the lists
 * as they were.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

class VideoFolderCreateClickListener implements DialogInterface.OnClickListener {
    final VideoFolderActivity activity;
    final EditText nameInput;

    VideoFolderCreateClickListener(VideoFolderActivity activity, EditText nameInput) {
        this.activity = activity;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = this.nameInput.getText().toString();
        // Matches only the empty string, so a name made of spaces gets through to mkdir.
        if (name.matches("")) {
            Toast.makeText(activity, "Invalid name......", Toast.LENGTH_SHORT).show();
            return;
        }
        // mkdir below creates only this last level, so videoHideDir must already exist.
        this.activity.currentFolder = new File(new StringBuilder(String.valueOf(this.activity.videoHideDir)).append("/.").append(name).append("/").toString());
        // An existing name, or a folder that cannot be made, is refused and not listed.
        if (!this.activity.currentFolder.mkdir()) {
            Toast.makeText(activity, "Invalid name......", Toast.LENGTH_SHORT).show();
            return;
        }
        // Added to both parallel lists only once the folder exists.
        this.activity.folderNames.add(this.activity.currentFolder.getName());
        this.activity.folderPaths.add(this.activity.currentFolder.getPath());
        // A new adapter is built over the longer list instead of refreshing the old one.
        this.activity.folderAdapter = new FileNameAdapter(this.activity, this.activity.folderNames);
        this.activity.folderGrid.setAdapter(this.activity.folderAdapter);
        this.activity.updateEmptyState();
    }
}

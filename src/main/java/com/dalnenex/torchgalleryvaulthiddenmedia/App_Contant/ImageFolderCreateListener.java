/*
 * Handles the OK button of the create-folder dialog on the image folder screen. A non-empty name
 * becomes a dot-prefixed subfolder of hideFolder. Only if mkdir succeeds are its name and path
 * appended to the two parallel lists, the grid given a new adapter over them, and the empty view
 * refreshed.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

class ImageFolderCreateListener implements DialogInterface.OnClickListener {
    final ImageFolderActivity activity;
    final EditText text;

    ImageFolderCreateListener(ImageFolderActivity activity, EditText editText) {
        this.activity = activity;
        text = editText;
    }

    public void onClick(DialogInterface dialog, int id) {
        String folderName = text.getText().toString();
        if (folderName.matches("")) {
            Toast.makeText(activity, "Invalid name......", Toast.LENGTH_SHORT).show();
        } else {
            // With hideFolder "/a" and name "pics" the path is "/a/.pics/"; getName() then yields
            // ".pics".
            activity.selectedFolder = new File(activity.hideFolder + "/." + folderName + "/");
            // An existing name, or a folder that cannot be made, is refused and not listed.
            if (!activity.selectedFolder.mkdir()) {
                Toast.makeText(activity, "Invalid name......", Toast.LENGTH_SHORT).show();
                return;
            }
            activity.folderNames.add(activity.selectedFolder.getName());
            activity.folderPaths.add(activity.selectedFolder.getPath());
            activity.folderAdapter = new FileNameAdapter(activity, activity.folderNames);
            activity.folderGrid.setAdapter(activity.folderAdapter);
            activity.refreshEmptyView();
        }
    }
}

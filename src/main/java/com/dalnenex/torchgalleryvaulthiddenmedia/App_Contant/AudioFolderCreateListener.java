/*
 * Handles the OK button of the create-folder dialog on the audio folder screen. It reads the typed
 * name and makes a dot-prefixed subfolder under the activity's hiddenDir. Only on success are the
 * new folder's name and path appended to folderNames and folderPaths. Other listeners index those
 * two lists by grid position, so both must grow together.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

class AudioFolderCreateListener implements DialogInterface.OnClickListener {
    final AudioFolderActivity activity;
    final EditText text;

    AudioFolderCreateListener(AudioFolderActivity activity, EditText editText) {
        this.activity = activity;
        text = editText;
    }

    public void onClick(DialogInterface dialog, int id) {
        String folderName = text.getText().toString();
        // matches("") is true only for an empty string; a name made of spaces still passes.
        if (folderName.matches("")) {
            Toast.makeText(activity, "Invalid name......", Toast.LENGTH_SHORT).show();
        } else {
            activity.currentFolder = new File(activity.hiddenDir + "/." + folderName + "/");
            // An existing name, or a folder that cannot be made, is refused and not listed.
            if (!activity.currentFolder.mkdir()) {
                Toast.makeText(activity, "Invalid name......", Toast.LENGTH_SHORT).show();
                return;
            }
            activity.folderNames.add(activity.currentFolder.getName());
            activity.folderPaths.add(activity.currentFolder.getPath());
            activity.folderAdapter = new FileNameAdapter(activity, activity.folderNames);
            activity.folderGrid.setAdapter(activity.folderAdapter);
            activity.hideEmptyHint();
        }
    }
}

/*
 * Opens a tapped audio folder: the path at that grid position is stored in the static
 * AudioFolderActivity.selectedFolder before AudioHideActivity starts, so the next screen can find
 * it there.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

class AudioFolderItemClickListener implements AdapterView.OnItemClickListener {
    final AudioFolderActivity activity;

    AudioFolderItemClickListener(AudioFolderActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
        AudioFolderActivity.selectedFolder = new File(activity.folderPaths.get(position));
        activity.startActivity(new Intent(activity, AudioHideActivity.class));
    }
}

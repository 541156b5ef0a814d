/*
 * Runs when the user confirms deleting an audio folder: the grid position picks a path and
 * BannerAdHelper.deleteDirectory removes it. Only if that returns true is the entry dropped from
 * both lists and the grid redrawn.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.content.DialogInterface;

import java.io.File;

class AudioFolderDeleteListener implements DialogInterface.OnClickListener {
    final AudioFolderActivity activity;
    final int position;

    AudioFolderDeleteListener(AudioFolderActivity activity, int index) {
        this.activity = activity;
        position = index;
    }

    public void onClick(DialogInterface dialog, int id) {
        AudioFolderActivity.selectedFolder = new File(activity.folderPaths.get(position));
        if (BannerAdHelper.deleteDirectory(AudioFolderActivity.selectedFolder)) {
            activity.folderNames.remove(position);
            activity.folderPaths.remove(position);
            activity.folderAdapter.notifyDataSetChanged();
            activity.hideEmptyHint();
        }
    }
}

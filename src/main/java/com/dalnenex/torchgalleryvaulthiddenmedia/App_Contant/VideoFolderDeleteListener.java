/*
 * Deletes the folder at a list position when the dialog button is pressed, and removes it from the
 * screen only if deleteDirectory reports success.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.content.DialogInterface;

import java.io.File;

import com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant.BannerAdHelper;

class VideoFolderDeleteListener implements DialogInterface.OnClickListener {
    final int position;
    final VideoFolderActivity owner;

    VideoFolderDeleteListener(VideoFolderActivity videoFolderActivity, int position) {
        this.owner = videoFolderActivity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // sharedFolder is static and is set even when the delete below fails.
        VideoFolderActivity.sharedFolder = new File(this.owner.folderPaths.get(this.position));
        if (BannerAdHelper.deleteDirectory(VideoFolderActivity.sharedFolder)) {
            // Both lists lose the same index, so names and paths stay aligned.
            this.owner.folderNames.remove(this.position);
            this.owner.folderPaths.remove(this.position);
            this.owner.folderAdapter.notifyDataSetChanged();
            this.owner.updateEmptyState();
        }
    }
}

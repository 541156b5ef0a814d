/*
 * Sends a click to ImageFolderActivity.showCreateFolderDialog, which prompts for the name of a new
 * folder.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.view.View;

class ImageFolderRefreshClickListener implements View.OnClickListener {
    final ImageFolderActivity activity;

    ImageFolderRefreshClickListener(ImageFolderActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.showCreateFolderDialog();
    }
}

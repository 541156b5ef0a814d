/*
 * Sends a click to VideoFolderActivity.showCreateFolderDialog; it keeps no state besides the
 * activity reference.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.view.View;

class VideoFolderAddClickListener implements View.OnClickListener {
    final VideoFolderActivity activity;

    VideoFolderAddClickListener(VideoFolderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showCreateFolderDialog();
    }
}

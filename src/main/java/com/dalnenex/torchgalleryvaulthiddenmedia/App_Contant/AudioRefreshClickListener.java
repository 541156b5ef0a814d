/*
 * Forwards a click to AudioFolderActivity.showCreateFolderDialog, which asks the user for a new
 * folder name.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.view.View;

class AudioRefreshClickListener implements View.OnClickListener {
    final AudioFolderActivity activity;

    AudioRefreshClickListener(AudioFolderActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.showCreateFolderDialog();
    }
}

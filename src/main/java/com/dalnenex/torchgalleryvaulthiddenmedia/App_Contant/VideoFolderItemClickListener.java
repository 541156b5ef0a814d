/*
 * On a tap, stores the chosen folder in the static VideoFolderActivity.sharedFolder and starts
 * VideoHideActivity. The intent carries no extras, so the folder reaches that screen only through
 * the static field.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

class VideoFolderItemClickListener implements AdapterView.OnItemClickListener {
    final VideoFolderActivity activity;

    VideoFolderItemClickListener(VideoFolderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        VideoFolderActivity.sharedFolder = new File(this.activity.folderPaths.get(position));
        this.activity.startActivity(new Intent(this.activity, VideoHideActivity.class));
    }
}

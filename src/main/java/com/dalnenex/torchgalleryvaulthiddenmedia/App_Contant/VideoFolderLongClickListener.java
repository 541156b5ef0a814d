/*
 * A long press opens the activity's delete dialog for that position. Returning true marks the long
 * press as handled, so no ordinary click follows it.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.view.View;
import android.widget.AdapterView;

class VideoFolderLongClickListener implements AdapterView.OnItemLongClickListener {
    final VideoFolderActivity activity;

    VideoFolderLongClickListener(VideoFolderActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long id) {

        this.activity.showDeleteFolderDialog(position);
        return true;
    }

}

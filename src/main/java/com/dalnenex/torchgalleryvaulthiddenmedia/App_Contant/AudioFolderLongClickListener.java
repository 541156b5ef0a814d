/*
 * Turns a long press on an audio folder into the activity's delete-confirmation dialog for that
 * position.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.view.View;
import android.widget.AdapterView;

class AudioFolderLongClickListener implements AdapterView.OnItemLongClickListener {
    final AudioFolderActivity activity;

    AudioFolderLongClickListener(AudioFolderActivity activity) {
        this.activity = activity;
    }

    public boolean onItemLongClick(AdapterView<?> adapterview, View view, int position, long id) {
        activity.showDeleteFolderDialog(position);
        // Returning true consumes the press, so no ordinary click follows.
        return true;
    }
}

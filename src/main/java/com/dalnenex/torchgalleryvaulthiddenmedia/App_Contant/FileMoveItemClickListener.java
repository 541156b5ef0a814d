/*
 * Handles a tap on a row of the file move list: a tap on a folder row enters that folder and
 * reloads the list, and a tap on any other row only updates the saved scroll state.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;

    class FileMoveItemClickListener implements AdapterView.OnItemClickListener {
        final FileMoveActivity activity;

        FileMoveItemClickListener(FileMoveActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Saves the first visible row and its pixel offset on the activity so the reload can
            // keep the scroll position; with no child view the offset is 0.
            activity.savedPosition = activity.fileList.getFirstVisiblePosition();
            View child = activity.fileList.getChildAt(0);
            activity.savedOffset = child != null ? child.getTop() : 0;
            File previousDir = activity.currentDir;

            try {
                // Folder rows come first, so only positions below folderFiles.size() name a
                // directory; e.g. with 3 folders, position 2 opens the third folder and position 3
                // is ignored.
                if (position < activity.folderFiles.size()) {
                    activity.currentDir = activity.folderFiles.get(position);
                    activity.refreshFileList();
                }
            } catch (Throwable e) {
                // stay in the directory shown before the tap and reload it
                activity.currentDir = previousDir;
                activity.refreshFileList();
            }

        }
    }

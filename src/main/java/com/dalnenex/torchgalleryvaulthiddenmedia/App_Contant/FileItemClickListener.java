/*
 * Handles taps on FileSelectionActivity's file list. Each tap saves the list's scroll position,
 * and a tap on a folder row makes that folder the selection and rebuilds the list.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;

class FileItemClickListener implements AdapterView.OnItemClickListener {
    final FileSelectionActivity activity;

    FileItemClickListener(FileSelectionActivity fileSelectionActivity) {
        this.activity = fileSelectionActivity;
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int position, long j) {
        // The top visible row's index and pixel offset are saved before any refresh. An empty list
        // has no first child, so the offset falls back to 0.
        activity.savedPosition = activity.fileListView.getFirstVisiblePosition();

        View firstChild = this.activity.fileListView.getChildAt(0);
        this.activity.savedTop = firstChild == null ? 0 : firstChild.getTop();

        try {

            // Folder rows come first and only they navigate; taps on the file rows after them do
            // nothing.
            if (position < activity.folders.size()) {

                this.activity.selectedFile = (File) this.activity.folders.get(position);

                this.activity.refreshFileList();
            }
        } catch (Throwable throwable) {
            this.activity.refreshFileList();

        }

    }
}

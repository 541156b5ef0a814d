/*
 * Confirm handler for deleting one hidden image folder: it deletes the directory at the chosen
 * position and, only if that reports success, drops the entry and refreshes the list and the empty
 * view.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.content.DialogInterface;

import java.io.File;

    class ImageDeleteConfirmListener implements DialogInterface.OnClickListener {
        final ImageFolderActivity activity;
        final int position;

        ImageDeleteConfirmListener(ImageFolderActivity activity, int position) {
            this.activity = activity;
            this.position = position;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The directory is also stored in the shared static hideDirectory before the delete is
            // tried.
            ImageFolderActivity.hideDirectory = new File(activity.folderPaths.get(this.position));
            if (BannerAdHelper.deleteDirectory(ImageFolderActivity.hideDirectory)) {
                // folderNames and folderPaths must stay parallel, because the same index is
                // removed from both.
                activity.folderNames.remove(this.position);
                activity.folderPaths.remove(this.position);
                activity.folderAdapter.notifyDataSetChanged();
                activity.refreshEmptyView();
            }

        }
    }

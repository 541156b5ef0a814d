/*
 * Switches the file move browser between the external path and the secondary path, reloads the
 * list, and updates the flag and button label so they offer the other location.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.view.View;

import com.dalnenex.torchgalleryvaulthiddenmedia.R;

import java.io.File;

    class FileMoveToggleListener implements View.OnClickListener {
        final FileMoveActivity activity;

        FileMoveToggleListener(FileMoveActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            try {
                // isSecondaryShown says which root is on screen now, and the tap loads the other
                // one.
                if (activity.isSecondaryShown) {
                    activity.currentDir = new File(activity.externalPath);
                    activity.refreshFileList();
                    // The flag and the label change only after refreshFileList returns, so if it
                    // throws they keep their earlier values.
                    activity.isSecondaryShown = false;
                    activity.secondaryButton.setText(activity.getString(R.string.select_internal));
                } else {
                    activity.currentDir = new File(activity.secondaryPath);
                    activity.refreshFileList();
                    activity.isSecondaryShown = true;
                    activity.secondaryButton.setText(activity.getString(R.string.select_external));
                }
            } catch (Throwable e) {
            }
        }
    }

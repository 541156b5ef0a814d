/*
 * Checks or unchecks every file row in the file move list on alternate taps, leaving folder rows
 * untouched, and keeps the allSelected flag and the button label in step.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.view.View;

import com.dalnenex.torchgalleryvaulthiddenmedia.R;

    class FileMoveSelectAllListener implements View.OnClickListener {
        final FileMoveActivity activity;

        FileMoveSelectAllListener(FileMoveActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            int i;
            // allSelected true means this tap clears, false means it selects.
            if (this.activity.allSelected) {
                if (!this.activity.allSelected) {
                    return;
                }

                // only the file rows after the folder entries are toggled
                for (i = this.activity.folderFiles.size(); i < this.activity.fileList.getCount(); ++i) {
                    this.activity.fileList.setItemChecked(i, false);
                }

                this.activity.selectAllButton.setText(activity.getString(R.string.select_all));
                this.activity.allSelected = false;
            } else {
                // With 3 folders and 8 rows in all, rows 3 to 7 are checked; if there are no file
                // rows the loop does nothing, but the flag and the label still flip.
                for (i = this.activity.folderFiles.size(); i < this.activity.fileList.getCount(); ++i) {
                    this.activity.fileList.setItemChecked(i, true);
                }

                // The label now offers the opposite action, to match the flag set on the next
                // line.
                this.activity.selectAllButton.setText(activity.getString(R.string.unselect_all));
                this.activity.allSelected = true;
            }

        }
    }

/*
 * Each click flips the activity's allSelected flag, sets the covered rows to match, and switches
 * selectAllButton's text to the opposite action.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.view.View;

import com.dalnenex.torchgalleryvaulthiddenmedia.R;

/**
 * Toggles checking of every row from folders.size() on; the first folders.size() rows are
 * never touched.
 */
class SelectAllToggleListener implements View.OnClickListener {


	final FileSelectionActivity activity;

	SelectAllToggleListener(FileSelectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.allSelected) {
			if(activity.allSelected) {
				// Example: with 3 folders and 10 rows, rows 3 to 9 are unchecked and rows 0 to 2
				// keep their state.
				for(int i = activity.folders.size(); i < activity.fileListView.getCount(); i++) {
					activity.fileListView.setItemChecked(i, false);
				}
				activity.selectAllButton.setText(activity.getString(R.string.filemanager_select_all));
				activity.allSelected = false;
			}
		}
		else {
			for(int i = activity.folders.size(); i < activity.fileListView.getCount(); i++) {
				activity.fileListView.setItemChecked(i, true);
			}
			activity.selectAllButton.setText(activity.getString(R.string.filemanager_deselect_all));
			activity.allSelected = true;
		}
	}
}

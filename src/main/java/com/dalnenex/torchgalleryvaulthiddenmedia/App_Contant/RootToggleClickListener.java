/*
 * Switches the file list between rootPath and storagePath on each click, using isStorageShown to
 * pick the target and then updating that flag and the button label to match.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.view.View;

import com.dalnenex.torchgalleryvaulthiddenmedia.R;

import java.io.File;

class RootToggleClickListener implements View.OnClickListener {


	final FileSelectionActivity activity;

	RootToggleClickListener(FileSelectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// selectedFile is set before the refresh, so if anything throws, the new directory stays
		// selected while the flag and label keep their old values; every Throwable is swallowed.
		try {
			if(activity.isStorageShown) {
				activity.selectedFile = new File(activity.rootPath);
				activity.refreshFileList();
				activity.isStorageShown = false;
				activity.storageToggleButton.setText(activity.getString(R.string.filemanager_rootfs));
			}
			else {
				activity.selectedFile = new File(activity.storagePath);
				activity.refreshFileList();
				activity.isStorageShown = true;
				activity.storageToggleButton.setText(activity.getString(R.string.filemanager_hdfs));
			}
		} catch(Throwable e) {

		}
	}
}

/*
 * Opens a dialog with a text field when its view is clicked; OK passes that field to
 * CreateFolderOkListener, which makes the folder under the activity's selectedFile, and Cancel
 * does nothing.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.dalnenex.torchgalleryvaulthiddenmedia.R;

class CreateFolderClickListener implements View.OnClickListener {


	final FileSelectionActivity activity;

	CreateFolderClickListener(FileSelectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder alert = new AlertDialog.Builder(v.getContext());

		alert.setTitle(activity.getString(R.string.filemanager_dialog_create_new_folder));
		alert.setMessage(activity.getString(R.string.filemanager_dialog_create_new_folder_message));
		// The field is built here and shared with the OK listener, which reads its text only when
		// OK is pressed.
		final EditText input = new EditText(v.getContext());
		alert.setView(input);
		alert.setPositiveButton(activity.getString(R.string.filemanager_dialog_create_new_folder_ok),
				new CreateFolderOkListener(this, input));

		alert.setNegativeButton(activity.getString(R.string.filemanager_dialog_create_new_folder_cancel),
				new CreateFolderCancelListener(this));

		alert.show();
	}
}

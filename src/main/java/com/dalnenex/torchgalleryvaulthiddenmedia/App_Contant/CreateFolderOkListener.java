/*
 * Handles OK in the new-folder dialog: reads the typed name, creates that folder under the
 * activity's selectedFile and refreshes the list.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.content.DialogInterface;
import android.widget.EditText;

import java.io.File;

class CreateFolderOkListener implements DialogInterface.OnClickListener {
	final EditText nameInput;
	final CreateFolderClickListener owner;

	CreateFolderOkListener(CreateFolderClickListener owner, EditText dialog_create_folder_input) {
		this.owner = owner;
		this.nameInput = dialog_create_folder_input;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String pathName = nameInput.getText().toString();
		// Empty text does nothing; typing music with selectedFile at <dir> makes <dir>/music, and
		// the refresh runs whether or not mkdirs succeeds.
		if(pathName != null && pathName.length() > 0) {
			File newFolder = new File(owner.activity.selectedFile.getPath() + "/" + pathName + "/");
			newFolder.mkdirs();
			owner.activity.refreshFileList();
		}
	}
}

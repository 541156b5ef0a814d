/*
 * Negative-button handler for the new-folder dialog; its click does nothing, so the dialog simply
 * closes without creating a folder.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.content.DialogInterface;

class CreateFolderCancelListener implements DialogInterface.OnClickListener {

	final CreateFolderClickListener owner;

	CreateFolderCancelListener(CreateFolderClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Cancel
	}
}

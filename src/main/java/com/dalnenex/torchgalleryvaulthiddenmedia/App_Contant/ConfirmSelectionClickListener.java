/*
 * Forwards each click on its view to confirmSelection on the activity passed at construction,
 * adding no logic.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.view.View;

class ConfirmSelectionClickListener implements View.OnClickListener {


	final FileSelectionActivity activity;

	ConfirmSelectionClickListener(FileSelectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.confirmSelection();
	}
}

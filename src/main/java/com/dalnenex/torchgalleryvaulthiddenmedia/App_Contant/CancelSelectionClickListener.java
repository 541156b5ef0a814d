/*
 * Forwards each click on its view to cancelSelection on the activity passed at construction,
 * adding no logic.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.view.View;

class CancelSelectionClickListener implements View.OnClickListener {


	final FileSelectionActivity activity;

	CancelSelectionClickListener(FileSelectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.cancelSelection();
	}
}

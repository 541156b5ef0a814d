/*
 * Forwards a click on the attached view to goBack on the FileSelectionActivity given at
 * construction.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.view.View;

class FileBackClickListener implements View.OnClickListener {
    final FileSelectionActivity activity;

    FileBackClickListener(FileSelectionActivity fileSelectionActivity) {
        this.activity = fileSelectionActivity;
    }


    @Override
    public void onClick(View v) {
        this.activity.goBack();
    }
}

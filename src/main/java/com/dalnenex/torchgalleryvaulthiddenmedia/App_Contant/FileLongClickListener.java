/*
 * Opens a single-choice options dialog on a long press of a list row, and passes the pressed
 * position to the OK handler.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class FileLongClickListener implements AdapterView.OnItemLongClickListener {
    final FileSelectionActivity activity;

    FileLongClickListener(FileSelectionActivity fileSelectionActivity) {
        this.activity = fileSelectionActivity;
    }


    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long j) {
        // mode is reset to 0 to match the first choice, which the dialog shows preselected.
        this.activity.mode = 0;
        new AlertDialog.Builder(this.activity).setSingleChoiceItems(new String[]{"share", "Move", "Rename", "Delete", "Details"}, 0, new FileModeListener(this)).setPositiveButton("ok", new FileOptionListener(this, i)).setNegativeButton("Cancel", new DismissClickListener(this)).show();
        return true;
    }
}

/*
 * Opens a dialog that asks for a new folder name on the file move screen; the OK handler gets the
 * text field and creates the folder, and the cancel handler does nothing.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.dalnenex.torchgalleryvaulthiddenmedia.R;

    class FileMoveNewFolderListener implements View.OnClickListener {
        final FileMoveActivity activity;

        FileMoveNewFolderListener(FileMoveActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setTitle(activity.getString(R.string.folder_name_title));
            builder.setMessage(activity.getString(R.string.enter_title));
            // The EditText is built here and handed to the OK listener, which reads its text only
            // when OK is tapped, not when the dialog opens.
            EditText input = new EditText(view.getContext());
            builder.setView(input);
            builder.setPositiveButton(activity.getString(R.string.ok), new NewFolderConfirmListener(this, input));
            builder.setNegativeButton(activity.getString(R.string.cancel), new NewFolderCancelListener(this));
            builder.show();
        }
    }

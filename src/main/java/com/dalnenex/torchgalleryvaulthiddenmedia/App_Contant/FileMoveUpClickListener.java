/*
 * Click handler that passes the tap straight to the activity's moveFilesToCurrentDir, which moves
 * files into the directory now shown.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.view.View;

    class FileMoveUpClickListener implements View.OnClickListener {
        final FileMoveActivity activity;

        FileMoveUpClickListener(FileMoveActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            this.activity.moveFilesToCurrentDir();
        }
    }

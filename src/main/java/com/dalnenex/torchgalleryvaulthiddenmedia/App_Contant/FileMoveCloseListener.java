/*
 * Click handler that closes the file move screen by finishing its activity, with no other change
 * to its state.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.view.View;

    class FileMoveCloseListener implements View.OnClickListener {
        final FileMoveActivity activity;

        FileMoveCloseListener(FileMoveActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            this.activity.finish();
        }
    }

/*
 * Click handler that opens the image folder screen; the menu is not finished, so pressing back
 * from that screen returns to it.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.content.Intent;
import android.view.View;

    class MenuOpenImageFolderListener implements View.OnClickListener {
        final MenuActivity activity;

        MenuOpenImageFolderListener(MenuActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            this.activity.startActivity((new Intent(this.activity, ImageFolderActivity.class)));
        }
    }

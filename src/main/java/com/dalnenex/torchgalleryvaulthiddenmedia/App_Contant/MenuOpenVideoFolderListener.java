/*
 * Click handler that opens the video folder screen and keeps the menu open underneath, so back
 * from that screen returns to the menu.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.content.Intent;
import android.view.View;

    class MenuOpenVideoFolderListener implements View.OnClickListener {
        final MenuActivity activity;

        MenuOpenVideoFolderListener(MenuActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            this.activity.startActivity((new Intent(this.activity, VideoFolderActivity.class)));
        }
    }

/*
 * Click handler that opens the audio folder screen and finishes the menu, while the image and
 * video handlers leave the menu on the back stack.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.content.Intent;
import android.view.View;

    class MenuOpenAudioFolderListener implements View.OnClickListener {
        final MenuActivity activity;

        MenuOpenAudioFolderListener(MenuActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            this.activity.startActivity((new Intent(this.activity, AudioFolderActivity.class)));
            this.activity.finish();
        }
    }

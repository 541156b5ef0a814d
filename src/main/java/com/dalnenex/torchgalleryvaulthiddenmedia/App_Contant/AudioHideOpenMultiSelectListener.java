/*
 * Click handler that opens the multi-audio selection screen and then finishes the audio hide
 * activity, so that activity is removed from the back stack behind the new screen.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.content.Intent;
import android.view.View;

    class AudioHideOpenMultiSelectListener implements View.OnClickListener {
        final AudioHideActivity activity;

        AudioHideOpenMultiSelectListener(AudioHideActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            this.activity.startActivity((new Intent(this.activity, MultiAudioSelectActivity.class)));
            this.activity.finish();
        }
    }

package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.view.View;

class AudioHideToggleListener implements View.OnClickListener {
    final AudioHideActivity activity;

    AudioHideToggleListener(AudioHideActivity activity) {
        this.activity = activity;
    }

    /**
     * Each click flips buttonBar between VISIBLE and GONE; any other state, such as
     * INVISIBLE, becomes VISIBLE.
     */
    public void onClick(View view) {
        if (activity.buttonBar.getVisibility() == View.VISIBLE) {
            activity.buttonBar.setVisibility(View.GONE);
        } else {
            activity.buttonBar.setVisibility(View.VISIBLE);
        }
    }
}

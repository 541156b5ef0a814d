package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;

class AudioHideToggleListener implements View.OnClickListener {
    final AudioHideActivity activity;

    AudioHideToggleListener(AudioHideActivity activity) {
        this.activity = activity;
    }

    /**
     * Each click flips buttonBar between VISIBLE (0) and GONE (8); any other state, such as
     * INVISIBLE, becomes VISIBLE.
     */
    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        if (activity.buttonBar.getVisibility() == 0) {
            LinearLayout bar = activity.buttonBar;
            bar.setVisibility(8);
        } else {
            LinearLayout bar = activity.buttonBar;
            bar.setVisibility(0);
        }
    }
}

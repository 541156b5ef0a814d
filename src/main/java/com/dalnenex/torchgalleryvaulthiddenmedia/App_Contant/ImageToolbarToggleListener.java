package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Each click flips listLayout between VISIBLE (0) and GONE (8); any other state, such as
 * INVISIBLE, becomes VISIBLE.
 */
class ImageToolbarToggleListener implements View.OnClickListener {
    final ImageActivity activity;

    ImageToolbarToggleListener(ImageActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        if (activity.listLayout.getVisibility() == 0) {
            LinearLayout toolbar = activity.listLayout;
            toolbar.setVisibility(8);
        } else {
            LinearLayout toolbar = activity.listLayout;
            toolbar.setVisibility(0);
        }
    }
}

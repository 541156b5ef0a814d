/*
 * Each click flips ImageActivity's listLayout between VISIBLE and GONE; an INVISIBLE layout counts
 * as not visible and becomes VISIBLE. GONE also releases the layout's space.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.view.View;

class ImageToolbarToggleListener implements View.OnClickListener {
    final ImageActivity activity;

    ImageToolbarToggleListener(ImageActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (activity.listLayout.getVisibility() == View.VISIBLE) {
            activity.listLayout.setVisibility(View.GONE);
        } else {
            activity.listLayout.setVisibility(View.VISIBLE);
        }
    }
}

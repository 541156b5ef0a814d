/*
 * Shows or hides the VideoHideActivity toolbar on each click.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.view.View;

class ToggleVisibilityListener
implements View.OnClickListener {
    final VideoHideActivity activity;

    ToggleVisibilityListener(VideoHideActivity videoHideActivity) {
        this.activity = videoHideActivity;
    }

    @Override
    public void onClick(View view) {
        // Each click flips the toolbar between shown and removed from layout.
        if (this.activity.toolbarLayout.getVisibility() == View.VISIBLE) {
            // GONE, unlike INVISIBLE, also gives up the toolbar's space in the layout, so other
            // views can take it.
            this.activity.toolbarLayout.setVisibility(View.GONE);
        } else {
            this.activity.toolbarLayout.setVisibility(View.VISIBLE);
        }
    }
}

package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.annotation.SuppressLint;
import android.view.View;

class ToggleVisibilityListener
implements View.OnClickListener {
    final VideoHideActivity activity;

    ToggleVisibilityListener(VideoHideActivity videoHideActivity) {
        this.activity = videoHideActivity;
    }

    @Override
    @SuppressLint(value={"WrongConstant"})
    public void onClick(View view) {
        // 0 is View.VISIBLE and 8 is View.GONE. Each click flips the toolbar between shown and
        // removed from layout.
        if (this.activity.toolbarLayout.getVisibility() == 0) {
            this.activity.toolbarLayout.setVisibility(8);
        } else {
            this.activity.toolbarLayout.setVisibility(0);
        }
    }
}

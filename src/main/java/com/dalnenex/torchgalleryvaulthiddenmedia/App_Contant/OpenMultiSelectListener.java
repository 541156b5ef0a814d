/*
 * Opens MultiVideoSelectActivity on click and finishes VideoHideActivity, so pressing back from
 * the selection screen does not return to it.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.content.Intent;
import android.view.View;

class OpenMultiSelectListener
implements View.OnClickListener {
    final VideoHideActivity activity;

    OpenMultiSelectListener(VideoHideActivity videoHideActivity) {
        this.activity = videoHideActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, MultiVideoSelectActivity.class));
        this.activity.finish();
    }
}

/*
 * Starts MultiPhotoSelectActivity and finishes ImageActivity, so going back from the picker does
 * not return to this list.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.content.Intent;
import android.view.View;

class ImageToMultiSelectListener implements View.OnClickListener {
    final ImageActivity activity;

    ImageToMultiSelectListener(ImageActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.startActivity(new Intent(activity, MultiPhotoSelectActivity.class));
        activity.finish();
    }
}

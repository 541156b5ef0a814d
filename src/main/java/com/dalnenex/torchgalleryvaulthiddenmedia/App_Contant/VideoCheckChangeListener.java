/*
 * Records each checkbox change of the video grid in the adapter's checkedStates, keyed by the
 * Integer position the checkbox carries as its tag.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.widget.CompoundButton;

class VideoCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final VideoHideActivity.VideoGridAdapter adapter;

    VideoCheckChangeListener(VideoHideActivity.VideoGridAdapter videoGridAdapter) {
        this.adapter = videoGridAdapter;
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.adapter.checkedStates.put((Integer) compoundButton.getTag(), isChecked);
    }
}

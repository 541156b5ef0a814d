/*
 * Stores each checkbox change in the image adapter's checkedStates under the row position kept in
 * the button's tag.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.widget.CompoundButton;

class ImageCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final ImageActivity.ImageAdapter adapter;

    ImageCheckChangeListener(ImageActivity.ImageAdapter adapter) {
        this.adapter = adapter;
    }

    public void onCheckedChanged(CompoundButton btn, boolean flag) {
        // A missing or non-Integer tag makes this cast fail.
        adapter.checkedStates.put((Integer) btn.getTag(), flag);
    }
}

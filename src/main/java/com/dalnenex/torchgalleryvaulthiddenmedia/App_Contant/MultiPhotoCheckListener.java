/*
 * Records each checkbox toggle in the multi-photo adapter's checkedStates map under the Integer
 * position stored as the button's tag, replacing any earlier value for that position.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.widget.CompoundButton;

    class MultiPhotoCheckListener implements CompoundButton.OnCheckedChangeListener {
        final MultiPhotoSelectActivity.PhotoSelectAdapter owner;

        MultiPhotoCheckListener(MultiPhotoSelectActivity.PhotoSelectAdapter owner) {
            this.owner = owner;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            owner.checkedStates.put((Integer) buttonView.getTag(), isChecked);
        }
    }

/*
 * Records each checkbox toggle in the multi-audio adapter's checkedStates map under the Integer
 * position stored as the button's tag, replacing any earlier value for that position.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.widget.CompoundButton;

    class MultiAudioCheckListener implements CompoundButton.OnCheckedChangeListener {
        final MultiAudioSelectActivity.AudioSelectAdapter owner;

        MultiAudioCheckListener(MultiAudioSelectActivity.AudioSelectAdapter owner) {
            this.owner = owner;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            owner.checkedStates.put((Integer) buttonView.getTag(), isChecked);
        }
    }

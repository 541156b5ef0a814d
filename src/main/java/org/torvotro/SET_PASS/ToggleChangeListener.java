/*
 * Switch listener that calls toggleFlash on the activity each time the checked state changes, but
 * only when TourchActivity.hasFlash accepts the activity. isChecked is ignored, so the flash
 * follows the number of changes rather than the switch position.
 */
package org.torvotro.SET_PASS;

import android.widget.CompoundButton;

class ToggleChangeListener implements CompoundButton.OnCheckedChangeListener {

    final TourchActivity activity;

    ToggleChangeListener(TourchActivity activity) {

        this.activity = activity;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


        if (TourchActivity.hasFlash(activity)){

            activity.toggleFlash();
        }
    }
}

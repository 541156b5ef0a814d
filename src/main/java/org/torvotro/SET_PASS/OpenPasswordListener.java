/*
 * Long-click handler that opens PasswordActivity from the given activity; returning true marks the
 * long press as consumed, so no normal click follows it.
 */
package org.torvotro.SET_PASS;

import android.content.Intent;
import android.view.View;

class OpenPasswordListener implements View.OnLongClickListener {

    final TourchActivity activity;

    OpenPasswordListener(TourchActivity activity) {

        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {

        activity.startActivity(new Intent(activity, PasswordActivity.class));

        return true;
    }
}

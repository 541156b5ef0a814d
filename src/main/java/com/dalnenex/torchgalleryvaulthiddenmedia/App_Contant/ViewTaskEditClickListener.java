/*
 * Opens EditTaskActivity for the task shown in ViewTaskActivity, passing its taskId as the "_id"
 * extra.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.content.Intent;
import android.view.View;

class ViewTaskEditClickListener implements View.OnClickListener {
    final ViewTaskActivity activity;

    ViewTaskEditClickListener(ViewTaskActivity viewTaskActivity) {
        this.activity = viewTaskActivity;
    }


    @Override
    public void onClick(View v) {

        Intent intent = new Intent(this.activity, EditTaskActivity.class);
        intent.putExtra("_id", this.activity.taskId);
        this.activity.startActivity(intent);
        // The viewer is finished, so back from the editor does not return to it.
        this.activity.finish();
    }
}

/*
 * Click handler that leaves the task editor without saving and returns to the to-do list.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.content.Intent;
import android.view.View;

    class EditTaskBackListener implements View.OnClickListener {
        final EditTaskActivity activity;

        EditTaskBackListener(EditTaskActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // CLEAR_TOP brings an existing to-do screen to the front and drops any activities
            // stacked above it, rather than pushing a second copy.
            Intent intent = new Intent(this.activity, ToDoActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.activity.startActivity(intent);
            this.activity.finish();
        }
    }

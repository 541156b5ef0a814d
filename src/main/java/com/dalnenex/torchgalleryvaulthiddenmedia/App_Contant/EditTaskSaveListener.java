/*
 * Click handler that saves the edited task, then returns to the to-do list with CLEAR_TOP and
 * closes the editor.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.content.Intent;
import android.view.View;

    class EditTaskSaveListener implements View.OnClickListener {
        final EditTaskActivity activity;

        EditTaskSaveListener(EditTaskActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // saveTask runs while the editor is still open, before the to-do screen is started and
            // finish() closes this activity.
            this.activity.saveTask();
            Intent intent = new Intent(this.activity, ToDoActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.activity.startActivity(intent);
            this.activity.finish();
        }
    }

/*
 * Click handler that calls the to-do screen's openEditTaskScreen and does nothing else.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.view.View;

    class ToDoRefreshListener implements View.OnClickListener {
        final ToDoActivity activity;

        ToDoRefreshListener(ToDoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            this.activity.openEditTaskScreen();
        }
    }

/*
 * Click handler that opens the to-do list and finishes the menu, so the menu is removed from the
 * back stack behind it.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.content.Intent;
import android.view.View;

    class MenuOpenToDoListener implements View.OnClickListener {
        final MenuActivity activity;

        MenuOpenToDoListener(MenuActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            this.activity.startActivity((new Intent(this.activity, ToDoActivity.class)));
            this.activity.finish();
        }
    }

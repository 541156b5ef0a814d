/*
 * Opens the task viewer for a tapped to-do row, passing the row's id and expecting a result back.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

    class ToDoItemClickListener implements AdapterView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(this.activity, ViewTaskActivity.class);
        // The adapter's row id is sent as a long extra named "_id", and request code 1 is the code
        // the to-do screen gets back with the result.
        intent.putExtra("_id", id);
        this.activity.startActivityForResult(intent, 1);
    }

    final ToDoActivity activity;

    ToDoItemClickListener(ToDoActivity activity) {
        this.activity = activity;
    }
}

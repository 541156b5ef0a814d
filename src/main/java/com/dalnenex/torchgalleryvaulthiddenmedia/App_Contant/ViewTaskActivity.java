/*
 * Displays the description of one task from NotesDatabase. The id comes from the saved state under
 * "_id" or, failing that, from the launching intent's extras; with neither, taskId stays null and
 * nothing is loaded. The database opened in onCreate is closed in onDestroy.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnenex.torchgalleryvaulthiddenmedia.R;

public class ViewTaskActivity extends BaseActivity {
    TextView descriptionView;
    NotesDatabase taskDatabase;
    ImageView editButton;
    Long taskId;

    private void loadTask() {
        if (taskId != null) {
            Cursor taskCursor = taskDatabase.fetchTask(taskId);
            // startManagingCursor ties the cursor to this activity's lifecycle, so the activity
            // closes it on destroy.
            startManagingCursor(taskCursor);
            descriptionView.setText(taskCursor.getString(taskCursor.getColumnIndexOrThrow("description")));
        }
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        taskDatabase = new NotesDatabase(this);
        taskDatabase.open();
        setContentView(R.layout.activity_view_task);
        editButton = findViewById(R.id.btn3);
        editButton.setOnClickListener(new ViewTaskEditClickListener(this));
        BannerAdHelper.showBanner(getSupportActionBar(), findViewById(R.id.layoutBanner), null, this);
        descriptionView = findViewById(R.id.description);
        if (bundle != null) {
            taskId = (Long) bundle.getSerializable("_id");
        } else {
            taskId = null;
        }
        if (taskId == null) {
            Bundle bundleExtra = getIntent().getExtras();
            if (bundleExtra != null) {
                // getLong returns 0 when the key is absent, so extras without "_id" give id 0, not
                // null.
                taskId = bundleExtra.getLong("_id");
            }
        }
        loadTask();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        taskDatabase.close();
    }
}

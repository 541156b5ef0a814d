package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Shows the description of one task loaded from NotesDatabase.
 */
public class ViewTaskActivity extends BaseActivity {
    TextView descriptionView;
    NotesDatabase taskDatabase;
    ImageView backButton;
    Long taskId;

    /**
     * Does nothing when no task id was found.
     */
    private void loadTask() {
        if (taskId != null) {
            Cursor taskCursor = taskDatabase.fetchTask(taskId.longValue());
            startManagingCursor(taskCursor);
            descriptionView.setText(taskCursor.getString(taskCursor.getColumnIndexOrThrow("description")));
        }
    }

    protected void onCreate(Bundle bundle) {
        final RelativeLayout headerBanner;
        super.onCreate(bundle);
        taskDatabase = new NotesDatabase(this);
        taskDatabase.open();
        setContentView(2131558534);
        headerBanner = (RelativeLayout) findViewById(2131362145);
        TextView textPass = (TextView) headerBanner.findViewById(2131362144);
        backButton = (ImageView) findViewById(2131361834);
        backButton.setOnClickListener(new ViewTaskEditClickListener(this));
        BannerAdHelper.showBanner(getSupportActionBar(), findViewById(2131362068), null, this);
        descriptionView = (TextView) findViewById(2131362159);
        // An id saved in the instance state takes priority over the intent extra.
        if (bundle != null) {
            taskId = (Long) bundle.getSerializable("_id");
        } else {
            taskId = null;
        }
        if (taskId == null) {
            Bundle bundleExtra = getIntent().getExtras();
            if (bundleExtra != null) {
                // getLong yields 0 when the "_id" key is absent.
                taskId = Long.valueOf(bundleExtra.getLong("_id"));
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

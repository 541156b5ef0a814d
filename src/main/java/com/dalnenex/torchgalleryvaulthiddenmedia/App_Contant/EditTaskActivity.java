package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.dalnenex.torchgalleryvaulthiddenmedia.R;

/**
 * Edits one note in NotesDatabase. A null taskId means the note has not been stored yet.
 */
public class EditTaskActivity extends BaseActivity {


    EditText taskInput;

    Button saveButton;

    /*
      To find the currently selected task to edit
     */
    Long taskId;

    NotesDatabase taskDb;

    /*
      Loads the text of the current task into the editor
     */
    private void loadTask() {

        if (taskId != null) {

            Cursor task = taskDb.fetchTask(taskId);
            // Hands the cursor to the activity, which manages it along with the activity's
            // lifecycle.
            startManagingCursor(task);
            this.taskInput.setText(task.getString(task.getColumnIndexOrThrow("task")));
            this.taskInput.setText(task.getString(task.getColumnIndexOrThrow("description")));

            /*
              Focuses the editor with the cursor at the end of the text
             */
            taskInput.requestFocus();
            taskInput.setSelection(taskInput.getText().length());
        }
    }

    /*
      To save task
     */
    final void saveTask() {

        /*
          To take the first line as title
         */
        final String description = taskInput.getText().toString();
        // Splits on \n or \r\n. title[0] is the first line, or the whole text when there is no
        // line break.
        final String title[] = description.split("\\r?\\n");

        /*
          When the first line has a space, the title is the text before its first space
         */
        if (title[0].contains(" ")) {

            if (taskId == null) {
                // The title is the first line up to its first space. For example,
                // "Groceries\nmilk eggs" gives "Groceries".
                long id = taskDb.createTask(title[0].substring(0, title[0].indexOf(' ')), description);
                // Only an id above 0 is kept. Otherwise taskId stays null and the next save
                // creates a row again.
                if (id > 0) {
                    taskId = id;
                }
            } else {
                taskDb.updateTask(taskId, title[0].substring(0, title[0].indexOf(' ')), description);
            }
        } else {
            if (taskId == null) {
                long id = taskDb.createTask(title[0], description);
                if (id > 0) {
                    taskId = id;
                }
            } else {
                taskDb.updateTask(taskId, title[0], description);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        taskDb = new NotesDatabase(this);
        taskDb.open();
        setContentView(R.layout.activity_edit_task);

        BannerAdHelper.showBanner(getSupportActionBar(), findViewById(R.id.layoutBanner), findViewById(R.id.buttonBar), this);

        taskInput = findViewById(R.id.task_item);
        saveButton = findViewById(R.id.buttonSave);

        // A restored id takes priority over the launch intent.
        taskId = savedInstanceState == null ? null : (Long) savedInstanceState.getSerializable("_id");

        /*
          Identifies the task from task id
         */
        if (taskId == null) {
            Bundle extras = getIntent().getExtras();
            // If extras exist without "_id", getLong yields 0 and the note is treated as existing
            // with id 0.
            taskId = extras != null ? extras.getLong("_id") : null;
        }


        loadTask();

        /*
          Listener for save button
         */
        this.saveButton.setOnClickListener(new EditTaskSaveListener(this));

        /*
          Listener for back button
         */
        findViewById(R.id.image_back).setOnClickListener(new EditTaskBackListener(this));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        taskDb.close();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, replacing the editor text with the stored version.
        loadTask();
    }

    /*
      Saves the current state of the application
      Here, it is to store the currently selected task id
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved before putSerializable, so a new note has its id by the time taskId is written to
        // outState. A new note left blank is not stored.
        if (taskId != null || taskInput.length() > 0) {
            saveTask();
        }
        outState.putSerializable("_id", taskId);
    }
}

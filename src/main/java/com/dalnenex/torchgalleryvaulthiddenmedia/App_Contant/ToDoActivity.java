/*
 * Shows the notes stored in NotesDatabase as a list, with the database opened in onCreate and
 * closed in onDestroy. loadNotes swaps in a new adapter over a fresh cursor; it runs at start,
 * after a long-press delete, and when an activity started with request code 0 returns RESULT_OK.
 * Back finishes this screen and opens MenuActivity.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.dalnenex.torchgalleryvaulthiddenmedia.R;

public class ToDoActivity extends BaseActivity {

    NotesDatabase notesDatabase;
    ListView notesList;
    ImageView addNoteButton;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Request code 0 with RESULT_OK reloads the list; any other result leaves it as is.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK){
            loadNotes();
        }
    }


    @Override
    public boolean onContextItemSelected(MenuItem menuItem) {
        // Id 2 is the delete item added in onCreateContextMenu; every other item goes to super.
        if (menuItem.getItemId() == 2) {
            /*Get extra information about the list item that was clicked on */
            AdapterView.AdapterContextMenuInfo menuInfo =
                    (AdapterView.AdapterContextMenuInfo) menuItem.getMenuInfo();
            // SimpleCursorAdapter takes row ids from the cursor's _id column, so this is the
            // note's database id.
            long database_id = menuInfo.id;
            /*Delete the note from the database */
            notesDatabase.deleteNote(database_id);
            /*Reload the list to reflect the new change */
            loadNotes();
            return true;
        } else {
            return super.onContextItemSelected(menuItem);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todo);

        RelativeLayout header = findViewById(R.id.header);
        TextView headerText = header.findViewById(R.id.headerText);
        addNoteButton = findViewById(R.id.headerImage);
        addNoteButton.setOnClickListener(new ToDoRefreshListener(this));
        headerText.setText("Notes");
        View banner = findViewById(R.id.banner);
        BannerAdHelper.showBanner(getSupportActionBar(), banner, null, this);

        notesList = findViewById(R.id.notesList);
        notesDatabase =  new NotesDatabase(this);
        // Opened before loadNotes so the first query has a live database.
        notesDatabase.open();
        loadNotes();
        registerForContextMenu(notesList);

        notesList.setOnItemClickListener(new ToDoItemClickListener(this));
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, view, menuInfo);
        menu.add(0, 2, 0, R.string.todo_delete_note);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // finish comes first, yet MenuActivity still starts, carrying "key" = "notshow"; the
            // event then also goes to super.
            finish();
            Intent intent = new Intent(this, MenuActivity.class);
            intent.putExtra("key", "notshow");
            startActivity(intent);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        notesDatabase.close();
    }

    /**
     * Uses startActivity, not startActivityForResult, so returning from EditTaskActivity never
     * reaches onActivityResult.
     */
    public void openEditTaskScreen(){
        Intent intent = new Intent(this, EditTaskActivity.class);
        startActivity(intent);
    }
    /*
        * Name : loadNotes
        * Description: This method handles the loading of saved notes from the
        * database into the list.
        */
    public void loadNotes(){
        Cursor cursor = notesDatabase.fetchAllNotes();
        // The activity manages this cursor with its lifecycle, so it is not closed here.
        startManagingCursor(cursor);

        String[] from = new String[] { "task", "description"};
        // Columns and view ids pair by index, so only task fills R.id.task and description is not
        // shown.
        int[] to = new int[]{ R.id.task };

        SimpleCursorAdapter notes =
                new SimpleCursorAdapter(this, R.layout.row_layout, cursor, from, to);

        notesList.setAdapter(notes);

    }
}

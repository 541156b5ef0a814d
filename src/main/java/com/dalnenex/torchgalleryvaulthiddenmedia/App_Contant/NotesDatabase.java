/*
 * Wraps a single SQLite table of notes. The constructor only creates the helper. open must be
 * called before any query, because until then database is null. close releases the connection
 * through the helper. Rows are addressed by _id, which SQLite assigns on insert.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The notes store: one SQLite table of _id, task (the title) and description (the whole text).
 */
public class NotesDatabase {

    static final String TABLE = "notes";
    /**
     * This order is the column order of every cursor returned here: index 0 is _id, 1 is task and
     * 2 is description.
     */
    static final String[] COLUMNS = new String[]{"_id", "task", "description"};

    final DatabaseHelper helper;
    SQLiteDatabase database;

    public NotesDatabase(Context context) {
        helper = new DatabaseHelper(context);
    }

    public void open() {
        // On first use this creates notes.db and runs DatabaseHelper.onCreate to make the table.
        database = helper.getWritableDatabase();
    }

    public void close() {
        helper.close();
    }

    public Cursor fetchAllNotes() {
        // No selection and no ordering, so all rows come back in whatever order SQLite returns
        // them.
        return database.query(TABLE, COLUMNS, null, null, null, null, null);
    }

    /**
     * A cursor moved to the row with this id.
     */
    public Cursor fetchTask(long id) {
        // The id is bound as an argument rather than written into the SQL text.
        Cursor cursor = database.query(TABLE, COLUMNS, "_id = ?", new String[]{String.valueOf(id)},
                null, null, null);
        // For an id that matches no row, moveToFirst returns false and the cursor has no row to
        // read.
        cursor.moveToFirst();
        return cursor;
    }

    /**
     * Returns the new row id, or -1 when the insert fails.
     */
    public long createTask(String task, String description) {
        // Both columns are NOT NULL, so a null task or description makes the insert fail and
        // return -1.
        return database.insert(TABLE, null, values(task, description));
    }

    public void updateTask(long id, String task, String description) {
        // An id that matches no row updates nothing and raises no error.
        database.update(TABLE, values(task, description), "_id = ?", new String[]{String.valueOf(id)});
    }

    public void deleteNote(long id) {
        // Like updateTask, an unknown id deletes nothing.
        database.delete(TABLE, "_id = ?", new String[]{String.valueOf(id)});
    }

    private static ContentValues values(String task, String description) {
        ContentValues values = new ContentValues();
        values.put("task", task);
        values.put("description", description);
        return values;
    }

    static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            // Sets the database file name and schema version 1.
            super(context, "notes.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE
                    + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, task TEXT NOT NULL, description TEXT NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}

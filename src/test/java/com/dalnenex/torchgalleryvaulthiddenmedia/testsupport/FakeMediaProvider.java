/*
 * Holds media rows for tests in an in-memory SQLite database. install mounts storage and registers
 * a new instance, whose onCreate builds the images, video and audio tables. addMedia writes a real
 * file and inserts its row through this provider's own insert, and paths reads _data back in _id
 * order. Every call takes its table from the URI's second path segment.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.testsupport;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Test host's stand-in for Android's media provider (authority "media"): it keeps the rows it is
 * given for the images, video and audio tables in an in-memory database, and answers query (with
 * projection, selection and sort order), insert and delete.
 */
public class FakeMediaProvider extends ContentProvider {

    /**
     * Null until onCreate runs; install has Robolectric run it, so use instances from install.
     */
    private SQLiteDatabase db;

    /** Mounts external storage and registers a fresh provider for "media". */
    public static FakeMediaProvider install() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Each call makes a new instance with an empty database, so rows from an earlier install
        // are not seen.
        return Robolectric.setupContentProvider(FakeMediaProvider.class, "media");
    }

    /** Makes a file of a few bytes at a path under external storage, with its folders. */
    public static File makeFile(String relativePath) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), relativePath);
        // The mkdirs result is ignored; if the folders cannot be made, the stream below throws
        // FileNotFoundException.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes the path's own bytes, so the file is never empty: DCIM/a.jpg gives a 10-byte
            // file.
            out.write(relativePath.getBytes());
        }
        return file;
    }

    /** Makes a file under external storage and adds a row for it to the table of tableUri. */
    public File addMedia(Uri tableUri, String relativePath) throws IOException {
        File file = makeFile(relativePath);
        ContentValues values = new ContentValues();
        values.put("_data", file.getPath());
        values.put("_display_name", file.getName());
        values.put("_size", file.length());
        // Every table gets duration 1000, images included.
        values.put("duration", 1000);
        insert(tableUri, values);
        return file;
    }

    /** The _data values of the table of tableUri, in row order. */
    public List<String> paths(Uri tableUri) {
        List<String> paths = new ArrayList<>();
        // _id only grows under AUTOINCREMENT, so sorting by it gives insertion order;
        // try-with-resources closes the cursor.
        try (Cursor cursor = query(tableUri, new String[]{"_data"}, null, null, "_id")) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        }
        return paths;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String table : new String[]{"images", "video", "audio"}) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                    + " _display_name TEXT, _size INTEGER, duration INTEGER, datetaken INTEGER,"
                    + " date_added INTEGER)");
        }
        return true;
    }

    /** content://media/external/images/media names the images table, and so on. */
    private static String table(Uri uri) {
        return uri.getPathSegments().get(1);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Copied so that the added date_added never appears in the caller's ContentValues.
        ContentValues row = new ContentValues(values);
        if (!row.containsKey("date_added")) {
            // Seconds since the epoch, the unit MediaStore uses for date_added; a value the caller
            // already set is kept.
            row.put("date_added", System.currentTimeMillis() / 1000);
        }
        // SQLiteDatabase.insert returns -1 on failure, so a failed insert yields a URI ending in
        // -1.
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, row));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}

/*
 * Lists the entries of ImageHide on external storage as a named grid, creating that folder first
 * if needed. The grid is built only when storage is mounted. folderNames feeds the adapter and
 * folderPaths holds the matching paths at the same indexes. Create and delete go through dialogs
 * whose listeners receive this activity, and refreshEmptyView shows the empty layout while nothing
 * is listed.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;

import com.dalnenex.torchgalleryvaulthiddenmedia.R;

import java.io.File;
import java.util.ArrayList;

public class ImageFolderActivity extends BaseActivity {
    ArrayList<String> folderNames = new ArrayList<>();
    ArrayList<String> folderPaths = new ArrayList<>();
    GridView folderGrid;
    ImageView createFolderButton;
    FileNameAdapter folderAdapter;
    /**
     * The trailing slash is dropped by java.io.File, so hideFolder names the ImageHide directory
     * itself.
     */
    String hideFolderPath = Environment.getExternalStorageDirectory().toString() + "/ImageHide/";
    File hideFolder;
    /**
     * Static, so ImageActivity can read it to find the folder whose files it shows.
     */
    public static File hideDirectory;
    public File selectedFolder;
    private Handler handler;
    private ActionBar actionBar;
    private Runnable sdCardExitTask = new ImageFolderSdCardExitTask(this);

    final void showCreateFolderDialog() {
        final EditText editText = new EditText(this);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage("Create Folder");
        alert.setView(editText);

        alert.setPositiveButton("ok", new ImageFolderCreateListener(this, editText));

        alert.show();

    }

    /**
     * The grid position goes to ImageDeleteConfirmListener, which runs only on OK; the dialog has
     * no negative button.
     */
    void showDeleteFolderDialog(final int position) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage("Do You want to Delete Folder");
        alert.setPositiveButton("ok", new ImageDeleteConfirmListener(this, position));
        alert.show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_folder);
        String state = Environment.getExternalStorageState();
        handler = new Handler();
        // The grid is built only when storage is mounted. Otherwise sdCardExitTask is posted
        // instead.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            createFolderButton = findViewById(R.id.btn3);
            createFolderButton.setOnClickListener(new ImageFolderRefreshClickListener(this));
            View bannerLayout = findViewById(R.id.layoutBanner);
            BannerAdHelper.showBanner(actionBar, bannerLayout, null, this);
            hideFolder = new File(hideFolderPath);
            // mkdir returns false when the folder already exists; the result is ignored and the
            // isDirectory check decides what is listed.
            hideFolder.mkdir();
            folderGrid = findViewById(R.id.gridFolder);
            try {
                if (hideFolder.isDirectory()) {
                    File[] files = hideFolder.listFiles();
                    // Both lists grow together, so index j names the same entry in each. listFiles
                    // returns null if the folder can't be read, and the resulting exception is
                    // caught, leaving the grid empty.
                    for (int j = 0; j < files.length; j++) {
                        folderNames.add(files[j].getName());
                        folderPaths.add(files[j].getPath());
                    }
                }
            } catch (Exception e) {
            }
            folderAdapter = new FileNameAdapter(this, folderNames);
            folderGrid.setAdapter(folderAdapter);
            folderGrid.setOnItemClickListener(new ImageFolderItemClickListener(this));
            folderGrid.setOnItemLongClickListener(new ImageFolderLongClickListener(this));
            refreshEmptyView();
        } else {
            // Without mounted storage no views are looked up, and the task runs on the main thread
            // after onCreate returns.
            handler.post(sdCardExitTask);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes this screen and starts MenuActivity with key "notshow"; the event still
        // goes on to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            Intent intent = new Intent(this, MenuActivity.class);
            intent.putExtra("key", "notshow");
            startActivity(intent);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void refreshEmptyView() {
        boolean showEmptyView = folderNames.size() == 0;
        findViewById(R.id.layEmpty).setVisibility(showEmptyView ? View.VISIBLE : View.GONE);
    }
}

/*
 * Shows the subfolders of an AudioHide directory on external storage in a grid and offers dialogs
 * to add or delete them. onCreate creates the directory if it is missing, fills the parallel lists
 * folderNames and folderPaths from its entries, and gives folderNames to a FileNameAdapter. Click
 * and long-click listeners handle the grid after that. Index i in one list matches index i in the
 * other, so any change must update both lists together.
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

import com.dalnenex.torchgalleryvaulthiddenmedia.R;

import java.io.File;
import java.util.ArrayList;

public class AudioFolderActivity extends BaseActivity {
    ImageView addFolderButton;
    private Handler handler;
    File hiddenDir;
    /**
     * The external storage root followed by "/AudioHide/"; every folder listed here sits directly
     * under it.
     */
    String hiddenRootPath = new StringBuilder(Environment.getExternalStorageDirectory().toString()).append("/AudioHide/").toString();
    ArrayList<String> folderNames = new ArrayList<>();
    ArrayList<String> folderPaths = new ArrayList<>();
    FileNameAdapter folderAdapter;
    GridView folderGrid;
    /**
     * Static so that AudioHideActivity can read it in its onCreate to list the folder's files. If
     * it is still null there, the resulting exception is caught and an empty list is shown.
     */
    public static File selectedFolder;
    public File currentFolder;

    /**
     * The typed name goes to AudioFolderCreateListener together with this activity; the dialog has
     * only a positive button.
     */
    final void showCreateFolderDialog() {
        EditText nameInput = new EditText(this);
        nameInput.setInputType(InputType.TYPE_CLASS_TEXT);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Create Folder");
        builder.setView(nameInput);
        builder.setPositiveButton("ok", new AudioFolderCreateListener(this, nameInput));
        builder.show();
    }

    /**
     * The grid position is handed on unchanged to AudioFolderDeleteListener to identify the
     * folder.
     */
    void showDeleteFolderDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do You want to Delete Folder");
        builder.setPositiveButton("ok", new AudioFolderDeleteListener(this, position));
        builder.show();
    }

    /**
     * Posted from onCreate only when external storage is not mounted.
     */
    private Runnable storageCheckTask = new AudioSdCardExitTask(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_folder);
        String externalStorageState = Environment.getExternalStorageState();
        this.handler = new Handler();
        // Without mounted storage, no list is built and the exit task is posted instead.
        if (Environment.MEDIA_MOUNTED.equals(externalStorageState)) {
            addFolderButton = findViewById(R.id.btn3);
            addFolderButton.setOnClickListener(new AudioRefreshClickListener(this));
            BannerAdHelper.showBanner(getSupportActionBar(), findViewById(R.id.layoutBanner), null, this);
            this.hiddenDir = new File(this.hiddenRootPath);
            // mkdir returns false when the directory already exists; the result is ignored, and
            // the isDirectory check below decides whether anything gets listed.
            this.hiddenDir.mkdir();
            this.folderGrid = (GridView) findViewById(R.id.gvFolderList);
            try {
                if (this.hiddenDir.isDirectory()) {
                    // listFiles returns null when the directory cannot be read; the for loop then
                    // throws, and the empty catch leaves both lists empty.
                    File[] allFiles = this.hiddenDir.listFiles();
                    // Every entry is listed, plain files as well as directories, with no filter on
                    // hidden names.
                    for (File file : allFiles) {
                        this.folderNames.add(file.getName());
                        this.folderPaths.add(file.getPath());
                    }
                }
            } catch (Exception e) {
            }
            hideEmptyHint();
            this.folderAdapter = new FileNameAdapter(this, this.folderNames);
            this.folderGrid.setAdapter(this.folderAdapter);
            this.folderGrid.setOnItemClickListener(new AudioFolderItemClickListener(this));
            this.folderGrid.setOnItemLongClickListener(new AudioFolderLongClickListener(this));
            return;
        }
        this.handler.post(this.storageCheckTask);
    }

    /**
     * Shows tvEmptyView only while folderNames is empty, so call it after each change to that
     * list.
     */
    public void hideEmptyHint() {
        if (this.folderNames.size() > 0) {
            findViewById(R.id.tvEmptyView).setVisibility(View.GONE);
        } else {
            findViewById(R.id.tvEmptyView).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes this screen and opens MenuActivity with key "notshow".
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            Intent intent = new Intent(this, MenuActivity.class);
            intent.putExtra("key", "notshow");
            startActivity(intent);
        }
        // super still runs after finish(), so the default back handling also happens.
        return super.onKeyDown(keyCode, event);
    }
}

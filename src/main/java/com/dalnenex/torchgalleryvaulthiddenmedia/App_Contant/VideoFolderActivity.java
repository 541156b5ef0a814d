/*
 * Lists the entries of a VideoHide directory on external storage in a grid and lets the user open,
 * create and delete folders there. onCreate first checks that storage is mounted; if it is not, it
 * posts noSdCardTask and sets up nothing else. folderNames and folderPaths are parallel lists
 * filled from the directory listing. Other classes read and change them by grid position, so the
 * same index must name the same folder in both. VideoHideActivity reads the static sharedFolder to
 * know which folder to show.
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

public class VideoFolderActivity extends BaseActivity {
    private Handler uiHandler;
    ImageView addFolderButton;
    File videoHideDir;
    GridView folderGrid;
    FileNameAdapter folderAdapter;
    /**
     * Static, so it outlives this activity; VideoHideActivity.onCreate lists whatever folder it
     * holds.
     */
    public static File sharedFolder;
    String hideRootPath = new StringBuilder(Environment.getExternalStorageDirectory().toString()).append("/VideoHide/").toString();
    private Runnable noSdCardTask;
    ArrayList<String> folderNames;
    ArrayList<String> folderPaths;
    public File currentFolder;

    public VideoFolderActivity() {
        folderNames = new ArrayList<>();
        folderPaths = new ArrayList<>();
        noSdCardTask = new SdCardMissingTask(this);
    }

    /**
     * Asks for the new folder's name as plain text.
     */
    final void showCreateFolderDialog() {
        EditText editText = new EditText(this);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Create Folder");
        builder.setView(editText);
        builder.setPositiveButton("ok", new VideoFolderCreateClickListener(this, editText));
        builder.show();
    }

    /**
     * Shows the empty-state view only when there are no folders.
     */
    public void updateEmptyState() {
        findViewById(R.id.tvEmptyView).setVisibility(folderNames.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Only the OK button deletes; dismissing the dialog leaves the folder in place.
     */
    void showDeleteFolderDialog(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do You want to Delete Folder");
        builder.setPositiveButton("ok", new VideoFolderDeleteListener(this, position));
        builder.show();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_folder);
        String externalState = Environment.getExternalStorageState();
        uiHandler = new Handler();
        if(Environment.MEDIA_MOUNTED.equals(externalState)) {
            addFolderButton = findViewById(R.id.btn3);
            addFolderButton.setOnClickListener(new VideoFolderAddClickListener(this));
            BannerAdHelper.showBanner(getSupportActionBar(), findViewById(R.id.layoutBanner), null, this);
            videoHideDir = new File(hideRootPath);
            // mkdir returns false when the folder already exists; the result is not needed.
            videoHideDir.mkdir();
            folderGrid = findViewById(R.id.gvFolderList);
            try {
                if (videoHideDir.isDirectory()) {
                    // Every entry is listed, files as well as folders; a null result from
                    // listFiles throws inside the try and leaves the lists empty.
                    File[] folders = videoHideDir.listFiles();
                    for (int i = 0; i < folders.length; ++i) {
                        folderNames.add(folders[i].getName());
                        folderPaths.add(folders[i].getPath());
                    }
                }
            } catch (Exception ignored) {
            }
            updateEmptyState();
            folderAdapter = new FileNameAdapter(this, folderNames);
            folderGrid.setAdapter(folderAdapter);
            folderGrid.setOnItemClickListener(new VideoFolderItemClickListener(this));
            folderGrid.setOnItemLongClickListener(new VideoFolderLongClickListener(this));

            // Returning here keeps the missing-storage task from being posted.
            return;
        }
        // Posted to run after onCreate returns; in this branch the grid and adapter stay unset.
        uiHandler.post(noSdCardTask);
    }

    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Back finishes this screen and opens MenuActivity with "key" set to "notshow"; the event
        // is then still passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            Intent intent = new Intent(this, MenuActivity.class);
            intent.putExtra("key", "notshow");
            startActivity(intent);
        }

        return super.onKeyDown(keyCode, keyEvent);
    }
}

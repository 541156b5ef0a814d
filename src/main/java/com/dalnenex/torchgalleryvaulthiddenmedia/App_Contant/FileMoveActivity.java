/*
 * Lets the user browse storage folders and moves the files passed in the "FILE" extra into the
 * folder being shown. Browsing starts at the external storage root. refreshFileList reads
 * currentDir into paired name and File lists and sets a new adapter, and onBackPressed walks up
 * one level at a time. Button and item clicks go to separate listener classes, each given this
 * activity. After every file has moved, FileSelectionActivity is started and this screen finishes.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant.lockerdemo.FileListAdapter;
import com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant.lockerdemo.FolderListAdapter;
import com.dalnenex.torchgalleryvaulthiddenmedia.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import adapters.MergedListAdapter;

public class FileMoveActivity extends BaseActivity {
    /**
     * Static, so every instance shares it; onCreate resets it to false.
     */
    public static Boolean isBusy = false;
    Button pasteButton;
    TextView pathLabel;
    String externalPath;
    String secondaryPath;
    Button secondaryButton;
    Button createFolderButton;
    Button selectAllButton;
    Button closeButton;
    ListView fileList;
    Boolean allSelected = false;
    /**
     * folderFiles and folderNames are filled in step, so index i in one matches index i in the
     * other; fileItems and fileNames follow the same rule.
     */
    ArrayList<File> folderFiles = new ArrayList();
    private ArrayList<String> folderNames = new ArrayList();
    private ArrayList<File> fileItems = new ArrayList();
    private ArrayList<String> fileNames = new ArrayList();
    /**
     * savedPosition and savedOffset are what onBackPressed passes to setSelectionFromTop: the row
     * to show first and its pixel distance from the top of the list.
     */
    int savedPosition = 0;
    File currentDir = new File("" + Environment.getExternalStorageDirectory());
    Boolean isSecondaryShown = false;
    int savedOffset = 0;
    int scrollState = 0;

    /**
     * Rebuilds the folder and file lists for currentDir. A folder that cannot be listed shows as
     * empty.
     */
    final void refreshFileList() {
        FileMoveFileFilter fileMoveFileFilter = new FileMoveFileFilter(this);
        File[] folders = this.currentDir.listFiles(new FileMoveDirectoryFilter(this));
        // Sorting is skipped for zero or one entry; a null array from an unreadable folder is left
        // for the loop below.
        if (folders != null && folders.length > 1) {
            Arrays.sort(folders, new FolderSortComparator(this));
        }
        // New lists replace the old ones rather than being cleared, so anything still holding a
        // previous list keeps the old contents.
        this.folderFiles = new ArrayList();
        this.folderNames = new ArrayList();
        for (File file : folders != null ? folders : new File[0]) {
            this.folderFiles.add(file);
            this.folderNames.add(file.getName());
        }
        new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, this.folderNames);
        File[] files = this.currentDir.listFiles(fileMoveFileFilter);
        if (files != null && files.length > 1) {
            Arrays.sort(files, new FileSortComparator(this));
        }
        this.fileItems = new ArrayList();
        this.fileNames = new ArrayList();
        for (File file : files != null ? files : new File[0]) {
            this.fileItems.add(file);
            this.fileNames.add(file.getName());
        }
        this.pathLabel.setText(this.currentDir.toString());
        this.updateAdapter();
        this.setTitle(this.currentDir.getName());
    }

    @Override
    public void onBackPressed() {
        try {
            File storageDir = Environment.getExternalStorageDirectory();
            File storageParent = storageDir.getParentFile();
            // The stop point is two levels above external storage: if storage is
            // /storage/emulated/0, pressing back while at /storage finishes the screen.
            File rootDir = storageParent.getParentFile();
            if (this.currentDir.equals(rootDir)) {
                this.finish();
                return;
            }
            // Otherwise go up one level, list it again and restore the saved scroll spot.
            this.currentDir = this.currentDir.getParentFile();
            this.refreshFileList();
            this.fileList.setSelectionFromTop(this.savedPosition, this.savedOffset);
            return;
        }
        catch (Throwable throwable) {
            return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_file_move);
        BannerAdHelper.showBanner(getSupportActionBar(), this.findViewById(R.id.banner), this.findViewById(R.id.buttonBar), this);
        // Being static, isBusy would otherwise keep the value left by an earlier instance in the
        // same process.
        isBusy = false;
        this.fileList = this.findViewById(R.id.fileList);
        this.pasteButton = this.findViewById(R.id.pasteButton);
        this.selectAllButton = this.findViewById(R.id.cancelButton);
        this.closeButton = this.findViewById(R.id.newFolderButton);
        this.secondaryButton = this.findViewById(R.id.secondaryButton);
        this.createFolderButton = this.findViewById(R.id.homeButton);
        this.pathLabel = this.findViewById(R.id.pathLabel);
        // Views must be bound before this first refresh, because it writes pathLabel and sets
        // fileList's adapter.
        this.refreshFileList();
        this.createFolderButton.setEnabled(true);
        // This must run before the null check below, so secondaryButton is disabled only when no
        // secondary location was found.
        this.detectExternalStorage();
        if (this.secondaryPath == null) {
            this.secondaryButton.setEnabled(false);
        }
        this.fileList.setOnItemClickListener(new FileMoveItemClickListener(this));
        this.pasteButton.setOnClickListener(new FileMoveUpClickListener(this));
        this.closeButton.setOnClickListener(new FileMoveCloseListener(this));
        this.secondaryButton.setOnClickListener(new FileMoveToggleListener(this));
        this.selectAllButton.setOnClickListener(new FileMoveSelectAllListener(this));
        this.createFolderButton.setOnClickListener(new FileMoveNewFolderListener(this));
    }

    // Falls back to the first existing candidate directory when SECONDARY_STORAGE is unset.
    public void detectExternalStorage() {
        int index;
        int length;
        String[] paths = new String[17];
        paths[0] = "/storage/sdcard1";
        paths[1] = "/storage/extsdcard";
        paths[2] = "/storage/sdcard0/external_sdcard";
        paths[3] = "/mnt/extsdcard";
        paths[4] = "/mnt/sdcard/external_sd";
        paths[5] = "/mnt/external_sd";
        paths[6] = "/mnt/media_rw/sdcard1";
        paths[7] = "/removable/microsd";
        paths[8] = "/mnt/emmc";
        paths[9] = "/storage/external_SD";
        paths[10] = "/storage/ext_sd";
        paths[11] = "/storage/removable/sdcard1";
        paths[12] = "/data/sdext";
        paths[13] = "/data/sdext2";
        paths[14] = "/data/sdext3";
        paths[15] = "/data/sdext4";
        paths[16] = "/storage/sdcard0";
        // Environment variables take priority; when EXTERNAL_STORAGE is unset, Environment's
        // external storage directory is used instead.
        this.externalPath = System.getenv("EXTERNAL_STORAGE");
        this.secondaryPath = System.getenv("SECONDARY_STORAGE");
        if (this.externalPath == null) {
            this.externalPath = Environment.getExternalStorageDirectory() + "";
        }
        if (this.secondaryPath != null) return;
        length = paths.length;
        index = 0;
        // Candidates are tried in array order and the first that exists as a directory wins; if
        // none does, secondaryPath stays null.
        while (index < length) {
            String path = paths[index];
            if (new File(path).exists() && new File(path).isDirectory()) {
                this.secondaryPath = path;
                return;
            }
            ++index;
        }
    }

    // Only the folder adapter is added to the list; the file adapter is built but not shown.
    public void updateAdapter() {
        ArrayList<String> fileNameList = this.fileNames;
        String[] fileNameArray = fileNameList.toArray(new String[fileNameList.size()]);
        ArrayList<String> folderNameList = this.folderNames;
        FolderListAdapter folderAdapter = new FolderListAdapter(this, folderNameList.toArray(folderNameList.toArray(new String[folderNameList.size()])), this.currentDir.getPath());
        new FileListAdapter(this, this.fileNames.toArray(fileNameArray), this.currentDir.getPath());
        // A fresh merged adapter is built on every refresh and replaces the previous one on
        // fileList.
        MergedListAdapter mergedAdapter = new MergedListAdapter();
        mergedAdapter.addAdapter(folderAdapter);
        this.fileList.setAdapter(mergedAdapter);
    }

    /**
     * Each entry keeps its own name under currentDir, so /a/b.jpg moved into /c becomes /c/b.jpg.
     * A file of that name already there is kept: the move is refused, as is a failed rename, and
     * this screen stays open.
     */
    public void moveFilesToCurrentDir() {
        Intent intent = this.getIntent();
        // The extra is an ArrayList of Files from the launching screen, such as the one-entry list
        // from FileOptionListener's move option.
        ArrayList<File> movingFiles = (ArrayList<File>)intent.getSerializableExtra("FILE");
        for (File file : movingFiles) {
            File target = new File(this.currentDir + "/" + file.getName());
            // exists() is checked first so nothing already at the target is renamed over; renameTo
            // reports failure by returning false rather than by throwing.
            if (target.exists() || !file.renameTo(target)) {
                Toast.makeText(this, "Could not move " + file.getName(), Toast.LENGTH_SHORT).show();
                // Files moved earlier in the loop stay in their new folder, and later ones are not
                // tried.
                return;
            }
        }
        // Control goes back to FileSelectionActivity only after every file has moved.
        this.startActivity(new Intent(this, FileSelectionActivity.class));
        this.finish();
    }
}

/*
 * A file browser that starts at the external storage folder. refreshFileList lists selectedFile
 * into a MergedListAdapter of folder rows followed by file rows. It also keeps the folders and
 * files lists in that same order. A list position below folders.size() is therefore a folder, and
 * any later position p is files[p - folders.size()]. The listeners made in onCreate act on these
 * fields. Every change to selectedFile must be followed by refreshFileList, so the rows and the
 * lists stay in step.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.ListView;

import com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant.lockerdemo.FileListAdapter;
import com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant.lockerdemo.FolderListAdapter;
import com.dalnenex.torchgalleryvaulthiddenmedia.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import adapters.MergedListAdapter;

/**
 * Browses folders, folders first and then files. Checked files are handed back to the caller
 * under "FILE", and a long press offers share, move, rename, delete and details for one entry.
 */
public class FileSelectionActivity extends BaseActivity {
    /**
     * The folder being listed, and also the entry that a long-press option acts on.
     */
    File selectedFile;
    /**
     * The rows of the last listing, in the order shown. List positions index into these two lists.
     */
    ArrayList<File> folders = new ArrayList<File>();
    ArrayList<File> files = new ArrayList<File>();
    ArrayList<File> movingFiles;
    ListView fileListView;
    Button storageToggleButton;
    Button selectAllButton;
    String rootPath = "/";
    String storagePath;
    boolean isStorageShown = true;
    boolean allSelected = false;
    /**
     * Read by goBack to restore the scroll position of the parent listing.
     */
    int mode = 0;
    int savedPosition = 0;
    int savedTop = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_file_selection);
        // The browser opens at the external storage folder, and both the start folder and
        // storagePath come from it.
        this.storagePath = Environment.getExternalStorageDirectory().getPath();
        this.selectedFile = new File(this.storagePath);
        this.fileListView = this.findViewById(R.id.fileList);
        // Lets several rows be checked at once. confirmSelection reads the checks.
        this.fileListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        this.fileListView.setOnItemClickListener(new FileItemClickListener(this));
        this.fileListView.setOnItemLongClickListener(new FileLongClickListener(this));
        this.storageToggleButton = this.findViewById(R.id.storageToggleButton);
        this.storageToggleButton.setOnClickListener(new RootToggleClickListener(this));
        this.selectAllButton = this.findViewById(R.id.selectAllButton);
        this.selectAllButton.setOnClickListener(new SelectAllToggleListener(this));
        this.findViewById(R.id.backButton).setOnClickListener(new FileBackClickListener(this));
        this.findViewById(R.id.newFolderButton).setOnClickListener(new CreateFolderClickListener(this));
        this.findViewById(R.id.confirmButton).setOnClickListener(new ConfirmSelectionClickListener(this));
        this.findViewById(R.id.cancelButton).setOnClickListener(new CancelSelectionClickListener(this));
        this.refreshFileList();
    }

    /**
     * Lists selectedFile: its folders, then its files, each sorted by name.
     */
    void refreshFileList() {
        // The two filters split the folder's entries into folders and plain files. Each half is
        // sorted on its own, which keeps folders ahead of files.
        this.folders = sorted(this.selectedFile.listFiles(new DirectoryFilter(this)));
        this.files = sorted(this.selectedFile.listFiles(new FileOnlyFilter(this)));
        MergedListAdapter adapter = new MergedListAdapter();
        adapter.addAdapter(new FolderListAdapter(this, names(this.folders), this.selectedFile.getPath()));
        adapter.addAdapter(new FileListAdapter(this, names(this.files), this.selectedFile.getPath()));
        // The folder adapter goes in first, so folder rows come before file rows, matching the
        // order of the two lists.
        this.fileListView.setAdapter(adapter);
    }

    // A folder that cannot be read lists as empty.
    private static ArrayList<File> sorted(File[] entries) {
        // listFiles gives null when a folder cannot be listed.
        if (entries == null) {
            return new ArrayList<File>();
        }
        // File.compareTo compares whole paths. Because all the entries share one parent, this
        // sorts them by name, with upper and lower case kept distinct.
        Arrays.sort(entries);
        return new ArrayList<File>(Arrays.asList(entries));
    }

    private static String[] names(ArrayList<File> entries) {
        String[] names = new String[entries.size()];
        // The names keep the order of entries, so row i shows entries[i].
        for (int i = 0; i < names.length; i++) {
            names[i] = entries.get(i).getName();
        }
        return names;
    }

    /**
     * Goes up to the parent folder and back to the scroll position saved when the folder was
     * opened; at the top there is no parent and the screen closes.
     */
    void goBack() {
        File parent = this.selectedFile.getParentFile();
        // getParentFile is null only at the top of the path.
        if (parent == null) {
            this.finish();
            return;
        }
        this.selectedFile = parent;
        this.refreshFileList();
        // Runs after the new listing is set, because setting a new adapter would otherwise
        // override the restored scroll position.
        this.fileListView.setSelectionFromTop(this.savedPosition, this.savedTop);
    }

    /**
     * Hands the checked files (the rows after the folders) back under "FILE" and closes.
     */
    void confirmSelection() {
        ArrayList<File> checked = new ArrayList<File>();
        // Example: with 2 folders and 3 files, rows 0 to 4 are shown. Rows 2 to 4 map to files 0
        // to 2, and checked folder rows are never returned.
        for (int i = this.folders.size(); i < this.fileListView.getCount(); i++) {
            if (this.fileListView.isItemChecked(i)) {
                checked.add(this.files.get(i - this.folders.size()));
            }
        }
        // The list is stored as a Serializable extra, since both ArrayList and File are
        // serializable.
        this.setResult(RESULT_OK, new Intent().putExtra("FILE", checked));
        this.finish();
    }

    void cancelSelection() {
        this.finish();
    }

    /**
     * The bytes of all files under the folder, at any depth.
     */
    static long getFolderSize(File folder) {
        // The total is a long, so trees larger than 2 GiB still add up correctly.
        long size = 0;
        File[] entries = folder.listFiles();
        // A folder that cannot be listed adds 0 to its parent's total.
        if (entries == null) {
            return 0;
        }
        for (File entry : entries) {
            size += entry.isDirectory() ? getFolderSize(entry) : entry.length();
        }
        return size;
    }
}

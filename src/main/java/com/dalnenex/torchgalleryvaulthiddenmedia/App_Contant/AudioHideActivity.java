/*
 * Lists the files of AudioFolderActivity.selectedFolder with checkboxes, and either restores or
 * deletes the checked ones. AudioAdapter stores checked flags by row position in a
 * SparseBooleanArray, and getSelectedItems turns those positions into paths. Each button handler
 * then acts on every path, removes it from audioPaths, and clears all flags, because the remaining
 * rows shift to new positions. A restore moves a file to the storage root under its name without
 * the first character and adds it to MediaStore. selectAll is a flag shared by the adapter and the
 * handlers.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnenex.torchgalleryvaulthiddenmedia.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;

public class AudioHideActivity extends AppCompatActivity {
    LinearLayout buttonBar;
    private AudioAdapter audioAdapter;
    /**
     * The same list object the adapter receives as items, so removing a path here shrinks both
     * getCount and the range that getSelectedItems walks.
     */
    private ArrayList<String> audioPaths;
    FloatingActionButton hideFab;
    ImageView toggleBarButton;
    boolean selectAll = false;
    /**
     * Set by btnChoosePhotosClick and read by showResultDialog for its count.
     */
    ArrayList<String> selectedPaths;

    public class AudioAdapter extends BaseAdapter {
        /**
         * One listener instance is shared by every row's checkbox.
         */
        CompoundButton.OnCheckedChangeListener checkListener = new AudioCheckChangeListener(this);
        Context context;
        LayoutInflater inflater;
        /**
         * Keyed by row position; get returns false for any position never marked.
         */
        SparseBooleanArray checkedStates;
        ArrayList<String> items;

        public AudioAdapter(Context context, ArrayList<String> items) {
            this.context = context;
            this.inflater = LayoutInflater.from(this.context);
            this.checkedStates = new SparseBooleanArray();
            this.items = items;
        }

        @Override
        public int getCount() {
            // Reads the outer audioPaths rather than items; in this activity both name the same
            // list.
            return AudioHideActivity.this.audioPaths.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CheckBox checkBox;
            ImageView song;
            TextView name;
            if (convertView == null) {
                // Recycled views are rebound in full below, so each row shows the data of its
                // current position.
                convertView = this.inflater.inflate(R.layout.item_sound, null);
            }
            checkBox = convertView.findViewById(R.id.chkAudio);
            song = convertView.findViewById(R.id.song);
            song.setBackgroundResource(R.drawable.music);
            name = convertView.findViewById(R.id.txtName);
            name.setText(AudioHideActivity.this.audioPaths.get(position));
            // The tag is set before setChecked because a recycled checkbox keeps its listener, and
            // any callback from setChecked should see this row's position rather than the old one.
            checkBox.setTag(position);
            checkBox.setChecked(this.checkedStates.get(position));
            // With selectAll on, each row that is drawn is forced checked and its flag recorded.
            if (AudioHideActivity.this.selectAll) {
                checkBox.setChecked(true);
                this.checkedStates.put((Integer) checkBox.getTag(), true);
            }
            checkBox.setOnCheckedChangeListener(this.checkListener);
            return convertView;
        }

        /**
         * Walks items in order and keeps those whose position is flagged. For example, items [a,
         * b, c] with flags {0: true, 2: true} give [a, c].
         */
        public ArrayList<String> getSelectedItems() {
            ArrayList<String> selectedItems = new ArrayList<>();
            for (int i = 0; i < this.items.size(); i++) {
                if (this.checkedStates.get(i)) {
                    selectedItems.add(this.items.get(i));
                }
            }
            return selectedItems;
        }

        /**
         * Must follow any removal from the list: after removing index 0, a flag left at position 2
         * would point at a different file.
         */
        void clearSelection() {
            this.checkedStates.clear();
        }
    }

    void deleteAudioFile(File hiddenFile, File file) {
        try {
            hiddenFile.delete();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        ContentValues values = new ContentValues();
        values.put("_data", new File(Environment.getExternalStorageDirectory(), hiddenFile.getName().substring(1)).getPath());
        values.put("datetaken", new File(Environment.getExternalStorageDirectory(), hiddenFile.getName().substring(1)).lastModified());
        try {
            getContentResolver().notifyChange(Uri.parse("file://" + new File(Environment.getExternalStorageDirectory(), hiddenFile.getName().substring(1)).getPath()), null);
        } catch (Exception ex2) {
        }
    }

    /**
     * Returns false when the move fails, and true once it succeeds, even if the MediaStore steps
     * below throw.
     */
    boolean restoreAudioFile(File hiddenFile, File file) {
        try {
            // Restore target is the name minus its first character, e.g. ".track.mp3" becomes
            // "<root>/track.mp3". renameTo returns false on failure rather than throwing, and a
            // file already there is kept: either way false is returned and nothing is registered.
            File to = new File(Environment.getExternalStorageDirectory(), hiddenFile.getName().substring(1));

            if (!to.exists() && hiddenFile.renameTo(to))
                System.out.println("File is moved successful!");
            else {
                System.out.println("File is failed to move!");
                return false;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        try {
            ContentValues values = new ContentValues();
            values.put("_data", new File(Environment.getExternalStorageDirectory(), hiddenFile.getName().substring(1)).getPath());
            values.put("datetaken", new File(Environment.getExternalStorageDirectory(), hiddenFile.getName().substring(1)).lastModified());
            // Runs after the move, so lastModified reads the file at its new place;
            // File.lastModified gives 0 for a path that does not exist.
            getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
            getContentResolver().notifyChange(Uri.parse("file://" + new File(Environment.getExternalStorageDirectory(), hiddenFile.getName().substring(1)).getPath()), null);
        } catch (Exception ex2) {
        }
        return true;
    }


    public void btnCheckallClick(View v) {
        // Toggles selectAll. When it is on every row is marked, drawn or not, and getView shows the
        // drawn rows checked; when it is off they are left unchecked.
        if (this.selectAll) {
            this.selectAll = false;
        } else {
            this.selectAll = true;
        }
        // Flags are cleared first, so turning the toggle off leaves nothing selected.
        this.audioAdapter.clearSelection();
        for (int i = 0; this.selectAll && i < this.audioPaths.size(); i++) {
            this.audioAdapter.checkedStates.put(i, true);
        }
        this.audioAdapter.notifyDataSetChanged();
    }

    public void btnChoosePhotosClick(View v) {
        int i;
        // Cleared before reading the selection, so the redraw below does not check every row
        // again.
        this.selectAll = false;
        this.selectedPaths = this.audioAdapter.getSelectedItems();
        Toast.makeText(this, "Total Audio selected: " + this.selectedPaths.size(), Toast.LENGTH_SHORT).show();
        for (i = 0; i < this.selectedPaths.size(); i++) {
            if (!restoreAudioFile(new File(this.selectedPaths.get(i)), null)) {
                // Not moved: the row stays and is not counted as restored.
                this.selectedPaths.remove(i--);
                continue;
            }
            // Removes by value rather than index, so later indices into selectedPaths stay valid.
            this.audioPaths.remove(this.selectedPaths.get(i));
            updateEmptyState();
        }
        // Positions have shifted after the removals, so the old flags are dropped.
        this.audioAdapter.clearSelection();
        this.audioAdapter.notifyDataSetChanged();
        // The dialog reports selectedPaths.size(), the number restored; failed moves were dropped
        // from it.
        showResultDialog();
    }

    public void btnDeleteClick(View v) {
        this.selectAll = false;
        ArrayList<String> selectedItems = this.audioAdapter.getSelectedItems();
        Toast.makeText(this, "Total photos selected: " + selectedItems.size(), Toast.LENGTH_SHORT).show();
        Log.d(ImageActivity.class.getSimpleName(), "Selected Items: " + selectedItems.toString());
        for (int i = 0; i < selectedItems.size(); i++) {
            // deleteAudioFile reports no result, so each row is removed whether or not the file
            // was deleted.
            deleteAudioFile(new File(selectedItems.get(i).replace("file://", "")), null);
            this.audioPaths.remove(selectedItems.get(i));
            updateEmptyState();
        }
        this.audioAdapter.clearSelection();
        this.audioAdapter.notifyDataSetChanged();
    }

    public void updateEmptyState() {
        if (this.audioPaths.size() > 0) {
            findViewById(R.id.tvEmptyView).setVisibility(View.GONE);
        } else {
            findViewById(R.id.tvEmptyView).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_photo);
        this.toggleBarButton = findViewById(R.id.btn3);
        this.toggleBarButton.setOnClickListener(new AudioHideToggleListener(this));
        this.buttonBar = (LinearLayout) findViewById(R.id.layoutHideRestore);
        BannerAdHelper.showBanner(getSupportActionBar(), findViewById(R.id.layoutBanner), findViewById(R.id.layoutHideRestore), this);
        this.hideFab = (FloatingActionButton) findViewById(R.id.fabHide);
        this.audioPaths = new ArrayList<>();
        try {
            // If no folder was set, the exception is caught and the list stays empty.
            if (AudioFolderActivity.selectedFolder.isDirectory()) {
                for (File file : AudioFolderActivity.selectedFolder.listFiles()) {
                    // Full paths are stored, and getView shows this full path as the row's name.
                    this.audioPaths.add(file.toString());
                }
            }
        } catch (Exception e) {
        }
        updateEmptyState();
        this.audioAdapter = new AudioAdapter(this, this.audioPaths);
        ((ListView) findViewById(R.id.gvDocPhotos)).setAdapter(this.audioAdapter);
        this.hideFab.setOnClickListener(new AudioHideOpenMultiSelectListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Must run after btnChoosePhotosClick has set selectedPaths; otherwise the count line throws.
     */
    public void showResultDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("UnHide Images...");
        builder.setMessage("SucessFully Audio " + this.selectedPaths.size() + "  UnHide");
        builder.setIcon(R.drawable.checked);
        builder.setPositiveButton("OK", new AudioHideCancelListener(this));
        builder.show();
    }
}

/*
 * Shows the files of VideoFolderActivity.sharedFolder as a checkable list and unhides or deletes
 * the checked ones. Unhiding moves each file to the external-storage root without its first
 * character and inserts it into the MediaStore video table. Deleting removes the file and sends a
 * change notice. The activity and VideoGridAdapter share one videoPaths list, and checks are kept
 * in a SparseBooleanArray keyed by row position. After any removal the selection is cleared and
 * the list redrawn, so old positions never point at other rows.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.media.ThumbnailUtils;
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

import com.dalnenex.torchgalleryvaulthiddenmedia.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.File;
import java.util.ArrayList;

public class VideoHideActivity extends BaseActivity {
    /**
     * While true, getView checks every row it draws; unhide and delete both reset it to false.
     */
    boolean selectAllChecked;
    private ArrayList<String> videoPaths;
    private DisplayImageOptions displayOptions;
    private VideoGridAdapter videoAdapter;
    FloatingActionButton fabButton;
    LinearLayout toolbarLayout;
    ImageView toggleBarButton;
    /**
     * Set by btnChoosePhotosClick to the files actually moved; showResultDialog reads its size, so
     * it is null until the first unhide.
     */
    ArrayList<String> selectedVideos;

    public VideoHideActivity() {
        selectAllChecked = false;
    }

    /**
     * Deletes the file, then sends a change notice for the storage-root path with the first
     * character of the name dropped, e.g. ".clip.mp4" gives "<external storage>/clip.mp4".
     */
    void removeFromMediaStore(File originalFile, File parent) {
        try {
            // The boolean from delete() is ignored, so the notice below is sent even if the file
            // remains.
            originalFile.delete();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, new File(Environment.getExternalStorageDirectory(), originalFile.getName().substring(1)).getPath());
        values.put("datetaken", Long.valueOf(new File(Environment.getExternalStorageDirectory(), originalFile.getName().substring(1)).lastModified()));

        try {
            getContentResolver().notifyChange(Uri.parse("file://" + new File(Environment.getExternalStorageDirectory(), originalFile.getName().substring(1)).getPath()), null);
        } catch (Exception ignored) {
        }
    }

    /**
     * Renames the file to the storage root without its leading character, then registers it as a
     * video and returns true; a file already there is kept, and a file not moved is not registered.
     */
    boolean moveAndRegisterVideo(File originalFile, File parent) {
        // Hidden files start with a dot; dropping it restores the visible name
        try {
            File target = new File(Environment.getExternalStorageDirectory(), originalFile.getName().substring(1));
            // The exists check comes first, so an existing visible file is never overwritten.
            // renameTo reports failure by returning false, for example when source and target are
            // on different file systems.
            if (!target.exists() && originalFile.renameTo(target)) {
                System.out.println("File is moved successful!");
            } else {
                System.out.println("File is failed to move!");
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, new File(Environment.getExternalStorageDirectory(), originalFile.getName().substring(1)).getPath());
            values.put("datetaken", Long.valueOf(new File(Environment.getExternalStorageDirectory(), originalFile.getName().substring(1)).lastModified()));
            // The DATA key from Images.Media is the shared "_data" column, so it is valid for the
            // video table too; "datetaken" holds the moved file's lastModified milliseconds.
            getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            getContentResolver().notifyChange(Uri.parse("file://" + new File(Environment.getExternalStorageDirectory(), originalFile.getName().substring(1)).getPath()), null);
        } catch (Exception ignored) {
        }
        // True once the file has moved, even if the MediaStore insert failed.
        return true;
    }

    /**
     * Flips select-all and clears stored checks; while the flag is true, every row is recorded as
     * checked, drawn or not, and getView checks each row as it is drawn.
     */
    public void btnCheckallClick(View v) {
        selectAllChecked = !selectAllChecked;

        // Clearing first makes turning select-all off uncheck everything. With 3 rows, turning it
        // on stores 0, 1 and 2 as true; turning it off leaves the array empty.
        videoAdapter.clearSelection();
        for (int i = 0; selectAllChecked && i < videoPaths.size(); i++) {
            videoAdapter.checkedStates.put(i, true);
        }
        videoAdapter.notifyDataSetChanged();
    }


    public void btnChoosePhotosClick(View v) {
        // Reset so getView does not re-check the rows that remain after the move.
        selectAllChecked = false;

        // A snapshot in list order, taken before videoPaths changes.
        selectedVideos = videoAdapter.getSelectedItems();
        Toast.makeText(this, "Total Video selected: " + selectedVideos.size(), Toast.LENGTH_SHORT).show();

        for (int i = 0; i < selectedVideos.size(); i++) {
            // After a failure, remove(i--) keeps the index on the next entry: with [a, b] and a
            // failing, a is removed, i goes to -1, then back to 0, which is b.
            if (!moveAndRegisterVideo(new File(selectedVideos.get(i)), null)) {
                // Not moved: the row stays and is not counted as unhidden.
                selectedVideos.remove(i--);
                continue;
            }
            // remove(Object) drops the first entry equal to this path string.
            videoPaths.remove(selectedVideos.get(i));
            updateEmptyState();

        }

        // Positions shift after removals, so stored checks are dropped rather than left pointing
        // at other rows.
        videoAdapter.clearSelection();
        videoAdapter.notifyDataSetChanged();

        // The dialog reports selectedVideos.size(), the number actually moved.
        showResultDialog();
    }

    public void btnDeleteClick(View v) {
        selectAllChecked = false;

        ArrayList<String> selectedItems = videoAdapter.getSelectedItems();
        Toast.makeText(this, "Total photos selected: " + selectedItems.size(), Toast.LENGTH_SHORT).show();
        Log.d(ImageActivity.class.getSimpleName(), "Selected Items: " + selectedItems.toString());

        for (int i = 0; i < selectedItems.size(); i++) {
            removeFromMediaStore(new File(selectedItems.get(i).replace("file://", "")), null);
            // The row is removed whether or not the file was really deleted.
            videoPaths.remove(selectedItems.get(i));
            updateEmptyState();

        }

        videoAdapter.clearSelection();
        videoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_hide);
        toggleBarButton = findViewById(R.id.btn3);
        toggleBarButton.setOnClickListener(new ToggleVisibilityListener(this));
        toolbarLayout = findViewById(R.id.layoutHideRestore);
        fabButton = findViewById(R.id.fabHide);
        managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[] {"_id", "_data", "_display_name", "_size", "duration", "date_added"}, null, null, "datetaken DESC");
        videoPaths = new ArrayList<String>();
        try {
            // A null sharedFolder or a null listFiles result throws inside the try, leaving the
            // list empty.
            if (VideoFolderActivity.sharedFolder.isDirectory()) {
                File[] files = VideoFolderActivity.sharedFolder.listFiles();
                for (File file : files) {
                    videoPaths.add(file.toString());
                }
            }

        } catch (Exception e) {
        }
        updateEmptyState();

        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        optionsBuilder.showStubImage(R.drawable.ic_stub);
        optionsBuilder.showImageOnFail(R.drawable.ic_error);
        optionsBuilder.cacheInMemory();
        optionsBuilder.cacheOnDisk(true);
        displayOptions = optionsBuilder.build();

        // The adapter keeps a reference to videoPaths itself, so removals made by the buttons
        // appear after notifyDataSetChanged.
        videoAdapter = new VideoGridAdapter(this, videoPaths);
        ((ListView) findViewById(R.id.gvDocPhotos)).setAdapter(videoAdapter);
        fabButton.setOnClickListener(new OpenMultiSelectListener(this));
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    protected void onStop() {
        super.onStop();
    }

    /**
     * Reads selectedVideos, so it is only valid after btnChoosePhotosClick has set it.
     */
    public void showResultDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("UnHide Video...");
        builder.setMessage("SucessFully Video " + selectedVideos.size() + "  UnHide");
        builder.setIcon(R.drawable.access_out);
        builder.setPositiveButton("OK", new CancelDialogListener(this));
        builder.show();
    }

    public void updateEmptyState() {
        findViewById(R.id.tvEmptyView).setVisibility(videoPaths.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Rows come from the activity's videoPaths; getItem returns null, so callers use
     * getSelectedItems to get checked paths.
     */
    public class VideoGridAdapter extends BaseAdapter {
        ArrayList<String> items;
        Context context;
        LayoutInflater inflater;
        /**
         * One listener serves every row and finds the row from the checkbox tag.
         */
        CompoundButton.OnCheckedChangeListener checkListener = new VideoCheckChangeListener(this);

        /**
         * Keyed by row position; a position never stored reads as false.
         */
        SparseBooleanArray checkedStates;
        /**
         * Walks items in order and keeps those whose position is checked, e.g. [a, b, c] with only
         * 1 checked gives [b].
         */
        public ArrayList<String> getSelectedItems() {
            ArrayList<String> selectedItems = new ArrayList<String>();
            for(int i = 0; i < items.size(); i++) {
                if(checkedStates.get(i)) {
                    selectedItems.add(items.get(i));
                }
            }
            return selectedItems;
        }

        void clearSelection() {
            checkedStates.clear();
        }

        public VideoGridAdapter(Context context, ArrayList<String> videoPaths) {
            this.context = context;
            inflater = LayoutInflater.from(this.context);
            checkedStates = new SparseBooleanArray();
            items = videoPaths;

        }

        public long getItemId(int position) {
            return position;
        }

        public Object getItem(int i) {
            return null;
        }

        /**
         * Reads the outer videoPaths, the same list object as items.
         */
        public int getCount() {
            return videoPaths.size();
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            if(convertView == null) {
                convertView = inflater.inflate(R.layout.item_video, null);
            }
            CheckBox mcheckbox = convertView.findViewById(R.id.chkAudio);
            ((ImageView) convertView.findViewById(R.id.song)).setImageBitmap(ThumbnailUtils.createVideoThumbnail(videoPaths.get(position), MediaStore.Video.Thumbnails.MINI_KIND));
            ((TextView) convertView.findViewById(R.id.txtName)).setText(videoPaths.get(position));
            // The tag is set before setChecked. On a recycled view the shared listener is still
            // attached and fires on setChecked. With the new tag it writes this row's own value
            // back instead of changing the previous row's entry.
            mcheckbox.setTag(position);
            mcheckbox.setChecked(checkedStates.get(position));
            // Forces the row checked and records it, overriding any uncheck made while the flag
            // holds.
            if (selectAllChecked) {
                mcheckbox.setChecked(true);
                checkedStates.put((Integer) mcheckbox.getTag(), true);
            }
            // Attached after the state is set, so on a freshly inflated view the setChecked calls
            // above fire no listener.
            mcheckbox.setOnCheckedChangeListener(checkListener);
            return convertView;
        }

    }
}

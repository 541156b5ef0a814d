/*
 * Reads video paths from the media store, newest taken first, into videoPaths, which
 * VideoSelectAdapter shares as its row list; checked positions live in the adapter's
 * checkedStates. The hide button collects checked paths, moves each through moveFile into
 * VideoFolderActivity.sharedFolder, drops moved ones from videoPaths, clears every mark and shows
 * a dialog with the number hidden. Each row decodes its own thumbnail from the file; cancel and
 * the back key both return to VideoHideActivity.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.ThumbnailUtils;
import android.os.Bundle;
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnenex.torchgalleryvaulthiddenmedia.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists device videos and hides checked ones by moving them into VideoFolderActivity.sharedFolder
 * under a dot-prefixed name.
 */
public class MultiVideoSelectActivity extends BaseActivity {


    /**
     * Paths hidden in the last run, with failed moves removed; the result dialog reports its size.
     */
    ArrayList<String> selectedPaths;
    /**
     * Video paths in query order; the adapter's paths is this same list, so removals shift later
     * row positions.
     */
    private ArrayList<String> videoPaths;
    private VideoSelectAdapter videoAdapter;
    /**
     * Moves file into dir as "." plus its name, e.g. clip.mp4 becomes <dir>/.clip.mp4, hidden from
     * most listings. Returns false, leaving the video and its media store row, when it is not
     * moved.
     */
    boolean moveFile(File file, File dir) {
        try {
            File newFile = new File(dir + "/" + "." + file.getName());
            // A file already hidden under that name is kept, so this one is not moved.
            if(!newFile.exists() && file.renameTo(newFile)){
                System.out.println("File is moved successful!");
                file.delete();
            }else{
                System.out.println("File is failed to move!");
                return false;
            }
        }catch(Exception e){
            e.printStackTrace();
            return false;
        }

        // Runs only after the rename worked, removing the media store row that matches the
        // original path.
        try{
            getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Video.Media.DATA + "=?", new String[]{file.getPath()});
        }catch (Exception e){
            e.printStackTrace();
        }
        // True means the rename worked; a failed media store delete is only printed.
        return true;
    }

    /**
     * Leaves without hiding anything, opening VideoHideActivity and finishing this screen.
     */
    public void btnCancelClick(View v){

        Intent intent = new Intent(this, VideoHideActivity.class);
        startActivity(intent);
        finish();
    }

    public void btnChoosePhotosClick(View v) {
        //Show Alert dialog box after hide
        selectedPaths = videoAdapter.getSelectedPaths();
        // This toast counts checked videos before any move, so it may exceed the hidden count
        // shown afterwards.
        Toast.makeText(MultiVideoSelectActivity.this, "Total photos selected: " + selectedPaths.size(), Toast.LENGTH_SHORT).show();
        Log.d(MultiVideoSelectActivity.class.getSimpleName(), "Selected Items: " + selectedPaths.toString());
        // Example: checked A, B, C with B failing; B is removed at i = 1, i drops back to 0, and
        // C, now at index 1, is still tried, so the dialog reports 2.
        for (int i = 0; i < selectedPaths.size(); i++) {
            if (moveFile(new File(selectedPaths.get(i)), VideoFolderActivity.sharedFolder)) {
                videoPaths.remove(selectedPaths.get(i));
            } else {
                // Not moved: it stays listed and is not counted as hidden.
                selectedPaths.remove(i--);
            }
        }
        // Marks are cleared since removals shift rows up and leftover positions would point at
        // other videos.
        videoAdapter.clearSelection();
        videoAdapter.notifyDataSetChanged();
        showResultDialog();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_video_selection);

        View banner = (View) findViewById(R.id.banner);
        View bannerBG = findViewById(R.id.bannerBG);
        BannerAdHelper.showBanner(getSupportActionBar(), banner, bannerBG, this);

        final String[] columns = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.VideoColumns.SIZE, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATE_ADDED};

        // Sorted by DATE_TAKEN newest first; of the requested columns only DATA is read.
        final String orderBy = MediaStore.Video.Media.DATE_TAKEN + " DESC";
        Cursor cursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, orderBy);


        videoPaths = new ArrayList<String>();

        // A failure reading any row shows a toast and finishes before an adapter is built.
        for (int i = 0; i < cursor.getCount(); i++) {
            try{
                cursor.moveToPosition(i);
                int dataColumnIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                videoPaths.add(cursor.getString(dataColumnIndex));
                System.out.println("=====> Array path => " + videoPaths.get(i));
            }catch (Exception e){
                Toast.makeText(this, "no sdcard", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        }
        videoAdapter = new VideoSelectAdapter(MultiVideoSelectActivity.this, videoPaths);

        ListView videoList = findViewById(R.id.gvAudioList);
        videoList.setAdapter(videoAdapter);

    }

    public class VideoSelectAdapter extends BaseAdapter {

        Context context;
        LayoutInflater inflater;
        SparseBooleanArray checkedStates;
        ArrayList<String> paths = new ArrayList<>();
        CompoundButton.OnCheckedChangeListener checkListener = new MultiVideoCheckListener(this);

        public VideoSelectAdapter(Context context, ArrayList<String> paths) {
            this.context = context;
            inflater = LayoutInflater.from(this.context);
            checkedStates = new SparseBooleanArray();
            this.paths = paths;
        }


        /**
         * Unmarked positions read false, so marks at 0 and 2 over [a, b, c] give [a, c].
         */
        public ArrayList<String> getSelectedPaths() {
            ArrayList<String> selectedPaths = new ArrayList<>();
            for (int i = 0; i < paths.size(); i++) {

                if (checkedStates.get(i)) {
                    selectedPaths.add(paths.get(i));
                }
            }
            return selectedPaths;
        }

        void clearSelection() {
            checkedStates.clear();
        }

        @Override
        public int getCount() {
            // Counts videoPaths, the same list the adapter holds as paths.
            return videoPaths.size();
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

            if (convertView == null)
                convertView = inflater.inflate(R.layout.image_with_checkbox, null);

            CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.cbPhoto);
            ImageView thumbImage = (ImageView) convertView.findViewById(R.id.ivPhoto);
            // A mini thumbnail is decoded from the file on every bind, with no cache; a null
            // result, when no frame can be read, leaves the image empty.
            thumbImage.setImageBitmap(ThumbnailUtils.createVideoThumbnail(videoPaths.get(position), MediaStore.Video.Thumbnails.MINI_KIND));
            TextView duration = (TextView) convertView.findViewById(R.id.duration);
            // The view with id duration shows the full file path.
            duration.setText(videoPaths.get(position));

            // The tag is set before setChecked because a recycled box keeps the shared listener,
            // and any callback it fires must see this row's position.
            checkBox.setTag(position);
            checkBox.setChecked(checkedStates.get(position));
            checkBox.setOnCheckedChangeListener(checkListener);

            return convertView;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back opens VideoHideActivity and finishes, and the event is still passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, VideoHideActivity.class);
            startActivity(intent);
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Reads selectedPaths, so it is valid only after btnChoosePhotosClick; OK goes to
     * MultiVideoCancelListener.
     */
    public void showResultDialog()
    {   final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // Setting Dialog Title
        alertDialog.setTitle("Hide Video...");
        // Setting Dialog Message
        alertDialog.setMessage("SucessFully Video "+selectedPaths.size()+"  Hide");
        // Setting Icon to Dialog
        alertDialog.setIcon(R.drawable.success);
        // On pressing OK button
        alertDialog.setPositiveButton("OK", new MultiVideoCancelListener(this));

        // Showing Alert Message
        alertDialog.show();
    }
}

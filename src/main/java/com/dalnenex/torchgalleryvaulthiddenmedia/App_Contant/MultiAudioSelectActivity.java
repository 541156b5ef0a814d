/*
 * Reads every audio path from the media store in onCreate into audioPaths, which
 * AudioSelectAdapter shares as its row list, while checked row positions live in the adapter's
 * checkedStates. The hide button turns checked positions into paths, moves each through moveFile
 * into AudioFolderActivity.selectedFolder, drops moved paths from audioPaths, clears all marks and
 * shows a dialog with the number hidden. Cancel and the back key both open AudioHideActivity and
 * finish this screen.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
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
 * Lists device audio from the media store and hides checked files by moving them into
 * AudioFolderActivity.selectedFolder under a dot-prefixed name.
 */
public class MultiAudioSelectActivity extends BaseActivity {


    /**
     * Paths hidden in the last hide run; failed moves are taken out of it, and showResultDialog
     * reads its size, so it must be set first.
     */
    ArrayList<String> selectedPaths;
    /**
     * Audio paths in newest-added order; the adapter's paths field is this same list, so removing
     * an entry shifts every later row position.
     */
    private ArrayList<String> audioPaths;
    private AudioSelectAdapter audioAdapter;
    /**
     * Moves file into dir as "." plus its name, e.g. song.mp3 becomes <dir>/.song.mp3; a leading
     * dot hides it from most file listings. Returns false, leaving the file and its media store
     * row, when it is not moved.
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

        // Runs only after the rename worked, removing the media store row that matches the original
        // path.
        try{
            getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Audio.Media.DATA + "=?", new String[]{file.getPath()});
        }catch (Exception e){
            e.printStackTrace();
        }
        // True only says the rename worked; a media store delete that threw is printed and
        // ignored.
        return true;
    }
    /**
     * Leaves without hiding anything: opens AudioHideActivity and finishes this screen, as the
     * back key does.
     */
    public void btnCancelClick(View v){

        Intent intent = new Intent(this, AudioHideActivity.class);
        startActivity(intent);
        finish();
    }

    public void btnChoosePhotosClick(View v) {
        //Show Alert dialog box after hide
        selectedPaths = audioAdapter.getSelectedPaths();
        Log.d(MultiAudioSelectActivity.class.getSimpleName(), "Selected Items: " + selectedPaths.toString());
        // Example: with A, B and C checked and B failing, B is removed at i = 1 and i steps back
        // to 0, so C, now at index 1, is still tried and the dialog reports 2.
        for (int i = 0; i < selectedPaths.size(); i++) {
            if (moveFile(new File(selectedPaths.get(i)), AudioFolderActivity.selectedFolder)) {
                // Removal by value shifts later rows up, which is why every mark is cleared below
                // instead of being left on positions that now hold other paths.
                audioPaths.remove(selectedPaths.get(i));
            } else {
                // Not moved: it stays listed and is not counted as hidden.
                selectedPaths.remove(i--);
            }
        }
        audioAdapter.clearSelection();
        audioAdapter.notifyDataSetChanged();
        showResultDialog();

    }

    public void btnSelectAllClick(View v) {
        audioAdapter.selectAll();
        audioAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_audio_selection);

        View banner = (View) findViewById(R.id.banner);
        View bannerBG = findViewById(R.id.bannerBG);
        BannerAdHelper.showBanner(getSupportActionBar(), banner, bannerBG, this);

        final String[] columns = {MediaStore.Audio.Media._ID,  MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.AudioColumns.SIZE, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATE_ADDED};

        final String orderBy = MediaStore.Audio.Media.DATE_ADDED + " DESC";
        // managedQuery leaves the cursor to the activity's lifecycle; rows come newest-added
        // first, and only DATA is read below, though more columns are requested.
        Cursor cursor = managedQuery(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, orderBy);

        audioPaths = new ArrayList<String>();
        // If any row fails to read, a toast is shown and the activity finishes before an adapter
        // or list exists.
        for (int i = 0; i < cursor.getCount(); i++) {
            try{
                cursor.moveToPosition(i);
                int dataColumnIndex = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
                audioPaths.add(cursor.getString(dataColumnIndex));
                System.out.println("=====> Array path => " + audioPaths.get(i));
            }catch (Exception e){
                Toast.makeText(this, "no sdcard", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        }
        audioAdapter = new AudioSelectAdapter(MultiAudioSelectActivity.this, audioPaths);

        ListView audioList = findViewById(R.id.gvAudioList);
        audioList.setAdapter(audioAdapter);

    }

    /**
     * Positions index both paths and checkedStates; getCount reads audioPaths, the same list as
     * paths, so both always have the same length.
     */
    public class AudioSelectAdapter extends BaseAdapter {

        Context context;
        LayoutInflater inflater;
        SparseBooleanArray checkedStates;
        ArrayList<String> paths = new ArrayList<>();

        CompoundButton.OnCheckedChangeListener checkListener = new MultiAudioCheckListener(this);

        public AudioSelectAdapter(Context context, ArrayList<String> paths) {
            this.context = context;
            inflater = LayoutInflater.from(this.context);
            checkedStates = new SparseBooleanArray();
            this.paths = paths;
        }

        /**
         * Marks each position from 0 to audioPaths.size() - 1; the caller must call
         * notifyDataSetChanged for visible boxes to redraw.
         */
        void selectAll() {
            for (int i = 0; i < audioPaths.size(); i++) {
                checkedStates.put(i, true);
            }
        }

        /**
         * Unmarked positions read as false, so e.g. marks at 0 and 2 over [a, b, c] give [a, c],
         * in list order.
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
            return audioPaths.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Views are recycled, so every bind resets the icon, text, tag and checked state; the view
         * with id duration shows the full file path.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null)
                convertView = inflater.inflate(R.layout.image_with_checkbox, null);

            CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.cbPhoto);
            ImageView thumbImage = (ImageView) convertView.findViewById(R.id.ivPhoto);
            thumbImage.setBackgroundResource(R.drawable.audio);
            TextView duration = (TextView) convertView.findViewById(R.id.duration);
            duration.setText(audioPaths.get(position));

            // The tag is set before setChecked because a recycled box still has the shared
            // listener attached, and any callback it fires must see this row's position.
            checkBox.setTag(position);
            checkBox.setChecked(checkedStates.get(position));
            checkBox.setOnCheckedChangeListener(checkListener);

            return convertView;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back opens AudioHideActivity and finishes, and the event is still passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, AudioHideActivity.class);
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
     * Reads selectedPaths, so it is only valid after btnChoosePhotosClick; OK is handled by
     * MultiAudioCancelListener with this activity.
     */
    public void showResultDialog()
    {   final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // Setting Dialog Title
        alertDialog.setTitle("Hide Audio...");
        // Setting Dialog Message
        alertDialog.setMessage("SucessFully Audio "+selectedPaths.size()+"  Hide");
        // Setting Icon to Dialog
        alertDialog.setIcon(R.drawable.success);
        // On pressing OK button
        alertDialog.setPositiveButton("OK", new MultiAudioCancelListener(this));

        // Showing Alert Message
        alertDialog.show();
    }

}

/*
 * Reads photo paths from the media store, newest taken first, into photoPaths, which
 * PhotoSelectAdapter shares as the grid's row list; checked positions live in the adapter's
 * checkedStates. The hide button collects checked paths, moves each through moveFile into
 * ImageFolderActivity.hideDirectory, drops moved ones from photoPaths, clears every mark and shows
 * a dialog with the number hidden. Thumbnails load through the shared Universal Image Loader
 * instance, which onStop halts; cancel and the back key both return to ImageActivity.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.dalnenex.torchgalleryvaulthiddenmedia.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows device photos in a grid and hides checked ones by moving them into
 * ImageFolderActivity.hideDirectory under a dot-prefixed name.
 */
public class MultiPhotoSelectActivity extends BaseActivity {

    protected ImageLoader imageLoader = ImageLoader.getInstance();
    ImageView headerImage;
    /**
     * Paths hidden in the last run, with failed moves removed; showResultDialog reports its size.
     */
    ArrayList<String> selectedPhotos;
    /**
     * Photo paths as stored in the media store; the adapter's paths is this same list, so removals
     * shift later positions.
     */
    private ArrayList<String> photoPaths;
    private PhotoSelectAdapter photoAdapter;
    /**
     * Built once in onCreate and used for every thumbnail; it must exist before the grid gets its
     * adapter.
     */
    private DisplayImageOptions displayOptions;
    /**
     * Moves file into dir as "." plus its name, e.g. a.jpg becomes <dir>/.a.jpg, so most file
     * listings skip it. Returns false, leaving the photo and its media store row, when it is not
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

        // Runs only after the rename worked, so the media store row for the original path goes too.
        try{
            getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.Media.DATA + "=?", new String[]{file.getPath()});
        }catch (Exception e){
            e.printStackTrace();
        }
        // True means the rename worked; a media store delete that threw is only printed.
        return true;
    }
    /**
     * Leaves without hiding anything, opening ImageActivity and finishing this screen.
     */
    public void btnCancelClick(View v){

        Intent intent = new Intent(this, ImageActivity.class);
        startActivity(intent);
        finish();
    }

    public void btnChoosePhotosClick(View v) {
        selectedPhotos = photoAdapter.getSelectedPaths();
        //Show Alert dialog box after hide
        Toast.makeText(MultiPhotoSelectActivity.this, "Total photos selected: " + selectedPhotos.size(), Toast.LENGTH_SHORT).show();
        Log.d(MultiPhotoSelectActivity.class.getSimpleName(), "Selected Items: " + selectedPhotos.toString());
        // Example: checked A, B, C with B failing; B is removed at i = 1, i returns to 0, C moves
        // to index 1 and is still tried, and the dialog reports 2.
        for (int i = 0; i < selectedPhotos.size(); i++) {
            if (moveFile(new File(selectedPhotos.get(i).replace("file://", "")), ImageFolderActivity.hideDirectory)) {
                photoPaths.remove(selectedPhotos.get(i));
            } else {
                // Not moved: it stays listed and is not counted as hidden.
                selectedPhotos.remove(i--);
            }
        }

        // Marks are cleared because removals shift rows up and old positions would now point at
        // other photos.
        photoAdapter.clearSelection();
        photoAdapter.notifyDataSetChanged();
        showResultDialog();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_photo_selection);

        headerImage = findViewById(R.id.headerImage);


        View banner = findViewById(R.id.banner);
        View bannerBG = findViewById(R.id.bannerBG);
        BannerAdHelper.showBanner(getSupportActionBar(), banner, bannerBG, this);

        final String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID};

        // Sorted by DATE_TAKEN newest first; only the DATA column is read below.
        final String orderBy = MediaStore.Images.Media.DATE_TAKEN + " DESC";
        Cursor imagecursor = managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, orderBy);

       photoPaths = new ArrayList<String>();

        // A failure reading any row shows a toast and finishes before the grid or its display
        // options are set up.
        for (int i = 0; i < imagecursor.getCount(); i++) {
            try{
                imagecursor.moveToPosition(i);
                int dataColumnIndex = imagecursor.getColumnIndex(MediaStore.Images.Media.DATA);
                photoPaths.add(imagecursor.getString(dataColumnIndex));
                System.out.println("=====> Array path => " + photoPaths.get(i));
            }catch (Exception e){
                Toast.makeText(this, "no sdcard", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        }

        // Stub image while loading, an empty placeholder for an empty URI, and caching in both
        // memory and disk.
        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        optionsBuilder.showImageOnLoading(R.drawable.ic_stub);
        optionsBuilder.showImageForEmptyUri(R.drawable.ic_empty);
        optionsBuilder.cacheInMemory();
        optionsBuilder.cacheOnDisk(true);

        displayOptions = optionsBuilder.build();

        photoAdapter = new PhotoSelectAdapter(MultiPhotoSelectActivity.this, photoPaths);
        GridView imagegrid = findViewById(R.id.gvImageList);

        imagegrid.setAdapter(photoAdapter);

    }

    public class PhotoSelectAdapter extends BaseAdapter {

        Context context;
        LayoutInflater inflater;
        SparseBooleanArray checkedStates;
        ArrayList<String> paths = new ArrayList<>();

        CompoundButton.OnCheckedChangeListener checkListener = new MultiPhotoCheckListener(this);

        public PhotoSelectAdapter(Context context, ArrayList<String> paths) {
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
            return photoPaths.size();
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
                convertView = inflater.inflate(R.layout.pic_with_checkbox, null);


            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int w = metrics.widthPixels;
            // Every cell is as wide as the screen and a third as tall, e.g. a 1080 px screen gives
            // 1080 by 360.
            FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(w, w / 3);

            FrameLayout relativerelativeLayout = convertView.findViewById(R.id.relativerelativeLayout);
            relativerelativeLayout.setLayoutParams(p);
            CheckBox checkBox = convertView.findViewById(R.id.cbPhoto);
            ImageView thumbImage = convertView.findViewById(R.id.ivImage);

            // init must come before displayImage; the library keeps its first configuration, so
            // calls on later binds change nothing.
            imageLoader.init(ImageLoaderConfiguration.createDefault(context));
            imageLoader.displayImage("file://"+photoPaths.get(position), thumbImage, displayOptions, new MultiPhotoImageTarget(this,thumbImage));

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

        // Back opens ImageActivity and finishes, and the event still goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, ImageActivity.class);
            startActivity(intent);
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        // Stops pending and running thumbnail loads once the screen is no longer visible.
        imageLoader.stop();
        super.onStop();
    }

    /**
     * Reads selectedPhotos, so it is valid only after btnChoosePhotosClick; OK goes to
     * MultiPhotoCancelListener.
     */
    public void showResultDialog()
    {   final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // Setting Dialog Title
        alertDialog.setTitle("UnHide Images...");
        // Setting Dialog Message
        alertDialog.setMessage("SucessFully Image "+selectedPhotos.size()+"  Hide");
        // Setting Icon to Dialog
        alertDialog.setIcon(R.drawable.success);
        // On pressing OK button
        alertDialog.setPositiveButton("OK", new MultiPhotoCancelListener(this));

        // Showing Alert Message
        alertDialog.show();
    }
}

/*
 * Shows the files of the hidden folder as a grid of checkable tiles and lets the user unhide or
 * delete the checked ones. onCreate reads ImageFolderActivity.hideDirectory into imagePaths.
 * ImageAdapter draws that same list and tracks checks by grid position in checkedStates. The
 * button handlers collect the checked paths, then move or delete each file and drop it from
 * imagePaths. They then clear all checks and redraw, because positions shift once rows are
 * removed, and refreshEmptyView keeps the empty layout in step with the list.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dalnenex.torchgalleryvaulthiddenmedia.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.ArrayList;

public class ImageActivity extends BaseActivity {
    ImageView barToggleButton;
    LinearLayout listLayout;
    FloatingActionButton fabButton;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private ArrayList<String> imagePaths;
    private DisplayImageOptions imageOptions;
    private ImageAdapter imageAdapter;
    /**
     * Set by btnChoosePhotosClick to the paths that were actually moved; showUnhideDialog reports
     * its size.
     */
    ArrayList<String> selectedPaths;
    /**
     * While true, getView checks and records every row it draws; each button handler resets it to
     * false.
     */
    boolean allChecked = false;


    /**
     * Deletes source, then posts a change notification for the path source would have in the
     * storage root without its first character, the same path moveFile uses. Exceptions from
     * either step are swallowed and destination is not read, so callers get no result.
     */
    void deleteAndNotify(File source, File destination) {

        try {
            source.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, new File(Environment.getExternalStorageDirectory(), source.getName().substring(1)).getPath());
        values.put(MediaStore.Images.Media.DATE_TAKEN, new File(Environment.getExternalStorageDirectory(), source.getName().substring(1)).lastModified());
        try {
            getContentResolver()
                    .notifyChange(Uri.parse("file://"
                            + new File(Environment.getExternalStorageDirectory(), source.getName().substring(1)).getPath()), null);
        } catch (Exception e) {
        }
    }

    /**
     * Moves source to the external storage root under its name minus the first character, e.g.
     * "xpic.jpg" becomes "<external>/pic.jpg". Only when it moved does it add a MediaStore row
     * for that path and return true; a file already there is kept, and source stays hidden.
     */
    boolean moveFile(File source, File destination) {

        try {
            File target = new File(Environment.getExternalStorageDirectory(), source.getName().substring(1));
            // The exists check comes first, so a file already at target is never replaced; a false
            // from renameTo also counts as not moved.
            if (!target.exists() && source.renameTo(target)) {
                System.out.println("File is moved successful!");
            } else {
                System.out.println("File is failed to move!");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA,
                new File(Environment.getExternalStorageDirectory(), source.getName().substring(1)).getPath());
        values.put(MediaStore.Images.Media.DATE_TAKEN,
                new File(Environment.getExternalStorageDirectory(), source.getName().substring(1)).lastModified());
        // The new path is inserted into MediaStore before the change is announced; a failing
        // notify still returns true, since the move has happened.
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try {
            getContentResolver()
                    .notifyChange(
                            Uri.parse("file://"
                                    + new File(Environment.getExternalStorageDirectory(), source.getName().substring(1)).getPath()),
                            null);
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Clears the stored selection and flips allChecked; while it is set, every row is recorded as
     * checked, drawn or not, and getView shows the rows it draws checked.
     */
    public void btnCheckallClick(View view) {
        if (allChecked) {
            allChecked = false;
        } else {
            allChecked = true;
        }
        imageAdapter.clearSelection();
        // With 4 images and allChecked turning true, positions 0 to 3 are set; when it turns false
        // the loop does not run and nothing stays checked.
        for (int i = 0; allChecked && i < imagePaths.size(); i++) {
            imageAdapter.checkedStates.put(i, true);
        }
        imageAdapter.notifyDataSetChanged();
    }

    public void btnChoosePhotosClick(View v) {
        allChecked = false;

        selectedPaths = imageAdapter.getSelectedItems();
        Log.d(ImageActivity.class.getSimpleName(), "Selected Items: " + selectedPaths.toString());
        for (int i = 0; i < selectedPaths.size(); i++) {
            if (!moveFile(new File(selectedPaths.get(i).replace("file://", "")), null)) {
                // Not moved: the tile stays and is not counted as unhidden.
                selectedPaths.remove(i--);
                continue;
            }
            imagePaths.remove(selectedPaths.get(i));
            refreshEmptyView();
        }
        // Checks are keyed by position and positions shift after removals, so every check is
        // dropped rather than remapped.
        imageAdapter.clearSelection();
        imageAdapter.notifyDataSetChanged();

        showUnhideDialog();
    }

    public void btnDeleteClick(View v) {
        allChecked = false;

        // Unlike unhide, every selected path leaves the grid whether or not its delete succeeded,
        // and no dialog follows.
        ArrayList<String> selectedItems = imageAdapter.getSelectedItems();
        Toast.makeText(this, "Total photos selected: " + selectedItems.size(), Toast.LENGTH_SHORT).show();
        Log.d(ImageActivity.class.getSimpleName(), "Selected Items: " + selectedItems.toString());

        for (int i = 0; i < selectedItems.size(); i++) {

            File file = new File(selectedItems.get(i).replace("file://", ""));
            deleteAndNotify(file, null);
            imagePaths.remove(selectedItems.get(i));
            refreshEmptyView();
        }
        imageAdapter.clearSelection();
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_image);

        barToggleButton = findViewById(R.id.btn3);
        barToggleButton.setOnClickListener(new ImageToolbarToggleListener(this));

        fabButton = findViewById(R.id.fabMultiSelect);

        listLayout = findViewById(R.id.fileSelectLayout);

        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID};
        managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, "datetaken DESC");
        imagePaths = new ArrayList<String>();
        try {
            // hideDirectory is a static of ImageFolderActivity; if it is null or cannot be listed,
            // the exception is caught and the grid starts empty.
            File folder = ImageFolderActivity.hideDirectory;
            if (folder.isDirectory()) {
                File[] files = folder.listFiles();
                for (File file : files) {
                    imagePaths.add("file://" + file.toString());
                }
            }
        } catch (Exception e) {
        }

        refreshEmptyView();

        // Tiles show ic_stub while loading and ic_error on failure, and loaded images are cached
        // in memory and on disk.
        DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
        options.showImageOnLoading(R.drawable.ic_stub);
        options.showImageOnFail(R.drawable.ic_error);
        options.cacheInMemory();
        options.cacheOnDisk(true);
        imageOptions = options.build();

        // The adapter holds imagePaths itself, not a copy, so removals by the handlers reach the
        // grid on the next notifyDataSetChanged.
        imageAdapter = new ImageAdapter(this,imagePaths);
        GridView imageGrid = findViewById(R.id.gridImage);
        imageGrid.setAdapter(imageAdapter);
        fabButton.setOnClickListener(new ImageToMultiSelectListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        imageLoader.stop();
        super.onStop();
    }

    public void showUnhideDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(ImageActivity.this);
        alert.setTitle("UnHide Images...");
        // The count comes from selectedPaths, which at this point holds only the moved paths.
        alert.setMessage("SucessFully Image" + selectedPaths.size() + "  UnHide");
        alert.setIcon(R.drawable.access_out);

        alert.setPositiveButton("OK", new ImageCancelDialogListener(this));

        alert.show();
    }

    public void refreshEmptyView() {
        boolean showEmptyView = imagePaths.size() == 0;
        findViewById(R.id.layEmpty).setVisibility(showEmptyView ? View.VISIBLE : View.GONE);
    }

    public class ImageAdapter extends BaseAdapter {

        ArrayList<String> items;
        Context context;
        FrameLayout itemFrame;
        LayoutInflater inflater;
        /**
         * Check state per grid position; a position with no entry reads as unchecked.
         */
        SparseBooleanArray checkedStates;
        /**
         * One listener instance is shared by all rows, which are told apart by the checkbox tag.
         */
        CompoundButton.OnCheckedChangeListener checkListener = new ImageCheckChangeListener(this);

        public ImageAdapter(Context context, ArrayList<String> items) {
            this.context = context;
            this.inflater = LayoutInflater.from(this.context);
            this.checkedStates = new SparseBooleanArray();
            this.items = items;
        }

        /**
         * Walks items in position order and picks each position marked true, so the result is in
         * grid order.
         */
        public ArrayList<String> getSelectedItems() {

            ArrayList<String> selectedItems = new ArrayList<>();
            for (int i = 0; i < items.size(); i++)
                if (checkedStates.get(i)) {
                    selectedItems.add(items.get(i));
                    Log.e("aaaaa", "getCheckedItems: " + items.size());
                }
            return selectedItems;
        }

        void clearSelection() {
            checkedStates.clear();
        }

        @Override
        public int getCount() {
            // imagePaths is the same list object as items, so both give the same count.
            return imagePaths.size();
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

            if (convertView == null) {
                // A row is inflated only when no recycled view is given; a reused view keeps its
                // old listener and check state until they are reset below.
                convertView = inflater.inflate(R.layout.item_image, null);
            }

            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            itemFrame = convertView.findViewById(R.id.piclayout);

            // Each tile frame spans the screen width and half that in height; on a 1080-pixel-wide
            // display that is 1080 by 540.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(metrics.widthPixels,
                    metrics.widthPixels / 2);

            itemFrame.setLayoutParams(layoutParams);

            CheckBox imageCheck = convertView.findViewById(R.id.imgSelect);
            ImageView imageView = convertView.findViewById(R.id.pic);
            // The shared loader gets a default configuration for this context before each display.
            imageLoader.init(ImageLoaderConfiguration.createDefault(context));

            imageLoader.displayImage(imagePaths.get(position), imageView, imageOptions, new ImageViewLoadTask(this,imageView));

            // The tag is set before setChecked, so if the listener still attached to a recycled
            // checkbox fires, it sees this row's position.
            imageCheck.setTag(position);
            imageCheck.setChecked(checkedStates.get(position));
            // Under check-all the row is forced checked and its position is also stored, so
            // getSelectedItems includes it.
            if (allChecked) {
                imageCheck.setChecked(true);
                checkedStates.put((Integer) imageCheck.getTag(), true);
            }
            imageCheck.setOnCheckedChangeListener(checkListener);

            return convertView;
        }
    }
}

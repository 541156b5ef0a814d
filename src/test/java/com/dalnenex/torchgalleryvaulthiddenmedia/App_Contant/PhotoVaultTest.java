/*
 * Exercises the photo vault against a fake media provider and Robolectric's external storage.
 * Folder screens create, open and delete dot-prefixed folders under ImageHide. The picker moves
 * checked MediaStore images into the open folder under a leading dot and drops their rows. The
 * vault screen moves hidden files back to the storage root, deletes them, or selects them all. The
 * static ImageFolderActivity.hideDirectory is the shared state: setUp points it at the Trips
 * folder, and screens built without an intent still show that folder's files.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dalnenex.torchgalleryvaulthiddenmedia.R;
import com.dalnenex.torchgalleryvaulthiddenmedia.testsupport.Dialogs;
import com.dalnenex.torchgalleryvaulthiddenmedia.testsupport.FakeMediaProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotoVaultTest {
    private static final Uri IMAGES = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    private FakeMediaProvider media;
    private File root;
    private File trips;

    @Before
    public void setUp() {
        // Installs a fresh fake provider for each test; its file helpers write under the same
        // external storage root.
        media = FakeMediaProvider.install();
        root = Environment.getExternalStorageDirectory();
        // The directory the screens make from the name Trips: a dot goes in front, so "Trips" is
        // stored as .Trips.
        trips = new File(root, "ImageHide/.Trips");
        ImageFolderActivity.hideDirectory = trips;
    }

    private static void idle() {
        // Advances the main looper clock by one second, so delayed tasks and dialog work posted by
        // a click have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the button that shows the given word. */
    private static void tap(Activity activity, String word) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any text that contains the word, ignoring case. So "All"
        // also finds "Select all", and the first match in tree order is the one clicked.
        activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle();
    }

    private static void check(GridView grid, int row, int checkBoxId) {
        // row is a child index among laid-out views. It equals the adapter position only while the
        // grid is scrolled to its top.
        grid.getChildAt(row).findViewById(checkBoxId).performClick();
    }

    private ImageFolderActivity createFolder(String name) {
        ImageFolderActivity activity = Robolectric.buildActivity(ImageFolderActivity.class).setup().get();
        // btn3 opens the name dialog; Dialogs.answer types into it and confirms.
        activity.findViewById(R.id.btn3).performClick();
        Dialogs.answer(name);
        return activity;
    }

    @Test
    public void folderIsCreatedListedOpenedAndDeleted() throws Exception {
        ImageFolderActivity activity = createFolder("Trips");
        assertTrue(trips.isDirectory());
        GridView grid = activity.findViewById(R.id.gridFolder);
        assertEquals(1, grid.getAdapter().getCount());
        // The grid shows the name without the dot that the directory carries.
        assertEquals("Trips", ((TextView) grid.getChildAt(0).findViewById(R.id.file_name)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.layEmpty).getVisibility());

        // Cleared first, so the next assertion proves that the click itself sets the open folder.
        ImageFolderActivity.hideDirectory = null;
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(trips, ImageFolderActivity.hideDirectory);

        // A file inside makes the folder non-empty, so the delete must remove its contents too.
        FakeMediaProvider.makeFile("ImageHide/.Trips/.a.jpg");
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(trips.exists());
        assertEquals(0, grid.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layEmpty).getVisibility());
    }

    @Test
    public void emptyFolderNameIsRefused() {
        createFolder("");
        assertEquals("Invalid name......", ShadowToast.getTextOfLatestToast());
        // The listing holds zero names. It also shows that ImageHide itself exists by now, since
        // list() gives null for a missing directory.
        assertEquals(0, new File(root, "ImageHide").list().length);
    }

    @Test
    public void unmountedStorageClosesFolderScreen() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        ImageFolderActivity activity = Robolectric.buildActivity(ImageFolderActivity.class).setup().get();
        idle();
        assertEquals("Please Insert SD Card.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void checkedPhotosAreHiddenIntoOpenFolder() throws Exception {
        trips.mkdirs();
        media.addMedia(IMAGES, "DCIM/a.jpg");
        media.addMedia(IMAGES, "DCIM/b.jpg");
        ImageActivity vault = Robolectric.buildActivity(ImageActivity.class).setup().get();
        vault.findViewById(R.id.fabMultiSelect).performClick();
        // The vault screen starts the picker and finishes itself. The same intent is reused below
        // to open the picker a second time.
        Intent picker = shadowOf(vault).getNextStartedActivity();
        assertTrue(vault.isFinishing());

        MultiPhotoSelectActivity activity = Robolectric.buildActivity(MultiPhotoSelectActivity.class, picker).setup().get();
        idle();
        GridView grid = activity.findViewById(R.id.gvImageList);
        assertEquals(2, grid.getAdapter().getCount());
        check(grid, 0, R.id.cbPhoto);
        check(grid, 1, R.id.cbPhoto);
        tap(activity, "Hide");

        // Hiding moves each file into the open folder under a dot-prefixed name. It leaves no copy
        // at the old place and removes the file's MediaStore row.
        assertEquals(Arrays.asList(".a.jpg", ".b.jpg"), sorted(trips.list()));
        assertFalse(new File(root, "DCIM/a.jpg").exists());
        assertEquals(Collections.emptyList(), media.paths(IMAGES));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("SucessFully Image 2  Hide", shadowOf(dialog).getMessage().toString());

        // a second a.jpg finds its name taken in the folder and stays where it is
        File other = media.addMedia(IMAGES, "Other/a.jpg");
        // Rebuilt so the grid lists the provider's current rows, which now hold only Other/a.jpg,
        // at position 0.
        activity = Robolectric.buildActivity(MultiPhotoSelectActivity.class, picker).setup().get();
        idle();
        grid = activity.findViewById(R.id.gvImageList);
        check(grid, 0, R.id.cbPhoto);
        tap(activity, "Hide");
        assertTrue(other.exists());
        // The fake's files hold their own path text. A length of 10 ("DCIM/a.jpg") rather than 11
        // ("Other/a.jpg") therefore shows the hidden copy was not overwritten.
        assertEquals("DCIM/a.jpg".length(), new File(trips, ".a.jpg").length());
        assertEquals(Collections.singletonList(other.getPath()), media.paths(IMAGES));
        assertEquals(1, grid.getAdapter().getCount());
        // The message counts only files actually moved, so the one that stayed put gives 0.
        assertEquals("SucessFully Image 0  Hide", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void hiddenPhotosAreShownUnhiddenAndDeletedAndBarToggles() throws Exception {
        for (String name : new String[]{".a.jpg", ".b.jpg", ".c.jpg"}) {
            FakeMediaProvider.makeFile("ImageHide/.Trips/" + name);
        }
        // Read before the screen loads. The test relies on the grid listing files in this same
        // order, so row 0 is shown[0].
        File[] shown = trips.listFiles();
        ImageActivity activity = Robolectric.buildActivity(ImageActivity.class).setup().get();
        idle();
        GridView grid = activity.findViewById(R.id.gridImage);
        assertEquals(3, grid.getAdapter().getCount());

        check(grid, 0, R.id.imgSelect);
        tap(activity, "Unhide");
        // Unhiding drops the leading dot, places the file in the storage root and adds a
        // MediaStore row for it.
        File unhidden = new File(root, shown[0].getName().substring(1));
        assertTrue(unhidden.exists());
        assertFalse(shown[0].exists());
        assertEquals(Collections.singletonList(unhidden.getPath()), media.paths(IMAGES));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // After the unhide the grid holds two rows, so row 0 is now shown[1].
        check(grid, 0, R.id.imgSelect);
        tap(activity, "Delete");
        assertFalse(shown[1].exists());
        // Delete removes the hidden file outright and makes no unhidden copy.
        assertFalse(new File(root, shown[1].getName().substring(1)).exists());
        assertEquals(1, grid.getAdapter().getCount());

        View bar = activity.findViewById(R.id.fileSelectLayout);
        activity.findViewById(R.id.btn3).performClick();
        assertEquals(View.GONE, bar.getVisibility());
        activity.findViewById(R.id.btn3).performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    @Test
    public void selectAllTogglesAndUnhidesEveryShownFile() throws Exception {
        FakeMediaProvider.makeFile("ImageHide/.Trips/.a.jpg");
        FakeMediaProvider.makeFile("ImageHide/.Trips/.b.jpg");
        ImageActivity activity = Robolectric.buildActivity(ImageActivity.class).setup().get();
        idle();

        tap(activity, "All");
        // Two taps select every row and then clear them all, so the unhide that follows moves
        // nothing and both files remain.
        tap(activity, "All");
        tap(activity, "Unhide");
        assertEquals(2, trips.list().length);

        tap(activity, "All");
        tap(activity, "Unhide");
        assertEquals(0, trips.list().length);
        assertTrue(new File(root, "a.jpg").exists());
        assertTrue(new File(root, "b.jpg").exists());
        assertEquals(2, media.paths(IMAGES).size());
    }

    @Test
    public void unhideReachesPhotosPastTheScreenAndKeepsANameTakenInStorage() throws Exception {
        // Twelve hidden files are meant to run past the rows on screen. Select all must therefore
        // reach adapter items beyond the visible rows.
        for (int i = 0; i < 12; i++) {
            FakeMediaProvider.makeFile("ImageHide/.Trips/.p" + i + ".jpg");
        }
        // A p0.jpg already in the root blocks .p0.jpg, which stays hidden while the other eleven
        // go: 12 - 1 = 11 table rows, and the same count in the message.
        File taken = FakeMediaProvider.makeFile("p0.jpg");
        ImageActivity activity = Robolectric.buildActivity(ImageActivity.class).setup().get();
        idle();
        tap(activity, "All");
        tap(activity, "Unhide");
        assertEquals(Arrays.asList(".p0.jpg"), Arrays.asList(trips.list()));
        assertEquals("p0.jpg".length(), taken.length());
        assertEquals(11, media.paths(IMAGES).size());
        assertEquals("SucessFully Image11  UnHide", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    private static List<String> sorted(String[] names) {
        // Sorts in place, because File.list returns names in no set order.
        Arrays.sort(names);
        return Arrays.asList(names);
    }
}

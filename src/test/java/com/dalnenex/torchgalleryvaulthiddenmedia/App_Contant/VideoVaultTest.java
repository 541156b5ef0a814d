/*
 * Covers the video vault through static helpers that take the screen class, folder, MediaStore
 * table and message word as arguments. createOpenDeleteFolders works a folder screen, and
 * toggleSelectAllUnhideDelete works a hidden-file screen. hideKeepsATakenName works a picker
 * screen after a first hide. The open folder travels between screens through a static field such
 * as VideoFolderActivity.sharedFolder, so screens started with a null intent still know which
 * folder to show. Row checkboxes are reached by forcing a layout and matching each row's shown
 * name.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnenex.torchgalleryvaulthiddenmedia.R;
import com.dalnenex.torchgalleryvaulthiddenmedia.testsupport.Dialogs;
import com.dalnenex.torchgalleryvaulthiddenmedia.testsupport.FakeMediaProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class VideoVaultTest {
    // Helpers shared with AudioVaultTest.
    static File root(String path) {
        // Resolves a path against Robolectric's external storage, the root that the screens and
        // the FakeMediaProvider files also use.
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // A null intent is handed to Robolectric as is. The idle then runs work the screen posted
        // while starting, such as filling its list.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static View find(View view, String text) {
        // Searches depth-first for a TextView whose text equals the given text exactly, so "Hide"
        // never matches "Unhide". It returns null when nothing matches, in which case click
        // throws.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static void click(Activity activity, String text) {
        find(activity.getWindow().getDecorView(), text).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Types a name into the header's create-folder dialog and presses ok. */
    static void createFolder(Activity activity, String name) {
        activity.findViewById(R.id.btn3).performClick();
        Dialogs.answer(name);
    }

    static void longPressAndConfirm(GridView grid, int position) {
        // Passes a null row view, so the listener has to work from the position alone. The latest
        // alert dialog is taken as the confirmation.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, position, position);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Lays the list out again and returns the row boxes in the order of names (shown names' last part). */
    static List<CheckBox> rows(Activity activity, String... names) {
        // The hidden-file screen is recognised by having gvDocPhotos. Otherwise the picker's
        // gvAudioList is used, together with its own name and checkbox ids.
        boolean hidden = activity.findViewById(R.id.gvDocPhotos) != null;
        ListView list = activity.findViewById(hidden ? R.id.gvDocPhotos : R.id.gvAudioList);
        int exactly = View.MeasureSpec.EXACTLY;
        // Measures and lays out at 480 by 2000 pixels, so rows exist as children even though the
        // screen never drew.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, exactly), View.MeasureSpec.makeMeasureSpec(2000, exactly));
        list.layout(0, 0, 480, 2000);
        // Starts as a list of nulls sized to names, and a name with no laid-out row stays null. A
        // row whose shown path ends in a.mp4 gives getName "a.mp4", which selects that name's
        // slot.
        List<CheckBox> boxes = new ArrayList<>(Arrays.asList(new CheckBox[names.length]));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            String shown = ((TextView) row.findViewById(hidden ? R.id.txtName : R.id.duration)).getText().toString();
            int index = Arrays.asList(names).indexOf(new File(shown).getName());
            if (index >= 0) boxes.set(index, row.findViewById(hidden ? R.id.chkAudio : R.id.cbPhoto));
        }
        return boxes;
    }

    static void assertChecked(boolean expected, List<CheckBox> boxes) {
        for (CheckBox box : boxes) assertEquals(expected, box.isChecked());
    }

    static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** The folder screen over hideDir makes, opens and deletes dot folders. */
    static void createOpenDeleteFolders(Class<? extends Activity> screen, String hideDir, Class<?> opens, Supplier<File> opened) throws Exception {
        // Set explicitly because this helper later unmounts storage and starts the screen again.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity activity = start(screen, null);
        createFolder(activity, "");
        assertEquals("Invalid name......", ShadowToast.getTextOfLatestToast());
        // Zero entries also shows that the screen made hideDir on start, as list() gives null for
        // a missing directory.
        assertEquals(0, root(hideDir).list().length);

        createFolder(activity, "Trip");
        File trip = root(hideDir + "/.Trip");
        assertTrue(trip.isDirectory());
        GridView grid = activity.findViewById(R.id.gvFolderList);
        // The adapter holds the raw directory name, dot included.
        assertEquals(".Trip", grid.getAdapter().getItem(0));

        grid.performItemClick(null, 0, 0);
        next(activity, opens);
        // The supplier reads the static folder field that the screen set on the click.
        assertEquals(trip, opened.get());

        // A file inside the folder means the delete has to clear its contents too.
        FakeMediaProvider.makeFile(hideDir + "/.Trip/.clip");
        longPressAndConfirm(grid, 0);
        assertFalse(trip.exists());
        assertEquals(0, grid.getAdapter().getCount());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        activity = start(screen, null);
        assertEquals("Please Insert SD Card.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /** The hidden-file screen over folder toggles its bar, selects all, unhides and deletes. */
    static void toggleSelectAllUnhideDelete(Class<? extends Activity> screen, String dir, Uri table, String kind) throws Exception {
        FakeMediaProvider media = FakeMediaProvider.install();
        File folder = root(dir);
        FakeMediaProvider.makeFile(dir + "/.a.x");
        FakeMediaProvider.makeFile(dir + "/.b.x");
        Activity activity = start(screen, null);

        View bar = activity.findViewById(R.id.layoutHideRestore);
        activity.findViewById(R.id.btn3).performClick();
        assertEquals(View.GONE, bar.getVisibility());
        // Each btn3 click flips the bar, so two clicks bring it back to VISIBLE before the
        // select-all clicks.
        activity.findViewById(R.id.btn3).performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());

        click(activity, "Select all");
        assertChecked(true, rows(activity, ".a.x", ".b.x"));
        click(activity, "Select all");
        assertChecked(false, rows(activity, ".a.x", ".b.x"));

        // Only .a.x is checked, so the unhide moves one file: the message count is 1 and the table
        // gains that file's root path.
        rows(activity, ".a.x").get(0).performClick();
        click(activity, "Unhide");
        assertTrue(root("a.x").exists());
        assertFalse(new File(folder, ".a.x").exists());
        assertEquals(Arrays.asList(root("a.x").getPath()), media.paths(table));
        assertEquals("SucessFully " + kind + " 1  UnHide", dialogMessage());

        rows(activity, ".b.x").get(0).performClick();
        click(activity, "Delete");
        assertFalse(new File(folder, ".b.x").exists());
        assertEquals(0, ((ListView) activity.findViewById(R.id.gvDocPhotos)).getAdapter().getCount());
        // A delete writes no image row for the file it removed.
        assertEquals(0, media.paths(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).size());

        // select all reaches the rows past the screen; a name taken in storage stays hidden
        for (int i = 0; i < 30; i++) FakeMediaProvider.makeFile(dir + "/.f" + i + ".x");
        File taken = FakeMediaProvider.makeFile("f0.x");
        // A fresh screen lists the thirty new files without any forced layout, so select all has
        // to cover rows that were never laid out.
        activity = start(screen, null);
        click(activity, "Select all");
        click(activity, "Unhide");
        assertEquals(Arrays.asList(".f0.x"), Arrays.asList(folder.list()));
        assertEquals("f0.x".length(), taken.length());
        // Thirty rows: the a.x unhidden earlier plus 29 of the 30 new files, because f0.x is
        // taken; the message counts those 29.
        assertEquals(30, media.paths(table).size());
        assertEquals("SucessFully " + kind + " 29  UnHide", dialogMessage());
    }

    /** A second file of a name that the open folder already hides stays where it is. */
    static void hideKeepsATakenName(Class<? extends Activity> screen, FakeMediaProvider media, Uri table, File folder, String name, String kind) throws Exception {
        // Expects the folder to already hide name from an earlier hide. The fake writes path text
        // as contents, so the hidden copy keeps length name.length() only if it was left
        // untouched.
        File other = media.addMedia(table, "Other/" + name);
        // Started with a null intent, so the picker finds the open folder without any extras.
        Activity select = start(screen, null);
        // Only Other/name matches now, since the first file of that name left the table when it
        // was hidden.
        rows(select, name).get(0).performClick();
        click(select, "Hide");
        assertTrue(other.exists());
        assertEquals(name.length(), new File(folder, "." + name).length());
        assertEquals(Arrays.asList(other.getPath()), media.paths(table));
        assertEquals("SucessFully " + kind + " 0  Hide", dialogMessage());
    }

    @Test
    public void createOpenDeleteVideoFolders() throws Exception {
        createOpenDeleteFolders(VideoFolderActivity.class, "VideoHide", VideoHideActivity.class, () -> VideoFolderActivity.sharedFolder);
    }

    @Test
    public void hideVideosFromMediaStore() throws Exception {
        FakeMediaProvider media = FakeMediaProvider.install();
        media.addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "a.mp4");
        media.addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "b.mp4");
        File trip = root("VideoHide/.Trip");
        trip.mkdirs();
        VideoFolderActivity folders = start(VideoFolderActivity.class, null);
        ((GridView) folders.findViewById(R.id.gvFolderList)).performItemClick(null, 0, 0);
        VideoHideActivity hide = start(VideoHideActivity.class, next(folders, VideoHideActivity.class));
        // fabHide starts the picker and finishes the hide screen.
        hide.findViewById(R.id.fabHide).performClick();
        assertTrue(hide.isFinishing());
        MultiVideoSelectActivity select = start(MultiVideoSelectActivity.class, next(hide, MultiVideoSelectActivity.class));

        for (CheckBox box : rows(select, "a.mp4", "b.mp4")) {
            box.performClick();
        }
        click(select, "Hide");
        assertTrue(new File(trip, ".a.mp4").exists());
        assertTrue(new File(trip, ".b.mp4").exists());
        assertFalse(root("a.mp4").exists());
        assertEquals(0, media.paths(MediaStore.Video.Media.EXTERNAL_CONTENT_URI).size());
        assertEquals("SucessFully Video 2  Hide", dialogMessage());
        hideKeepsATakenName(MultiVideoSelectActivity.class, media, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, trip, "a.mp4", "Video");
    }

    @Test
    public void hiddenVideosUnhideDeleteSelectAllToggle() throws Exception {
        // Set directly because the hidden-file screen is started with a null intent and takes its
        // folder from this field.
        VideoFolderActivity.sharedFolder = root("VideoHide/.Trip");
        toggleSelectAllUnhideDelete(VideoHideActivity.class, "VideoHide/.Trip", MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Video");
    }
}

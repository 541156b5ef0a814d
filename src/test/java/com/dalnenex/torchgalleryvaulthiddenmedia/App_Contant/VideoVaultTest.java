package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnenex.torchgalleryvaulthiddenmedia.R;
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

@RunWith(RobolectricTestRunner.class)
public class VideoVaultTest {
    static File root(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    // Helpers shared with AudioVaultTest.
    static <T extends Activity> T start(Class<T> type, Intent intent) {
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
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void longPressAndConfirm(GridView grid, int position) {
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, position, position);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Lays the list out again and returns the row boxes, keyed by the shown name's last part. */
    static List<CheckBox> rows(Activity activity, int listId, int boxId, int nameId, String... names) {
        ListView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<CheckBox> boxes = new ArrayList<>(Arrays.asList(new CheckBox[names.length]));
        for (int i = 0; i < list.getChildCount(); i++) {
            String shown = ((TextView) list.getChildAt(i).findViewById(nameId)).getText().toString();
            int index = Arrays.asList(names).indexOf(new File(shown).getName());
            if (index >= 0) boxes.set(index, list.getChildAt(i).findViewById(boxId));
        }
        return boxes;
    }

    static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void job9_createOpenDeleteFolders() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        VideoFolderActivity activity = start(VideoFolderActivity.class, null);
        createFolder(activity, "");
        assertEquals("Invalid name......", ShadowToast.getTextOfLatestToast());
        assertEquals(0, root("VideoHide").list().length);

        createFolder(activity, "Trip");
        File trip = root("VideoHide/.Trip");
        assertTrue(trip.isDirectory());
        GridView grid = activity.findViewById(R.id.gvFolderList);
        assertEquals(".Trip", grid.getAdapter().getItem(0));

        grid.performItemClick(null, 0, 0);
        next(activity, VideoHideActivity.class);
        assertEquals(trip, VideoFolderActivity.sharedFolder);

        FakeMediaProvider.makeFile("VideoHide/.Trip/.clip.mp4");
        longPressAndConfirm(grid, 0);
        assertFalse(trip.exists());
        assertEquals(0, grid.getAdapter().getCount());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        activity = start(VideoFolderActivity.class, null);
        assertEquals("Please Insert SD Card.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void job10_hideVideosFromMediaStore() throws Exception {
        FakeMediaProvider media = FakeMediaProvider.install();
        media.addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "a.mp4");
        media.addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "b.mp4");
        File trip = root("VideoHide/.Trip");
        trip.mkdirs();
        VideoFolderActivity folders = start(VideoFolderActivity.class, null);
        ((GridView) folders.findViewById(R.id.gvFolderList)).performItemClick(null, 0, 0);
        VideoHideActivity hide = start(VideoHideActivity.class, next(folders, VideoHideActivity.class));
        hide.findViewById(R.id.fabHide).performClick();
        assertTrue(hide.isFinishing());
        MultiVideoSelectActivity select = start(MultiVideoSelectActivity.class, next(hide, MultiVideoSelectActivity.class));

        for (CheckBox box : rows(select, R.id.gvAudioList, R.id.cbPhoto, R.id.duration, "a.mp4", "b.mp4")) {
            box.performClick();
        }
        click(select, "Hide");
        assertTrue(new File(trip, ".a.mp4").exists());
        assertTrue(new File(trip, ".b.mp4").exists());
        assertFalse(root("a.mp4").exists());
        assertEquals(0, media.paths(MediaStore.Video.Media.EXTERNAL_CONTENT_URI).size());
        assertEquals("SucessFully Video 2  Hide", dialogMessage());
    }

    @Test
    public void job11_hiddenVideosUnhideDeleteSelectAllToggle() throws Exception {
        FakeMediaProvider media = FakeMediaProvider.install();
        File trip = root("VideoHide/.Trip");
        FakeMediaProvider.makeFile("VideoHide/.Trip/.a.mp4");
        FakeMediaProvider.makeFile("VideoHide/.Trip/.b.mp4");
        VideoFolderActivity.sharedFolder = trip;
        VideoHideActivity activity = start(VideoHideActivity.class, null);
        String[] names = {".a.mp4", ".b.mp4"};

        View bar = activity.findViewById(R.id.layoutHideRestore);
        activity.findViewById(R.id.btn3).performClick();
        assertEquals(View.GONE, bar.getVisibility());
        activity.findViewById(R.id.btn3).performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());

        click(activity, "Select all");
        for (CheckBox box : rows(activity, R.id.gvDocPhotos, R.id.chkAudio, R.id.txtName, names)) {
            assertTrue(box.isChecked());
        }
        click(activity, "Select all");
        for (CheckBox box : rows(activity, R.id.gvDocPhotos, R.id.chkAudio, R.id.txtName, names)) {
            assertFalse(box.isChecked());
        }

        rows(activity, R.id.gvDocPhotos, R.id.chkAudio, R.id.txtName, names).get(0).performClick();
        click(activity, "Unhide");
        assertTrue(root("a.mp4").exists());
        assertFalse(new File(trip, ".a.mp4").exists());
        assertEquals(Arrays.asList(root("a.mp4").getPath()), media.paths(MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
        assertEquals("SucessFully Video 1  UnHide", dialogMessage());

        rows(activity, R.id.gvDocPhotos, R.id.chkAudio, R.id.txtName, names).get(1).performClick();
        click(activity, "Delete");
        assertFalse(new File(trip, ".b.mp4").exists());
        assertEquals(0, ((ListView) activity.findViewById(R.id.gvDocPhotos)).getAdapter().getCount());
    }
}

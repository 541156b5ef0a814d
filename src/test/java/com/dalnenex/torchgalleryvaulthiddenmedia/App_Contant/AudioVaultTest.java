package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import static com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant.VideoVaultTest.click;
import static com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant.VideoVaultTest.createFolder;
import static com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant.VideoVaultTest.dialogMessage;
import static com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant.VideoVaultTest.longPressAndConfirm;
import static com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant.VideoVaultTest.next;
import static com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant.VideoVaultTest.root;
import static com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant.VideoVaultTest.rows;
import static com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant.VideoVaultTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;

import com.dalnenex.torchgalleryvaulthiddenmedia.R;
import com.dalnenex.torchgalleryvaulthiddenmedia.testsupport.FakeMediaProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AudioVaultTest {

    @Test
    public void job12_createOpenDeleteFolders() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AudioFolderActivity activity = start(AudioFolderActivity.class, null);
        createFolder(activity, "");
        assertEquals("Invalid name......", ShadowToast.getTextOfLatestToast());
        assertEquals(0, root("AudioHide").list().length);

        createFolder(activity, "Songs");
        File songs = root("AudioHide/.Songs");
        assertTrue(songs.isDirectory());
        GridView grid = activity.findViewById(R.id.gvFolderList);
        assertEquals(".Songs", grid.getAdapter().getItem(0));

        grid.performItemClick(null, 0, 0);
        next(activity, AudioHideActivity.class);
        assertEquals(songs, AudioFolderActivity.selectedFolder);

        FakeMediaProvider.makeFile("AudioHide/.Songs/.a.mp3");
        longPressAndConfirm(grid, 0);
        assertFalse(songs.exists());
        assertEquals(0, grid.getAdapter().getCount());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        activity = start(AudioFolderActivity.class, null);
        assertEquals("Please Insert SD Card.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void job13_selectAllAndHideAudio() throws Exception {
        FakeMediaProvider media = FakeMediaProvider.install();
        media.addMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "a.mp3");
        media.addMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music/b.mp3");
        File songs = root("AudioHide/.Songs");
        songs.mkdirs();
        AudioFolderActivity.selectedFolder = songs;
        AudioHideActivity hide = start(AudioHideActivity.class, null);
        hide.findViewById(R.id.fabHide).performClick();
        assertTrue(hide.isFinishing());
        MultiAudioSelectActivity select = start(MultiAudioSelectActivity.class, next(hide, MultiAudioSelectActivity.class));

        click(select, "Select all");
        for (CheckBox box : rows(select, R.id.gvAudioList, R.id.cbPhoto, R.id.duration, "a.mp3", "b.mp3")) {
            assertTrue(box.isChecked());
        }
        click(select, "Hide");
        assertTrue(new File(songs, ".a.mp3").exists());
        assertTrue(new File(songs, ".b.mp3").exists());
        assertFalse(root("Music/b.mp3").exists());
        assertEquals(0, media.paths(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI).size());
        assertEquals("SucessFully Audio 2  Hide", dialogMessage());
    }

    @Test
    public void job14_hiddenAudioUnhideDeleteSelectAllToggleBack() throws Exception {
        FakeMediaProvider media = FakeMediaProvider.install();
        File songs = root("AudioHide/.Songs");
        FakeMediaProvider.makeFile("AudioHide/.Songs/.a.mp3");
        FakeMediaProvider.makeFile("AudioHide/.Songs/.b.mp3");
        AudioFolderActivity.selectedFolder = songs;
        AudioHideActivity activity = start(AudioHideActivity.class, null);
        String[] names = {".a.mp3", ".b.mp3"};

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
        assertTrue(root("a.mp3").exists());
        assertFalse(new File(songs, ".a.mp3").exists());
        assertEquals(Arrays.asList(root("a.mp3").getPath()), media.paths(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI));
        assertEquals("SucessFully Audio 1  UnHide", dialogMessage());

        rows(activity, R.id.gvDocPhotos, R.id.chkAudio, R.id.txtName, names).get(1).performClick();
        click(activity, "Delete");
        assertFalse(new File(songs, ".b.mp3").exists());
        assertEquals(0, ((ListView) activity.findViewById(R.id.gvDocPhotos)).getAdapter().getCount());

        AudioFolderActivity folders = start(AudioFolderActivity.class, null);
        folders.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(folders.isFinishing());
        assertEquals("notshow", next(folders, MenuActivity.class).getStringExtra("key"));
    }
}

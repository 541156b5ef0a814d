/*
 * Robolectric tests of the audio vault screens. They use the shared helpers in VideoVaultTest to
 * start screens, follow started intents, click labelled buttons and check rows. A
 * FakeMediaProvider supplies the media rows that the select screen lists.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import static com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant.VideoVaultTest.*;
import static org.junit.Assert.*;

import android.provider.MediaStore;
import android.view.KeyEvent;

import com.dalnenex.torchgalleryvaulthiddenmedia.R;
import com.dalnenex.torchgalleryvaulthiddenmedia.testsupport.FakeMediaProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AudioVaultTest {

    @Test
    public void createOpenDeleteAudioFolders() throws Exception {
        // The folder is passed as a supplier, so the helper reads selectedFolder only after the
        // screens have set it.
        createOpenDeleteFolders(AudioFolderActivity.class, "AudioHide", AudioHideActivity.class, () -> AudioFolderActivity.selectedFolder);
    }

    @Test
    public void selectAllAndHideAudio() throws Exception {
        FakeMediaProvider media = FakeMediaProvider.install();
        // One song at the storage top level and one under Music, so that hiding has to work from
        // two different folders.
        media.addMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "a.mp3");
        media.addMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music/b.mp3");
        File songs = root("AudioHide/.Songs");
        songs.mkdirs();
        // The hide screen reads this static field to know which hidden folder it works in.
        AudioFolderActivity.selectedFolder = songs;
        AudioHideActivity hide = start(AudioHideActivity.class, null);
        hide.findViewById(R.id.fabHide).performClick();
        assertTrue(hide.isFinishing());
        // The hide screen finishes after starting the select screen, and next retrieves that
        // intent.
        MultiAudioSelectActivity select = start(MultiAudioSelectActivity.class, next(hide, MultiAudioSelectActivity.class));

        click(select, "Select all");
        assertChecked(true, rows(select, "a.mp3", "b.mp3"));
        click(select, "Hide");
        // Hidden files land in the selected folder under their names with a leading dot. The
        // originals are gone, and so are their media rows.
        assertTrue(new File(songs, ".a.mp3").exists());
        assertTrue(new File(songs, ".b.mp3").exists());
        assertFalse(root("Music/b.mp3").exists());
        assertEquals(0, media.paths(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI).size());
        // The message is matched exactly, spacing included.
        assertEquals("SucessFully Audio 2  Hide", dialogMessage());
        // Hiding once more checks what happens when a name already taken in songs is hidden again.
        hideKeepsATakenName(MultiAudioSelectActivity.class, media, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, songs, "a.mp3", "Audio");
    }

    @Test
    public void hiddenAudioUnhideDeleteSelectAllToggleBack() throws Exception {
        AudioFolderActivity.selectedFolder = root("AudioHide/.Songs");
        // The shared helper covers select-all, unhide and delete on the hidden audio folder.
        toggleSelectAllUnhideDelete(AudioHideActivity.class, "AudioHide/.Songs", MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Audio");

        AudioFolderActivity folders = start(AudioFolderActivity.class, null);
        // Back on the folder screen must finish it and start MenuActivity.
        folders.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(folders.isFinishing());
        assertEquals("notshow", next(folders, MenuActivity.class).getStringExtra("key"));
    }
}

/*
 * For each of four screens, presses back and checks that the screen finishes and starts
 * MenuActivity with the extra "key" set to "notshow".
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BackToMenuTest {

    /** Back on the notes and folder screens finishes them and opens the menu. */
    @Test
    public void backOpensMenu() {
        // The folder screens need mounted storage to set up.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        for (Class<? extends Activity> screen : Arrays.asList(ToDoActivity.class,
                ImageFolderActivity.class, VideoFolderActivity.class, AudioFolderActivity.class)) {
            // setup drives the activity through create, start and resume.
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // The screen's name is the failure message, so a failed run names the screen.
            assertTrue(screen.getSimpleName(), activity.isFinishing());
            Intent menu = shadowOf(activity).getNextStartedActivity();
            assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
            assertEquals("notshow", menu.getStringExtra("key"));
        }
    }
}

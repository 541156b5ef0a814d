/*
 * Drives the menu screen under Robolectric. At start it shows a loading dialog that closes by
 * itself once two seconds of main-looper time pass with no ad. After that, each of the four
 * entries starts a vault screen. One helper clicks an entry and checks both the screen it started
 * and whether the menu finished itself.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;

import com.dalnenex.torchgalleryvaulthiddenmedia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Reads the next intent from the shadow's started queue, so each call uses up one launch. The
     * two entries that keep the menu open are checked first, because once the menu finishes,
     * isFinishing stays true for every later check.
     */
    private static void assertOpens(MenuActivity menu, int entry, Class<?> screen, boolean finishes) {
        menu.findViewById(entry).performClick();
        assertEquals(screen.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertEquals(finishes, menu.isFinishing());
    }

    @Test
    public void loadingDialogGoesOnNoFillAndEntriesOpenVaults() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("Loading Ads..", shadowOf(loading).getMessage().toString());

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(loading.isShowing());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        assertOpens(menu, R.id.imgView, ImageFolderActivity.class, false);
        assertOpens(menu, R.id.videoView, VideoFolderActivity.class, false);
        assertOpens(menu, R.id.audioview, AudioFolderActivity.class, true);
        assertOpens(menu, R.id.taskRegView, ToDoActivity.class, true);
    }
}

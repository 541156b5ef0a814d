/*
 * Robolectric tests for the torch screen and the PIN screens. Each test builds an activity, taps
 * keypad digits or buttons, and checks the shown texts, the PIN kept in Prefs and the next started
 * activity. enter clicks each digit key by its tag and idles the main looper after every key, so
 * posted work lands before the next one.
 */
package org.torvotro.SET_PASS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.widget.TextView;

import com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant.MenuActivity;
import com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant.test.Prefs;
import com.dalnenex.torchgalleryvaulthiddenmedia.R;
import com.dalnenex.torchgalleryvaulthiddenmedia.testsupport.Dialogs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TorchAndPinTest {

    @Before
    public void setUp() {
        // Gives every data source a default MediaInfo; without one, Robolectric's MediaPlayer
        // shadow rejects the source and the login fragment's sound player could not play.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
    }

    private static PasswordActivity enter(PasswordActivity activity, String digits) {
        PasswordView keypad = activity.findViewById(R.id.ppt_pin);
        for (char digit : digits.toCharArray()) {
            // Keys are found by their tag, the digit as a string; a missing tag gives null and a
            // NullPointerException here.
            keypad.findViewWithTag(String.valueOf(digit)).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static String text(PasswordActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertMenuStarted(PasswordActivity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call for the same
        // start gives null; if nothing started, getComponent fails on null.
        assertEquals(MenuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void toggleSwitchesTorchOnlyWithFlash() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CameraManager cameras = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // Camera 0 starts recorded as off, so the first assertion reads a value that was set.
        cameras.setTorchMode("0", false);
        TourchActivity activity = Robolectric.buildActivity(TourchActivity.class).setup().get();
        TextView toggle = activity.findViewById(R.id.torch_switch);

        toggle.performClick();
        assertFalse(shadowOf(cameras).getTorchMode("0"));

        // The feature is declared after setup, so the activity must check for flash at click time,
        // not only at creation.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        toggle.performClick();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        toggle.performClick();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void longPressOpensPinLock() {
        TourchActivity activity = Robolectric.buildActivity(TourchActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.torch_title).performLongClick());
        assertEquals(PasswordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstPinIsConfirmedThenSaved() {
        // With no PIN stored, four digits count as a new PIN: the screen asks for it again and
        // clears the dots.
        PasswordActivity activity = enter(Robolectric.buildActivity(PasswordActivity.class).setup().get(), "1234");
        assertEquals(activity.getString(R.string.pp_confirm_pin), text(activity, R.id.ppt_message));
        assertEquals("", text(activity, R.id.ppt_dots));

        // Entering the same four digits confirms it, so the PIN is written to Prefs and the menu
        // opens.
        enter(activity, "1234");
        assertEquals("1234", Prefs.getString("password", null));
        assertMenuStarted(activity);
    }

    @Test
    public void mismatchedConfirmationSavesNothing() {
        // Of these eight digits, 1234 is taken as the new PIN and 5678 as its confirmation, which
        // differs.
        PasswordActivity activity = enter(Robolectric.buildActivity(PasswordActivity.class).setup().get(), "12345678");
        assertEquals(activity.getString(R.string.pp_pins_dont_match), text(activity, R.id.ppt_message));
        assertEquals("not match", ShadowToast.getTextOfLatestToast());
        assertFalse(Prefs.contains("password"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void storedPinUnlocksAndWrongPinIsRefused() {
        Prefs.putString("password", "4321");
        // Three of four digits give one dot per digit, and the keypad sound is playing.
        PasswordActivity activity = enter(Robolectric.buildActivity(PasswordActivity.class).setup().get(), "111");
        assertEquals(activity.getString(R.string.pp_enter_pin), text(activity, R.id.ppt_message));
        assertEquals("•••", text(activity, R.id.ppt_dots));
        PasswordLoginFragment login = (PasswordLoginFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(login.soundPlayer.isPlaying());

        // The fourth digit completes 1111, which differs from 4321, so the entry is refused and
        // cleared.
        enter(activity, "1");
        assertEquals(activity.getString(R.string.pp_wrong_pin), text(activity, R.id.ppt_message));
        assertEquals("", text(activity, R.id.ppt_dots));
        assertNull(shadowOf(activity).getNextStartedActivity());

        enter(activity, "4321");
        assertMenuStarted(activity);
    }

    @Test
    public void forgotPinAsksTheSecurityQuestionThenSetsANewPin() {
        Prefs.putString("password", "4321");
        PasswordActivity activity = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        // With no security question in Prefs, the forgot-PIN button only shows a message.
        activity.findViewById(R.id.bt_login).performClick();
        assertEquals(activity.getString(R.string.pp_no_security_question), text(activity, R.id.ppt_message));

        // The question and answer are read when the button is tapped, not at setup, so setting
        // them now still takes effect.
        Prefs.putString("security_question_list", "First pet?");
        Prefs.putString("answer_preference_key", "Rex");
        answer(activity, "Max");
        // A wrong answer reuses the wrong-PIN message and leaves the stored PIN as it was.
        assertEquals(activity.getString(R.string.pp_wrong_pin), text(activity, R.id.ppt_message));
        assertEquals("4321", Prefs.getString("password", null));

        answer(activity, "Rex");
        // After the right answer, a single four-digit entry replaces the PIN, with no confirmation
        // round.
        enter(activity, "9876");
        assertEquals("9876", Prefs.getString("password", null));
        assertMenuStarted(activity);
    }

    private static void answer(PasswordActivity activity, String text) {
        activity.findViewById(R.id.bt_login).performClick();
        assertEquals("First pet?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        Dialogs.answer(text);
    }
}

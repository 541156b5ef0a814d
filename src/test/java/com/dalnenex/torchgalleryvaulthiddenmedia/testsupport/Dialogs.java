/*
 * Fills the most recent AlertDialog, whose custom view must be an EditText or the cast fails, then
 * clicks its positive button. It then idles the main looper, so work posted by the click finishes
 * before the test checks results.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import org.robolectric.shadows.ShadowAlertDialog;

/** Answers the open dialog as a user would. */
public final class Dialogs {

    /** Types text into the open dialog's field and taps its positive button. */
    public static void answer(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

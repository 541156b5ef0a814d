/*
 * Handles OK in the security question dialog. If the typed answer matches the stored one, it shows
 * a fresh login fragment marked by having arguments. Otherwise it shows the wrong-PIN text in the
 * current fragment's message view.
 */
package org.torvotro.SET_PASS;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant.test.Prefs;
import com.dalnenex.torchgalleryvaulthiddenmedia.R;

/**
 * OK in the security question dialog. The right answer opens a login screen with arguments,
 * where the next four digits become the new PIN; any other answer shows the wrong-PIN message.
 */
class SecurityAnswerListener implements DialogInterface.OnClickListener {
    final PasswordLoginFragment fragment;
    final EditText answerInput;

    SecurityAnswerListener(PasswordLoginFragment fragment, EditText answerInput) {
        this.fragment = fragment;
        this.answerInput = answerInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The typed text must equal the stored answer exactly, including case.
        if (Prefs.getString("answer_preference_key", "").equals(this.answerInput.getText().toString())) {
            PasswordLoginFragment newPin = new PasswordLoginFragment();
            // An empty Bundle is enough to make getArguments non-null, and that is the only mark
            // the new fragment receives.
            newPin.setArguments(new Bundle());
            // Uses the current fragment's manager, so the new fragment replaces it in the same
            // container.
            this.fragment.getFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, newPin).commit();
        } else {
            // The dialog closes and this fragment stays on screen with the message.
            this.fragment.messageView.setText(this.fragment.getString(R.string.pp_wrong_pin));
        }
    }
}

/*
 * Login screen for a four-digit PIN: a PasswordView reports every keystroke to the inner
 * LoginPinListener, which plays a key sound, shows the digits as dots and acts once four digits
 * arrive. When the fragment has arguments, those four digits are stored as the new password
 * instead of being checked. A correct or newly stored PIN opens MenuActivity and finishes the host
 * activity. The bt_login button opens a security-question dialog only when both its preference
 * keys exist. The key sound player is created in onCreateView, used by the listener and released
 * in onDestroyView.
 */
package org.torvotro.SET_PASS;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant.MenuActivity;
import com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant.test.Prefs;
import com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant.test.UltimateFileHiderApp;
import com.dalnenex.torchgalleryvaulthiddenmedia.R;

public class PasswordLoginFragment extends Fragment implements View.OnClickListener {


    private PasswordView passwordView;
    TextView messageView;
    private TextView dotsView, loginButton;
    FrameLayout container;
    PasswordView.PinListener listener;
    /**
     * Captured in onCreateView; a non-null value switches the PIN handler from checking the
     * password to storing it.
     */
    private Bundle arguments = null;

    /**
     * Key-click player, created only when is_sound_on is true at view creation and left null
     * otherwise.
     */
    MediaPlayer soundPlayer;

    private void bindViews(View view) {
        passwordView = view.findViewById(R.id.ppt_pin);
        messageView = view.findViewById(R.id.ppt_message);
        dotsView = view.findViewById(R.id.ppt_dots);
        loginButton = view.findViewById(R.id.bt_login);
    }

    /**
     * Writes one bullet per character, so "123" shows three dots and an empty string clears the
     * display; the digits themselves never reach the screen.
     */
    private synchronized void showMaskedInput(String text) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            stringBuilder.append("•");
        }
        dotsView.setText(stringBuilder.toString());
    }

    private void setupListeners() {
        listener = new LoginPinListener();
        passwordView.setListener(listener);
        loginButton.setOnClickListener(this);
    }

    private class LoginPinListener implements PasswordView.PinListener {

        @Override
        public void onStart() {

        }

        @Override
        public void onBackButton() {

        }

        @Override
        public void onOkButton() {

        }

        @Override
        public void onPinCleared() {
            showMaskedInput("");
        }

        @Override
        public void onPinChanged(String pin) {

            // Start is skipped while a clip is still playing, so keys pressed during playback make
            // no extra sound instead of restarting it.
            if (Prefs.getBoolean("is_sound_on", true)) {

                if (!soundPlayer.isPlaying()) {

                    soundPlayer.start();

                }
            }

            // Input longer than four digits is cut to its first four, so "12345" becomes "1234";
            // shorter input only updates the dots.
            if (pin.length() >= 4) {

                pin = pin.substring(0, 4);

                // with arguments the entered pin becomes the new password
                if (arguments != null) {
                    // The PIN is saved from a single entry, with no second entry to confirm it.
                    Prefs.putString("password", pin);
                    startActivity(new Intent(getActivity(), MenuActivity.class));
                    // Finishing the host activity removes it from the back stack, so pressing back
                    // in MenuActivity does not return to the PIN screen.
                    getActivity().finish();
                } else {
                    //ensure the pin matches the saved one ("1234" when none is saved)
                    if (Prefs.getString("password", "1234").equals(pin)) {
                        startActivity(new Intent(getActivity(), MenuActivity.class));
                        getActivity().finish();
                    } else {

                        // On a mismatch both the dots and the entered digits are cleared, so the
                        // next key starts a fresh four-digit attempt under the wrong-pin message.
                        showMaskedInput("");
                        passwordView.clearPassword();
                        messageView.setText(getResources().getString(R.string.pp_wrong_pin));
                    }
                }
            } else {
                showMaskedInput(pin);
            }
        }
    }




    /**
     * Builds a dialog titled with the stored security question (an empty title if none is stored)
     * around a text field. OK hands this fragment and the field to SecurityAnswerListener, and
     * Cancel only dismisses the dialog.
     */
    private void onSecurityPassed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(Prefs.getString("security_question_list", ""));
        EditText answerInput = new EditText(getActivity());
        builder.setView(answerInput);
        builder.setPositiveButton(getString(R.string.ok), new SecurityAnswerListener(this, answerInput));
        builder.setNegativeButton(getString(R.string.cancel), null);
        builder.show();
    }

    /**
     * Reached when either security preference key is missing; only the message text changes.
     */
    private void onSecurityFailed() {
        messageView.setText(getResources().getString(R.string.pp_no_security_question));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_password_login, container, false);

        // Read on every view creation; onPinChanged checks it each time a full PIN arrives.
        arguments = getArguments();

        this.container = v.findViewById(R.id.container);

        bindViews(v);
        // Must follow bindViews, because setupListeners uses passwordView and loginButton.
        setupListeners();

        if (Prefs.getBoolean("is_sound_on", true)) {

            // sound_list selects one of six key sounds, 0 to 5; any other value, or a missing
            // preference, falls back to key_sound_0.
            int select = Prefs.getInt("sound_list", 0);

            switch (select) {

                case 0: soundPlayer = MediaPlayer.create(UltimateFileHiderApp.getAppContext(), R.raw.key_sound_0);
                    break;

                case 1: soundPlayer = MediaPlayer.create(UltimateFileHiderApp.getAppContext(), R.raw.key_sound_1);
                    break;

                case 2: soundPlayer = MediaPlayer.create(UltimateFileHiderApp.getAppContext(), R.raw.key_sound_2);
                    break;

                case 3: soundPlayer = MediaPlayer.create(UltimateFileHiderApp.getAppContext(), R.raw.key_sound_3);
                    break;

                case 4: soundPlayer = MediaPlayer.create(UltimateFileHiderApp.getAppContext(), R.raw.key_sound_4);
                    break;

                case 5: soundPlayer = MediaPlayer.create(UltimateFileHiderApp.getAppContext(), R.raw.key_sound_5);
                    break;

                default:soundPlayer = MediaPlayer.create(UltimateFileHiderApp.getAppContext(), R.raw.key_sound_0);
                    break;
            }
        }
        // Initial prompt; a wrong PIN later replaces it with the wrong-pin text.
        messageView.setText(getResources().getString(R.string.pp_enter_pin));
        return v;
    }


    @Override
    public void onClick(View v) {
        // Only bt_login is handled; clicks from any other view have no effect.
        switch (v.getId()) {
            case R.id.bt_login:
                // Both the question and its answer must be saved before the dialog is offered.
                if ( Prefs.contains("security_question_list")
                        && Prefs.contains("answer_preference_key")) {

                    onSecurityPassed();
                } else {
                    onSecurityFailed();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The key sound is made again by onCreateView.
        if (soundPlayer != null) {
            // Releasing frees the player; setting the field to null lets the check above skip a
            // second release.
            soundPlayer.release();
            soundPlayer = null;
        }
    }
}

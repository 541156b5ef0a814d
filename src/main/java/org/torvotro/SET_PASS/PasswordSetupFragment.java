/*
 * Two-step PIN setup: each keystroke from the PasswordView reaches SetupPinListener, which plays a
 * key sound and shows dots until four digits are entered. The first four digits are held in
 * firstPin and the pad is cleared for confirmation. A matching second entry is saved as the
 * password and opens MenuActivity, while a mismatch discards firstPin and starts over. The key
 * sound player is created in onCreateView and released in onDestroyView.
 */
package org.torvotro.SET_PASS;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant.MenuActivity;
import com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant.test.Prefs;
import com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant.test.UltimateFileHiderApp;
import com.dalnenex.torchgalleryvaulthiddenmedia.R;

public class PasswordSetupFragment extends Fragment {

    private PasswordView passwordView;

    private TextView messageView;
    private TextView dotsView;

    /**
     * First entry waiting for confirmation; null means the next full PIN counts as the first
     * entry, and a mismatch resets it to null.
     */
    private String firstPin = null;

    PasswordView.PinListener listener;

    /**
     * Created only when is_sound_on is true at view creation and left null otherwise.
     */
    MediaPlayer soundPlayer;

    private void bindViews(View view) {
        passwordView = view.findViewById(R.id.ppt_pin);
        messageView = view.findViewById(R.id.ppt_message);
        dotsView = view.findViewById(R.id.ppt_dots);
    }

    private synchronized void showMaskedInput(String text) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            stringBuilder.append("•");
        }
        dotsView.setText(stringBuilder.toString());
    }

    private void setupListeners() {
        listener = new SetupPinListener();
        passwordView.setListener(listener);
    }


    private class SetupPinListener implements PasswordView.PinListener {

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

            if (Prefs.getBoolean("is_sound_on", true)) {

                // Start is skipped while a clip is playing, so fast typing does not restart the
                // sound.
                if (!soundPlayer.isPlaying()) {

                    soundPlayer.start();
                }
            }

            if (pin.length() >= 4) {

                // Digits beyond four are dropped, so "98765" is handled as "9876".
                pin = pin.substring(0, 4);


                // Example: entering 1234 stores firstPin "1234" and asks for confirmation.
                // Entering 1234 again saves it, while entering 4321 resets firstPin so both PINs
                // must be entered again.
                if (firstPin == null) {
                    firstPin = pin;
                    showMaskedInput("");
                    passwordView.clearPassword();
                    messageView.setText(getResources().getString(R.string.pp_confirm_pin));
                } else {
                    //confirming


                    if (firstPin.equals(pin)) {

                        // The password is saved before navigation, and finishing the host activity
                        // removes the setup screen from the back stack.
                        showMaskedInput("");
                        Prefs.putString("password", pin);
                        passwordView.clearPassword();
                        startActivity(new Intent(getActivity(), MenuActivity.class));
                        getActivity().finish();
                    } else if (!firstPin.equals(pin)) {

                        showMaskedInput("");
                        passwordView.clearPassword();

                        // Dropping firstPin makes the next four digits a new first entry rather
                        // than another confirmation attempt.
                        firstPin = null;
                        messageView.setText(getResources().getString(R.string.pp_pins_dont_match));

                        // A short toast appears alongside the pins-don't-match message.
                        Toast.makeText(UltimateFileHiderApp.getAppContext(),"not match",Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                showMaskedInput(pin);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_password_setup, container, false);


        bindViews(v);
        setupListeners();

        if (Prefs.getBoolean("is_sound_on", true)) {

            // sound_list values 0 to 5 pick a key sound; any other value falls back to
            // key_sound_0.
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

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The key sound is made again by onCreateView.
        if (soundPlayer != null) {
            // Releasing frees the player, and setting the field to null prevents a second release.
            soundPlayer.release();
            soundPlayer = null;
        }
    }
}

/*
 * Puts one of two fragments into fragment_container. The choice depends on whether any "password"
 * preference exists, regardless of its value.
 */
package org.torvotro.SET_PASS;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant.test.Prefs;
import com.dalnenex.torchgalleryvaulthiddenmedia.R;

/**
 * The PIN lock: sets the PIN while none is stored, else asks for it.
 */
public class PasswordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        // No check is made on savedInstanceState, so a fresh fragment replaces the container's
        // content on every creation.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                Prefs.contains("password") ? new PasswordLoginFragment() : new PasswordSetupFragment()).commit();
    }
}

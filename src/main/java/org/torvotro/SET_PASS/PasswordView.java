/*
 * A keypad that builds the PIN one digit at a time. Each digit press appends to pin and posts a
 * PinDeliveryTask carrying the PIN so far onto this view's queue. Clear instead resets pin and
 * calls onPinCleared right away.
 */
package org.torvotro.SET_PASS;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;

import com.dalnenex.torchgalleryvaulthiddenmedia.R;

/**
 * The PIN keypad: digit keys 1-9 and 0 and a clear key. Each digit hands the PIN entered so far to
 * the listener through a posted PinDeliveryTask. Each key's tag is its digit, or "clear".
 */
public class PasswordView extends GridLayout implements View.OnClickListener {

    public interface PinListener {
        void onStart();

        void onBackButton();

        void onOkButton();

        void onPinCleared();

        void onPinChanged(String pin);
    }

    /**
     * May be null. clearPassword checks for that before calling it.
     */
    PinListener listener;
    private String pin = "";

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Three columns lay out the 11 keys as 1-2-3, 4-5-6, 7-8-9, then clear and 0.
        setColumnCount(3);
        for (String key : new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "clear", "0"}) {
            Button button = new Button(context);
            button.setText(key.equals("clear") ? context.getString(R.string.pp_clear) : key);
            // onClick reads the tag rather than the label, so the clear key's label can come from
            // resources.
            button.setTag(key);
            button.setOnClickListener(this);
            addView(button);
        }
    }

    public void setListener(PinListener listener) {
        this.listener = listener;
    }

    public void clearPassword() {
        pin = "";
        if (listener != null) {
            listener.onPinCleared();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getTag().equals("clear")) {
            clearPassword();
        } else {
            // There is no length limit here; each press makes the string one digit longer.
            pin = pin + v.getTag();
            // The task gets the PIN as it stands at this press and runs after the click handler
            // returns.
            post(new PinDeliveryTask(this, pin));
        }
    }
}

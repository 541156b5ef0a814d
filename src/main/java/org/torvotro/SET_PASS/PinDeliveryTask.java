/*
 * Runnable that passes its stored text to the PasswordView's listener through onPinChanged when
 * run. The listener is looked up at run time, so nothing happens if it has been unset by then.
 */
package org.torvotro.SET_PASS;

class PinDeliveryTask implements Runnable {

    final PasswordView passwordView;
    final String text;

    PinDeliveryTask(PasswordView passwordView, String text) {

        this.passwordView = passwordView;
        this.text = text;
    }

    @Override
    public void run() {

        if (passwordView.listener != null) {

            passwordView.listener.onPinChanged(text);
        }
    }
}

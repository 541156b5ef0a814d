/*
 * Shows an insert-SD-card message and finishes the audio folder activity.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.annotation.SuppressLint;
import android.widget.Toast;

class AudioSdCardExitTask implements Runnable {
    final AudioFolderActivity activity;

    AudioSdCardExitTask(AudioFolderActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    public void run() {
        // 3000 is passed directly as the duration instead of a LENGTH_ constant, hence the lint
        // suppression.
        Toast.makeText(activity, "Please Insert SD Card.", 3000).show();
        activity.finish();
    }
}

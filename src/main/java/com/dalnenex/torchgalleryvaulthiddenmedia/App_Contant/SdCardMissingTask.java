/*
 * Shows a toast asking for an SD card, then finishes the VideoFolderActivity it was given, so that
 * screen closes right after the message appears.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.annotation.SuppressLint;
import android.widget.Toast;

class SdCardMissingTask implements Runnable {
    final VideoFolderActivity activity;

    SdCardMissingTask(VideoFolderActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void run() {
        Toast.makeText(this.activity, "Please Insert SD Card.", 3000).show();
        this.activity.finish();
    }
}

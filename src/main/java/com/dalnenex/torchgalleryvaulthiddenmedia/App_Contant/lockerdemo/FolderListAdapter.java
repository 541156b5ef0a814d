/*
 * A FileListAdapter that shows the folder icon. Like its parent, it ignores the path argument.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant.lockerdemo;

import android.content.Context;

import com.dalnenex.torchgalleryvaulthiddenmedia.R;

/**
 * Shows the names of the folders in one folder, each as a row with the folder icon.
 */
public class FolderListAdapter extends FileListAdapter {

    public FolderListAdapter(Context context, String[] names, String path) {
        super(context, names, R.drawable.folder);
    }
}

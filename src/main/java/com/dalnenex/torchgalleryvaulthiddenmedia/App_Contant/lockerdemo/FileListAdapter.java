/*
 * An ArrayAdapter of names in which each row is a TextView with an icon drawn to its left. The
 * public constructor uses the file icon. FolderListAdapter reaches the icon constructor to use the
 * folder icon instead.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant.lockerdemo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalnenex.torchgalleryvaulthiddenmedia.R;

/**
 * Shows the names of the files in one folder, each as a row with the file icon. The rows show
 * the names alone, so the folder's path is not kept.
 */
public class FileListAdapter extends ArrayAdapter<String> {
    private final int icon;

    public FileListAdapter(Context context, String[] names, String path) {
        this(context, names, R.drawable.file);
    }

    FileListAdapter(Context context, String[] names, int icon) {
        // The root of file_list_item must be a TextView, because getView casts the row to one.
        super(context, R.layout.file_list_item, names);
        this.icon = icon;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        // Set on every call, because a recycled row also passes through here.
        row.setCompoundDrawablesWithIntrinsicBounds(this.icon, 0, 0, 0);
        return row;
    }
}

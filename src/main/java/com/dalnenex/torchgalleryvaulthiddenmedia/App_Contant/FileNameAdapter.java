/*
 * List adapter that shows each name from the list given to its constructor in a row with a fixed
 * sound icon.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnenex.torchgalleryvaulthiddenmedia.R;

import java.util.ArrayList;

    public class FileNameAdapter extends ArrayAdapter<String> {
        private ArrayList<String> names = new ArrayList<>();
        private final Activity activity;

        public FileNameAdapter(Activity activity, ArrayList<String> names) {
            super(activity, R.layout.file_name_item, names);
            this.activity = activity;
            // Keeps the same list that the superclass adapts, so items added to or removed from it
            // through the adapter are the ones getView reads by position.
            this.names = names;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            View itemView = this.activity.getLayoutInflater().inflate(R.layout.file_name_item, null, true);
            ImageView imageView = itemView.findViewById(R.id.ime_preuzet);
            ((TextView) itemView.findViewById(R.id.file_name)).setText(this.names.get(position).replace(".", ""));
            imageView.setImageResource(R.drawable.sound);
            return itemView;
        }
    }

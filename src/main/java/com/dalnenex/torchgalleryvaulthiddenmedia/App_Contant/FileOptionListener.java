/*
 * Carries out the action picked from an entry's options dialog: share, move, rename, delete or
 * show details. It reads the mode that FileModeListener stored on the owner's activity and the
 * list position given at construction. It resolves that position to a folder or a file and keeps
 * the result in the activity's selectedFile. Rename and delete only open a second dialog whose
 * listeners receive this object, while share, move and details act at once.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.dalnenex.torchgalleryvaulthiddenmedia.R;

import java.io.File;
import java.util.ArrayList;

class FileOptionListener
implements DialogInterface.OnClickListener {
    final FileLongClickListener owner;
    /**
     * Index into the combined list, folders first and then files: with 3 folders, position 4
     * resolves to files.get(1).
     */
    final int position;

    FileOptionListener(FileLongClickListener fileLongClickListener, int position) {
        this.owner = fileLongClickListener;
        this.position = position;
    }

    // Mode 0 shares, 1 moves, 2 renames, 3 deletes and 4 shows details of the entry at position.
    // Positions past the folder list fall back to the plain file list.
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The options dialog closes before any branch runs, so it closes even when mode matches
        // none of 0 to 4.
        dialogInterface.dismiss();
        if (this.owner.activity.mode == 0) {
            try {
                // Here only IndexOutOfBoundsException switches to the single-file path; in modes 1
                // to 3 any exception does.
                this.owner.activity.selectedFile = this.owner.activity.folders.get(this.position);
                File[] files = this.owner.activity.selectedFile.listFiles();
                ArrayList<Uri> uris = new ArrayList<Uri>();
                int index = 0;
                // Only plain files directly inside the folder are shared. Subfolders and their
                // contents are skipped.
                // A folder that cannot be listed shares nothing.
                while (files != null && index < files.length) {
                    if (!files[index].isDirectory()) {
                        uris.add(Uri.fromFile(files[index]));
                    }
                    ++index;
                }
                Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                intent.setType("text/plain");
                // This second setType replaces the first, so the share intent carries image/jpeg.
                intent.setType("image/jpeg");
                intent.putExtra("android.intent.extra.STREAM", uris);
                this.owner.activity.startActivity(Intent.createChooser(intent, "via"));
                // selectedFile is left as the parent of the shared entry: /a/b for a folder
                // /a/b/c.
                this.owner.activity.selectedFile = new File(this.owner.activity.selectedFile.getParent());
                return;
            }
            catch (IndexOutOfBoundsException exception) {
                this.owner.activity.selectedFile = this.owner.activity.files.get(this.position - this.owner.activity.folders.size());
                // A plain file is sent alone with ACTION_SEND and one Uri rather than a list.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.setType("image/jpeg");
                Uri uri = Uri.fromFile(this.owner.activity.selectedFile);
                intent.putExtra("android.intent.extra.STREAM", uri);
                this.owner.activity.startActivity(Intent.createChooser(intent, "via"));
                this.owner.activity.selectedFile = new File(this.owner.activity.selectedFile.getParent());
                return;
            }
        }
        if (this.owner.activity.mode == 1) {
            Intent intent = new Intent(this.owner.activity, FileMoveActivity.class);
            // A new one-entry list is built each time; FileMoveActivity reads it back from the
            // "FILE" extra and moves it into the folder the user browses to.
            this.owner.activity.movingFiles = new ArrayList();
            try {
                this.owner.activity.selectedFile = this.owner.activity.folders.get(this.position);
            }
            catch (Exception exception) {
                this.owner.activity.selectedFile = this.owner.activity.files.get(this.position - this.owner.activity.folders.size());
            }
            this.owner.activity.movingFiles.add(this.owner.activity.selectedFile);
            intent.putExtra("FILE", this.owner.activity.movingFiles);
            this.owner.activity.startActivityForResult(intent, 0);
            // This activity finishes right after launching the move screen, which starts
            // FileSelectionActivity again once the move succeeds.
            this.owner.activity.finish();
            return;
        }
        if (this.owner.activity.mode == 2) {
            try {
                this.owner.activity.selectedFile = this.owner.activity.folders.get(this.position);
            }
            catch (Exception exception) {
                this.owner.activity.selectedFile = this.owner.activity.files.get(this.position - this.owner.activity.folders.size());
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.activity);
            builder.setTitle("Rename");
            EditText editText = new EditText(this.owner.activity);
            // The field starts with the current name, so the user edits it rather than retyping
            // it; FileRenameClickListener receives this field and this listener.
            editText.setText(this.owner.activity.selectedFile.getName());
            builder.setView(editText);
            builder.setPositiveButton("Rename", new FileRenameClickListener(this, editText));
            builder.setNegativeButton(this.owner.activity.getString(R.string.cancel), new CancelClickListener(this));
            builder.show();
            return;
        }
        if (this.owner.activity.mode == 3) {
            try {
                this.owner.activity.selectedFile = this.owner.activity.folders.get(this.position);
            }
            catch (Exception exception) {
                this.owner.activity.selectedFile = this.owner.activity.files.get(this.position - this.owner.activity.folders.size());
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.activity);
            builder.setTitle("Delete");
            TextView textView = new TextView(this.owner.activity);
            // The absolute path is the confirmation text, and only an ok button, wired to
            // FileDeleteClickListener, is added.
            textView.setText(this.owner.activity.selectedFile.getAbsolutePath());
            textView.setTextColor(Color.WHITE);
            builder.setView(textView);
            builder.setPositiveButton("ok", new FileDeleteClickListener(this));
            builder.show();
            return;
        }
        if (this.owner.activity.mode == 4) {
            double bytes;
            // A plain file always counts as one entry.
            int defaultCount = 1;
            int fileCount = 0;
            try {
                this.owner.activity.selectedFile = this.owner.activity.folders.get(this.position);
                bytes = FileSelectionActivity.getFolderSize(this.owner.activity.selectedFile);
                // For a folder, the count is its direct children, subfolders included; 0 when it
                // cannot be listed.
                File[] entries = this.owner.activity.selectedFile.listFiles();
                fileCount = entries == null ? 0 : entries.length;
            }
            catch (IndexOutOfBoundsException exception) {
                this.owner.activity.selectedFile = this.owner.activity.files.get(this.position - this.owner.activity.folders.size());
                fileCount = defaultCount;
                bytes = this.owner.activity.selectedFile.length();
            }
            // Bytes become megabytes by dividing twice by 1024: 3,145,728 bytes gives 3.0, and
            // 1,500,000 gives 1.430511474609375, which is shown unrounded.
            double megabytes = bytes / 1024.0 / 1024.0;
            AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.activity);
            builder.setTitle("Details");
            TextView textView = new TextView(this.owner.activity);
            textView.setText("   File    " + fileCount + "\n" + "   Size   " + megabytes);
            textView.setTextColor(Color.WHITE);
            builder.setView(textView);
            builder.setPositiveButton("ok", new DetailsDismissClickListener(this));
            builder.show();
            // As with sharing, selectedFile ends up pointing at the entry's parent folder.
            this.owner.activity.selectedFile = new File(this.owner.activity.selectedFile.getParent());
            return;
        }
    }
}

/*
 * Accepts regular files and rejects directories when passed to File.listFiles; the stored activity
 * plays no part in the decision.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import java.io.File;
import java.io.FileFilter;

class FileOnlyFilter implements FileFilter {
    final FileSelectionActivity activity;

    FileOnlyFilter(FileSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean accept(File file) {
        return file.isFile();
    }
}

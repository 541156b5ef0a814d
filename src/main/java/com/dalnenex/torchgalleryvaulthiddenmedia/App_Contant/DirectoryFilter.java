/*
 * Accepts a File only when it is a directory, so listFiles with this filter returns subfolders and
 * skips plain files.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import java.io.File;
import java.io.FileFilter;

class DirectoryFilter
implements FileFilter {
    final FileSelectionActivity activity;

    DirectoryFilter(FileSelectionActivity fileSelectionActivity) {
        this.activity = fileSelectionActivity;
    }

    @Override
    public boolean accept(File file) {
        if (!file.isDirectory()) return false;
        return true;
    }
}

/*
 * Compares two files by name alone, ignoring case. "a.txt" comes before "B.txt", and "b" ties with
 * "B". The comparison reads only the two names.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import java.io.File;
import java.util.Comparator;

/**
 * Orders the files of FileMoveActivity's listing by name.
 */
class FileSortComparator implements Comparator<File> {
    final FileMoveActivity activity;

    FileSortComparator(FileMoveActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(File first, File second) {
        return first.getName().compareToIgnoreCase(second.getName());
    }
}

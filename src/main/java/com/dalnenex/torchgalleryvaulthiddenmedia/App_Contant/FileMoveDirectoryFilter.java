/*
 * File filter that accepts only directories, used to list the folders of a directory; the activity
 * field it keeps is not read.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import java.io.File;
import java.io.FileFilter;

    class FileMoveDirectoryFilter implements FileFilter {
        final FileMoveActivity activity;

        FileMoveDirectoryFilter(FileMoveActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean accept(File file) {
            return file.isDirectory();
        }
    }

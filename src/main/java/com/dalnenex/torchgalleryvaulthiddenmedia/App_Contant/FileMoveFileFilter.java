/*
 * File filter that accepts only regular files; directories and paths that do not exist are
 * rejected.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import java.io.File;
import java.io.FileFilter;

    class FileMoveFileFilter implements FileFilter {
        final FileMoveActivity activity;

        FileMoveFileFilter(FileMoveActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean accept(File file) {
            return file.isFile();
        }
    }

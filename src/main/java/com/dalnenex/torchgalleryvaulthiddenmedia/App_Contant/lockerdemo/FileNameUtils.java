/*
 * Returns a file's extension from its name alone. "a.tar.gz" gives "gz", and ".nomedia" gives
 * "nomedia", because a leading dot still counts.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant.lockerdemo;

import java.io.File;

public class FileNameUtils {

    /**
     * The part of the name after its last dot, without the dot; "" when the name has no dot.
     */
    public static String getExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}

/*
 * Adds nothing of its own, so folders are sorted by the same case-ignoring name order.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

/**
 * Orders the folders of FileMoveActivity's listing by name, as files are ordered.
 */
class FolderSortComparator extends FileSortComparator {

    FolderSortComparator(FileMoveActivity activity) {
        super(activity);
    }
}

package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.widget.ImageView;

    /**
     * Declares no methods, so all its behaviour is inherited from ImageLoadTarget.
     */
    class MultiPhotoImageTarget extends ImageLoadTarget {
        final MultiPhotoSelectActivity.PhotoSelectAdapter owner;
        final ImageView imageView;

        MultiPhotoImageTarget(MultiPhotoSelectActivity.PhotoSelectAdapter owner, ImageView imageView) {
            this.owner = owner;
            this.imageView = imageView;
        }
    }

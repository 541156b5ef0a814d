/*
 * Holds the photo selection adapter and an ImageView on top of Universal Image Loader's listener
 * base, whose loading callbacks do nothing by default.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

    /**
     * Declares no methods, so all its behaviour is inherited from SimpleImageLoadingListener.
     */
    class MultiPhotoImageTarget extends SimpleImageLoadingListener {
        final MultiPhotoSelectActivity.PhotoSelectAdapter owner;
        final ImageView imageView;

        MultiPhotoImageTarget(MultiPhotoSelectActivity.PhotoSelectAdapter owner, ImageView imageView) {
            this.owner = owner;
            this.imageView = imageView;
        }
    }

/*
 * A Universal Image Loader listener holding an image adapter and a target view; no callbacks are
 * overridden, so SimpleImageLoadingListener's empty defaults run for every loading event.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ImageViewLoadTask extends SimpleImageLoadingListener {
    final ImageActivity.ImageAdapter adapter;
    final ImageView imageView;

    ImageViewLoadTask(ImageActivity.ImageAdapter adapter, ImageView imageview) {
        super();
        this.adapter = adapter;
        imageView = imageview;
    }
}

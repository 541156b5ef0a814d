package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.widget.ImageView;

/**
 * Holds the adapter and the target image view for one image load.
 */
class ImageViewLoadTask extends ImageLoadCallbacks.ImageLoadTarget {
    final ImageActivity.ImageAdapter adapter;
    final ImageView imageView;

    ImageViewLoadTask(ImageActivity.ImageAdapter adapter, ImageView imageview) {
        super();
        this.adapter = adapter;
        imageView = imageview;
    }
}

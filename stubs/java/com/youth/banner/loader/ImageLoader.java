/** Stand-in for Banner (not served): how a Banner makes the view of a page and puts an image in it. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** Loads path (whatever the app passed to Banner.setImages: a URL, a file, a resource id...) into imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** The view of one page; a centre-cropped ImageView unless overridden. */
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}

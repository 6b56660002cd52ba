package com.mivavel.clientapp.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/** Loads a remote image into a view with Glide. */
public class LoadImage {

    private static final String TAG = "LoadImage";

    /** Loads url into imageView, cropped to fill it; a failed load leaves the view as it was. */
    public void GlideLoadContext(Context context, ImageView imageView, String url) {
        try {
            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .into(imageView);
        } catch (Exception e) {
            Logging.logE(TAG, "Couldn't load image, Glide returned error.\n" + e);
        }
    }
}

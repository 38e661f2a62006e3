/*
 * Stand-in for the Freshchat SDK (com.freshchat.consumer.sdk): what an app implements to load the
 * chat screens' images.
 */
package com.freshchat.consumer.sdk;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface FreshchatImageLoader {
    void load(FreshchatImageLoaderRequest request, ImageView imageView);

    void fetch(FreshchatImageLoaderRequest request);

    Bitmap get(FreshchatImageLoaderRequest request);
}

/*
 * Lets the Freshchat SDK show images through Glide: load puts the request's URI into the given
 * ImageView using the stored context. fetch does nothing and get returns null.
 */
package com.evravan.jewelflowpro.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.freshchat.consumer.sdk.FreshchatImageLoader;
import com.freshchat.consumer.sdk.FreshchatImageLoaderRequest;

public class FreshchatCustomImageLoader implements FreshchatImageLoader {

    Context ctx;
    public FreshchatCustomImageLoader(Context applicationContext){
        ctx = applicationContext;
    };

    @Override
    public void load(FreshchatImageLoaderRequest request, ImageView imageView) {
        GlideApp.with(ctx).load(request.getUri()).into(imageView);
    }

    @Override
    public void fetch(FreshchatImageLoaderRequest request) {

    }

    @Override
    public Bitmap get(FreshchatImageLoaderRequest request) {
        return null;
    }
}

/*
 * Sets a product image container's background to the colour of one pixel near the top-left corner
 * of the bitmap Glide just loaded. It also stores that colour in the owning adapter's
 * finalImageBgColor field.
 */
package com.evravan.jewelflowpro.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ImageBgColorListener implements RequestListener<Bitmap> {

    final MatrixAdapter adapter;
    final MatrixAdapter.ViewHolder holder;

    ImageBgColorListener(MatrixAdapter adapter, MatrixAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // Reads the pixel one in from each edge, so the bitmap must be at least 2 by 2. The four
        // channels below rebuild the same ARGB value.
        int colour = bitmap.getPixel(1, 1);
        int red = Color.red(colour);
        int blue = Color.blue(colour);
        int green = Color.green(colour);
        int alpha = Color.alpha(colour);
        adapter.finalImageBgColor = Color.argb(alpha, red, green, blue);
        holder.rv_product_img_container.setBackgroundColor(adapter.finalImageBgColor);
        // Returning false lets Glide still put the bitmap into its target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        return false;
    }

}

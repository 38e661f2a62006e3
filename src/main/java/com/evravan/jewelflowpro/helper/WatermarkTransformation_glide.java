/*
 * A Glide bitmap transformation that overlays a drawable watermark, stretched to the image's full
 * size, onto each loaded image. transform copies the source and draws the copy and the scaled
 * watermark onto a new bitmap of the same size, then returns that bitmap. updateDiskCacheKey
 * supplies a constant key, so all instances share cached results.
 */
package com.evravan.jewelflowpro.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.Log;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.evravan.jewelflowpro.R;

import java.security.MessageDigest;

public class WatermarkTransformation_glide extends BitmapTransformation {
    private Context mContext;
    private boolean isWaterMarkAboveImage=false;

    public  WatermarkTransformation_glide(Context context) {
        this.mContext = context;
        // The constructor sets the flag to true, so transform draws the image first and the
        // watermark on top of it.
        isWaterMarkAboveImage=true;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap mutableBitmap =toTransform.copy(toTransform.getConfig(), true);
        Bitmap resultBitmap = Bitmap.createBitmap(mutableBitmap.getWidth(), mutableBitmap.getHeight(),
                mutableBitmap.getConfig());

        // add watermark
        Canvas canvas = new Canvas(resultBitmap);

        Bitmap watermark =
                BitmapFactory.decodeResource(this.mContext.getResources(), R.drawable.watermark);

        // The watermark is stretched to exactly the source size whatever its own aspect ratio; for
        // example, a 100×50 watermark over an 800×800 image becomes 800×800.
        Bitmap newWaterMark = Bitmap.createScaledBitmap(watermark , mutableBitmap.getWidth(), mutableBitmap.getHeight(), true);

        Log.d("change",String.valueOf(isWaterMarkAboveImage));
            if(isWaterMarkAboveImage){
            canvas.drawBitmap(mutableBitmap, new Matrix(), null);
            canvas.drawBitmap(newWaterMark, new Matrix(), null);
        }else{
                canvas.drawBitmap(newWaterMark, new Matrix(), null);
                canvas.drawBitmap(mutableBitmap, new Matrix(), null);
            }

        return resultBitmap;
    }

    @Override public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key is a fixed string, so every instance of this transformation maps to the same
        // cache entries.
        messageDigest.update("watermark transformation".getBytes());
    }
}

/*
 * A searchable spinner that debounces its dialog with a static flag shared by every instance. It
 * lets one tap-up through to the library and swallows the next.
 */
package com.evravan.jewelflowpro.widget.customView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class CustomSearchableSpinner extends SearchableSpinner implements Parcelable {

    public static boolean isSpinnerDialogOpen = false;

    public CustomSearchableSpinner(Context context) {
        super(context);
    }

    public CustomSearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CustomSearchableSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The first ACTION_UP while the flag is clear sets the flag and goes to the library. An
        // ACTION_UP while the flag is set only clears it. The pass-through path returns before any
        // reset is posted, so the flag stays set until a later event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (!isSpinnerDialogOpen) {
                isSpinnerDialogOpen = true;
                return super.onTouch(view, event);
            } else {
                isSpinnerDialogOpen = false;
            }
        }
        // Every event consumed here, including down and move events, schedules the flag to clear
        // on the main thread 500 ms later.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isSpinnerDialogOpen = false;
            }
        }, 500);
        return true;
    }
}

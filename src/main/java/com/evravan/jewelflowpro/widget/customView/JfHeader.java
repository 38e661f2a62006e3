/*
 * Compound view that inflates its heading layout into itself and fills the title from XML.
 */
package com.evravan.jewelflowpro.widget.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evravan.jewelflowpro.databinding.JfHeaderBinding;

/**
 * Section heading: the jf_header layout (title, space and separator line) inflated into this view,
 * with the title taken from the android:text attribute.
 */
public class JfHeader extends LinearLayout {

    public JfHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        JfHeaderBinding binding = JfHeaderBinding.inflate(LayoutInflater.from(context), this);
        // Reads only android:text, which index 0 refers to.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        // Without the attribute, the layout's own title text stays.
        if (a.getText(0) != null) {
            binding.tvTitle.setText(a.getText(0));
        }
        // recycle returns the TypedArray for reuse, so it must not be read afterwards.
        a.recycle();
    }
}

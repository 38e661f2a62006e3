/*
 * Binds the bottomsheet_material_info layout, whose root is a NestedScrollView, to typed fields.
 * Both inflate methods pass the inflated root to bind, and bind can also take a view inflated
 * elsewhere. bind looks up five child ids in turn, reuses the root as nsvMaterial, and throws for
 * the first id it cannot find.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class BottomsheetMaterialInfoBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextView heading;

    @NonNull
    public final View headingLine;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llHeading;

    @NonNull
    public final LinearLayout llMaterialBottomSheet;

    @NonNull
    public final NestedScrollView nsvMaterial;

    private BottomsheetMaterialInfoBinding(@NonNull NestedScrollView rootView,
            @NonNull TextView heading, @NonNull View headingLine, @NonNull ImageView ivClose,
            @NonNull LinearLayout llHeading, @NonNull LinearLayout llMaterialBottomSheet,
            @NonNull NestedScrollView nsvMaterial) {
        this.rootView = rootView;
        this.heading = heading;
        this.headingLine = headingLine;
        this.ivClose = ivClose;
        this.llHeading = llHeading;
        this.llMaterialBottomSheet = llMaterialBottomSheet;
        this.nsvMaterial = nsvMaterial;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetMaterialInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and nothing attached, so the caller places getRoot()
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetMaterialInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and calling addView separately means parent is used only for layout params
        // during inflation; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.bottomsheet_material_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetMaterialInfoBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id to report.
        int id;
        missingId: {
            id = R.id.heading;
            TextView heading = ViewBindings.findChildViewById(rootView, id);
            if (heading == null) {
                break missingId;
            }

            id = R.id.headingLine;
            // Typed as plain View, so any view class carrying this id is accepted without a cast
            // failure.
            View headingLine = ViewBindings.findChildViewById(rootView, id);
            if (headingLine == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.llHeading;
            LinearLayout llHeading = ViewBindings.findChildViewById(rootView, id);
            if (llHeading == null) {
                break missingId;
            }

            id = R.id.llMaterialBottomSheet;
            LinearLayout llMaterialBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (llMaterialBottomSheet == null) {
                break missingId;
            }

            // The root is cast only after every id check, so a root of the wrong type is detected
            // once all children are found, and it throws ClassCastException rather than the
            // missing-view exception.
            NestedScrollView nsvMaterial = (NestedScrollView) rootView;

            return new BottomsheetMaterialInfoBinding((NestedScrollView) rootView, heading,
                    headingLine, ivClose, llHeading, llMaterialBottomSheet, nsvMaterial);
        }
        // Reached only through a break, with id naming the first lookup that came back null; e.g.
        // R.id.ivClose when heading and headingLine exist but ivClose does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of the fragment_total_fragment layout, whose root is a
 * LinearLayout holding header, city, retailer, material and label rows. Both inflate overloads
 * build the view tree and then call bind, and callers that already hold an inflated root can call
 * bind directly. bind looks up every required child by resource id and passes them to the private
 * constructor. An instance keeps only these view references, fixed at bind time, and getRoot hands
 * back the root that was bound.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class FragmentTotalFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView headerMaterialdetails;

    @NonNull
    public final LinearLayout llCity;

    @NonNull
    public final LinearLayout llLabelValues;

    @NonNull
    public final LinearLayout llMaterial;

    @NonNull
    public final LinearLayout llRetailer;

    @NonNull
    public final LinearLayout matdetails;

    @NonNull
    public final ImageView materialInfo;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvRetailer;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked that
     * every view passed here is non-null.
     */
    private FragmentTotalFragmentBinding(@NonNull LinearLayout rootView,
                                         @NonNull TextView headerMaterialdetails, @NonNull LinearLayout llCity,
                                         @NonNull LinearLayout llLabelValues, @NonNull LinearLayout llMaterial,
                                         @NonNull LinearLayout llRetailer, @NonNull LinearLayout matdetails, @NonNull ImageView materialInfo,
                                         @NonNull TextView tvCity, @NonNull TextView tvRetailer, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.headerMaterialdetails = headerMaterialdetails;
        this.llCity = llCity;
        this.llLabelValues = llLabelValues;
        this.llMaterial = llMaterial;
        this.llRetailer = llRetailer;
        this.matdetails = matdetails;
        this.materialInfo = materialInfo;
        this.tvCity = tvCity;
        this.tvRetailer = tvRetailer;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTotalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from a parent and is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTotalFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself. The parent is still passed so the inflater can build
        // the root's layout params from it, and attaching is done by the explicit addView below.
        // If attachToParent is true but parent is null, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_total_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTotalFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so a break leaves id holding the first
        // missing view. The order is fixed: if both llCity and tvTitle are absent, the error names
        // llCity. Each assignment also casts the found view to the declared type, so a view of the
        // wrong class under a right id throws ClassCastException.
        missingId: {
            id = R.id.header_materialdetails;
            TextView headerMaterialdetails = ViewBindings.findChildViewById(rootView, id);
            if (headerMaterialdetails == null) {
                break missingId;
            }

            id = R.id.llCity;
            LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
            if (llCity == null) {
                break missingId;
            }

            id = R.id.llLabelValues;
            LinearLayout llLabelValues = ViewBindings.findChildViewById(rootView, id);
            if (llLabelValues == null) {
                break missingId;
            }

            id = R.id.llMaterial;
            LinearLayout llMaterial = ViewBindings.findChildViewById(rootView, id);
            if (llMaterial == null) {
                break missingId;
            }

            id = R.id.llRetailer;
            LinearLayout llRetailer = ViewBindings.findChildViewById(rootView, id);
            if (llRetailer == null) {
                break missingId;
            }

            id = R.id.matdetails;
            LinearLayout matdetails = ViewBindings.findChildViewById(rootView, id);
            if (matdetails == null) {
                break missingId;
            }

            id = R.id.material_info;
            ImageView materialInfo = ViewBindings.findChildViewById(rootView, id);
            if (materialInfo == null) {
                break missingId;
            }

            id = R.id.tvCity;
            TextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tvRetailer;
            TextView tvRetailer = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailer == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after every child was found, so a root
            // of another type throws ClassCastException instead of the missing-view error.
            return new FragmentTotalFragmentBinding((LinearLayout) rootView, headerMaterialdetails,
                    llCity, llLabelValues, llMaterial, llRetailer, matdetails, materialInfo, tvCity,
                    tvRetailer, tvTitle);
        }
        // getResourceName turns the int id into a readable package:type/name string for the
        // message. If the id is unknown to these resources, this call throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
